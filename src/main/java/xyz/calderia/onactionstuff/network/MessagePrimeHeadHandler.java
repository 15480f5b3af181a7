/*
 * Handles MessagePrimeHead on both sides: the server relays the packet to every connected client,
 * and a client hands the name to the Minecraft client object from the shared executor.
 */
package xyz.calderia.onactionstuff.network;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class MessagePrimeHeadHandler implements IMessageHandler<MessagePrimeHead, IMessage> {
    @Override
    // Do note that the default constructor is required, but implicitly defined in
    // this case
    public IMessage onMessage(MessagePrimeHead message, MessageContext ctx) {
        if (ctx.side == Side.SERVER) {
            // The same instance is relayed, so every client, including the original sender,
            // receives the name.
            NetworkHandler.INSTANCE.sendToAll(message);
            return null;
        }
        ctx.getClientHandler();
        // The client work runs on NetworkHandler's single-thread executor, not on the network
        // thread. It builds a GameProfile with no id and the received name and passes it to
        // func_152790_a.
        NetworkHandler.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ctx.side == Side.CLIENT) {
                    Minecraft.func_71410_x().func_152342_ad().func_152790_a(
                            new GameProfile(null, message.username), null, false);
                }
            }
        });
        return null;
    }
}
