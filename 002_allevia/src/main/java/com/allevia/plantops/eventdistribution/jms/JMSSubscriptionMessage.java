/*
 * Serializable wrapper around the published object that is handed to subscribers.
 */
package com.allevia.plantops.eventdistribution.jms;

import java.io.Serializable;

public class JMSSubscriptionMessage implements Serializable {
	private static final long serialVersionUID = 6728250722626336444L;
	
	/**
	 * Must itself be serializable, or writing the enclosing invocation message fails.
	 */
	private Object payload;

    public JMSSubscriptionMessage(Object value) {
        super();
        this.payload = value;
    }

    public Object getPayload() {
        return payload;
    }
}
