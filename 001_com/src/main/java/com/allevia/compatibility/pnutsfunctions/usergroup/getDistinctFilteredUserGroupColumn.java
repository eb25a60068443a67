/*
 * Returns the distinct values of one user group column that match a filter. The filter may be
 * given as a Filter, as a NamedFilter, or as the name of a stored named filter, and is resolved
 * step by step to a Filter.
 */
package com.allevia.compatibility.pnutsfunctions.usergroup;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredUserGroupColumn extends PnutsFunctionEx {

	public getDistinctFilteredUserGroupColumn() {
		super(
			"getDistinctFilteredUserGroupColumn",
			new int[] { 2 },
			"getDistinctFilteredUserGroupColumn(String column, Object filter)");
	}

	protected Object exec(Object[] args, Context context) {
        if ( !defined(args.length) ) {
          undefined(args, context);
          return null;
        }
		
		try {
			// The checks run in order, so a String such as a filter name is first looked up as a
			// NamedFilter, then unwrapped to its Filter.
			Object x = args[1];
			if (x instanceof String)
				x =
					this.getServer(context).getNamedFilterManager().getObject((String) x);
			if (x instanceof NamedFilter)
				x = ((NamedFilter)x).getFilter();

			// Sets distinct-only on the Filter reached; when a Filter is passed directly, that is
			// the caller's own object, which stays changed after the call.
			if (x instanceof Filter)
				((Filter)x).setDistinctOnly(true);
					
			// A non-null value that is not a Filter at this point fails the cast and is rethrown
			// as a PnutsException.
			return this.getServer(context).
				getUserGroupManager().getObjectAttributes(
				new String[] {(String)args[0]}, (Filter)x);
		} catch (Exception e)
		{
			throw new PnutsException(e, context);
		}
	}
}
