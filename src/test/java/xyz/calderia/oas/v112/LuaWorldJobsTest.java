/*
 * One Lua script calls the world and player functions of oas 500 ms after load with good and bad
 * arguments, and the tests read the outcome from Launcher.state() and the console log. start
 * snapshots the state once the item entity appears; a second delayed check at 4000 ms reads isDead
 * after a test kills the player.
 */
package xyz.calderia.oas.v112;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Game;
import standin.Launcher;

class LuaWorldJobsTest {
    /**
     * Snapshot taken in start; later changes need a fresh Launcher.state() call.
     */
    static String state;

    @BeforeAll
    static void start() throws Exception {
        // The lines cover a bare block name, a full call with NBT, no block name, truncated NBT,
        // entities with and without a name, generated rocket and item NBT, and a number where an
        // item name belongs.
        Game.prepare("config/onactionstuff/main.lua", String.join("\n",
                "oas.delayedExecution(function()",
                "  oas.setBlock('minecraft:stone')",
                "  oas.setBlock(0, {x=3,y=64,z=3}, 'minecraft:chest', 0, '{Lock:\"key\"}')",
                "  oas.setBlock({x=1,y=1,z=1})",
                "  oas.setBlock({x=4,y=64,z=4}, 'minecraft:furnace', '{Lock:')",
                "  oas.spawnEntity({x=5,y=64,z=5}, 'minecraft:creeper', '{powered:1b}')",
                "  oas.spawnEntity({x=6,y=64,z=6})",
                "  oas.spawnEntity('minecraft:fireworks_rocket', oas.generateFireworksEntityNBT())",
                "  oas.spawnEntity({x=7,y=64,z=7}, 'minecraft:item', oas.generateItemEntityNBT('minecraft:diamond', 3))",
                "  oas.consoleLog('number id gives ' .. tostring(oas.generateItemEntityNBT(5)))",
                "  oas.currentPlayer.sendMessage('hi')",
                "  local pos = oas.currentPlayer.getPos()",
                "  oas.consoleLog('pos ' .. pos.x .. ',' .. pos.y .. ',' .. pos.z .. ' dead ' .. tostring(oas.currentPlayer.isDead()))",
                "  oas.consoleLog({})",
                "  oas.consoleLog('delayed ran')",
                "end, 500)",
                "oas.delayedExecution(function() oas.consoleLog('dead later ' .. tostring(oas.currentPlayer.isDead())) end, 4000)"));
        Launcher.start("xyz.calderia.oas.v112.OnActionStuff", "Player", new File("."));
        Launcher.login("Player");
        Game.await("the delayed function", () -> Game.log().contains("delayed ran"));
        // The item is the script's last spawn, so its appearance signals that the snapshot can be
        // taken.
        Game.await("the world jobs", () -> Launcher.state().contains("minecraft:item"));
        state = Launcher.state();
    }

    @Test
    void setBlockPlacesBlocksWithTheirNbt() {
        // A bare name gives meta 0, empty NBT and 0,64,0, the block holding the player's reported
        // position 0.5,64,0.5.
        assertTrue(state.contains("block 0 0,64,0 minecraft:stone:0 {}"), state);
        assertTrue(state.contains("block 0 3,64,3 minecraft:chest:0 {Lock:\"key\"}"), state);
        assertTrue(state.contains("chat Player: LUA Error - Call to setBlock requires Block Identifier."), state);
        // The furnace call with '{Lock:' logs this error, yet the furnace is still placed with
        // empty NBT.
        assertTrue(state.contains("chat Player: LUA Error - Malformed JSON for NBT."), state);
        assertTrue(Game.log().contains("LUA Error: "));
        assertTrue(state.contains("block 0 4,64,4 minecraft:furnace:0 {}"), state);
    }

    @Test
    void spawnEntityPutsTheEntityWhereAsked() {
        // The spawned entity's NBT gains an id tag naming its type.
        assertTrue(state.contains("entity 0 minecraft:creeper at 5.0,64.0,5.0 {powered:1b,id:\"minecraft:creeper\"}"), state);
        assertTrue(state.contains("chat Player: LUA Error - Call to spawnEntity requires Entity Identifier."), state);
    }

    @Test
    void generatedNbtSpawnsRocketsAndItems() {
        // The rocket was given no position and appears at the player's 0.5,64.0,0.5; the groups
        // capture LifeTime, then Flight.
        Matcher rocket = Pattern.compile("entity 0 minecraft:fireworks_rocket at 0.5,64.0,0.5 .*LifeTime:(\\d+).*Flight:(\\d+)b").matcher(state);
        assertTrue(rocket.find(), state);
        int flight = Integer.parseInt(rocket.group(2));
        int lifeTime = Integer.parseInt(rocket.group(1));
        assertEquals(3, flight);
        // LifeTime must fall within 10 * (1 + Flight) plus up to 11; for Flight 3 that is 40 to
        // 51.
        assertTrue(lifeTime >= 10 * (1 + flight) && lifeTime <= 10 * (1 + flight) + 11, "LifeTime " + lifeTime);

        Matcher item = Pattern.compile("entity 0 minecraft:item at 7.0,64.0,7.0 \\{Item:\\{(.*)\\}").matcher(state);
        assertTrue(item.find(), state);
        // Checked part by part so the order of fields in the item NBT does not matter.
        for (String part : new String[]{"id:\"minecraft:diamond\"", "Count:3", "Damage:0", "tag:{}"}) {
            assertTrue(item.group(1).contains(part), item.group(1));
        }
        assertTrue(Game.log().contains("number id gives nil"));
        assertTrue(state.contains("chat Player: LUA Error - LuaGenerateItemEntityNBT requires Item descriptor."), state);
    }

    @Test
    void currentPlayerTalksAndTellsPositionAndDeath() throws Exception {
        assertTrue(state.contains("chat Player: hi"), state);
        assertTrue(Game.log().contains("pos 0.5,64,0.5 dead false"), Game.log());
        // Death comes before the 4000 ms check, which then logs isDead as true.
        Launcher.die();
        Game.await("the later check", () -> Game.log().contains("dead later"));
        assertTrue(Game.log().contains("dead later true"));
    }

    @Test
    void delayedFunctionRunsOnceAndConsoleLogLogsAnyValue() throws Exception {
        // Waiting past another 500 ms would let a repeated run log a second line.
        Thread.sleep(600);
        assertEquals(1, Game.count(Game.log(), "delayed ran"));
        // A table is logged as Lua's 'table: ' text after the [onactionstuff] prefix.
        assertTrue(Pattern.compile("\\[onactionstuff\\]: table: ").matcher(Game.log()).find(), "consoleLog({})");
    }
}
