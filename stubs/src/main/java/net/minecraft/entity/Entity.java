// Stand-in for Minecraft 1.12.2's Entity: type, position, world and the NBT it was built from.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    public int field_71093_bK;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public float field_70177_z;
    public float field_70125_A;
    public boolean field_70128_L;
    public String id;
    public NBTTagCompound data = new NBTTagCompound();

    public Entity(World world) {
        field_70170_p = world;
        if (world != null) {
            field_71093_bK = world.dimension;
        }
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    /**
     * Floors y as it stands, where Minecraft adds 0.5 to y before flooring.
     */
    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
    }

    @Override
    public String toString() {
        return id + " at " + field_70165_t + "," + field_70163_u + "," + field_70161_v + " " + data;
    }
}
