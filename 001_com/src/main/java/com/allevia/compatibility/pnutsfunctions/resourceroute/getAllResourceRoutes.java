/*
 * Script function with no arguments that returns the resource route manager's getObjects result
 * for a null Filter, and rethrows any exception as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.resourceroute;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAllResourceRoutes extends PnutsFunctionEx {
	public getAllResourceRoutes ()
	{
		super ( "getAllResourceRoutes", new int[] {0}, "getAllResourceRoutes()" );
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
			// Casting null to Filter fixes which getObjects overload the compiler binds.
			return getServer(context).getResourceRouteManager().getObjects((Filter) null);
		}
		catch ( Exception e )
		{
			throw new PnutsException ( e, context );
		}
	}
}
