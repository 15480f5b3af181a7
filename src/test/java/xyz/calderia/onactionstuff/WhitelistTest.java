/*
 * Starts the mod with a server config in which one name is listed, and only on the giant cube
 * list. It logs in as that player, fires every client action plus an item request, and then reads
 * the game state. The test expects only the giant cube and the plain chat message to get through.
 */
package xyz.calderia.onactionstuff;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import standin.Game;
import standin.Launcher;
import xyz.calderia.onactionstuff.network.MessageTriggerItem;
import xyz.calderia.onactionstuff.network.NetworkHandler;
import xyz.calderia.onactionstuff.util.action.ActionCube;
import xyz.calderia.onactionstuff.util.action.ActionFireworks;
import xyz.calderia.onactionstuff.util.action.ActionGiantCube;
import xyz.calderia.onactionstuff.util.action.ActionHead;
import xyz.calderia.onactionstuff.util.action.ActionMessage;

/** A player on the giant cube list alone. */
class WhitelistTest {
    @Test
    void eachHandlerKeepsToItsOwnList() throws Exception {
        // The one entry is lower-case stranger while the player logs in as Stranger, so the await
        // below passes only if the mod admits Stranger through that entry.
        Game.prepare("config/OnActionStuff_Server.cfg", "general {\n    S:allowedCube <\n     >\n"
                + "    S:allowedGiantCube <\n        stranger\n     >\n    S:allowedHead <\n     >\n"
                + "    S:allowedSpawnItem <\n     >\n    S:allowedSpawnFirework <\n     >\n}\n");
        Launcher.start("xyz.calderia.onactionstuff.OnActionStuffMod", "Stranger", new File("."));
        Launcher.login("Stranger");

        new ActionCube().actionClient(0, 0, 0);
        new ActionHead("Alice").actionClient(0, 0, 0);
        new ActionFireworks().actionClient(0, 0, 0);
        NetworkHandler.INSTANCE.sendToServer(new MessageTriggerItem("minecraft:wool:4:2"));
        new ActionGiantCube().actionClient(0.5f, 0, 0);
        new ActionMessage("hello all").actionClient(0, 0, 0);
        // The position text follows the stub BlockPos form x,y,z and the block text follows the
        // stub IBlockState form name:meta.
        Game.await("the giant cube", () -> Launcher.state().contains("block 0 0,64,0 chancecubes:giant_chance_cube:0"));
        // The await proves only that the giant cube landed; the extra 5.5 seconds give any wrongly
        // admitted action time to reach the state before the negative checks run.
        Thread.sleep(5500);

        String state = Launcher.state();
        assertTrue(state.contains("chat Stranger: hello all"), state);
        assertFalse(state.contains("chancecubes:chance_cube"), state);
        assertFalse(state.contains("minecraft:skull"), state);
        assertFalse(state.contains("entity "), state);
        assertFalse(state.contains("minecraft:wool"), state);
    }
}
