/*
 * Script function that stores its single argument in the environment properties under the key that
 * getCurrentRouteStepName defines, so a later call of that function can read it.
 */
package com.allevia.compatibility.pnutsfunctions.route;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Script function setCurrentRouteStepName(name) that stores the step name read by
 * getCurrentRouteStepName; null clears it.
 */
public class setCurrentRouteStepName extends PnutsFunctionEx {
	public setCurrentRouteStepName ()
	{
		super ( "setCurrentRouteStepName", new int[] {1}, "setCurrentRouteStepName(String value)" );
	}

	protected Object exec ( Object args[], Context context )
	{
		if ( !defined (args.length) )
		{
			undefined ( args, context );
			return null;
		}

		// Only null or a String is stored; any other type is rejected with the script context.
		if (args[0] == null || args[0] instanceof String)
		{
			getEnvironment(context).setProperty(getCurrentRouteStepName.CURRENT_ROUTE_STEP_NAME, args[0]);
			return null;
		}
		throw new PnutsException(
				new IllegalArgumentException("Current route step name must be a String"),
				context);
	}
}
