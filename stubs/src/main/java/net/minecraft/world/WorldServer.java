// Stand-in for Minecraft 1.12.2's WorldServer: its scheduled tasks run on the server thread.
package net.minecraft.world;

import java.util.concurrent.Future;

import net.minecraft.server.MinecraftServer;

public class WorldServer extends World {
    private final MinecraftServer server;

    public WorldServer(MinecraftServer server, int dimension) {
        super(dimension);
        this.server = server;
    }

    public Future<?> func_152344_a(Runnable task) {
        return server.func_152344_a(task);
    }
}
