/*
 * Lua's primeSkinCache must call back once a name's skin is loaded, ignore a non-string name, and,
 * while a player without a client is in, hold primes until that player logs out. The script primes
 * three names at 500 ms and, at 4000 ms, one more plus 100 numbered ones.
 */
package xyz.calderia.oas.v112;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Game;
import standin.Launcher;

class SkinPrimeTest {
    @BeforeAll
    static void start() throws Exception {
        Game.prepare("config/onactionstuff/main.lua", String.join("\n",
                "oas.delayedExecution(function()",
                "  oas.primeSkinCache('Notch', function() oas.consoleLog('primed Notch') end)",
                "  oas.primeSkinCache('jeb_', function() oas.consoleLog('primed jeb_') end)",
                "  oas.primeSkinCache(5, function() oas.consoleLog('primed 5') end)",
                "end, 500)",
                "oas.delayedExecution(function()",
                "  oas.primeSkinCache('Dinnerbone', function() oas.consoleLog('primed Dinnerbone') end)",
                "  for i = 1, 100 do oas.primeSkinCache('Grumm' .. i, function() oas.consoleLog('primed Grumm') end) end",
                "  oas.consoleLog('asked for Dinnerbone')",
                "end, 4000)"));
        Launcher.start("xyz.calderia.oas.v112.OnActionStuff", "Player", new File("."));
        Launcher.login("Player");
        // Both early callbacks show the logged-in player's client loaded those skins.
        Game.await("both primes", () -> Game.log().contains("primed Notch") && Game.log().contains("primed jeb_"));
    }

    @Test
    void primeCallsBackOnceTheClientHasTheSkin() throws Exception {
        // Leaves time for any duplicate callback before counting.
        Thread.sleep(300);
        assertEquals(1, Game.count(Game.log(), "primed Notch"));
        assertEquals(1, Game.count(Game.log(), "primed jeb_"));
        assertFalse(Game.log().contains("primed 5"), "a non-string name never calls back");
        // The two names end the skins-loaded list in call order.
        assertTrue(Launcher.state().contains("Notch, jeb_]"), Launcher.state());
        assertFalse(Launcher.state().contains("skins loaded [5"), "nothing is sent for a non-string name");
    }

    @Test
    void aPlayerWithoutClientHoldsThePrimeUntilLogout() throws Exception {
        // The second player logs in before the 4000 ms batch.
        Launcher.login("Bob");
        Game.await("the second prime", () -> Game.log().contains("asked for Dinnerbone"));
        Thread.sleep(500);
        // That player has not loaded the skin, so the callback waits.
        assertFalse(Game.log().contains("primed Dinnerbone"), "Bob has not primed it yet");
        Launcher.logout("Bob");
        // Logout releases the held prime and all 100 numbered ones, each calling back once.
        Game.await("the primes to complete on Bob's logout", () -> Game.log().contains("primed Dinnerbone") && Game.count(Game.log(), "primed Grumm") == 100);
        // 101 primes completing together must raise no exception.
        assertFalse(Game.log().contains("Exception"), Game.log());
    }
}
