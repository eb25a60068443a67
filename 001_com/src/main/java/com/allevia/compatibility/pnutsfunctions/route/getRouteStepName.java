/*
 * Script function getRouteStepName(routeName, stepName) fetches the named route from the route
 * manager, then returns whatever that Route's getStep gives for the step name.
 */
package com.allevia.compatibility.pnutsfunctions.route;

import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getRouteStepName extends PnutsFunctionEx {
	public getRouteStepName ()
	{
		super ( "getRouteStepName", new int[] {2}, "getRouteStepName(String routeName, String stepName)" );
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
			// Both casts fail for non-String arguments, while a null argument passes the cast.
			String routeName = (String) args[0];
			String stepName = (String) args[1];
			
			//Get the route object
			Route route = (Route)getServer(context).
				getRouteManager().getObject(routeName);
			
			// An unknown route name becomes an IllegalArgumentException that names it, and the
			// catch wraps it into a PnutsException, so getStep never runs on null.
			if (route == null)
				throw new IllegalArgumentException("No route named " + routeName);
			
			//Get the route step
			return route.getStep(stepName);
			   
		}
		catch ( Exception e )
		{
			throw new PnutsException ( e, context );
		}
	}
}
