/*
 * Counts the user groups matching a filter argument and returns the count as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.usergroup;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.UserGroup;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredUserGroupCount extends PnutsFunctionEx {

	public getFilteredUserGroupCount() {
		super("getFilteredUserGroupCount",
			new int[] { 1 },
			"getFilteredUserGroupCount(Object filter)");
	}

	protected Object exec(Object[] args, Context context) {
        if ( !defined(args.length) ) {
          undefined(args, context);
          return null;
        }
		
		try {
			// retrieveFilterFromArgument turns the script argument into a Filter for the UserGroup
			// type, given the UserGroup class.
			Filter filter = retrieveFilterFromArgument(args[0], UserGroup.class,context);
			// The count is boxed into a Long so the script receives an object; any failure,
			// including in resolving the filter, is rethrown as a PnutsException.
			return new Long(this.getServer(context).
				getUserGroupManager().getCount(filter));
		} catch (Exception e)
		{
			throw new PnutsException(e, context);
		}
	}
}
