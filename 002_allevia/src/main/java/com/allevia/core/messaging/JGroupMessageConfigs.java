package com.allevia.core.messaging;

import java.util.HashMap;

/**
 * 
 * Those elements are used by JGroup <br>
 * 1. URL_STRING: URL_STRING is the url to the file where the JGroup
 * configuration file is. <br>
 * 2. URL_ELEMENT: by doing this, the string element from xml will be read first
 * before it parse to JGroup
 * 
 */
public class JGroupMessageConfigs implements IMessageConfigs {

	public static final String JGROUP_URL_STRING = "URL_STRING";

	/**
	 * When this key is present it wins over URL_STRING. Its value must be a DOM Element;
	 * URL_STRING holds a URL string.
	 */
	public static final String JGROUP_CONFIG_ELEMENT = "URL_ELEMENT";

	private HashMap map = new HashMap();

	@Override
	public HashMap getMessageConfigInfo() {

		return map;
	}

}
