/*
 * Script function setCurrentRoute(route) stores a Route, or null, as the current route in the
 * environment under getCurrentRoute.CURRENT_ROUTE, then fires a Route current-object event
 * carrying the new value.
 */
package com.allevia.compatibility.pnutsfunctions.route;

import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class setCurrentRoute extends PnutsFunctionEx {
	public setCurrentRoute ()
	{
		super ( "setCurrentRoute", new int[] {1}, "setCurrentRoute(Route value)" );
	}

	protected Object exec ( Object args[], Context context )
	{
		if ( !defined (args.length) )
		{
			undefined ( args, context );
			return null;
		}

		// Null is accepted and stored as the value, so a script can unset the current route
		// without clearing the route cache.
		if (args[0] == null || args[0] instanceof Route)
		{
			Environment pe = getEnvironment(context);
			// The property is set before the event fires, so the environment already holds the new
			// value when listeners are notified.
			pe.setProperty(getCurrentRoute.CURRENT_ROUTE, args[0]);
			
			/*Fire a current object changed event
			 */
			pe.fireCurrentObjectEvent("Route", args[0]);
			
			return null;
		}
		// Any other type is refused with an IllegalArgumentException wrapped for the script.
		throw new PnutsException(
				new IllegalArgumentException("Current Route must be a Route object"),
				context);
	}
}
