/*
 * Starts the game with a hand-written main.lua and a helper module in config/onactionstuff, then
 * checks that the script is kept, that require finds the module beside it, and that chat errors
 * from getPos wait for a logged-in player.
 */
package xyz.calderia.oas.v112;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Game;
import standin.Launcher;

class EditedScriptTest {
    /**
     * As it appears in Launcher.state(); counted before and after each login.
     */
    static final String ERROR = "chat Player: LUA Error - Accessing player before they exist.";

    @BeforeAll
    static void start() throws Exception {
        Game.prepare("config/onactionstuff/main.lua",
                "local helper = require('helper')\n"
                        + "oas.consoleLog('edited main.lua, helper says ' .. helper.word)\n"
                        + "oas.consoleLog('pos at load: ' .. tostring(oas.currentPlayer.getPos()))\n"
                        + "oas.delayedExecution(function() oas.currentPlayer.getPos() oas.consoleLog('asked again') end, 3000)\n",
                "config/onactionstuff/helper.lua", "return { word = 'hello' }\n");
        Launcher.start("xyz.calderia.oas.v112.OnActionStuff", "Player", new File("."));
        // Once 'pos at load:' is logged, main.lua has run past the getPos call it makes at load.
        Game.await("main.lua to run", () -> Game.log().contains("pos at load:"));
    }

    @Test
    void keepsAnEditedScriptAndRequiresFromItsFolder() {
        assertFalse(Game.log().contains("main.lua loaded"), "the bundled script must not replace the edited one");
        assertEquals(1, Game.count(Game.log(), "edited main.lua, helper says hello"));
    }

    @Test
    void playerErrorsWaitForLogin() throws Exception {
        // No one has logged in, so getPos gives nil and the error is held rather than shown.
        assertEquals(1, Game.count(Game.log(), "pos at load: nil"));
        assertEquals(0, Game.count(Launcher.state(), ERROR));

        Launcher.login("Player");
        Game.await("the error in chat after login", () -> Game.count(Launcher.state(), ERROR) == 1);

        Launcher.logout("Player");
        Game.await("the script to ask again", () -> Game.log().contains("asked again"));
        // Gives any message sent while logged out time to appear before counting.
        Thread.sleep(300);
        assertEquals(1, Game.count(Launcher.state(), ERROR), "while logged out the message waits");
        Launcher.login("Player");
        // The error from the call made 3000 ms after load, while no one was in, is delivered on
        // the next login.
        Game.await("the waiting error after login", () -> Game.count(Launcher.state(), ERROR) == 2);
    }
}
