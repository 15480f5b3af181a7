/*
 * A thread pool whose workers block before each task while a shared flag is set: beforeExecute
 * waits on the unpaused condition under pauseLock, pause sets the flag, and resume clears it and
 * wakes every waiting worker.
 */
package xyz.calderia.oas.universal.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Starts paused: tasks queued while paused wait until resume().
 */
public class PausableThreadPoolExecutor extends ThreadPoolExecutor
{
	/**
	 * True from construction, so no task runs until the first resume; read and written only under
	 * pauseLock.
	 */
	private boolean isPaused = true;
	private final ReentrantLock pauseLock = new ReentrantLock();
	private final Condition unpaused = pauseLock.newCondition();

	public PausableThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue)
	{
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
	}

	@Override
	protected void beforeExecute(Thread t, Runnable r)
	{
		super.beforeExecute(t, r);
		pauseLock.lock();
		try
		{
			// Rechecks the flag after a spurious wakeup or a new pause.
			while(isPaused)
				unpaused.await();
		}
		catch(InterruptedException e)
		{
			// Restores the interrupt status; the task then runs without waiting further.
			t.interrupt();
		}
		finally
		{
			pauseLock.unlock();
		}
	}

	public void pause()
	{
		pauseLock.lock();
		try
		{
			isPaused = true;
		}
		finally
		{
			pauseLock.unlock();
		}
	}

	public void resume()
	{
		pauseLock.lock();
		try
		{
			isPaused = false;
			unpaused.signalAll();
		}
		finally
		{
			pauseLock.unlock();
		}
	}
}
