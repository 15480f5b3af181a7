/*
 * Forge config holding the Streamlabs socket token as a static field that Forge fills from the
 * mod's config file.
 */
package xyz.calderia.oas;

import net.minecraftforge.common.config.Config;

/**
 * Mod configuration
 */
@Config(modid = OnActionStuff.MOD_ID)
public class OASConfig
{
    @Config.Comment({
         "Socket token used by Streamlabs.",
         "Settable by using /oas streamlabs init",
         "NB: Paste it exactly as is, do not use quotes."
    })
    public static String StreamlabsSocketToken = "";
}
