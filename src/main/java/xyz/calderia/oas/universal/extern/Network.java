/*
 * Static hooks for sending messages to the server, plus the two payload types they carry. Each
 * hook is a Function field that callers invoke with apply, so it must be assigned before first use
 * or apply throws NullPointerException. The Void result carries nothing for callers to use. The
 * block payload has mutable fields while the entity payload is fixed once built.
 */
package xyz.calderia.oas.universal.extern;

import java.util.function.Function;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class Network {
    public static Function<String, Void> sendPrimeSkinToServer;
    public static Function<MessageSetBlockContainer, Void> sendSetBlockToServer;
    public static Function<MessageSpawnEntityContainer, Void> sendSpawnEntityToServer;

    /**
     * Block placement payload: dimension, position, registry name, metadata and an NBT compound,
     * which may be null as nothing here checks it.
     */
    public static class MessageSetBlockContainer {
        public int dimension;
        public BlockPos pos;
        public String blockRegistry;
        public int blockMeta;
        public NBTTagCompound tagCompound;

        public MessageSetBlockContainer(int dimension, BlockPos pos, String blockRegistry, int blockMeta, NBTTagCompound tagCompound) {
            this.dimension = dimension;
            this.pos = pos;
            this.blockRegistry = blockRegistry;
            this.blockMeta = blockMeta;
            this.tagCompound = tagCompound;
        }
    }

    /**
     * Entity spawn payload whose fields are final, so a built instance cannot be changed.
     */
    public static class MessageSpawnEntityContainer {
        public final int dimension;
        public final Vec3d pos;
        public final NBTTagCompound tagCompound;

        public MessageSpawnEntityContainer(int dimension, Vec3d pos, NBTTagCompound tagCompound) {
            this.dimension = dimension;
            this.pos = pos;
            this.tagCompound = tagCompound;
        }
    }
}
