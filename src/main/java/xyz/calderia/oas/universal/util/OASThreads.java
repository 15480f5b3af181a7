/*
 * Static executors and a callback map shared across the code; the network, Lua and scheduled
 * executors are single-thread executors, so tasks on each run one at a time in submission order.
 */
package xyz.calderia.oas.universal.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class OASThreads
{
	public static Executor networkThread = Executors.newSingleThreadExecutor();
	public static Executor luaThread = Executors.newSingleThreadExecutor();
	public static Map<String, List<Runnable>> skinPrimedCallbackLists = new HashMap<>();
	public static ScheduledExecutorService scheduledThread = Executors.newSingleThreadScheduledExecutor();
	/**
	 * Built with pool sizes of one, zero keep-alive and an unbounded LinkedBlockingQueue.
	 */
	public static PausableThreadPoolExecutor runWhilePlayerExistsThread = new PausableThreadPoolExecutor(1, 1,
			0L, TimeUnit.SECONDS,
			new LinkedBlockingQueue<>());
}
