package com.talvaria.external;

import javax.swing.event.EventListenerList;

/**
 * CustomAuthentication is the interface for users to implement allowing custom
 * hardware such as BioMetric devices to interact with Batch CAL.
 */
public abstract class CustomAuthentication {
	
		// Default implementation to be used if non supplied (biometric).
	public static final String DEFAULT_CLASS_NAME = "com.talvaria.external.BiometricAuthentication";		
	/**
	 * EventListenerList files each listener under a class key, so add and remove must use the same
	 * AuthenticationEventListener.class key.
	 */
	protected EventListenerList listeners = new EventListenerList();
	
	/**
	 * An authentication request has been made.
	 */
	abstract public void readyToAuthenticate();
	
	/**
	 * Registers a AuthenticationEventListener. The AuthenticationEvent will be 
	 * fired when a user is authenticated.
	 * @param listener
	 */
	public void addEventListener(AuthenticationEventListener listener){
		// Adding the same listener twice registers it twice, and it is then notified twice for
		// each event.
		listeners.add(AuthenticationEventListener.class, listener);
	}
	
	/**
	 * Removes the specified listener from the list of AuthenticationEventListeners.
	 * @param listener
	 */
	public void removeEventListener(AuthenticationEventListener listener){
		listeners.remove(AuthenticationEventListener.class, listener);
	}
	
	/**
	 * Returns the delay used for automatic authentication; 0 by default.
	 * @return int
	 */
	public int getAutoOKDelay(){				
		return 0;
	}
	
	/**
	 * This method fires the AuthenticationEvent.
	 * @param userName The name of the user being authenticated.
	 * @param password The password if the authentication requires a single user
	 * name/password combination.  If the authentication requires a separate
	 * authentication step (always the case for biometrics) then password should
	 * be set to an empty string.
	 * @param autoOK If true the authentication should be automatically accepted.
	 */
	public void authenticate(String userName, String password, boolean autoOK){
		// getListeners returns a new typed array, so listeners added or removed during dispatch do
		// not change this round.
		Object[] list = listeners.getListeners(AuthenticationEventListener.class);		
		
		// No event object is built when nobody is listening.
		if (list != null && list.length > 0){
			AuthenticationEvent event = new AuthenticationEvent(this, userName, password, autoOK);
			// Runs from last to first, so the newest listener hears first. All listeners share one
			// event, and an exception from one skips the rest.
			for (int j = list.length-1; j>=0; j--)
			{
				((AuthenticationEventListener)list[j]).onAuthenticationEvent(event);
			}
		}		
	}
}
