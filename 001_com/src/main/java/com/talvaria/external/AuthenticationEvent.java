package com.talvaria.external;

import java.util.EventObject;

/**
 * CustomAuthentication fires the AuthenticationEvent when a user is accepted.
 */
public class AuthenticationEvent extends EventObject{
	/**
	 * The event only carries the values passed to CustomAuthentication.authenticate; it does no
	 * checking of its own.
	 */
	String userName;
	String password;
	boolean autoOK;
	
	/**
	 * Constructs an AuthenticationEvent
	 * @param source The event source.
	 * @param autoOK True if included user account should be automatically authenticated.
	 */
	public AuthenticationEvent(Object source, String userName, String password, boolean autoOK)
	{
		// EventObject throws IllegalArgumentException for a null source, so the firing
		// CustomAuthentication passes itself.
		super(source);
		this.userName = userName;
		this.password = password;
		this.autoOK = autoOK;		
	}
	
	/**
	 * Get the user name of the authenticated user.
	 * @return String The user name.
	 */
	public String getUserName(){
		return userName;
	}
	
	/**
	 * Get the password of the authenticated user.  The password is only passed
	 * if a single authentication method requires a user name and password combination.
	 * @return String the password.
	 */
	public String getPassword(){
		// For authentication that needs a separate step this is expected to be an empty string
		// rather than null.
		return password;		
	}
	
	/**
	 * True if the authentication parameters should be automatically authenticated.
	 * @return boolean 
	 */	
	public boolean isAutoOK(){
		return autoOK;
	}
}
