/*
 * Builds a random firework rocket by running the game's own crafting recipes. Five charges, each
 * crafted from a randomly filled 3x3 grid, go into a rocket grid with gunpowder and paper. The
 * rocket's Flight value then sets a randomized LifeTime. The result is returned to Lua as the NBT
 * text of an entity tag holding Life, LifeTime and FireworksItem. The ItemStackHolder fields are
 * filled in by Forge registry injection, so call() depends on that having run.
 */
package xyz.calderia.oas.lua;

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

import xyz.calderia.oas.OnActionStuff;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaString;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.ZeroArgFunction;

public class LuaGenerateFireworksEntityNBT extends ZeroArgFunction
{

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
    public LuaValue call()
    {
        // Five independent charges, each with its own random shape, effects and colours.
        ItemStack[] stack = {generateFireworkCharge(), generateFireworkCharge(), generateFireworkCharge(), generateFireworkCharge(), generateFireworkCharge()};
        InventoryCrafting crafting = new InventoryCrafting(new Container() {
            @Override
            public boolean func_75145_c(EntityPlayer playerIn)
            {
                return false;
            }
        }, 3, 3);
        // Charges go in slots 0 to 4, gunpowder in 5 to 7 and paper in 8, so the whole grid is
        // occupied.
        crafting.func_70299_a(0, stack[0]);
        crafting.func_70299_a(1, stack[1]);
        crafting.func_70299_a(2, stack[2]);
        crafting.func_70299_a(3, stack[3]);
        crafting.func_70299_a(4, stack[4]);
        crafting.func_70299_a(5, gunpowder.func_77946_l());
        crafting.func_70299_a(6, gunpowder.func_77946_l());
        crafting.func_70299_a(7, gunpowder.func_77946_l());
        crafting.func_70299_a(7, gunpowder.func_77946_l());
        crafting.func_70299_a(8, paper.func_77946_l());
        // The recipe works out its result when it matches the grid.
        RecipeFireworks recipe = new RecipeFireworks();
        recipe.func_77569_a(crafting, null);
        ItemStack result = recipe.func_77572_b(crafting);

        final NBTTagCompound fireworksTag = new NBTTagCompound();

        fireworksTag.func_74768_a("Life", 0);
        // Base of 1, so a rocket without a Flight value still gets a LifeTime of 10 to 21.
        int lifeScale = 1;

        // Without a tag, the flight bonus stays 0 and lifeScale stays 1.
        if (!result.func_190926_b() && result.func_77942_o())
        {
            NBTTagCompound resultTagCompound = result.func_77978_p();

            if (resultTagCompound != null)
            {
                NBTTagCompound resultFireworksTag = resultTagCompound.func_74775_l("Fireworks");
                // Flight from the crafted rocket's Fireworks tag is added to the base of 1.
                lifeScale += resultFireworksTag.func_74771_c("Flight");
            }
        }

        // Example: Flight 2 gives lifeScale = 3, so LifeTime = 30 + (0 to 5) + (0 to 6), i.e. 30 to 41.
        fireworksTag.func_74768_a("LifeTime", 10 * lifeScale + OnActionStuff.instance.random.nextInt(6) + OnActionStuff.instance.random.nextInt(7));
        fireworksTag.func_74782_a("FireworksItem", result.func_77955_b(new NBTTagCompound()));
        // Returned as NBT text, the same form LuaSpawnEntity parses from its NBT string argument.
        return LuaString.valueOf(fireworksTag.toString());
    }

    /**
     * Crafts one firework charge from a grid filled in order from slot 0, so the chosen
     * ingredients always sit contiguously before the dye.
     */
    private static ItemStack generateFireworkCharge()
    {
        int curSlot = 0;
        // The Container only lets InventoryCrafting be built as a 3x3 grid; its single override
        // returns false.
        InventoryCrafting crafting = new InventoryCrafting(new Container() {
            @Override
            public boolean func_75145_c(EntityPlayer playerIn)
            {
                return false;
            }
        }, 3, 3);
        crafting.func_70299_a(curSlot, gunpowder.func_77946_l());
        curSlot++;
        // nextInt(6) yields 0 to 5. Values 1 to 4 each add one shape ingredient, while 0 and 5 add
        // none, so no shape ingredient comes up 2 times in 6.
        switch (OnActionStuff.instance.random.nextInt(6))
        {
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
            default:
                break;
        }
        // Glowstone and diamond are each added with even odds, independently of each other and of
        // the shape.
        if (OnActionStuff.instance.random.nextBoolean())
        {
            crafting.func_70299_a(curSlot, glowstone_dust.func_77946_l());
            curSlot++;
        }
        if (OnActionStuff.instance.random.nextBoolean())
        {
            crafting.func_70299_a(curSlot, diamond.func_77946_l());
            curSlot++;
        }

        // Fill the remaining slots with randomly coloured dye
        while (curSlot <= 8)
        {
            crafting.func_70299_a(curSlot, new ItemStack(RegistryManager.ACTIVE.getRegistry(Item.class).getValue(new ResourceLocation("minecraft:dye")), 1, OnActionStuff.instance.random.nextInt(16)));
            curSlot++;
        }
        return CraftingManager.func_192413_b(crafting, null).func_77572_b(crafting);
    }
}
