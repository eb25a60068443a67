/*
 * Script function getFilteredRoutes(filter) converts its argument into a Route filter with
 * retrieveFilterFromArgument and returns the route manager's getObjects result for that filter;
 * any exception becomes a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.route;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredRoutes extends PnutsFunctionEx {
	public getFilteredRoutes ()
	{
		super ( "getFilteredRoutes", new int[] {1}, "getFilteredRoutes(Object filter)" );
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
			// Route.class selects the object type that the filter applies to.
			Filter f = retrieveFilterFromArgument ( args[0], Route.class, context );
			return getServer(context).getRouteManager().getObjects(f);
		}
		catch ( Exception e )
		{
			throw new PnutsException ( e, context );
		}
	}
}
