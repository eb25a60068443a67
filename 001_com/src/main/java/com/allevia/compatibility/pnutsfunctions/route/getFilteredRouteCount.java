/*
 * Script function getFilteredRouteCount(filter) converts its argument into a Filter for Route
 * objects through retrieveFilterFromArgument, then returns the route manager's count boxed as a
 * Long.
 */
package com.allevia.compatibility.pnutsfunctions.route;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredRouteCount extends PnutsFunctionEx {
	public getFilteredRouteCount ()
	{
		super ( "getFilteredRouteCount", new int[] {1}, "getFilteredRouteCount(Object filter)" );
	}

	protected Object exec ( Object args[], Context context )
	{
		if ( !defined (args.length) )
		{
			undefined ( args, context );
			return null;
		}

		try
		{
			// A conversion failure here is wrapped in the same way as a failure of the count
			// query.
			Filter f = retrieveFilterFromArgument ( args[0], Route.class, context );
			return new Long(getServer(context).getRouteManager().getCount(f));
		}
		catch ( Exception e )
		{
			throw new PnutsException ( e, context );
		}
	}
}
