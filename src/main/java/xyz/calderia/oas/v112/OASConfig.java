/*
 * Forge configuration for the onactionstuff mod, holding the Streamlabs socket token as a public
 * static field with a getter and setter around it.
 */
package xyz.calderia.oas.v112;

import net.minecraftforge.common.config.Config;

@Config(modid = "onactionstuff")
public class OASConfig
{
    public static String getStreamlabsSocketToken()
    {
        return StreamlabsSocketToken;
    }

    public static void setStreamlabsSocketToken(String st)
    {
        StreamlabsSocketToken = st;
    }

    @Config.Comment({"Socket token used by Streamlabs.",
                "Settable by using /oas streamlabs init",
                "NB: Paste it exactly as is, do not use quotes."})
    public static String StreamlabsSocketToken = "";
}
