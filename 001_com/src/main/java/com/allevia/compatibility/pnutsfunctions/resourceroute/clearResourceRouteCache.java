/*
 * Script function that takes no arguments and empties the resource route cache held by the calling
 * context's site cache, then returns null.
 */
package com.allevia.compatibility.pnutsfunctions.resourceroute;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearResourceRouteCache extends PnutsFunctionEx {
	public clearResourceRouteCache ()
	{
		super ( "clearResourceRouteCache", new int[] {0}, "clearResourceRouteCache()" );
	}

	protected Object exec ( Object args[], Context context )
	{
		// Argument counts that defined rejects are handed to undefined, and the call yields null.
		if ( !defined (args.length) )
		{
			undefined ( args, context );
			return null;
		}
		
		//clear this site's cache.
		getSiteCache(context).getResourceRouteCache().clear();
		
		return null;
	}
}
