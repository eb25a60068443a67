/*
 * Script function getLoadedRoutes() returns the route manager's cached objects as a new Vector.
 */
package com.allevia.compatibility.pnutsfunctions.route;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;
import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLoadedRoutes extends PnutsFunctionEx {
	public getLoadedRoutes ()
	{
		super ( "getLoadedRoutes", new int[] {0}, "getLoadedRoutes()" );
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
		  List list = getServer(context).getRouteManager().getCachedObjects();
          // The Vector constructor copies the element references, so when a script adds or removes
          // entries it changes only its own copy and not the manager's list.
          return new Vector(list);
		}
		catch ( Exception e )
		{
			throw new PnutsException ( e, context );
		}
	}
}
