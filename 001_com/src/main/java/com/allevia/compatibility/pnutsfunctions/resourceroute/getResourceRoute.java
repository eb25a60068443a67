/*
 * Script function getResourceRoute(name) looks up one resource route by its String argument
 * through the manager's getObject and returns the result unchanged.
 */
package com.allevia.compatibility.pnutsfunctions.resourceroute;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getResourceRoute extends PnutsFunctionEx {
	public getResourceRoute ()
	{
		super ( "getResourceRoute", new int[] {1}, "getResourceRoute(String name)" );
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
			// A non-String argument fails the cast and reaches the catch, which wraps it for the
			// script.
			return getServer(context).getResourceRouteManager().getObject((String) args[0]);
		}
		catch ( Exception e )
		{
			throw new PnutsException ( e, context );
		}
	}
}
