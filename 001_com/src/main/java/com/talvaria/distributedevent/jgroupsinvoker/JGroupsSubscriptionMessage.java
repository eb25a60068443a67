package com.talvaria.distributedevent.jgroupsinvoker;

import java.io.Serializable;

/**Wrapper for the payload of a publication, delivered to the JGroupsTopicSubscriber instances
 * subscribed to its topic.
 */
public class JGroupsSubscriptionMessage implements Serializable {
	private static final long serialVersionUID = 6728250722626336444L;
	private Object payload = null;
	/**
	 * The payload may be null and is passed to subscribers as is. It must be serializable for the
	 * message to be sent.
	 */
	public JGroupsSubscriptionMessage(Object payload) {
		this.payload = payload;
	}
	public Object getPayload() {
		return payload;
	}
}
