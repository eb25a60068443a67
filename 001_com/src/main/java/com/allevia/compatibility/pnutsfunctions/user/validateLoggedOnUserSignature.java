/*
 * Checks the signature of the user who is already logged on, using user name, password and reason,
 * and optionally a transaction time, a comment and an access privilege. A ticket returned by the
 * user manager is stored as the signature in the server's transaction info. Failures reported as
 * AlleviaException are returned as that exception's Response instead of thrown; all other
 * exceptions are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DUserTicket;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class validateLoggedOnUserSignature extends PnutsFunctionEx {
	public validateLoggedOnUserSignature() {
		super(
			"validateLoggedOnUserSignature",
			new int[] { 3, 5, 6 },
			"validateLoggedOnUserSignature(String userName, String password, String reason)"
				+ " || validateLoggedOnUserSignature(String userName, String password, String reason, Time trxTime, String comment)"
				  + " || validateLoggedOnUserSignature(String userName, String password, String reason, Time trxTime, String comment, AccessPrivilege accessPrivilege)");
	}

	protected Object exec(Object[] args, Context context) {
        if ( !defined(args.length) ) {
          undefined(args, context);
          return null;
        }
		
		// On success this fresh Response is returned unchanged, so the caller tells success from
		// failure by the Response's contents.
		Response ret = new Response();
		
		try {
			DUserTicket ticket = null;
			// Only the six-argument form passes a privilege; with three arguments time and comment
			// are null, with five only the privilege is null.
			if (args.length > 5) {
				ticket = 
					getServer(context).getUserManager().
						authenticateLoggedOnUserSignature(
							(String) args[0],
							(String) args[1],
							(String) args[2],
							(Time) args[3],
							(String) args[4],
							(AccessPrivilege) args[5]);
			} else {
				ticket = 
					getServer(context).getUserManager().
						authenticateLoggedOnUserSignature(
							(String) args[0],
							(String) args[1],
							(String) args[2],
							args.length > 3 ? (Time) args[3] : null,
							args.length > 4 ? (String) args[4] : null,
							null);				
			}
			// A null ticket leaves the transaction's current signature untouched.
			if (ticket != null) {
				this.getServer(context).getTrxInfo().setSignature(ticket);
			}
		} catch (AlleviaException dse) {
			// An authentication failure becomes the return value, so scripts must inspect the
			// Response rather than catch an error.
			ret = dse.getResponse();
		} catch(Exception e) {
			throw new PnutsException(e, context);
		}
		
		return ret;
	}
}
