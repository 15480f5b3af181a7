// Stand-in for Minecraft 1.12.2's client: its player (null until login), chat, skin manager and thread.
package net.minecraft.client;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.util.Util;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final ExecutorService thread = Util.newThread("Client thread");
    private final SkinManager skinManager = new SkinManager();
    public EntityPlayerSP field_71439_g;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public SkinManager func_152342_ad() {
        return skinManager;
    }

    /**
     * Always queues the task, even from the client thread, where Minecraft runs it at once.
     */
    public Future<?> func_152344_a(Runnable task) {
        return Util.runTask(thread, task);
    }
}
