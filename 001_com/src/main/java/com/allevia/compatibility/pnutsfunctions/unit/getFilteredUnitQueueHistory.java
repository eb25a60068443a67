/*
 * Script function returning queue history rows matching a filter: the argument becomes a Filter
 * for the UnitQueueHistory type and goes to retrieveFilteredQueueHistory with its historical flag
 * left as it already is.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredUnitQueueHistory extends PnutsFunctionEx
{
	
	public getFilteredUnitQueueHistory() 
	{
		super("getFilteredUnitQueueHistory", new int[]{1},
		"getFilteredUnitQueueHistory(Object filter)");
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
	        return getServer(ctx).getUnitManager().retrieveFilteredQueueHistory(filter);
	    }
		catch(Exception ex)
		{
			// Failures reach the script as a PnutsException with the context.
			throw new PnutsException(ex, ctx);
		}

	}

}
