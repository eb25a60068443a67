/*
 * Holds ActiveMQ connection settings as a string map keyed by the three constants, which
 * ActiveMQImpl reads when it builds its agent.
 */
package com.allevia.core.messaging.actveMQ;

import com.allevia.core.messaging.IMessageConfigs;

import java.util.HashMap;

public class ActiveMQConfigs implements IMessageConfigs {

	private HashMap<String, String> info=new HashMap<String,String>();
	public static final String PROVIDER_URL="PROVIDER_URL";
	public static final String USER_NAME="USER_NAME";
	public static final String USER_PASSWORD="USER_PASSWORD";
	@Override
	public HashMap<String, String> getMessageConfigInfo() {
		return info;
	}

}
