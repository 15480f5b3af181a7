/*
 * Action that gives a player head item for a named player. The client half first sends a prime
 * message carrying the name, then schedules additionalActionCount + 1 trigger messages with that
 * name. The server half checks permission and, in a task passed to func_152344_a, builds the skull
 * stack with the name in its SkullOwner tag and adds it to the player's inventory. The name lives
 * in the public player field, which both halves read.
 */
package xyz.calderia.onactionstuff.util.action;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

import xyz.calderia.onactionstuff.OnActionStuffMod;
import xyz.calderia.onactionstuff.network.MessagePrimeHead;
import xyz.calderia.onactionstuff.network.MessageTriggerHead;
import xyz.calderia.onactionstuff.network.NetworkHandler;
import xyz.calderia.onactionstuff.util.config.ServerConfig;

@Mod.EventBusSubscriber
public class ActionHead implements IAction {

    /**
     * Item holder filled by GameRegistry; when it is null the server task gives nothing.
     */
    @GameRegistry.ObjectHolder("minecraft:skull")
    public static Item skull;

    /**
     * Name written into SkullOwner and sent in both messages; the no-argument constructor leaves
     * it null, so it has to be set before actionClient runs.
     */
    public String player;

    public ActionHead(String player) {
        this.player = player;
    }

    public ActionHead() {
    }

    /**
     * Static map shared by every instance; this file only reads it, handing queued stacks to a
     * matching player on respawn.
     */
    static Map<EntityPlayerMP, List<ItemStack>> waitingForRespawn = new HashMap<EntityPlayerMP, List<ItemStack>>();

    @SubscribeEvent
    public static void onPlayerSpawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.player instanceof EntityPlayerMP) {
            for (EntityPlayerMP player : waitingForRespawn.keySet()) {
                // Match by func_70005_c_ equality, not by object identity.
                if (player.func_70005_c_().equals(event.player.func_70005_c_())) {
                    for (ItemStack stack : waitingForRespawn.get(player)) {
                        event.player.func_191521_c(stack);
                    }
                }
            }
        }
    }

    @Override
    public void actionClient(float initialActionDelay, int additionalActionCount, float additionalActionDelay) {
        // The prime message goes out immediately, ahead of every scheduled trigger.
        NetworkHandler.INSTANCE.sendToServer(new MessagePrimeHead(player));
        float delay = initialActionDelay;
        // Count 0 schedules a single trigger at initialActionDelay; each extra count adds one
        // more, spaced by additionalActionDelay.
        for (; additionalActionCount != -1; additionalActionCount--) {
            NetworkHandler.executor.schedule(new Runnable() {
                @Override
                public void run() {
                    NetworkHandler.INSTANCE.sendToServer(new MessageTriggerHead(player));
                }
            }, (long) (delay * 1000), TimeUnit.MILLISECONDS);
            delay += additionalActionDelay;
        }
    }

    @Override
    public void actionServer(EntityPlayerMP serverPlayer) {
        // Allowed when allowAllDoAnything is set or allowedHead contains the sender's profile name
        // in lower case; otherwise nothing is given.
        if (ServerConfig.allowAllDoAnything || OnActionStuffMod.stringArrayContains(ServerConfig.allowedHead, serverPlayer.func_146103_bH().getName().toLowerCase())) {
            serverPlayer.func_71121_q().func_152344_a(new Runnable() {
                @Override
                public void run() {
                    if (skull != null) {
                        // damage value 3 is the player head variant
                        ItemStack stack = new ItemStack(skull, 1, 3);
                        NBTTagCompound compound;
                        // Reuses the stack's tag when func_77942_o reports one, otherwise starts a
                        // new compound; either way SkullOwner is set and the compound is attached
                        // to the stack.
                        if (stack.func_77942_o()) {
                            compound = stack.func_77978_p();
                        } else {
                            compound = new NBTTagCompound();
                        }
                        compound.func_74778_a("SkullOwner", player);
                        stack.func_77982_d(compound);
                        serverPlayer.field_71071_by.func_70441_a(stack);
                    }
                }
            });
        }
    }
}
