package com.allevia.compatibility.client;

import java.util.EventListener;

/**
 * Implemented by listeners notified of object state changes.
 */
public interface StateChangeEventListener extends EventListener {
	/**
	 * Called whenever a state change occurs.
	 * 
	 * @param evt
	 *            StateChange Event
	 */
	public void onStateChange(StateChangeEvent evt);
}
