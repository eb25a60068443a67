/*
 * Script function that fetches one carrier class by name from the server's carrier class manager.
 */
package com.allevia.compatibility.pnutsfunctions.carrierclass;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getCarrierClassByName extends PnutsFunctionEx
{
	public getCarrierClassByName()
	{
		super( "getCarrierClassByName", new int[] { 1 }, "getCarrierClassByName(String name)" );
	}

	protected Object exec( Object[] args, Context context )
	{
		if ( !defined( args.length ) )
		{
			undefined( args, context );
			return null;
		}
		try
		{
			// The argument must be a String. Anything else fails the cast and reaches the script
			// as a PnutsException.
			return getServer( context ).getCarrierClassManager().getObject( (String) args[ 0 ] );
		}
		catch ( Exception e )
		{
			throw new PnutsException( e, context );
		}
	}
}
