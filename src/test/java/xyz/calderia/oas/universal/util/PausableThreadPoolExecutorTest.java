/*
 * Uses a pool of one worker to show that a new executor holds a task until resume, and that pause
 * holds a task submitted after it.
 */
package xyz.calderia.oas.universal.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class PausableThreadPoolExecutorTest {
    @Test
    void tasksWaitWhilePausedAndRunOnResume() throws Exception {
        PausableThreadPoolExecutor executor = new PausableThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

        Future<String> first = executor.submit(() -> "first");
        // 200 ms lets the worker reach beforeExecute; a task still undone after that is blocked
        // there.
        Thread.sleep(200);
        assertFalse(first.isDone(), "a new executor starts paused");
        executor.resume();
        assertEquals("first", first.get(5, TimeUnit.SECONDS));

        // first has completed, so the pause applies to the next task the worker takes.
        executor.pause();
        Future<String> second = executor.submit(() -> "second");
        Thread.sleep(200);
        assertFalse(second.isDone(), "pause holds tasks submitted after it");
        executor.resume();
        assertEquals("second", second.get(5, TimeUnit.SECONDS));
        executor.shutdown();
    }
}
