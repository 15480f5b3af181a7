// Stand-in for Minecraft 1.12.2's IRecipe.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Declares two methods; Minecraft's IRecipe has more.
 */
public interface IRecipe {
    boolean func_77569_a(InventoryCrafting inv, World world);

    ItemStack func_77572_b(InventoryCrafting inv);
}
