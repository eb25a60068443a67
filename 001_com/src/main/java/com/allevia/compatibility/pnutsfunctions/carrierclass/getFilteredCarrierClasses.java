/*
 * Script function that returns the carrier classes matching a filter argument.
 * retrieveFilterFromArgument converts the argument into a Filter for CarrierClass, and the
 * manager's getObjects result is passed back unchanged.
 */
package com.allevia.compatibility.pnutsfunctions.carrierclass;

import com.allevia.compatibility.client.CarrierClass;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredCarrierClasses extends PnutsFunctionEx
{
	public getFilteredCarrierClasses()
	{
		super( "getFilteredCarrierClasses", new int[] { 1 }, "getFilteredCarrierClasses(Object filter)" );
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
			// The conversion runs inside the try, so a filter argument that cannot be converted
			// also reaches the script as a PnutsException.
			Filter filter = retrieveFilterFromArgument( args[ 0 ], CarrierClass.class, context );
			return getServer( context ).getCarrierClassManager().getObjects( filter );
		}
		catch ( Exception e )
		{
			throw new PnutsException( e, context );
		}
	}
}
