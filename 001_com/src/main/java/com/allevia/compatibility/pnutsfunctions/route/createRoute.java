/*
 * Script function createRoute(name) returns the route manager's createRoute result for its String
 * argument, and exceptions are not rewrapped here.
 */
package com.allevia.compatibility.pnutsfunctions.route;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createRoute extends PnutsFunctionEx
{
	public createRoute ()
	{
		super ( "createRoute", new int[] {1}, "createRoute(String name)" );
	}

	protected Object exec ( Object args[], Context context )
	{
		if ( !defined (args.length) )
		{
			undefined ( args, context );
			return null;
		}

		return getServer(context).getRouteManager().createRoute((String) args[0]);
	}
}
