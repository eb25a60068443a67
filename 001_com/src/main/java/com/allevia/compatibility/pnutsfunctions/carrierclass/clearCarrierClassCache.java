/*
 * Script function taking no arguments that empties the carrier class cache kept by the site cache
 * of the calling context and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.carrierclass;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearCarrierClassCache extends PnutsFunctionEx
{
	public clearCarrierClassCache()
	{
		super( "clearCarrierClassCache", new int[] { 0 }, "clearCarrierClassCache()" );
	}

	protected Object exec( Object[] args, Context context )
	{
		if ( !defined( args.length ) )
		{
			undefined( args, context );
			return null;
		}

		getSiteCache( context ).getCarrierClassCache().clear();
		return null;
	}
}
