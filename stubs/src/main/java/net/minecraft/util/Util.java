// Stand-in for Minecraft 1.12.2's Util: runs a scheduled task on a side's thread and logs what it throws.
package net.minecraft.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Util {
    private static final Logger LOGGER = LogManager.getLogger();

    public static ExecutorService newThread(String name) {
        return Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public static Future<?> runTask(ExecutorService thread, Runnable task) {
        return thread.submit(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                LOGGER.fatal("Error executing task", t);
            }
        });
    }
}
