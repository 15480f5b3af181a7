/*
 * On the server, runs the firework action for the sender when the global switch or the
 * allowedSpawnFirework list permits it.
 */
package xyz.calderia.onactionstuff.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import xyz.calderia.onactionstuff.OnActionStuffMod;
import xyz.calderia.onactionstuff.util.action.ActionFireworks;
import xyz.calderia.onactionstuff.util.config.ServerConfig;

public class MessageTriggerFireworkHandler implements IMessageHandler<MessageTriggerFirework, IMessage> {
  @Override
  // Do note that the default constructor is required, but implicitly defined in
  // this case
  public IMessage onMessage(MessageTriggerFirework message, MessageContext ctx) {
    final EntityPlayerMP serverPlayer = ctx.getServerHandler().field_147369_b;
    // The log line is written before the permission check, so refused requests also appear in the
    // log, named by the sender's func_70005_c_.
    OnActionStuffMod.logger.warn("Triggering firework for player " + ctx.getServerHandler().field_147369_b.func_70005_c_());
    // Names are lower-cased before the lookup, so list entries must be lower-case to match.
    if (ServerConfig.allowAllDoAnything || OnActionStuffMod.stringArrayContains(ServerConfig.allowedSpawnFirework,
        serverPlayer.func_146103_bH().getName().toLowerCase())) {
      // As in the other trigger handlers, a fresh ActionFireworks runs inside a Runnable passed to
      // func_152344_a on the player's world object rather than inline.
      serverPlayer.func_71121_q().func_152344_a(new Runnable() {
        @Override
        public void run() {
          ActionFireworks act = new ActionFireworks();
          act.actionServer(serverPlayer);
        }
      });
    }
    return null;
  }
}
