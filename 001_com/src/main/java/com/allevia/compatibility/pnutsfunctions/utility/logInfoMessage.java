/*
 * Writes a script-supplied message to the event log as an informational entry, adding the current
 * user's name when one is available.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.client.User;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.core.eventlog.EventLog;

import pnuts.lang.Context;

public class logInfoMessage extends PnutsFunctionEx
{

	public logInfoMessage()
	{
		super("logInfoMessage", new int[] {1}, "logInfoMessage(String message)");
	}
	
	protected Object exec(Object[] argv, Context ctx)
	{
		if (!defined(argv.length))
		{
			undefined(argv, ctx);
			return null;
		}

		User currentUser = getServer(ctx).getUserManager().getCurrentUser();				
		if (currentUser == null)
		{
			// Without a current user, the one-argument overload is used.
			EventLog.Write(((String) argv[0]));
		}
		else
		{
			EventLog.Write(((String) argv[0]), currentUser.getName());
		}
		return null;
	}
}
