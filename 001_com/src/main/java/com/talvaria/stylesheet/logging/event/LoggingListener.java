package com.talvaria.stylesheet.logging.event;

import java.util.EventListener;

/**
 * An interface that can be used to receive logging events.
 */
public interface LoggingListener extends EventListener
{
	/**
	 * This interface has only one method, which is fired
	 * whenever a LoggingEvent occurs.
	 *
	 * @param event the event to be logged.
	 */
	public void proceedLogging(LoggingEvent event);
}
