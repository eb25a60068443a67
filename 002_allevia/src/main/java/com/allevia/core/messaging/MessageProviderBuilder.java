/*
 * buildProviderProvider ignores its argument and always returns null; buildService creates
 * providers itself.
 */
package com.allevia.core.messaging;

public class MessageProviderBuilder {

	
	
	public static IMessagingProvider buildProviderProvider (IMessageConfigs configs){
		
		return null;
		
	}
}
