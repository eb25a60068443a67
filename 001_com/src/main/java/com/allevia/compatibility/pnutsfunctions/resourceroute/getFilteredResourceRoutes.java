/*
 * Script function getFilteredResourceRoutes(filter) handles its argument the same way as
 * getFilteredResourceRouteCount, but returns the matching objects from getObjects instead of a
 * count.
 */
package com.allevia.compatibility.pnutsfunctions.resourceroute;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ResourceRoute;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredResourceRoutes extends PnutsFunctionEx {
	public getFilteredResourceRoutes ()
	{
		super ( "getFilteredResourceRoutes", new int[] {1}, "getFilteredResourceRoutes(Object filter)" );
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
			// ResourceRoute.class sets the object type the filter applies to, and a failure here
			// is wrapped just like a query failure.
			Filter f = retrieveFilterFromArgument (args[0], ResourceRoute.class, context);
			return getServer(context).getResourceRouteManager().getObjects(f);
		}
		catch ( Exception e )
		{
			throw new PnutsException ( e, context );
		}
	}
}
