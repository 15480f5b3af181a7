// Stand-in for authlib's MinecraftProfileTexture (Minecraft 1.12.2): a loaded skin.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    public enum Type { SKIN, CAPE, ELYTRA }
}
