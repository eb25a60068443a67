/*
 * Script function getFilteredResourceRouteCount(filter) turns its argument into a Filter for
 * ResourceRoute objects through retrieveFilterFromArgument, asks the resource route manager for
 * the matching count, and returns it boxed as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.resourceroute;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ResourceRoute;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredResourceRouteCount extends PnutsFunctionEx {
	public getFilteredResourceRouteCount ()
	{
		super ( "getFilteredResourceRouteCount", new int[] {1}, "getFilteredResourceRouteCount(Object filter)" );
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
			Filter f = retrieveFilterFromArgument (args[0], ResourceRoute.class, context);
			// Boxing gives the script an object result, and a conversion failure ends up in the
			// same catch as a query failure.
			return new Long(getServer(context).getResourceRouteManager().getCount(f));
		}
		catch ( Exception e )
		{
			throw new PnutsException ( e, context );
		}
	}
}
