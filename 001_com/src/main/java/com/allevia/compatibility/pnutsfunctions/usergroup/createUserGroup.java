/*
 * Creates a user group by name through the server's user group manager and returns whatever the
 * manager returns.
 */
package com.allevia.compatibility.pnutsfunctions.usergroup;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createUserGroup extends PnutsFunctionEx {
	public createUserGroup() {
		super("createUserGroup",
			new int[] { 1 },
			"createUserGroup(String name)");
	}

	protected Object exec(Object[] args, Context context) {
        if ( !defined(args.length) ) {
          undefined(args, context);
          return null;
        }
        // The argument must be a String; any other type fails the cast, which is not caught here.
        return this.getServer(context).getUserGroupManager().
			createUserGroup((String)args[0]);
	}
}
