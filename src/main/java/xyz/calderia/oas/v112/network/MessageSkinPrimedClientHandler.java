/*
 * On the client, runs the callbacks waiting on a name once the server reports that the skin has
 * loaded everywhere.
 */
package xyz.calderia.oas.v112.network;

import java.util.List;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import xyz.calderia.oas.universal.util.OASThreads;

public class MessageSkinPrimedClientHandler implements IMessageHandler<MessageSkinPrimed, IMessage> {
    @Override
    public IMessage onMessage(MessageSkinPrimed message, MessageContext ctx) {
        OASThreads.networkThread.execute(() -> {
            // Removing the list rather than reading it means each callback runs only once; a name
            // with no list does nothing.
            final List<Runnable> callbacks = OASThreads.skinPrimedCallbackLists.remove(message.getName());
            if (callbacks != null) {
                for (Runnable r : callbacks) {
                    r.run();
                }
            }
        });
        return null;
    }
}
