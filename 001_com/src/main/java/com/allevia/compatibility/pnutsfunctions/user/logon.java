/*
 * Registers the script function logon, which signs a user on through the environment with a user
 * name, a password and an optional relogin flag. Before trying, exec compares the requested name
 * with the server's current user and refuses a second logon under the same name, raising a message
 * looked up in the server's message store. The two logon_ overloads carry the two- and
 * three-argument forms, and any failure comes back to the script as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.pnuts.NotImplementedException;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.text.MessageFormat;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class logon extends PnutsFunctionEx {
	public logon() {
		super("logon", new int[] { 2, 3 }, 
				"logon(String userName, String password, ...)");
	}

	/**
	 * Fills the stored pattern with args, so {0} in the pattern becomes the user name; if the
	 * lookup throws, a fixed English sentence is used instead, and if no pattern is stored under
	 * the key the result stays null.
	 */
	private String getReloginMsg(Object[] args, Context context) {
		final String key = "0425";
		String result = null;
		try {
			DsMessages msgs = (DsMessages) getServer(
					context).getMessagesManager().getObject(
					"PlantOperationsErrorMessage");
			String wpattern = msgs.getValue(key);
			if (wpattern != null) {
				result = MessageFormat.format(wpattern, args);
			}
		} catch (AlleviaException dse) {
			result = "User " + args[0] + " is already logged on as the current user.";
		}
		return result;
	}

	protected Object exec(Object[] args, Context context) {
		// If defined rejects the argument count, the call goes to undefined and nothing else runs.
		if (!defined(args.length)) {
			undefined(args, context);
			return null;
		}

        User cu = getServer(context).getUserManager().getCurrentUser();
        // The name check runs before the try block, so this refusal is thrown directly rather than
        // through the generic wrapper below.
        if ((cu != null) && (((String)args[0]).equals(cu.getName()))) {
			throw new PnutsException(new Exception(getReloginMsg(new Object[]{args[0]}, context)), context);
		}
        
        boolean ret = false;
		try {
			if (args.length == 2) {
				ret = logon_((String) args[0], (String) args[1], context);
			} else if (args.length == 3) {
				// The third argument must be a Boolean; any other type fails the cast and is
				// rethrown as a PnutsException.
				ret = logon_((String) args[0], (String) args[1], ((Boolean) args[2]).booleanValue(), context);
			}
		} catch (Exception e)
		{
			throw new PnutsException(e, context);
		}
		return new Boolean(ret);
	}

	protected boolean logon_(String userName, String password, Context context) {
		return getEnvironment(context).logon(userName, password);
	}

	protected boolean logon_(
		String userName,
		String password,
		boolean relogin,
		Context context)
		throws NotImplementedException {
		return getEnvironment(context).logon(userName, password, relogin);
	}
}
