/*
 * Script function counting queue history rows matching a filter: the argument becomes a Filter for
 * the UnitQueueHistory type, goes to retrieveFilteredQueueHistoryCount with its historical flag
 * untouched, and the count is boxed as a Long for the script.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredUnitQueueHistoryCount extends PnutsFunctionEx
{
	
	public getFilteredUnitQueueHistoryCount() 
	{
		super("getFilteredUnitQueueHistoryCount", new int[]{1},
		"getFilteredUnitQueueHistoryCount(Object filter)");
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
	        return new Long(getServer(ctx).getUnitManager().retrieveFilteredQueueHistoryCount(filter));
	    }
		catch(Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}

	}

}
