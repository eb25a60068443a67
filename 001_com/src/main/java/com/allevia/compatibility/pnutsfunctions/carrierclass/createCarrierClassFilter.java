/*
 * Script function taking no arguments that builds a CarrierClassFilter bound to the calling
 * context's server and returns it to the script.
 */
package com.allevia.compatibility.pnutsfunctions.carrierclass;

import com.allevia.compatibility.client.CarrierClassFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createCarrierClassFilter extends PnutsFunctionEx
{
	public createCarrierClassFilter()
	{
		super( "createCarrierClassFilter", new int[] { 0 }, "createCarrierClassFilter()" );
	}

	protected Object exec( Object[] args, Context context )
	{
		if ( !defined( args.length ) )
		{
			undefined( args, context );
			return null;
		}
		// A new filter is built on each call, so settings one script call makes on its filter are
		// not seen by another call.
		return new CarrierClassFilter( getServer( context ) );
	}
}
