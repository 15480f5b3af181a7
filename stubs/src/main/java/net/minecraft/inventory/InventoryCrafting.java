// Stand-in for Minecraft 1.12.2's InventoryCrafting: a crafting grid.
package net.minecraft.inventory;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class InventoryCrafting {
    private final ItemStack[] slots;

    public InventoryCrafting(Container container, int width, int height) {
        slots = new ItemStack[width * height];
        Arrays.fill(slots, ItemStack.field_190927_a);
    }

    /**
     * Does not notify the container, unlike Minecraft, which calls onCraftMatrixChanged.
     */
    public void func_70299_a(int index, ItemStack stack) {
        slots[index] = stack;
    }

    public ItemStack func_70301_a(int index) {
        return slots[index];
    }

    public int func_70302_i_() {
        return slots.length;
    }
}
