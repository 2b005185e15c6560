/*
 * Logs formatted messages by level and class, and tests whether a level is enabled.
 */
package com.dalderix.vsd.delivery.logger;

public interface Logger {

	void log(LogLevel level, Class<?> t, Throwable e, String format, Object... args);

	boolean isLogLevel(LogLevel level, Class<?> t);

}
