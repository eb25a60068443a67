/*
 * Script function getAllRoutes() returns the route manager's getObjects result for a null Filter
 * and rethrows any exception as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.route;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAllRoutes extends PnutsFunctionEx {
	public getAllRoutes ()
	{
		super ( "getAllRoutes", new int[] {0}, "getAllRoutes()" );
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
			// The cast pins the null to the Filter parameter type.
			return getServer(context).getRouteManager().getObjects((Filter) null);
		}
		catch ( Exception e )
		{
			throw new PnutsException ( e, context );
		}
	}
}
