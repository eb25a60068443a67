package com.talvaria.distributedevent;

/**
 * General-purpose distributed event. Its optional payload is sent inside the published message
 * along with the event.
 */
public class DistributedEventObject implements DistributedEvent {
	private static final long serialVersionUID = -7790840571801460404L;
	private Object payload;
	/**Default constructor
	 */
	public DistributedEventObject() {
		
	}
	/**
	 * @param payload object containing information about this distributed event
	 */
	public DistributedEventObject(Object payload) {
		this.payload = payload;
	}
	public Object getPayload() {
		return payload;
	}
}
