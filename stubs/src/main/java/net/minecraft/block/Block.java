// Stand-in for Minecraft 1.12.2's Block: a registry entry whose states carry a metadata value.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;

public class Block {
    public final ResourceLocation name;

    public Block(ResourceLocation name) {
        this.name = name;
    }

    public static Block func_149684_b(String name) {
        return RegistryManager.ACTIVE.getRegistry(Block.class).getValue(new ResourceLocation(name));
    }

    public IBlockState func_176203_a(int meta) {
        return new IBlockState(this, meta);
    }

    public IBlockState func_176223_P() {
        return func_176203_a(0);
    }
}
