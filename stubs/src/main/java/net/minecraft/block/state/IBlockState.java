// Stand-in for Minecraft 1.12.2's IBlockState: a block with its metadata.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public class IBlockState {
    public final Block block;
    public final int meta;

    public IBlockState(Block block, int meta) {
        this.block = block;
        this.meta = meta;
    }

    @Override
    public String toString() {
        return block.name + ":" + meta;
    }
}
