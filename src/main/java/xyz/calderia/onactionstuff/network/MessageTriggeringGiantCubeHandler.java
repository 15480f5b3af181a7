/*
 * Accepts MessageTriggeringGiantCube packets on the server and ignores their content; returning
 * null sends no reply. NetworkHandler registers the message type with this handler.
 */
package xyz.calderia.onactionstuff.network;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageTriggeringGiantCubeHandler implements IMessageHandler<MessageTriggeringGiantCube, IMessage> {
    @Override
    public IMessage onMessage(MessageTriggeringGiantCube message, MessageContext ctx) {
        return null;
    }
}
