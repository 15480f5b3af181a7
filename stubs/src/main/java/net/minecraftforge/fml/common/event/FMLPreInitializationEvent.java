// Stand-in for Forge's FMLPreInitializationEvent: the mod's logger and config directory.
package net.minecraftforge.fml.common.event;

import java.io.File;

import org.apache.logging.log4j.Logger;

/**
 * Lacks Forge's suggested config file and other getters.
 */
public class FMLPreInitializationEvent {
    private final Logger modLog;
    private final File configDirectory;

    public FMLPreInitializationEvent(Logger modLog, File configDirectory) {
        this.modLog = modLog;
        this.configDirectory = configDirectory;
    }

    public Logger getModLog() {
        return modLog;
    }

    public File getModConfigurationDirectory() {
        return configDirectory;
    }
}
