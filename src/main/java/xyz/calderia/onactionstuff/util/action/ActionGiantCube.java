/*
 * Same flow as ActionCube, but for the giant chance cube block. The client announces the trigger
 * count and schedules that many triggers, while the server places the block at the player's
 * position or gives it as an item. Stacks given while field_70128_L is set are queued and replayed
 * on respawn, and a null block holder turns the server half into a no-op.
 */
package xyz.calderia.onactionstuff.util.action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

import xyz.calderia.onactionstuff.network.MessageTriggerGiantCube;
import xyz.calderia.onactionstuff.network.MessageTriggeringGiantCube;
import xyz.calderia.onactionstuff.network.NetworkHandler;

@Mod.EventBusSubscriber
public class ActionGiantCube implements IAction {

    /**
     * Static queue shared across instances and separate from ActionCube's, so each action replays
     * only its own items.
     */
    static Map<EntityPlayerMP, List<ItemStack>> waitingForRespawn = new HashMap<EntityPlayerMP, List<ItemStack>>();
    @GameRegistry.ObjectHolder("chancecubes:giant_Chance_Cube")
    public static Block giant_Chance_Cube;

    @SubscribeEvent
    public static void onPlayerSpawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.player instanceof EntityPlayerMP) {
            for (EntityPlayerMP player : waitingForRespawn.keySet()) {
                // Compared by func_70005_c_ so a stored player matches the event player even when
                // they are different objects.
                if (player.func_70005_c_().equals(event.player.func_70005_c_())) {
                    for (ItemStack stack : waitingForRespawn.get(player)) {
                        event.player.func_191521_c(stack);
                    }
                    // Emptying the list after handing out prevents a repeat on the next respawn.
                    waitingForRespawn.get(player).clear();
                }
            }
        }
    }

    @Override
    public void actionClient(float initialActionDelay, int additionalActionCount, float additionalActionDelay) {
        // additionalActionCount + 1 equals the number of triggers the loop below schedules.
        NetworkHandler.INSTANCE.sendToServer(new MessageTriggeringGiantCube(additionalActionCount + 1));
        float delay = initialActionDelay;
        // Runs from additionalActionCount down to 0; for example count 1, initial delay 0.5 and
        // step 2 schedule triggers at 500 and 2500 ms.
        for (; additionalActionCount != -1; additionalActionCount--) {
            NetworkHandler.executor.schedule(new Runnable() {
                @Override
                public void run() {
                    NetworkHandler.INSTANCE.sendToServer(new MessageTriggerGiantCube());
                }
            }, (long) (delay * 1000), TimeUnit.MILLISECONDS);
            delay += additionalActionDelay;
        }
    }

    @Override
    public void actionServer(EntityPlayerMP playerMP) {
        BlockPos pos = playerMP.func_180425_c();
        if (giant_Chance_Cube != null) {
            // Falls back to giving an item when func_190527_a rejects the position.
            if (playerMP.func_71121_q().func_190527_a(giant_Chance_Cube, pos, true, EnumFacing.DOWN, null)) {
                playerMP.func_71121_q().func_175656_a(pos, giant_Chance_Cube.func_176223_P());
            } else {
                // The queued copy is extra to the stack added below, and the player's list is
                // created on first use.
                if (playerMP.field_70128_L) {
                    if (!waitingForRespawn.containsKey(playerMP)) {
                        waitingForRespawn.put(playerMP, new ArrayList<ItemStack>());
                    }
                    waitingForRespawn.get(playerMP).add(new ItemStack(giant_Chance_Cube, 1));
                }
                playerMP.field_71071_by.func_70441_a(new ItemStack(giant_Chance_Cube, 1));
            }
        }
    }

}
