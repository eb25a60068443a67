/*
 * Finds a historical user group by its numeric key within one site and returns the first match, or
 * null when none matches. It builds a historical UserGroupFilter with a key condition and a site
 * condition, then asks the user group manager for the matching objects.
 */
package com.allevia.compatibility.pnutsfunctions.usergroup;

import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.UserGroupFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.IUserGroupFilterAttributes;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getHistoricalUserGroupByKey extends PnutsFunctionEx {
	public getHistoricalUserGroupByKey() {
		super("getHistoricalUserGroupByKey",
			new int[] { 2 },
			"getHistoricalUserGroupByKey(long key, String siteId)");
	}

	protected Object exec(Object[] args, Context context) {
        if ( !defined(args.length) ) {
          undefined(args, context);
          return null;
        }
		
		try {
			// A null key returns null at once, before a filter is built or the server is asked.
			if (args[0] == null)
				return null;
			UserGroupFilter filter = new UserGroupFilter(this.getServer(context));
			// Marks the filter as historical, so the search is not limited to the objects
			// getUserGroupByKey would return.
			filter.setHistorical(true);
			// match the key attribute, then the site id
			filter.addSearchBy(IUserGroupFilterAttributes.KEY,
				(short) 1,
				((Number)args[0]).longValue());
			ManagerSupport.addSearchSiteIdBy(filter,
            (short) 1,
            (String)args[1]);

			List list = this.getServer(context).getUserGroupManager().getObjects(filter);
			// An empty result gives null; with several matches only the first in the list is
			// returned.
			if (list.size() <= 0)
				return null;
			return list.get(0);
		} catch (Exception e)
		{
			throw new PnutsException(e, context);
		}
	}
}
