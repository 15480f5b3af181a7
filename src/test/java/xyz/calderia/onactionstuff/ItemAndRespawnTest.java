/*
 * With allowAllDoAnything on, triggers an item message, a head and two cubes directly and reads
 * the results from Launcher.state(), including a cube given to a dead player.
 */
package xyz.calderia.onactionstuff;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Game;
import standin.Launcher;
import xyz.calderia.onactionstuff.network.MessageTriggerItem;
import xyz.calderia.onactionstuff.network.NetworkHandler;
import xyz.calderia.onactionstuff.util.action.ActionCube;
import xyz.calderia.onactionstuff.util.action.ActionHead;

/** Everyone may do anything. */
class ItemAndRespawnTest {
    @BeforeAll
    static void start() throws Exception {
        Game.prepare("config/OnActionStuff_Server.cfg", "general {\n    B:allowAllDoAnything=true\n}\n");
        Launcher.start("xyz.calderia.onactionstuff.OnActionStuffMod", "Player", new File("."));
        Launcher.login("Player");
    }

    @Test
    void anItemIsGivenFiveSecondsLater() throws Exception {
        // It shows up as '2x minecraft:wool:4', so the last field is the count and the one before
        // it the meta.
        NetworkHandler.INSTANCE.sendToServer(new MessageTriggerItem("minecraft:wool:4:2"));
        // The item comes five seconds later, so at four it must still be missing.
        Thread.sleep(4000);
        assertFalse(Launcher.state().contains("minecraft:wool"));
        Game.await("the wool", () -> Launcher.state().contains("2x minecraft:wool:4"));
    }

    @Test
    void aHeadsSkinIsPrimedOnEveryClientBeforeTheHeadIsGiven() throws Exception {
        // The head's owner name must first reach every client's skin list.
        new ActionHead("Zed").actionClient(30, 0, 0);
        Game.await("the prime", () -> Launcher.state().contains("skins loaded [Zed]"));
    }

    @Test
    void aCubeThatCannotBePlacedWhileDeadIsGivenOnRespawn() throws Exception {
        new ActionCube().actionClient(0, 0, 0);
        // Alive, the player gets the cube as a block at 0,64,0.
        Game.await("the first cube", () -> Launcher.state().contains("block 0 0,64,0 chancecubes:chance_cube:0"));
        Launcher.die();
        new ActionCube().actionClient(0, 0, 0);
        // Dead, the player gets it as an inventory item instead.
        Game.await("the second cube", () -> Launcher.state().contains("1x chancecubes:chance_cube:0"));
        Launcher.respawn();
        // After respawn the cube is in the inventory list on the player's line.
        Game.await("the cube after respawn", () -> Launcher.state().matches("(?s).*player Player in 0 at [^\\n]*\\[1x chancecubes:chance_cube:0\\]\n.*"));
        Launcher.die();
        Launcher.respawn();
        // After another death and respawn the list is empty, so the cube is not given back again.
        assertTrue(Launcher.state().matches("(?s).*player Player in 0 at [^\\n]*\\[\\]\n.*"), Launcher.state());
    }
}
