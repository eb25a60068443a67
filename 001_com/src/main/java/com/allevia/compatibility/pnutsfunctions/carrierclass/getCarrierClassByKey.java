/*
 * Script function that looks up one carrier class by numeric key through the server's carrier
 * class manager and wraps any failure in a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.carrierclass;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getCarrierClassByKey extends PnutsFunctionEx
{
	public getCarrierClassByKey()
	{
		super( "getCarrierClassByKey", new int[] { 1 }, "getCarrierClassByKey(long key)" );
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
			// Any Number is accepted, and longValue truncates, so 12.9 looks up key 12.
			return getServer( context ).getCarrierClassManager().getObject( ( (Number) args[ 0 ] ).longValue() );
		}
		catch ( Exception e )
		{
			throw new PnutsException( e, context );
		}
	}
}
