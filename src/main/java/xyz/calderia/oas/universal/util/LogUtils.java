/*
 * Static logging helpers that route every message through one shared log4j Logger; the exception
 * variants append the full stack trace to the cause text.
 */
package xyz.calderia.oas.universal.util;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.Logger;

public class LogUtils
{
	/**
	 * Must be assigned before any helper is called; the mod's preInit sets it from the mod log.
	 */
	public static Logger logger;

	public static void debug(String cause, Throwable exception)
	{
		String message = cause + "\n" + ExceptionUtils.getStackTrace(exception);
		LogUtils.log(Level.DEBUG, message);
	}

	public static void error(String cause, Throwable exception)
	{
		String message = cause + "\n" + ExceptionUtils.getStackTrace(exception);
		LogUtils.log(Level.ERROR, message);
	}
	
	public static void error(String message)
	{
		LogUtils.log(Level.ERROR, message);
	}
	
	public static void info(String message)
	{
		LogUtils.log(Level.INFO, message);
	}
	
	public static void log(Level level, String message)
	{
		// \R+ matches runs of line breaks, so "a\n\nb" logs as two entries, a and b, and blank
		// lines are dropped.
		String[] lines = message.split("\\R+");
		for(String line : lines)
			logger.log(level, line);
	}
}
