/*
 * Holds the mod's client settings as public static fields, which Forge's @Config system loads from
 * and saves to a config file, so changes made in the file or the config screen appear in these
 * fields.
 */
package xyz.calderia.onactionstuff.util.config;

import net.minecraftforge.common.config.Config;

/**
 * The name attribute sets the config file name, which keeps these settings apart from any
 * server-side config.
 */
@Config(modid = "onactionstuff", name = "OnActionStuff_Client")
@Config.LangKey("onactionstuff.config.client")
public class ClientConfig {

    /**
     * Each default entry is written as a kind and a value joined by a colon, and one entry may
     * appear in several lists.
     */
    @Config.Comment("Actions that generate a cube.")
    public static String[] actionsCube = {"subscription:resub", "bits:500", "donation:5.00"};

    @Config.Comment("Actions that generate a giant cube.")
    public static String[] actionsBigCube = {"bits:10000", "donation:100.00"};

    @Config.Comment("Actions that spit a head.")
    public static String[] actionsHead = {"subscription:resub", "bits:500", "donation:5.00"};

    @Config.Comment("Socket token from StreamLabs. NB: DON'T SEND THIS TO SERVER CONFIG OR PUBLIC RELEASE.")
    public static String socketToken = "notoken";

    @Config.Comment("Items to randomly spawn, in modid:registryname:meta:count format")
    public static String[] spawnItemsList = {"minecraft:wool:4", "chancecubes:chance_Cube:0:4", "minecraft:diamond_pickaxe"};

    @Config.Comment("Actions that give a random item")
    public static String[] actionsItemSpawn = {"bits:1000", "donation:10.00"};

    @Config.Comment("Actions that generate a cube.")
    public static String[] actionsFirework = {"subscription:resub", "bits:500", "donation:5.00"};
}
