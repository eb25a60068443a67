/*
 * Script function with no arguments that empties the site's route cache, removes the current route
 * stored under getCurrentRoute.CURRENT_ROUTE, and fires a Route current-object event with null.
 */
package com.allevia.compatibility.pnutsfunctions.route;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearRouteCache extends PnutsFunctionEx {
	public clearRouteCache ()
	{
		super ( "clearRouteCache", new int[] {0}, "clearRouteCache()" );
	}

	protected Object exec ( Object args[], Context context )
	{
		if ( !defined (args.length) )
		{
			undefined ( args, context );
			return null;
		}
		
		//clear this site's cache.
		getSiteCache(context).getRouteCache().clear();
		
		Environment pe = getEnvironment(context);
		
		// This is the same environment key that setCurrentRoute writes and getCurrentRoute reads.
		pe.deleteProperty(getCurrentRoute.CURRENT_ROUTE);
		
		// Passing null announces that no route is current, matching the event that
		// setCurrentRoute(null) fires.
		pe.fireCurrentObjectEvent("Route", null);
		
		return null;
	}
}
