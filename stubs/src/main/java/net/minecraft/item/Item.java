// Stand-in for Minecraft 1.12.2's Item: a registry entry; a block's item has the block's name.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;

public class Item {
    public final ResourceLocation name;

    public Item(ResourceLocation name) {
        this.name = name;
    }

    public static Item func_150898_a(Block block) {
        return RegistryManager.ACTIVE.getRegistry(Item.class).getValue(block.name);
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
