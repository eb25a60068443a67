/*
 * Lets a Pnuts script count the Areas that match a filter. The argument is turned into a Filter by
 * retrieveFilterFromArgument, with Area.class as the target type. That Filter is passed to the
 * area manager's getCount, and the count comes back boxed as a Long. Any error becomes a
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.area;

import com.allevia.compatibility.client.Area;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Returns the number of filtered objects in the database.
 * 
 * getFilteredAreaCount(Object filter)
 * 
 * Returns long
 * 
 * 
 */
public class getFilteredAreaCount extends PnutsFunctionEx {
	public getFilteredAreaCount() {
		super("getFilteredAreaCount", new int[] {1}, "getFilteredAreaCount(Object filter)");
	}

	protected Object exec(Object[] args, Context ctx) {
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}

		try {
			Filter filter = retrieveFilterFromArgument(args[0], Area.class, ctx);
			return new Long(getServer(ctx).getAreaManager().getCount(filter));
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
