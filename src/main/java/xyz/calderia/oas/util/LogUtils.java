/*
 * Writes an error message and its full stack trace to the mod logger.
 */
package xyz.calderia.oas.util;

import org.apache.commons.lang3.exception.ExceptionUtils;

import xyz.calderia.oas.OnActionStuff;

public class LogUtils {
    public static void error(String message, Throwable throwable) {
        String fullMessage = message + "\n" +
                ExceptionUtils.getStackTrace(throwable);
        // Splitting on runs of line breaks logs each non-blank line as its own error entry and
        // drops empty lines.
        for (String line : fullMessage.split("\\R+")) {
            OnActionStuff.instance.logger.error(line);
        }
    }
}
