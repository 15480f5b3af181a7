/*
 * Tracks replies to a skin request: each reply removes the sender from the name's pending list in
 * primeStatus. When that list empties, the name is dropped from both maps and every player in
 * primedNotify who is still online gets a MessageSkinPrimed.
 */
package xyz.calderia.oas.v112.network;

import java.util.List;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import xyz.calderia.oas.universal.util.OASThreads;
import xyz.calderia.oas.v112.OnActionStuff;

public class MessageSkinPrimedServerHandler implements IMessageHandler<MessageSkinPrimed, IMessage> {

    /**
     * Work runs on the network thread, the same thread MessagePrimeSkinServerHandler uses to fill
     * both maps. A reply for a name with no pending list is ignored.
     */
    public static void handlePrimed(String userPrimed, String name) {
        OASThreads.networkThread.execute(() -> {
            final List<String> list = MessagePrimeSkinServerHandler.primeStatus.get(name);
            if (list != null) {
                list.remove(userPrimed);
                if (list.isEmpty()) {

                    MessagePrimeSkinServerHandler.primeStatus.remove(name);

                    MessagePrimeSkinServerHandler.primedNotify.remove(name).forEach(playerToNotify -> {
                        FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v().forEach(entityPlayerMP -> {
                            // Players are matched by name, so a requester who has left gets
                            // nothing.
                            if (entityPlayerMP.func_70005_c_().equals(playerToNotify)) {

                                final MessageSkinPrimed message = new MessageSkinPrimed(name);
                                OnActionStuff.instance.NETWORK_INSTANCE.sendTo(message, entityPlayerMP);
                            }
                        });
                    });
                }
            }
        });
    }

    @Override
    public IMessage onMessage(MessageSkinPrimed message, MessageContext ctx) {
        final String name = message.getName();
        final String messagePlayerName = ctx.getServerHandler().field_147369_b.func_70005_c_();
        handlePrimed(messagePlayerName, name);
        return null;
    }
}
