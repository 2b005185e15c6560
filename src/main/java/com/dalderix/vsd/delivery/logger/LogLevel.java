/*
 * Lists the six severity levels that the Logger interface accepts.
 */
package com.dalderix.vsd.delivery.logger;

public enum LogLevel {
	DEBUG, ERROR, FATAL, INFO, TRACE, WARN

}
