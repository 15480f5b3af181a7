/*
 * Handles a chat-text packet on the server by wrapping the text in an ActionMessage and running it
 * for the sending player.
 */
package xyz.calderia.onactionstuff.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import xyz.calderia.onactionstuff.util.action.ActionMessage;

public class MessageChatMessageHandler implements IMessageHandler<MessageChatMessage, IMessage> {
    @Override
    // Do note that the default constructor is required, but implicitly defined in
    // this case
    public IMessage onMessage(MessageChatMessage message, MessageContext ctx) {
        // The player is the one whose connection delivered the packet. Unlike the trigger handlers
        // there is no allow-list check, and the action runs directly in this call. Returning null
        // sends no reply.
        final EntityPlayerMP serverPlayer = ctx.getServerHandler().field_147369_b;
        ActionMessage actionMessage = new ActionMessage(message.message);
        actionMessage.actionServer(serverPlayer);
        return null;
    }
}
