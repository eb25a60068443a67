/*
 * Returns the user groups that match a filter argument, as given by the user group manager's
 * getObjects.
 */
package com.allevia.compatibility.pnutsfunctions.usergroup;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.UserGroup;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredUserGroups extends PnutsFunctionEx {

	public getFilteredUserGroups() {
		super("getFilteredUserGroups",
			new int[] { 1 },
			"getFilteredUserGroups(Object filter)");
	}

	protected Object exec(Object[] args, Context context) {
        if ( !defined(args.length) ) {
          undefined(args, context);
          return null;
        }
		try {
			// The argument is turned into a Filter for the UserGroup type by
			// retrieveFilterFromArgument; a failure there is rethrown as a PnutsException like any
			// other.
			Filter filter = retrieveFilterFromArgument(args[0], UserGroup.class,context);
			return this.getServer(context).
				getUserGroupManager().getObjects(filter);
		} catch (Exception e)
		{
			throw new PnutsException(e, context);
		}
	}
}
