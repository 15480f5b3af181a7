// Stand-in for Minecraft 1.12.2's client connection handler.
package net.minecraft.client.network;

public class NetHandlerPlayClient {
}
