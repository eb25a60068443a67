/*
 * Script function returning step history rows matching a filter: the argument becomes a Filter for
 * the UnitHistory type and goes unchanged to retrieveFilteredStepHistory, with the historical flag
 * left as the filter already has it.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredUnitHistory extends PnutsFunctionEx
{
	
	public getFilteredUnitHistory() 
	{
		super("getFilteredUnitHistory", new int[]{1},
		"getFilteredUnitHistory(Object filter)");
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
	        return  getServer(ctx).getUnitManager().retrieveFilteredStepHistory(filter);
	    }
		catch(Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}

	}

}
