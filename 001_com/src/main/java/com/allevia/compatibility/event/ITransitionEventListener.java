package com.allevia.compatibility.event;

import com.allevia.compatibility.client.Response;

import java.util.EventListener;

/**
 * Listener for transition events.
 */
public interface ITransitionEventListener extends EventListener 
{
	/**
	 * Fired just prior to recipe transition is fired in PPS
	 * @param event Pre Transition Event
	 */
	public Response onPreTransitionEvent(PreTransitionEvent event);
	/**
	 * Fired just after recipe transition is fired in PPS
	 * @param event Post Transition Event
	 */
	public void onPostTransitionEvent(PostTransitionEvent event);
}
