/*
 * Script function getRoute takes one or two String arguments. With one it returns the route
 * manager's getObject for that name, and with two it returns getRouteWithRevision for the name and
 * revision.
 */
package com.allevia.compatibility.pnutsfunctions.route;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getRoute extends PnutsFunctionEx
{
	public getRoute ()
	{
		super ( "getRoute", new int[] {1,2}, "getRoute(String bomName, [String bomRevision])" );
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
			// Any argument count other than one takes the revision path, which reads args[1].
			if ( args.length == 1 )
			{
				return getServer(context).getRouteManager().getObject((String) args[0]);
			}
			else
			{
				return getServer(context).getRouteManager().
						getRouteWithRevision( (String) args[0], (String) args[1]);
			}
		}
		catch ( Exception e )
		{
			throw new PnutsException ( e, context );
		}
	}
}
