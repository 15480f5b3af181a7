// Stand-in for Minecraft 1.12.2's integrated server: worlds by dimension, the player list, the server thread.
package net.minecraft.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import net.minecraft.server.management.PlayerList;
import net.minecraft.util.Util;
import net.minecraft.world.WorldServer;

public class MinecraftServer {
    private final ExecutorService thread = Util.newThread("Server thread");
    public final Map<Integer, WorldServer> worlds = new ConcurrentHashMap<>();
    private final PlayerList playerList = new PlayerList();

    public WorldServer func_71218_a(int dimension) {
        return worlds.computeIfAbsent(dimension, d -> new WorldServer(this, d));
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    /**
     * Always queues the task, even from the server thread, where Minecraft runs it at once.
     */
    public Future<?> func_152344_a(Runnable task) {
        return Util.runTask(thread, task);
    }
}
