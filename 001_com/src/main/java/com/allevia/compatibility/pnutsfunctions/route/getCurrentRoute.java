/*
 * Script function getCurrentRoute() reads the environment property that setCurrentRoute stores.
 */
package com.allevia.compatibility.pnutsfunctions.route;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class getCurrentRoute extends PnutsFunctionEx {
	/**
	 * Environment key shared with setCurrentRoute and clearRouteCache; changing it here changes it
	 * for all three.
	 */
	public static final String CURRENT_ROUTE = "_CURRENT_ROUTE_";
	
	public getCurrentRoute ()
	{
		super ( "getCurrentRoute", new int[] {0}, "getCurrentRoute()" );
	}

	protected Object exec ( Object args[], Context context )
	{
		if ( !defined (args.length) )
		{
			undefined ( args, context );
			return null;
		}

		return getEnvironment(context).getProperty(CURRENT_ROUTE);
	}
}
