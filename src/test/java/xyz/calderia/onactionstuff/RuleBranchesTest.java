/*
 * Sets one CHAT_MESSAGE rule per branch of donation, bits and subscription matching and reads
 * which bounds and extra counts applied from how often each rule's text reached chat.
 * Subscriptions are also passed straight to StreamLabs.handleSubscription to check plan counts and
 * a repeated id; tracking consent is off.
 */
package xyz.calderia.onactionstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Game;
import standin.Launcher;
import standin.Streamlabs;
import standin.StreamlabsServer;
import xyz.calderia.onactionstuff.util.service.StreamLabs;

/** Chat rules whose counts show which bounds and additional counts applied; no consent to tracking. */
class RuleBranchesTest {
    static StreamlabsServer server;

    /**
     * The text is pasted into JSON unescaped, so it must hold no quotes or backslashes.
     */
    static String rule(String fields, String text) {
        return "{\"action\": \"CHAT_MESSAGE\", " + fields + ", \"chatMessage\": \"" + text + "\"}";
    }

    @BeforeAll
    static void start() throws Exception {
        server = Streamlabs.start("secret-token");
        Game.prepare("config/OnActionStuff_Client.json", "{\"StreamlabsSocketToken\": \"secret-token\", \"ConsentToTracking\": false,\n"
                + "\"donations\": [" + String.join(",\n",
                rule("\"minimum\": 5, \"maximum\": 20, \"doAdditional\": true, \"perAdditional\": 2", "don-a ${player}"),
                rule("\"minimum\": 10, \"maximum\": 0", "don-b"),
                rule("\"minimum\": 1, \"maximum\": 10", "don-c"),
                rule("\"minimum\": 15", "don-d"),
                rule("\"minimum\": 0, \"doAdditional\": true, \"perAdditional\": 1, \"maxAdditional\": 2", "don-e"),
                rule("\"minimum\": 1, \"doAdditional\": true, \"perAdditional\": 0", "don-f")) + "],\n"
                + "\"bits\": [" + String.join(",\n",
                rule("\"minimum\": 500, \"maximum\": 500", "bits-a"),
                rule("\"minimum\": 100, \"doAdditional\": true, \"perAdditional\": 0, \"maxAdditional\": 2", "bits-b"),
                rule("\"minimum\": 100, \"maximum\": 1000, \"doAdditional\": true, \"perAdditional\": 100", "bits-c"),
                rule("\"minimum\": 501", "bits-d")) + "],\n"
                + "\"subscription\": [" + String.join(",\n",
                rule("\"countFor5Sub\": 2, \"countForPrimeSub\": 4, \"countFor10Sub\": 3", "sub-a"),
                rule("\"countFor5Sub\": 0", "sub-b")) + "]}\n");
        Launcher.start("xyz.calderia.onactionstuff.OnActionStuffMod", "Player", new File("."));
        Launcher.login("Player");
        // 500 ms more lets late chat lines arrive before the tests count.
        Game.await("the events", () -> Game.count(Launcher.state(), "chat Player: sub-a") == 2);
        Thread.sleep(500);
    }

    static void assertChat(int expected, String line) {
        // The trailing newline anchors the match to the end of the line, so a longer line with the
        // same start is not counted.
        assertEquals(expected, Game.count(Launcher.state(), "chat Player: " + line + "\n"), line);
    }

    @Test
    void donationsAboveMinimumAndUnderMaximumOrZeroAndThePerAdditionalGuard() {
        // The counts show the rules: maximum 0 means no upper bound (don-b), maxAdditional 2 caps
        // extras so 1 + 2 = 3 (don-e), and perAdditional 0 without a cap adds nothing (don-f).
        assertChat(3, "don-a Player");
        assertChat(1, "don-b");
        assertChat(0, "don-c");
        assertChat(0, "don-d");
        assertChat(3, "don-e");
        assertChat(1, "don-f");
    }

    @Test
    void bitsWithInclusiveBoundsAndThePerAdditionalGuard() {
        // bits-a, bounded 500 to 500, firing once fixes the event at 500 bits; bits-c then gives 1
        // + (500 - 100) / 100 = 5, bits-d's 501 is not met, and bits-b with perAdditional 0
        // reaches its cap, 1 + 2 = 3.
        assertChat(1, "bits-a");
        assertChat(3, "bits-b");
        assertChat(5, "bits-c");
        assertChat(0, "bits-d");
    }

    @Test
    void subscriptionsCountByPlanAndSkipARepeatedId() throws Exception {
        // The sent subscription gave sub-a 2 through countFor5Sub; s1 repeats its id and adds
        // nothing, and the prime one adds 4, so 2 + 4 = 6.
        StreamLabs.handleSubscription(new JSONObject("{\"type\":\"subscription\",\"message\":[{\"_id\":\"s1\",\"name\":\"Carol\",\"sub_plan\":\"1000\"}]}"));
        StreamLabs.handleSubscription(new JSONObject("{\"type\":\"subscription\",\"message\":[{\"_id\":\"s2\",\"name\":\"Dan\",\"sub_plan\":\"prime\"}]}"));
        Game.await("the prime subscription", () -> Game.count(Launcher.state(), "chat Player: sub-a") >= 6);
        Thread.sleep(300);
        assertChat(6, "sub-a");
        assertChat(0, "sub-b");
    }

    @Test
    void noConsentPostsNothing() {
        assertTrue(server.tracked.isEmpty());
    }

    @AfterAll
    static void stop() {
        server.close();
    }
}
