/*
 * On an empty config/, the game must copy its bundled main.lua there unchanged, run it, and write
 * a config file with a StreamlabsSocketToken entry.
 */
package xyz.calderia.oas.v112;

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
    void copiesTheBundledScriptAndRunsIt() throws Exception {
        // Nothing is written, so the game finds no main.lua of its own.
        Game.prepare();
        Launcher.start("xyz.calderia.oas.v112.OnActionStuff", "Player", new File("."));

        Game.await("the bundled main.lua to run", () -> Game.log().contains("main.lua loaded"));
        // Read from the class's resources to compare byte for byte with the copy.
        String bundled = IOUtils.toString(OnActionStuff.class.getResourceAsStream("/onactionstuff/main.lua"), "UTF-8");
        assertEquals(bundled, new String(Files.readAllBytes(new File("config/onactionstuff/main.lua").toPath()), "UTF-8"));
        assertTrue(new String(Files.readAllBytes(new File("config/onactionstuff.cfg").toPath()), "UTF-8")
                .contains("S:StreamlabsSocketToken="));
    }
}
