/*
 * Lets a Pnuts script list the Areas that match a filter. The argument is resolved through
 * retrieveFilterFromArgument with Area.class, the same way as in getFilteredAreaCount. The area
 * manager's getObjects result is returned as is, and any failure is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.area;

import com.allevia.compatibility.client.Area;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Returns a filtered list of objects.
 * 
 * getFilteredAreas(Object filter)
 * 
 * Returns Vector
 * 
 * 
 */
public class getFilteredAreas extends PnutsFunctionEx {
	public getFilteredAreas() {
		super("getFilteredAreas", new int[] {1}, "getFilteredAreas(Object filter)");
	}

	protected Object exec(Object[] args, Context ctx) {
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}

		try {
			Filter filter = retrieveFilterFromArgument(args[0], Area.class, ctx);
			return getServer(ctx).getAreaManager().getObjects(filter);
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
