/*
 * Sets up the mod during Forge pre-initialization. It makes sure a client JSON config file exists
 * by copying a bundled default, parses that file with Gson into a shared static config, calls the
 * sided proxy's initStreamLabs, and forces the network channel to register. It also holds the
 * shared logger, a case-sensitive array lookup that the message handlers use for permission
 * checks, and the handshake check that decides which remote mod versions may connect.
 */
package xyz.calderia.onactionstuff;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkCheckHandler;
import net.minecraftforge.fml.common.versioning.DefaultArtifactVersion;
import net.minecraftforge.fml.common.versioning.InvalidVersionSpecificationException;
import net.minecraftforge.fml.common.versioning.VersionRange;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.Logger;

import xyz.calderia.onactionstuff.network.NetworkHandler;
import xyz.calderia.onactionstuff.util.CommonProxy;
import xyz.calderia.onactionstuff.util.config.client.ConfigClientBase;

@Mod(modid = "onactionstuff", name = "Do Stuff On External Action", version = "0.2.9", acceptableRemoteVersions = "*", acceptedMinecraftVersions = "[1.12.2]")
public class OnActionStuffMod {
    /**
     * Set at the start of preInit, and the message classes log through it, so nothing may log
     * through it before preInit runs.
     */
    public static Logger logger;

    /**
     * Stays null if reading or parsing the config file fails, because the exception is only
     * printed.
     */
    public static ConfigClientBase config;

    /**
     * Forge injects ClientProxy on the client and CommonProxy on a dedicated server, so calls
     * through this field behave per side.
     */
    @SidedProxy(clientSide = "xyz.calderia.onactionstuff.util.ClientProxy", serverSide = "xyz.calderia.onactionstuff.util.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public static void preInit(FMLPreInitializationEvent event) {
        logger = event.getModLog();
        // The path is relative to the working directory of the game process.
        File configFile = new File("config/OnActionStuff_Client.json");
        if (!configFile.exists()) {
            try {
                // The file is written only when it is absent, so a user's edits to an existing
                // file are kept; its first content comes from the bundled resource.
                InputStream input = OnActionStuffMod.class.getClassLoader().getResourceAsStream("onactionstuff/OnActionStuff_Client.json");
                configFile.createNewFile();
                OutputStream output = new FileOutputStream(configFile);
                IOUtils.copy(input, output);
                input.close();
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Gson gson = new Gson();
        try {
            config = gson.fromJson(readFile(configFile, Charset.forName("UTF-8")), ConfigClientBase.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        logger.warn("PreInitialization");
        proxy.initStreamLabs();

        // Calling any static method loads NetworkHandler and runs its static block, which creates
        // the channel and registers every message, so this call is what makes networking
        // available.
        NetworkHandler.doNothing();
    }

    /**
     * Exact, case-sensitive match: for {"abc"} and "abc" it returns true, for "ABC" false, and an
     * empty array gives false. Callers lower-case player names, so allow-list entries must be
     * lower-case too.
     */
    public static boolean stringArrayContains(String[] array, String value) {
        return Arrays.stream(array).anyMatch((String arrayElement) -> arrayElement.equals(value));
    }

    public static String readFile(File file, Charset encoding)
            throws IOException {
        // Reads the whole file into memory at once, then decodes it with the given charset.
        byte[] encoded = Files.readAllBytes(file.toPath());
        return new String(encoded, encoding);
    }

    /**
     * Runs during the connection handshake with the remote side's mod list. A peer that does not
     * list onactionstuff is accepted. Otherwise its version must fall in the range built from the
     * spec "0.2.*", and a spec that fails to parse rejects the connection.
     */
    @NetworkCheckHandler
    public static boolean versionChecker(Map<String, String> modVersions, Side side) {
        if (!modVersions.containsKey("onactionstuff")) {
            return true;
        }
        String version = modVersions.get("onactionstuff");
        VersionRange range;
        try {
            range = VersionRange.createFromVersionSpec("0.2.*");
        } catch (InvalidVersionSpecificationException e) {
            e.printStackTrace();
            return false;
        }

        return range.containsVersion(new DefaultArtifactVersion(version));
    }
}
