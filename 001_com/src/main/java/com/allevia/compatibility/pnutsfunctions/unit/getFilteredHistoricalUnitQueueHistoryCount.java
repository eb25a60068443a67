/*
 * Script function counting queue history rows that match a filter in historical mode: the argument
 * becomes a Filter for the UnitQueueHistory type, is flagged historical, and
 * retrieveFilteredQueueHistoryCount's result is boxed as a Long for the script.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalUnitQueueHistoryCount extends PnutsFunctionEx
{
	
	public getFilteredHistoricalUnitQueueHistoryCount() 
	{
		super("getFilteredHistoricalUnitQueueHistoryCount", new int[]{1},
		"getFilteredHistoricalUnitQueueHistoryCount(Object filter)");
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

			// Set before the count call so the manager sees it; a null filter skips this step.
			if (filter instanceof com.allevia.compatibility.client.Filter)
			{
				filter.setHistorical(true);
			}

	        return new Long(getServer(ctx).getUnitManager().retrieveFilteredQueueHistoryCount(filter));
	    }
		catch(Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}

	}

}
