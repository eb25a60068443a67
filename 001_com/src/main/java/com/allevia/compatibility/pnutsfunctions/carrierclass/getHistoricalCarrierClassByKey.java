/*
 * Script function that looks up a carrier class in historical data by key and site id. It builds a
 * historical CarrierClassFilter with a key search and a site id search, then returns the first
 * match from the manager.
 */
package com.allevia.compatibility.pnutsfunctions.carrierclass;

import com.allevia.compatibility.client.CarrierClassFilter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.ICarrierClassFilterAttributes;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getHistoricalCarrierClassByKey extends PnutsFunctionEx
{
	public getHistoricalCarrierClassByKey()
	{
		super( "getHistoricalCarrierClassByKey", new int[] { 2 }, "getHistoricalCarrierClassByKey(getHistoricalCarrierClassByKey(long key, String siteId)" );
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
			// A null key returns null at once, before any filter or query is built.
			if ( args[ 0 ] == null )
			{
				return null;
			}
			int i = 0;
			CarrierClassFilter filter = new CarrierClassFilter( getServer( context ) );
			filter.setHistorical( true );
			filter.addSearchBy( ICarrierClassFilterAttributes.KEY, (short) 1, ( (Number) args[ 0 ] ).longValue() );
			ManagerSupport.addSearchSiteIdBy( filter, (short) 1, (String) args[ 1 ] );
			List objects = getServer( context ).getCarrierClassManager().getObjects( filter );
			// An empty result gives null. When there are several matches, only the first in the
			// manager's order is returned.
			if ( objects.size() <= 0 )
			{
				return null;
			}
			return objects.get( i );

		}
		catch ( Exception e )
		{
			throw new PnutsException( e, context );
		}
	}
}
