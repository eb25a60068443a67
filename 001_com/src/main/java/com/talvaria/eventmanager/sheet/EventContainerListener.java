/*
 * Receives container changes, one method per event id (added, removed, renamed), each given the
 * same event type.
 */
package com.talvaria.eventmanager.sheet;

import java.util.EventListener;

public
interface EventContainerListener
    extends EventListener
{
    public 
	void eventComponentAdded(EventContainerEvent e);
	
    public 
	void eventComponentRemoved(EventContainerEvent e);
	
	public 
	void eventComponentRenamed(EventContainerEvent e);
}
