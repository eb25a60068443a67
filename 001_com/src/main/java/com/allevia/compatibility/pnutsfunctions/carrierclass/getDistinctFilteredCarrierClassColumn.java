/*
 * Script function that reads one carrier class column through the manager, with the filter marked
 * distinct-only. The filter argument may be a Filter, a NamedFilter, or the name of a named
 * filter.
 */
package com.allevia.compatibility.pnutsfunctions.carrierclass;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredCarrierClassColumn extends PnutsFunctionEx
{
	public getDistinctFilteredCarrierClassColumn()
	{
		super( "getDistinctFilteredCarrierClassColumn", new int[] { 2 }, "getDistinctFilteredCarrierClassColumn(String column, Object filter)" );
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
			Object filterObj = args[ 1 ];
			// The steps run in this order so that a filter name is first resolved to a NamedFilter
			// and then unwrapped to its Filter.
			if ( filterObj instanceof String )
			{
				filterObj = getServer( context ).getNamedFilterManager().getObject( (String) filterObj );
			}
			if ( filterObj instanceof NamedFilter )
			{
				filterObj = ( (NamedFilter) filterObj ).getFilter();
			}
			// setDistinctOnly changes the Filter object itself, so a filter the script reuses
			// afterwards stays distinct-only.
			if ( filterObj instanceof Filter )
			{
				( (Filter) filterObj ).setDistinctOnly( true );
			}

			return getServer( context ).getCarrierClassManager().getObjectAttributes( new String[] { (String) args[ 0 ] }, (Filter) filterObj );
		}
		catch ( Exception e )
		{
			throw new PnutsException( e, context );
		}
	}
}
