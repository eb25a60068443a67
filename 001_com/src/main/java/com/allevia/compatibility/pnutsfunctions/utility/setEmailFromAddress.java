/*
 * Lets a script set the default sender address for sendEmail. It stores the String under a shared
 * environment property key and notifies environment listeners of the change.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class setEmailFromAddress extends PnutsFunctionEx 
{
	/**
	 * Key under which the address is stored; sendEmail reads the same key.
	 */
	public static final String EMAIL_FROM_ADDRESS = "_EMAIL_FROM_ADDRESS_";
	
	public setEmailFromAddress()
	{
		super("setEmailFromAddress", new int[] {1}, "setEmailFromAddress(String fromAddress)");
	}

	protected Object exec(Object[] argv, Context ctx)
	{
		if (!defined(argv.length))
		{
			undefined(argv, ctx);
			return null;
		}

		// Non-String values, including null, are rejected with an IllegalArgumentException wrapped
		// as a PnutsException, and the stored address is left unchanged.
		if (argv[0] instanceof String) 
		{
			Environment env = getEnvironment(ctx);

			// set the property value
			env.setProperty(EMAIL_FROM_ADDRESS, argv[0]);
			
			// also fire an event so that listeners
			// are notified of the change
			env.fireCurrentObjectEvent(EMAIL_FROM_ADDRESS, argv[0]);
		}

		else
			throw new PnutsException(new IllegalArgumentException("From email address a String object"), ctx);
		
		return null;
	}
}
