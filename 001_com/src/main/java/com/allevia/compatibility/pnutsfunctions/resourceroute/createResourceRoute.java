/*
 * Script function createResourceRoute(name) casts its one argument to String and returns whatever
 * the server's resource route manager creates for that name.
 */
package com.allevia.compatibility.pnutsfunctions.resourceroute;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createResourceRoute extends PnutsFunctionEx {
	public createResourceRoute ()
	{
		super ( "createResourceRoute", new int[] {1}, "createResourceRoute(String name)" );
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
			return getServer(context).getResourceRouteManager().createResourceRoute( (String) args[0] );
		}
		catch ( Exception e )
		{
			// Any failure is rethrown as a PnutsException bound to the script context, including a
			// ClassCastException from a non-String argument.
			throw new PnutsException ( e, context );
		}
	}
}
