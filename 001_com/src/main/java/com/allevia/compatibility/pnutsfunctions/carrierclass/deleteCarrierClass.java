/*
 * Script function that deletes the CarrierClass given as the first argument, with an optional
 * AccessPrivilege as the second. Any exception from the delete reaches the script as a
 * PnutsException carrying the context.
 */
package com.allevia.compatibility.pnutsfunctions.carrierclass;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.CarrierClass;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class deleteCarrierClass extends PnutsFunctionEx
{
	public deleteCarrierClass()
	{
		super( "deleteCarrierClass", new int[] { 1, 2 }, "deleteCarrierClass(CarrierClass carrierclass)" );
	}

	protected Object exec( Object[] args, Context context )
	{
		if ( !defined( args.length ) )
		{
			undefined( args, context );
			return null;
		}

		// One argument selects the two-parameter delete. Any other accepted count, two here,
		// passes the privilege as a third parameter.
		if ( args.length == 1 )
		{
			try
			{
				return ( (CarrierClass) args[ 0 ] ).delete( null, null );
			}
			catch ( Exception e )
			{
				throw new PnutsException( e, context );
			}
		}
		else
		{
			try
			{
				return ( (CarrierClass) args[ 0 ] ).delete( null, null, (AccessPrivilege) args[ 1 ] );
			}
			catch ( Exception e )
			{
				throw new PnutsException( e, context );
			}
		}
	}
}
