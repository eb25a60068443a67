/*
 * Script function with no arguments that returns a new ResourceRouteFilter built for the calling
 * context's server, so each call yields a fresh object that nothing here caches.
 */
package com.allevia.compatibility.pnutsfunctions.resourceroute;

import com.allevia.compatibility.client.ResourceRouteFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createResourceRouteFilter extends PnutsFunctionEx {
	public createResourceRouteFilter ()
	{
		super ( "createResourceRouteFilter", new int[] {0}, "createResourceRouteFilter()" );
	}

	protected Object exec ( Object args[], Context context )
	{
		if ( !defined (args.length) )
		{
			undefined ( args, context );
			return null;
		}

		return new ResourceRouteFilter(getServer(context));
	}
}
