/*
 * Wraps an FTLDShutdownEvent in a standard EventObject, so listeners receive a source together
 * with the shutdown reason read from the wrapped event.
 */
package com.talvaria.livedata;

import java.util.EventObject;

public class ServerShutdownEvent extends EventObject {
	FTLDShutdownEvent ftldShutdownEvent;

public ServerShutdownEvent(Object source, FTLDShutdownEvent ftldShutdownEvent) {
	super(source);
	this.ftldShutdownEvent = ftldShutdownEvent;
}

public FTLDShutdownEvent getFTLDShutdownEvent() {
	return ftldShutdownEvent;
}

public String getReason() {
	// Throws NullPointerException if the event was built with a null FTLDShutdownEvent.
	return getFTLDShutdownEvent().getReason();
}
}
