/*
 * Script function getCurrentRouteStepName() returns the environment property stored under
 * CURRENT_ROUTE_STEP_NAME.
 */
package com.allevia.compatibility.pnutsfunctions.route;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class getCurrentRouteStepName extends PnutsFunctionEx {
	/**
	 * The key is public, so other classes can read or write the same environment entry through
	 * this constant.
	 */
	public static final String CURRENT_ROUTE_STEP_NAME = "_CURRENT_ROUTE_STEP_NAME_";
	
	public getCurrentRouteStepName ()
	{
		super ( "getCurrentRouteStepName", new int[] {0}, "getCurrentRouteStepName()" );
	}

	protected Object exec ( Object args[], Context context )
	{
		if ( !defined (args.length) )
		{
			undefined ( args, context );
			return null;
		}
		return getEnvironment(context).getProperty(CURRENT_ROUTE_STEP_NAME);
	}
}
