/*
 * A token containing a space cannot be made into a URI; the resulting setup error must reach chat
 * once the player has logged in.
 */
package xyz.calderia.oas.v112;

import java.io.File;

import org.junit.jupiter.api.Test;

import standin.Game;
import standin.Launcher;

class StreamlabsBadTokenTest {
    @Test
    void aTokenThatIsNoUriShowsAnErrorOnceThePlayerIsIn() throws Exception {
        Game.prepare("config/onactionstuff.cfg", "general {\n    S:StreamlabsSocketToken=has space\n}\n");
        Launcher.start("xyz.calderia.oas.v112.OnActionStuff", "Player", new File("."));
        Launcher.login("Player");
        Game.await("the error in chat", () -> Launcher.state().contains("chat Player: Error initializing StreamLabs"));
    }
}
