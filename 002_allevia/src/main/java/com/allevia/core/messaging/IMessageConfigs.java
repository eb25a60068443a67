/*
 * Hands a provider its settings as a key/value map.
 */
package com.allevia.core.messaging;

import java.util.HashMap;

public interface IMessageConfigs {
	
	public HashMap getMessageConfigInfo();
	public static final String TOPIC_NAME = "TOPIC_NAME";
}
