/*
 * Script function that counts the carrier classes matching a filter argument.
 * retrieveFilterFromArgument turns the argument into a Filter for the CarrierClass type before the
 * manager counts.
 */
package com.allevia.compatibility.pnutsfunctions.carrierclass;

import com.allevia.compatibility.client.CarrierClass;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredCarrierClassCount extends PnutsFunctionEx
{
	public getFilteredCarrierClassCount()
	{
		super( "getFilteredCarrierClassCount", new int[] { 1 }, "getFilteredCarrierClassCount(Object filter)" );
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
			Filter filter = retrieveFilterFromArgument( args[ 0 ], CarrierClass.class, context );
			// The manager's count is boxed into a Long so that the script receives an object
			// value.
			return new Long( getServer( context ).getCarrierClassManager().getCount( filter ) );
		}
		catch ( Exception e )
		{
			throw new PnutsException( e, context );
		}
	}
}
