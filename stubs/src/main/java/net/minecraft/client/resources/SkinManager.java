// Stand-in for Minecraft 1.12.2's SkinManager: "loads" a profile's skin and calls back on the client thread.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class SkinManager {
    /** Names whose skins are loaded. */
    public final Set<String> loaded = ConcurrentHashMap.newKeySet();

    /**
     * Always reports a SKIN named after the lower-case name; Minecraft looks the textures up and
     * names them by hash.
     */
    public void func_152790_a(GameProfile profile, SkinAvailableCallback callback, boolean requireSecure) {
        String name = profile.getName();
        loaded.add(name);
        if (callback != null) {
            Minecraft.func_71410_x().func_152344_a(() -> callback.func_180521_a(
                    MinecraftProfileTexture.Type.SKIN, new ResourceLocation("skins/" + name.toLowerCase()), new MinecraftProfileTexture()));
        }
    }

    public interface SkinAvailableCallback {
        void func_180521_a(MinecraftProfileTexture.Type typeIn, ResourceLocation location, MinecraftProfileTexture profileTexture);
    }
}
