/*
 * Script function getRouteByExtendedRevision returns the route manager's
 * getRouteWithExtendedRevision for a String name and an optional extended revision.
 */
package com.allevia.compatibility.pnutsfunctions.route;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getRouteByExtendedRevision extends PnutsFunctionEx
{
	public getRouteByExtendedRevision ()
	{
		super ( "getRouteByExtendedRevision", new int[] {1,2}, "getRouteByExtendedRevision(String name, String extendedRevision)" );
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
			// With one argument the revision passed is null; for example,
			// getRouteByExtendedRevision("R1") calls getRouteWithExtendedRevision("R1", null).
			return getServer(context).getRouteManager().
					getRouteWithExtendedRevision( (String) args[0], args.length > 1 ? (String) args[1] : null);

		}
		catch ( Exception e )
		{
			throw new PnutsException ( e, context );
		}
	}
}
