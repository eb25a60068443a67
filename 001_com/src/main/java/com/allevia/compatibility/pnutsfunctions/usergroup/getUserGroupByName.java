/*
 * Looks up a user group by its name through the user group manager and returns the manager's
 * result.
 */
package com.allevia.compatibility.pnutsfunctions.usergroup;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getUserGroupByName extends PnutsFunctionEx {
	public getUserGroupByName() {
		super(
			"getUserGroupByName",
			new int[] { 1 },
			"getUserGroupByName(String userGroupName)"
			);
	}

	protected Object exec(Object[] args, Context context) {
        if ( !defined(args.length) ) {
          undefined(args, context);
          return null;
        }
		try {
		// The argument must be a String; a failed cast or a lookup failure is rethrown as a
		// PnutsException.
		return this.getServer(context).
			getUserGroupManager().
			getObject((String)args[0]);
		} catch (Exception e)
		{
			throw new PnutsException(e, context);
		}
	}
}
