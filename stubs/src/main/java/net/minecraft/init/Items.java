// Stand-in for Minecraft 1.12.2's Items.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;

public class Items {
    public static final Item field_190931_a = RegistryManager.ACTIVE.getRegistry(Item.class).getValue(new ResourceLocation("minecraft:air"));
}
