/*
 * Exposes server-side permission settings through Forge's annotation config system, which reads
 * and writes each public static field below as an entry in a config file. The five string arrays
 * are separate name lists, each preset with the same four entries, and the boolean is a single
 * switch. Values live in static fields, so every reader shares one copy.
 */
package xyz.calderia.onactionstuff.util.config;

import net.minecraftforge.common.config.Config;

/**
 * The name attribute sets the config file's base name, separate from the mod id that ties the file
 * to this mod.
 */
@Config(modid = "onactionstuff", name = "OnActionStuff_Server")
@Config.LangKey("onactionstuff.config.server")
public class ServerConfig {

    @Config.Comment("Security: Whitelist users to trigger cube generation")
    public static String[] allowedCube = {
            "streamer_alpha",
            "streamer_bravo",
            "streamer_charlie",
            "streamer_delta",
    };

    @Config.Comment("Security: Whitelist users to trigger giant cube generation")
    public static String[] allowedGiantCube = {
            "streamer_alpha",
            "streamer_bravo",
            "streamer_charlie",
            "streamer_delta",
    };

    @Config.Comment("Security: Whitelist users to trigger cube generation")
    public static String[] allowedHead = {
            "streamer_alpha",
            "streamer_bravo",
            "streamer_charlie",
            "streamer_delta",
    };

    @Config.Comment("Security: Whitelist users to spawn item")
    public static String[] allowedSpawnItem = {
            "streamer_alpha",
            "streamer_bravo",
            "streamer_charlie",
            "streamer_delta",
    };

    @Config.Comment("Security: Whitelist users to spawn firework")
    public static String[] allowedSpawnFirework = {
            "streamer_alpha",
            "streamer_bravo",
            "streamer_charlie",
            "streamer_delta",
    };

    @Config.Comment("Security: Allow all users to do everything")
    public static boolean allowAllDoAnything = false;

}
