package com.talvaria.activity;

import com.allevia.compatibility.client.Response;

import java.util.EventObject;

/**
 * A state change of an activity; the source is the activity (or its container or proxy) whose
 * state changed.
 */
public class ActivityStateChangeEvent extends EventObject {

	/** The new state, one of the IActivity STATE_ constants. */
	private final int state;

	/** The response passed with the change; null for most changes. */
	private final transient Response response;

	/**
	 * The response is transient, so a serialized event comes back without it. EventObject drops
	 * its source the same way.
	 */
	public ActivityStateChangeEvent(Object source, int state, Response response) {
		super(source);
		this.state = state;
		this.response = response;
	}

	public int getState() {
		return state;
	}

	public Response getResponse() {
		return response;
	}

	public String toString() {
		return getClass().getName() + "[source=" + source + ",state=" + state + "]";
	}
}
