/*
 * Script function returning queue history rows that match a filter in historical mode: the
 * argument becomes a Filter for the UnitQueueHistory type, is flagged historical, and
 * retrieveFilteredQueueHistory's result is returned unchanged.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalUnitQueueHistory extends PnutsFunctionEx
{
	
	public getFilteredHistoricalUnitQueueHistory() 
	{
		super("getFilteredHistoricalUnitQueueHistory", new int[]{1},
		"getFilteredHistoricalUnitQueueHistory(Object filter)");
	}

	protected Object exec(Object[] args, Context ctx)
	{
		if(!defined(args.length)) 
		{
			undefined(args, ctx);
			return null;
		}

		try
	    {
			Filter filter = retrieveFilterFromArgument(args[0], com.allevia.compatibility.client.UnitQueueHistory.class, ctx);

			if (filter instanceof com.allevia.compatibility.client.Filter)
			{
				filter.setHistorical(true);
			}

	        return getServer(ctx).getUnitManager().retrieveFilteredQueueHistory(filter);
	    }
		catch(Exception ex)
		{
			// Any exception from the conversion or the query is rethrown as a PnutsException tied
			// to the script context.
			throw new PnutsException(ex, ctx);
		}

	}

}
