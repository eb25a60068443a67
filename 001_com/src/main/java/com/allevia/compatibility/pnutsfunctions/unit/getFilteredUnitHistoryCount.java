/*
 * Script function counting step history rows matching a filter: the argument becomes a Filter for
 * the UnitHistory type, is passed to retrieveFilteredStepHistoryCount without touching its
 * historical flag, and the count is boxed as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredUnitHistoryCount extends PnutsFunctionEx
{
	
	public getFilteredUnitHistoryCount() 
	{
		super("getFilteredUnitHistoryCount", new int[]{1},
		"getFilteredUnitHistoryCount(Object filter)");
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
	        return new Long(getServer(ctx).getUnitManager().retrieveFilteredStepHistoryCount(filter));
	    }
		catch(Exception ex)
		{
			// Failures reach the script as a PnutsException.
			throw new PnutsException(ex, ctx);
		}

	}

}
