/*
 * Fans a skin request out to the online players and records who still owes a reply and who asked.
 * On the network thread it lists each player under the name in primeStatus, sending the request
 * only to players not yet listed, and lists the sender in primedNotify;
 * MessageSkinPrimedServerHandler drains both maps.
 */
package xyz.calderia.oas.v112.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import xyz.calderia.oas.universal.util.OASThreads;
import xyz.calderia.oas.v112.OnActionStuff;

public class MessagePrimeSkinServerHandler implements IMessageHandler<MessagePrimeSkin, IMessage> {

    public static Map<String, List<String>> primeStatus = new HashMap<>();
    public static Map<String, List<String>> primedNotify = new HashMap<>();

    @Override
    public IMessage onMessage(MessagePrimeSkin message, MessageContext ctx) {
		
        OASThreads.networkThread.execute(() -> {
			FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v().forEach(entityPlayerMP -> {
			
				List<String> list = primeStatus.computeIfAbsent(message.getName(), k -> new ArrayList<>());
				// The contains check keeps a player from being sent the same name twice while its
				// reply is pending.
				if (!list.contains(entityPlayerMP.func_70005_c_())) {
					list.add(entityPlayerMP.func_70005_c_());
					
					OnActionStuff.instance.NETWORK_INSTANCE.sendTo(message, entityPlayerMP);
				}
				List<String> primedList = primedNotify.computeIfAbsent(message.getName(), k -> new ArrayList<>());
				
				// The sender is recorded inside the player loop, so with no players online nothing
				// is recorded.
				String clientPlayer = ctx.getServerHandler().field_147369_b.func_70005_c_();
				if (!primedList.contains(clientPlayer)) {
					primedList.add(clientPlayer);
				}
			});
		});
        return null;
    }
}
