package com.allevia.plantops.common.event;

import java.util.EventListener;

/**
 * The listener interface for receiving ServerStateChangeEvent events.
 */
public interface ServerStateChangeEventListener extends EventListener {

	/**
	 * Called once for each state change event delivered to this listener.
	 */
	public void onServerStateChangeEvent(ServerStateChangeEvent event);
}
