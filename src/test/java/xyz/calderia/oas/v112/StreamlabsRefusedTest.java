/*
 * Runs the local StreamlabsServer with one token and the game with another; the script's callback
 * must never run and isConnected must read false 3000 ms after load.
 */
package xyz.calderia.oas.v112;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import standin.Game;
import standin.Launcher;
import standin.Streamlabs;
import standin.StreamlabsServer;

class StreamlabsRefusedTest {
    static StreamlabsServer server;

    @Test
    void aWrongTokenGetsNoEventsAndNoConnection() throws Exception {
        // Kept in a field so stop can close it after the test.
        server = Streamlabs.start("secret-token");
        Game.prepare("config/onactionstuff.cfg", "general {\n    S:StreamlabsSocketToken=wrong-token\n}\n",
                "config/onactionstuff/main.lua", String.join("\n",
                        "oas.streamlabs.registerCallback(function(event) oas.consoleLog('saw ' .. event.type) end)",
                        "oas.delayedExecution(function() oas.consoleLog('connected ' .. tostring(oas.streamlabs.isConnected())) end, 3000)"));
        Launcher.start("xyz.calderia.oas.v112.OnActionStuff", "Player", new File("."));
        Game.await("the connection check", () -> Game.log().contains("connected false"));
        // Events go out a second after a connect, so an accepted connection would have logged 'saw
        // ' by now.
        assertFalse(Game.log().contains("saw "));
    }

    @AfterAll
    static void stop() {
        server.close();
    }
}
