/*
 * Defines the single trigger event of a web service sheet: webServiceEvents lists only EVENT, and
 * both constructors pass straight to EventDefinition.
 */
package com.talvaria.eventmanager.sheet;

import java.io.Serializable;

/**
 * Trigger Event for a web service <code>EventSheet</code>.
 */
public class WebServiceEventDefinition extends EventDefinition implements Serializable {

	public static final String EVENT = "webServiceEvent";

	public static final String[] webServiceEvents = {
															EVENT
													};
	
	public WebServiceEventDefinition() {
		super();
	}
	
	public WebServiceEventDefinition(String name) {
		super(name);
	}
}
