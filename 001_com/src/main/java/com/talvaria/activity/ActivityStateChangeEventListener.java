package com.talvaria.activity;

import java.util.EventListener;

/**
 * Told of every state change of an activity it was registered with
 * (IActivity.addActivityStateChangeEventListener).
 */
public interface ActivityStateChangeEventListener extends EventListener {

	/**
	 * The event carries the new state, one of the IActivity STATE_ constants, and the response
	 * that accompanied the change.
	 */
	void stateChanged(ActivityStateChangeEvent event);
}
