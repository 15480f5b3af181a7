// Stand-in for Forge's MessageContext: the receiving side and its connection handler.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
    public final Side side;
    private final Object netHandler;

    /**
     * Unlike Forge's, takes the side first and any Object as handler.
     */
    public MessageContext(Side side, Object netHandler) {
        this.side = side;
        this.netHandler = netHandler;
    }

    public NetHandlerPlayServer getServerHandler() {
        return (NetHandlerPlayServer) netHandler;
    }

    public NetHandlerPlayClient getClientHandler() {
        return (NetHandlerPlayClient) netHandler;
    }
}
