/*
 * Script function with no arguments that returns a new RouteFilter for the calling context's
 * server, one fresh instance per call.
 */
package com.allevia.compatibility.pnutsfunctions.route;

import com.allevia.compatibility.client.RouteFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createRouteFilter extends PnutsFunctionEx {
	public createRouteFilter ()
	{
		super ( "createRouteFilter", new int[] {0}, "createRouteFilter()" );
	}

	protected Object exec ( Object args[], Context context )
	{
		if ( !defined (args.length) )
		{
			undefined ( args, context );
			return null;
		}

		return new RouteFilter(getServer(context));
	}
}
