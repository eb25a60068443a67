/*
 * Returns every historical user group with a given name, across all sites, as the list from the
 * user group manager.
 */
package com.allevia.compatibility.pnutsfunctions.usergroup;

import com.allevia.compatibility.client.UserGroupFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.IUserGroupFilterAttributes;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getHistoricalUserGroupsByName extends PnutsFunctionEx {
	public getHistoricalUserGroupsByName() {
		super("getHistoricalUserGroupsByName",
			new int[] { 1 },
			"getHistoricalUserGroupsByName(String name)");
	}

	protected Object exec(Object[] args, Context context) {
        if ( !defined(args.length) ) {
          undefined(args, context);
          return null;
        }
		
		try {
			// A null name gives null, not an empty list, so scripts must test for both.
			if (args[0] == null)
				return null;
			UserGroupFilter filter = new UserGroupFilter(this.getServer(context));
			filter.setHistorical(true);
			// match the name attribute
			filter.addSearchBy(IUserGroupFilterAttributes.NAME,
				(short) 1,
				(String)args[0]);
			// No site condition is added here, unlike getHistoricalUserGroupByName, so matches
			// from every site are returned.
			return 
				this.getServer(context).
				getUserGroupManager().
				getObjects(filter);
		} catch (Exception e)
		{
			throw new PnutsException(e, context);
		}
	}
}
