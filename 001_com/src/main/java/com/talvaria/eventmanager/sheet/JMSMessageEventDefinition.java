/*
 * Event definition for JMS messages; its single event name, "jmsMessageEvent", matches the script
 * argument name that JMSMessageEventContainer passes on dispatch.
 */
package com.talvaria.eventmanager.sheet;

import java.io.Serializable;

public class JMSMessageEventDefinition extends EventDefinition implements Serializable {

	public static final String EVENT = "jmsMessageEvent";
	public static final String[] jmsMessageEvents = {
		EVENT
	};
	
	
	public JMSMessageEventDefinition() {
	}

	public JMSMessageEventDefinition(String name) {
		super(name);
	}	
}
