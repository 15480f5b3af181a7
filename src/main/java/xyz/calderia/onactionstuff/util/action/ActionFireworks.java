/*
 * Action that launches a randomly built firework rocket at a player. The client half schedules
 * additionalActionCount + 1 trigger messages on the shared executor, with no announcing message
 * first. The server half, run per trigger, crafts five random charges through the world's crafting
 * recipes, crafts a rocket from them and spawns it at the player's coordinates. The ingredient
 * holders below are filled by GameRegistry and are used without null checks, so they must be
 * present.
 */
package xyz.calderia.onactionstuff.util.action;

import java.util.concurrent.TimeUnit;

import net.minecraft.entity.item.EntityFireworkRocket;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.RegistryManager;

import xyz.calderia.onactionstuff.network.MessageTriggerFirework;
import xyz.calderia.onactionstuff.network.NetworkHandler;

public class ActionFireworks implements IAction {

    /**
     * Ingredient stacks filled by GameRegistry from the named registry entries; they are read here
     * but never reassigned.
     */
    @GameRegistry.ItemStackHolder("minecraft:gunpowder")
    public static ItemStack gunpowder;
    @GameRegistry.ItemStackHolder("minecraft:fire_charge")
    public static ItemStack fire_charge;
    @GameRegistry.ItemStackHolder("minecraft:gold_nugget")
    public static ItemStack gold_nugget;
    @GameRegistry.ItemStackHolder("minecraft:skull")
    public static ItemStack skull;
    @GameRegistry.ItemStackHolder("minecraft:feather")
    public static ItemStack feather;
    @GameRegistry.ItemStackHolder("minecraft:glowstone_dust")
    public static ItemStack glowstone_dust;
    @GameRegistry.ItemStackHolder("minecraft:diamond")
    public static ItemStack diamond;
    @GameRegistry.ItemStackHolder("minecraft:paper")
    public static ItemStack paper;

    /**
     * Builds a charge recipe in a fresh 3x3 grid filled from slot 0 upward: one gunpowder, then
     * optional extras, then dye in every remaining slot, and returns what the matching recipe
     * produces.
     */
    private static ItemStack generateFireworkCharge(EntityPlayerMP serverPlayer) {
        int curSlot = 0;
        // InventoryCrafting needs a Container; this anonymous one only satisfies the constructor,
        // and its func_75145_c returns false.
        InventoryCrafting crafting = new InventoryCrafting(new Container() {

            @Override
            public boolean func_75145_c(EntityPlayer playerIn) {
                return false;
            }
        }, 3, 3);
        crafting.func_70299_a(curSlot, gunpowder.func_77946_l());
        curSlot++;
        // Math.random() * 6 truncates to 0 through 5; cases 1 to 4 each add one item, while 0 and
        // 5 add none, so a charge without an extra comes up one time in three.
        switch ((int) (Math.random() * 6)) {
            case 1:
                crafting.func_70299_a(curSlot, fire_charge.func_77946_l());
            curSlot++;
            break;
            case 2:
                crafting.func_70299_a(curSlot, gold_nugget.func_77946_l());
            curSlot++;
            break;
            case 3:
                crafting.func_70299_a(curSlot, skull.func_77946_l());
            curSlot++;
            break;
            case 4:
                crafting.func_70299_a(curSlot, feather.func_77946_l());
            curSlot++;
            break;
        }
        // Glowstone and diamond are each added independently with one-in-two odds.
        if ((int) (Math.random() * 2) == 1) {
            crafting.func_70299_a(curSlot, glowstone_dust.func_77946_l());
            curSlot++;
        }
        if ((int) (Math.random() * 2) == 1) {
            crafting.func_70299_a(curSlot, diamond.func_77946_l());
            curSlot++;
        }

        // Example: gunpowder, gold nugget and glowstone fill slots 0 to 2, so slots 3 to 8 get six
        // dyes, each with a random damage value from 0 to 15.
        for (; curSlot <= 8; curSlot++) {
            crafting.func_70299_a(curSlot, new ItemStack(RegistryManager.ACTIVE.getRegistry(Item.class).getValue(new ResourceLocation("minecraft:dye")), 1, (int) (Math.random() * 16)));
        }

        // The grid and the player's world go to CraftingManager.func_192413_b, and func_77572_b of
        // what it returns yields the charge; this relies on some recipe accepting the grid.
        return CraftingManager.func_192413_b(crafting, serverPlayer.field_70170_p).func_77572_b(crafting);
    }

    @Override
    public void actionServer(EntityPlayerMP serverPlayer) {
        // Five independently generated charges fill slots 0 to 4 of the rocket grid.
        ItemStack[] stack = new ItemStack[]{generateFireworkCharge(serverPlayer), generateFireworkCharge(serverPlayer), generateFireworkCharge(serverPlayer), generateFireworkCharge(serverPlayer), generateFireworkCharge(serverPlayer)};
        InventoryCrafting crafting = new InventoryCrafting(new Container() {

            @Override
            public boolean func_75145_c(EntityPlayer playerIn) {
                return false;
            }
        }, 3, 3);
        crafting.func_70299_a(0, stack[0]);
        crafting.func_70299_a(1, stack[1]);
        crafting.func_70299_a(2, stack[2]);
        crafting.func_70299_a(3, stack[3]);
        crafting.func_70299_a(4, stack[4]);
        // Slots 5 to 7 take gunpowder and slot 8 takes paper, so all nine cells are filled before
        // crafting.
        crafting.func_70299_a(5, gunpowder.func_77946_l());
        crafting.func_70299_a(6, gunpowder.func_77946_l());
        crafting.func_70299_a(7, gunpowder.func_77946_l());
        crafting.func_70299_a(7, gunpowder.func_77946_l());
        crafting.func_70299_a(8, paper.func_77946_l());
        // Both crafting steps and the entity construction run in the calling context; only adding
        // the rocket to the world is handed to func_152344_a as a Runnable.
        ItemStack result = CraftingManager.func_192413_b(crafting, serverPlayer.field_70170_p).func_77572_b(crafting);
        EntityFireworkRocket fireworkRocket = new EntityFireworkRocket(serverPlayer.field_70170_p, serverPlayer.field_70165_t, serverPlayer.field_70163_u, serverPlayer.field_70161_v, result);
        serverPlayer.func_71121_q().func_152344_a(new Runnable() {
            @Override
            public void run() {
                serverPlayer.field_70170_p.func_72838_d(fireworkRocket);
            }
        });
    }

    @Override
    public void actionClient(float initialActionDelay, int additionalActionCount, float additionalActionDelay) {
        float delay = initialActionDelay;
        // Counting down to -1 runs additionalActionCount + 1 times; with delays 1, 2 and 0.25 the
        // triggers fire at 1000, 1250 and 1500 ms.
        for (; additionalActionCount != -1; additionalActionCount--) {
            NetworkHandler.executor.schedule(new Runnable() {
                @Override
                public void run() {
                    NetworkHandler.INSTANCE.sendToServer(new MessageTriggerFirework());
                }
            }, (long) (delay * 1000), TimeUnit.MILLISECONDS);
            delay += additionalActionDelay;
        }
    }
}
