// Stand-in for Minecraft 1.12.2's CraftingManager; it knows the firework recipe alone.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.world.World;

public class CraftingManager {
    private static final IRecipe FIREWORKS = new RecipeFireworks();

    public static IRecipe func_192413_b(InventoryCrafting grid, World world) {
        return FIREWORKS.func_77569_a(grid, world) ? FIREWORKS : null;
    }
}
