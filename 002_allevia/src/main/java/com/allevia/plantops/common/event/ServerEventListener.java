/*
 * Listener callback for FTPCEvent, paired with the event class it declares.
 */
package com.allevia.plantops.common.event;

import java.util.EventListener;

public interface ServerEventListener extends EventListener {

	public void onServerEvent(FTPCEvent event);
	public Class getEventClass(); 
}
