/*
 * With matching tokens, two Lua callbacks must each see all three sent events exactly once, as
 * tables. The first reads type and message[1].name; the second counts calls, so 'second counted 3'
 * means three events.
 */
package xyz.calderia.oas.v112;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import standin.Game;
import standin.Launcher;
import standin.Streamlabs;
import standin.StreamlabsServer;

class StreamlabsTest {
    static StreamlabsServer server;

    @Test
    void everyEventReachesEveryCallbackAsATable() throws Exception {
        server = Streamlabs.start("secret-token");
        Game.prepare("config/onactionstuff.cfg", "general {\n    S:StreamlabsSocketToken=secret-token\n}\n",
                "config/onactionstuff/main.lua", String.join("\n",
                        "local count = 0",
                        "oas.streamlabs.registerCallback(function(event) oas.consoleLog('first saw ' .. event.type .. ' from ' .. event.message[1].name) end)",
                        "oas.streamlabs.registerCallback(function(event) count = count + 1 oas.consoleLog('second counted ' .. count) end)",
                        "oas.delayedExecution(function() oas.consoleLog('connected ' .. tostring(oas.streamlabs.isConnected())) end, 3000)"));
        Launcher.start("xyz.calderia.oas.v112.OnActionStuff", "Player", new File("."));
        // The 3000 ms isConnected line comes after the events, which arrive a second after
        // connect.
        Game.await("the connection check", () -> Game.log().contains("connected "));

        for (String line : new String[]{"first saw donation from Alice", "first saw bits from Bob", "first saw subscription from Carol",
                "second counted 3", "connected true"}) {
            // Exactly one of each: no event doubled and no callback skipped.
            assertEquals(1, Game.count(Game.log(), line), line);
        }
    }

    @AfterAll
    static void stop() {
        server.close();
    }
}
