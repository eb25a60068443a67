/*
 * Deletes the user group passed as the first argument, optionally under an access privilege given
 * as the second argument, and returns the result of delete.
 */
package com.allevia.compatibility.pnutsfunctions.usergroup;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.UserGroup;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class deleteUserGroup extends PnutsFunctionEx {
	public deleteUserGroup() {
		super(
			"deleteUserGroup",
			new int[] { 1, 2 },
			"deleteUserGroup(UserGroup group)");
	}

	protected Object exec(Object[] args, Context context) {
        if ( !defined(args.length) ) {
          undefined(args, context);
          return null;
        }
		
		try {
			// Both delete calls pass null for their first two parameters; any exception, including
			// a failed cast of either argument, is rethrown as a PnutsException.
			if (args.length == 1)
				return ((UserGroup) args[0]).delete(null, null); 
			else
				return ((UserGroup) args[0]).delete(null, null, (AccessPrivilege) args[1]);
		} catch (Exception e)
		{
			throw new PnutsException(e, context);
		}

	}
}
