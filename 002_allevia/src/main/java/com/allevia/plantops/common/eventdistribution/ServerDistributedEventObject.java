/*
 * Wraps an arbitrary object as a ServerDistributedEvent payload; the no-argument constructor
 * leaves the payload null, and getPayload returns whatever the constructor stored.
 */
package com.allevia.plantops.common.eventdistribution;

public class ServerDistributedEventObject implements ServerDistributedEvent {

	private static final long serialVersionUID = -1413472815788348133L;
    private Object payload;

    public ServerDistributedEventObject () {}

    public ServerDistributedEventObject (Object payload) {
    	this.payload = payload;
    }
    
    public Object getPayload() {
  	  return this.payload;
    }

}
