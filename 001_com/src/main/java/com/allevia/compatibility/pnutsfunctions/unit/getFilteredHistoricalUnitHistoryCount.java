/*
 * Script function counting step history rows that match a filter in historical mode: the argument
 * becomes a Filter for the UnitHistory type, is flagged historical, and
 * retrieveFilteredStepHistoryCount's result is boxed as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalUnitHistoryCount extends PnutsFunctionEx
{
	
	public getFilteredHistoricalUnitHistoryCount() 
	{
		super("getFilteredHistoricalUnitHistoryCount", new int[]{1},
		"getFilteredHistoricalUnitHistoryCount(Object filter)");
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
			Filter filter = retrieveFilterFromArgument(args[0], com.allevia.compatibility.client.UnitHistory.class, ctx);

			// The instanceof check also guards against a null filter, which is passed on
			// unflagged.
			if (filter instanceof com.allevia.compatibility.client.Filter)
			{
				filter.setHistorical(true);
			}

	        return new Long(getServer(ctx).getUnitManager().retrieveFilteredStepHistoryCount(filter));
	    }
		catch(Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}

	}

}
