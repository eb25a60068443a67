/*
 * Script function that asks the server's carrier class manager to create a carrier class from one
 * name argument and returns whatever the manager gives back.
 */
package com.allevia.compatibility.pnutsfunctions.carrierclass;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createCarrierClass extends PnutsFunctionEx
{
	public createCarrierClass()
	{
		super( "createCarrierClass", new int[] { 1 }, "createCarrierClass(String name)" );
	}

	protected Object exec( Object[] args, Context context )
	{
		if ( !defined( args.length ) )
		{
			undefined( args, context );
			return null;
		}

		return getServer( context ).getCarrierClassManager().createCarrierClass( (String) args[ 0 ] );
	}
}
