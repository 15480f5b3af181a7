/*
 * Whitelists the player for each server-side action, sets one donation rule per action type plus
 * bits and subscription chat rules with tracking consent, and lets the sent events drive them.
 * start waits for the delayed giant cube and three tracking posts, then snapshots Launcher.state()
 * for the tests.
 */
package xyz.calderia.onactionstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Game;
import standin.Launcher;
import standin.Streamlabs;
import standin.StreamlabsServer;

/** Rules for every action type, the player whitelisted, the events sent by the Streamlabs stand-in. */
class StreamlabsRulesTest {
    /**
     * One config list holding the single name 'player'; %s is the list's name.
     */
    static final String ALLOWED = "    S:%s <\n        player\n     >\n";
    static StreamlabsServer server;
    static String state;

    @BeforeAll
    static void start() throws Exception {
        server = Streamlabs.start("secret-token");
        StringBuilder serverConfig = new StringBuilder("general {\n");
        for (String list : new String[]{"allowedCube", "allowedGiantCube", "allowedHead", "allowedSpawnItem", "allowedSpawnFirework"}) {
            serverConfig.append(String.format(ALLOWED, list));
        }
        // perAdditional 5 on the cube rule adds extra cubes 0.5 s apart, and delayFirst 1.5 holds
        // back the giant cube, which is why start waits for it.
        Game.prepare("config/OnActionStuff_Server.cfg", serverConfig.append("}\n").toString(),
                "config/OnActionStuff_Client.json", "{\"StreamlabsSocketToken\": \"secret-token\", \"ConsentToTracking\": true,\n"
                        + "\"donations\": [\n"
                        + "  {\"action\": \"CHAT_MESSAGE\", \"minimum\": 5, \"chatMessage\": \"thanks from ${player}\"},\n"
                        + "  {\"action\": \"CHANCE_CUBE\", \"minimum\": 5, \"doAdditional\": true, \"perAdditional\": 5, \"delayPerAdditional\": 0.5},\n"
                        + "  {\"action\": \"GIANT_CHANCE_CUBE\", \"minimum\": 5, \"delayFirst\": 1.5},\n"
                        + "  {\"action\": \"HEAD\", \"minimum\": 5},\n"
                        + "  {\"action\": \"FIREWORKS\", \"minimum\": 5}],\n"
                        + "\"bits\": [{\"action\": \"CHAT_MESSAGE\", \"minimum\": 100, \"chatMessage\": \"bits\"}],\n"
                        + "\"subscription\": [{\"action\": \"CHAT_MESSAGE\", \"countFor5Sub\": 1, \"chatMessage\": \"sub\"}]}\n");
        Launcher.start("xyz.calderia.onactionstuff.OnActionStuffMod", "Player", new File("."));
        Launcher.login("Player");
        // A second player lets the test see chat rules reach every player.
        Launcher.login("Bob");
        Game.await("the delayed giant cube", () -> Launcher.state().contains("chancecubes:giant_chance_cube"));
        // One post per sent event: donation, bits and subscription.
        Game.await("the tracking posts", () -> server.tracked.size() == 3);
        state = Launcher.state();
    }

    @Test
    void connectsAndChatRulesReachEveryPlayer() {
        // ${player} is the mod's own player, not the recipient: the second player too reads
        // 'thanks from Player'.
        for (String line : new String[]{"chat Player: thanks from Player", "chat Bob: thanks from Player", "chat Player: bits", "chat Player: sub"}) {
            assertEquals(1, Game.count(state, line), line + "\n" + state);
        }
    }

    @Test
    void serverHandlersPlaceCubesGiveHeadsAndSpawnFireworks() {
        assertTrue(state.contains("block 0 0,64,0 chancecubes:chance_cube:0 {}"), state);
        assertTrue(state.matches("(?s).*player Player in 0 at .*inventory \\[.*1x chancecubes:chance_cube:0.*\\]\n.*"), "the second cube");
        assertTrue(state.contains("1x chancecubes:giant_chance_cube:0"), state);
        // The head rule gives a skull with meta 3 whose SkullOwner is the donor's name.
        assertTrue(state.contains("1x minecraft:skull:3 {SkullOwner:\"Alice\"}"), state);
        assertTrue(state.contains("skins loaded [Alice]"), "every client primes the head's skin");
        assertTrue(state.contains("entity 0 minecraft:fireworks_rocket at 0.5,64.0,0.5 "), state);
    }

    @Test
    void consentPostsEveryEventToTracking() {
        // Each post is a form with oas_json set to the event JSON; the first is the donation.
        assertTrue(server.tracked.get(0).startsWith("oas_json={\"type\":\"donation\""), server.tracked.get(0));
        assertTrue(server.tracked.stream().anyMatch(form -> form.contains("\"sub_plan\":\"1000\"")));
    }

    @AfterAll
    static void stop() {
        server.close();
    }
}
