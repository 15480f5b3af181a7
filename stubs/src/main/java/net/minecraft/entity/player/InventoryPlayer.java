// Stand-in for Minecraft 1.12.2's InventoryPlayer: the stacks a player holds.
package net.minecraft.entity.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public final List<ItemStack> items = new CopyOnWriteArrayList<>();

    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        items.add(stack.func_77946_l());
        return true;
    }
}
