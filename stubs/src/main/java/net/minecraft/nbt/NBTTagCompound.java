// Stand-in for Minecraft 1.12.2's NBTTagCompound; the served adventure-nbt package holds the data and
// writes its text form. Nested compounds are set and read as copies.
package net.minecraft.nbt;

import java.io.IOException;
import java.io.UncheckedIOException;

import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.TagStringIO;

public class NBTTagCompound {
    public CompoundBinaryTag tag;

    public NBTTagCompound() {
        this(CompoundBinaryTag.empty());
    }

    public NBTTagCompound(CompoundBinaryTag tag) {
        this.tag = tag;
    }

    public void func_74768_a(String key, int value) {
        tag = tag.putInt(key, value);
    }

    public void func_74778_a(String key, String value) {
        tag = tag.putString(key, value);
    }

    /**
     * Accepts only a compound; Minecraft's takes any tag.
     */
    public void func_74782_a(String key, NBTTagCompound value) {
        tag = tag.put(key, value.tag);
    }

    public NBTTagCompound func_74775_l(String key) {
        return new NBTTagCompound(tag.getCompound(key));
    }

    public byte func_74771_c(String key) {
        return tag.getByte(key);
    }

    public String func_74779_i(String key) {
        return tag.getString(key);
    }

    @Override
    public String toString() {
        try {
            return TagStringIO.get().asString(tag);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
