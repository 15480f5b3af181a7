/*
 * Accepts MessageTriggeringCube packets on the server and does nothing with them; returning null
 * sends no reply. NetworkHandler registers the message type with this handler.
 */
package xyz.calderia.onactionstuff.network;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageTriggeringCubeHandler implements IMessageHandler<MessageTriggeringCube, IMessage> {
    @Override
    public IMessage onMessage(MessageTriggeringCube message, MessageContext ctx) {
        return null;
    }
}
