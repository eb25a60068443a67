/*
 * Script function getLoadedRouteNames() copies the name of each route in the route manager's
 * cached-object list into a new String array of the same length and order.
 */
package com.allevia.compatibility.pnutsfunctions.route;

import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLoadedRouteNames extends PnutsFunctionEx {
	public getLoadedRouteNames ()
	{
		super ( "getLoadedRouteNames", new int[] {0}, "getLoadedRouteNames()" );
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
		  List list =
		      getServer(context).getRouteManager().getCachedObjects();
		  String[] array = new String[list.size()];
		  for (int i=0; i<list.size(); i++)
		  {
		    // Each cached element is cast to Route, so an element of another type throws a
		    // ClassCastException that the catch wraps; an empty cache yields an empty array.
		    array[i] = ((Route)list.get(i)).getName();
		  }
		  return array;
		}
		catch ( Exception e )
		{
			throw new PnutsException ( e, context );
		}
	}
}
