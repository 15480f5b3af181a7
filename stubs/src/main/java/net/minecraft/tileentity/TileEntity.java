// Stand-in for Minecraft 1.12.2's TileEntity: keeps what readFromNBT gives it.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntity {
    public NBTTagCompound data = new NBTTagCompound();

    public void func_145839_a(NBTTagCompound compound) {
        data = compound;
    }
}
