/*
 * Script function returning step history rows that match a filter in historical mode: the argument
 * becomes a Filter for the UnitHistory type, is flagged historical, and the unit manager's
 * retrieveFilteredStepHistory result is returned as is.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalUnitHistory extends PnutsFunctionEx
{
	
	public getFilteredHistoricalUnitHistory() 
	{
		super("getFilteredHistoricalUnitHistory", new int[]{1},
		"getFilteredHistoricalUnitHistory(Object filter)");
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

			if (filter instanceof com.allevia.compatibility.client.Filter)
			{
				filter.setHistorical(true);
			}
	        return  getServer(ctx).getUnitManager().retrieveFilteredStepHistory(filter);
	    }
		catch(Exception ex)
		{
			// Conversion and lookup failures alike surface to the script as a PnutsException
			// carrying the context.
			throw new PnutsException(ex, ctx);
		}

	}

}
