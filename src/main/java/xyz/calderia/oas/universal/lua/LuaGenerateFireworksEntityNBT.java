/*
 * Produces a firework rocket's entity NBT as a Lua string by running vanilla recipes on throwaway
 * 3x3 crafting grids. generateFireworkCharge fills one grid with gunpowder, random optional
 * ingredients and dyes, and returns what the recipe matched to that grid yields. call places five
 * such charges with gunpowder and paper in a second grid and has a RecipeFireworks build the
 * rocket. The rocket's Flight value scales a randomized LifeTime, and the rocket stack is stored
 * under FireworksItem.
 */
package xyz.calderia.oas.universal.lua;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.RecipeFireworks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.RegistryManager;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaString;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.ZeroArgFunction;
import xyz.calderia.oas.universal.util.OASMisc;

public class LuaGenerateFireworksEntityNBT extends ZeroArgFunction {
    /**
     * Forge's ItemStackHolder injection fills these fields by registry name; until then they are
     * null and using one throws NullPointerException.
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

    @Override
    public LuaValue call() {
        // Each of the five charges is generated independently, so their ingredients and dye
        // colours can differ.
        ItemStack[] stack = new ItemStack[]{generateFireworkCharge(), generateFireworkCharge(), generateFireworkCharge(), generateFireworkCharge(), generateFireworkCharge()};

        // The anonymous Container exists only because InventoryCrafting requires one; its single
        // override returns false.
        InventoryCrafting crafting = new InventoryCrafting(new Container() {
            public boolean func_75145_c(EntityPlayer playerIn) {
                return false;
            }
        }, 3, 3);

        crafting.func_70299_a(0, stack[0]);
        crafting.func_70299_a(1, stack[1]);
        crafting.func_70299_a(2, stack[2]);
        crafting.func_70299_a(3, stack[3]);
        crafting.func_70299_a(4, stack[4]);

        // Gunpowder goes into slots 5 to 7, after the charges in slots 0 to 4.
        crafting.func_70299_a(5, gunpowder.func_77946_l());
        crafting.func_70299_a(6, gunpowder.func_77946_l());
        crafting.func_70299_a(7, gunpowder.func_77946_l());
        crafting.func_70299_a(7, gunpowder.func_77946_l());

        // Paper takes slot 8, the last of the nine.
        crafting.func_70299_a(8, paper.func_77946_l());

        // The recipe works out its result when it matches the grid.
        RecipeFireworks recipe = new RecipeFireworks();
        recipe.func_77569_a(crafting, null);
        // Called after the matching call above, so the result is worked out for this grid.
        ItemStack result  = recipe.func_77572_b(crafting);

        NBTTagCompound fireworksTag = new NBTTagCompound();
        fireworksTag.func_74768_a("Life", 0);

        // lifeScale starts at 1 and gains the Flight value read from the result's Fireworks tag;
        // Flight 2 gives 3, so LifeTime is 30 plus 0 to 5 plus 0 to 6, that is 30 to 41. If result
        // gives no tag, lifeScale stays 1 and LifeTime is 10 to 21.
        int lifeScale = 1;
        if (!result.func_190926_b() && result.func_77942_o()) {
            NBTTagCompound resultTagCompound = result.func_77978_p();
            if (resultTagCompound != null) {
                NBTTagCompound resultFireworksTag = resultTagCompound.func_74775_l("Fireworks");
                lifeScale += resultFireworksTag.func_74771_c("Flight");
            }
        }

        // Lifetime grows with the flight level, plus a random spread.
        fireworksTag.func_74768_a("LifeTime", 10 * lifeScale + OASMisc.random.nextInt(6) + OASMisc.random.nextInt(7));

        // The rocket stack is given a fresh compound, and what that returns is nested under
        // FireworksItem.
        fireworksTag.func_74782_a("FireworksItem", result.func_77955_b(new NBTTagCompound()));

        // Lua receives the compound's string form, not a table.
        return LuaString.valueOf(fireworksTag.toString());
    }

    private static ItemStack generateFireworkCharge() {
        // curSlot is the next free slot; each optional ingredient advances it, so the dye loop
        // fills whatever remains.
        int curSlot = 0;

        InventoryCrafting crafting = new InventoryCrafting(new Container() {
            public boolean func_75145_c(EntityPlayer playerIn) {
                return false;
            }
        }, 3, 3);

        crafting.func_70299_a(curSlot, gunpowder.func_77946_l());

        curSlot++;

        // nextInt(6) yields 0 to 5, and only 1 to 4 add an ingredient, so in two cases of six none
        // is added.
        switch (OASMisc.random.nextInt(6)) {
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

        // Glowstone and diamond are each added on a coin flip, after whatever the switch placed.
        if (OASMisc.random.nextBoolean()) {
            crafting.func_70299_a(curSlot, glowstone_dust.func_77946_l());
            curSlot++;
        }

        if (OASMisc.random.nextBoolean()) {
            crafting.func_70299_a(curSlot, diamond.func_77946_l());
            curSlot++;
        }

        // Each slot left up to 8 gets one dye with random metadata 0 to 15; for example, case 2
        // puts the nugget in slot 1, glowstone takes slot 2, no diamond follows, so six dyes fill
        // slots 3 to 8.
        for (; curSlot <= 8; curSlot++) {
            crafting.func_70299_a(curSlot, new ItemStack(RegistryManager.ACTIVE.getRegistry(Item.class).getValue(new ResourceLocation("minecraft:dye")), 1, OASMisc.random.nextInt(16)));
        }

        // The grid goes to CraftingManager with a null second argument, and the charge is the
        // stack the matched recipe yields for it.
        return CraftingManager.func_192413_b(crafting, null).func_77572_b(crafting);
    }
}
