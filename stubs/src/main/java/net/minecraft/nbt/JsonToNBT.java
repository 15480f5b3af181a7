// Stand-in for Minecraft 1.12.2's JsonToNBT; the served adventure-nbt package parses the text.
package net.minecraft.nbt;

import java.io.IOException;

import net.kyori.adventure.nbt.TagStringIO;

public class JsonToNBT {
    public static NBTTagCompound func_180713_a(String text) throws NBTException {
        try {
            return new NBTTagCompound(TagStringIO.get().asCompound(text));
        } catch (IOException | RuntimeException e) {
            throw new NBTException(String.valueOf(e.getMessage()));
        }
    }
}
