/*
 * Script function that returns the manager's list of historical carrier classes matching the given
 * name.
 */
package com.allevia.compatibility.pnutsfunctions.carrierclass;

import com.allevia.compatibility.client.CarrierClassFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.ICarrierClassFilterAttributes;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getHistoricalCarrierClassesByName extends PnutsFunctionEx
{
	public getHistoricalCarrierClassesByName()
	{
		super( "getHistoricalCarrierClassesByName", new int[] { 1 }, "getHistoricalCarrierClassesByName(getHistoricalCarrierClassesByName(String name)" );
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
			// A null name returns null, not an empty list.
			if ( args[ 0 ] == null )
			{
				return null;
			}
			int i = 0;
			CarrierClassFilter filter = new CarrierClassFilter( getServer( context ) );
			filter.setHistorical( true );
			// No site id search is added, so the list is not limited to one site id, unlike the
			// two single-result historical lookups.
			filter.addSearchBy( ICarrierClassFilterAttributes.NAME, (short) 1, (String) args[ 0 ] );
			return getServer( context ).getCarrierClassManager().getObjects( filter );
		}
		catch ( Exception e )
		{
			throw new PnutsException( e, context );
		}
	}
}
