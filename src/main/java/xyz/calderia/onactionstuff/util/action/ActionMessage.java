/*
 * Action that broadcasts a fixed chat line: the client schedules additionalActionCount + 1
 * MessageChatMessage packets carrying the text, and the server half sends it to each player
 * returned for the sender's world.
 */
package xyz.calderia.onactionstuff.util.action;

import java.util.concurrent.TimeUnit;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentString;

import xyz.calderia.onactionstuff.network.MessageChatMessage;
import xyz.calderia.onactionstuff.network.NetworkHandler;

public class ActionMessage implements IAction {

    private String message;

    public ActionMessage(String message) {
        this.message = message;
    }

    @Override
    public void actionServer(EntityPlayerMP playerMP) {
        playerMP.func_71121_q().func_152344_a(new Runnable() {
            @Override
            public void run() {
                // The always-true predicate makes func_175661_b match every EntityPlayerMP it
                // considers, not just the sender; this runs inside the Runnable given to
                // func_152344_a.
                for (EntityPlayerMP player : playerMP.field_70170_p.func_175661_b(EntityPlayerMP.class, input -> true)) {
                    player.func_145747_a(new TextComponentString(message));
                }
            }
        });
    }

    @Override
    public void actionClient(float initialActionDelay, int additionalActionCount, float additionalActionDelay) {
        float delay = initialActionDelay;
        // Example: initial delay 0, count 2 and step 3 send at 0, 3000 and 6000 ms.
        for (; additionalActionCount != -1; additionalActionCount--) {
            NetworkHandler.executor.schedule(new Runnable() {
                @Override
                public void run() {
                    NetworkHandler.INSTANCE.sendToServer(new MessageChatMessage(message));
                }
            }, (long) (delay * 1000), TimeUnit.MILLISECONDS);
            delay += additionalActionDelay;
        }
    }
}
