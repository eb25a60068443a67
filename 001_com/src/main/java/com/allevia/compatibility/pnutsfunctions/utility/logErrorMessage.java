/*
 * Writes a script-supplied message to the event log as an error, tagged with the current user's
 * name when a user is logged in.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.client.User;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.core.eventlog.EventLog;

import pnuts.lang.Context;

public class logErrorMessage extends PnutsFunctionEx
{

	public logErrorMessage()
	{
		super("logErrorMessage", new int[] {1}, "logErrorMessage(String message)");
	}
	
	protected Object exec(Object[] argv, Context ctx)
	{
		if (!defined(argv.length))
		{
			undefined(argv, ctx);
			return null;
		}

		User currentUser = getServer(ctx).getUserManager().getCurrentUser();				
		// With no current user the message is logged without a user name instead of failing.
		if (currentUser == null)
		{
			EventLog.writeError(((String) argv[0]));
		}
		else
		{
			EventLog.writeError(((String) argv[0]), currentUser.getName());
		}
		
		return null;

	}
}
