package com.talvaria.external;

import java.util.EventListener;

/**
 * Listeners are called synchronously, on the thread that calls CustomAuthentication.authenticate.
 */
public interface AuthenticationEventListener extends EventListener{
	/**
	 * Invoked when a user is authenticated.
	 * @param event the AuthenticationEvent 
	 */
	public void onAuthenticationEvent(AuthenticationEvent event);
}
