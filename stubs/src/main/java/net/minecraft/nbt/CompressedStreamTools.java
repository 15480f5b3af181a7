// Stand-in for Minecraft 1.12.2's CompressedStreamTools; the served adventure-nbt package reads and
// writes the binary form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import net.kyori.adventure.nbt.BinaryTagIO;

public class CompressedStreamTools {
    public static NBTTagCompound func_152456_a(DataInput input, NBTSizeTracker tracker) throws IOException {
        return new NBTTagCompound(BinaryTagIO.reader(tracker.max).read(input));
    }

    public static void func_74800_a(NBTTagCompound compound, DataOutput output) throws IOException {
        BinaryTagIO.writer().write(compound.tag, output);
    }
}
