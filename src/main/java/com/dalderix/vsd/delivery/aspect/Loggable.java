package com.dalderix.vsd.delivery.aspect;

import com.dalderix.vsd.delivery.logger.LogLevel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation containing the log level to be applied on the decorated method
 * <pre>
 * &#064;Loggable(TRACE)
 * </pre>
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Loggable {
	
	/**
	 * @return The logging level that will be applied to the decorated method
	 */
	LogLevel value();

}
