/*
 * On an empty config/, this mod class must copy its bundled client rule file unchanged, report
 * 'notoken' as socket token, and log that no token is defined.
 */
package xyz.calderia.onactionstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.Test;

import standin.Game;
import standin.Launcher;

class FirstStartTest {
    @Test
    void writesTheBundledRulesAndStaysOffWithoutToken() throws Exception {
        // Nothing is written, so the mod sees no rule file of its own.
        Game.prepare();
        Launcher.start("xyz.calderia.onactionstuff.OnActionStuffMod", "Player", new File("."));

        String bundled = IOUtils.toString(OnActionStuffMod.class.getResourceAsStream("/onactionstuff/OnActionStuff_Client.json"), "UTF-8");
        assertEquals(bundled, new String(Files.readAllBytes(new File("config/OnActionStuff_Client.json").toPath()), "UTF-8"));
        assertEquals("notoken", OnActionStuffMod.config.getSocketToken());
        assertTrue(Game.log().contains("No socket token defined."));
    }
}
