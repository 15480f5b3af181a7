// Stand-in for Minecraft 1.12.2's AnvilChunkLoader: builds an entity from NBT with an id and spawns it.
package net.minecraft.world.chunk.storage;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class AnvilChunkLoader {
    public static Entity func_186054_a(NBTTagCompound compound, World world, double x, double y, double z, boolean attemptSpawn) {
        String id = compound.func_74779_i("id");
        if (id.isEmpty()) {
            return null;
        }
        Entity entity = new Entity(world);
        entity.id = id;
        entity.data = compound;
        entity.func_70012_b(x, y, z, 0, 0);
        if (attemptSpawn) {
            world.func_72838_d(entity);
        }
        return entity;
    }
}
