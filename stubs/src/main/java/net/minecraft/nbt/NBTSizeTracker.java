// Stand-in for Minecraft 1.12.2's NBTSizeTracker: the most bytes a binary NBT read may take.
package net.minecraft.nbt;

public class NBTSizeTracker {
    final long max;

    public NBTSizeTracker(long max) {
        this.max = max;
    }
}
