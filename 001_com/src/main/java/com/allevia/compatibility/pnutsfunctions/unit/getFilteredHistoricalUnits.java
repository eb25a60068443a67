/*
 * Script function returning units that match a filter in historical mode: the argument becomes a
 * Filter for the Unit type, is flagged historical, and the unit manager's getObjects list is
 * returned.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalUnits extends PnutsFunctionEx
{
	
	public getFilteredHistoricalUnits() 
	{
		super("getFilteredHistoricalUnits", new int[]{1},
		"getFilteredHistoricalUnits(Object filter)");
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
			Filter filter = retrieveFilterFromArgument(args[0], com.allevia.compatibility.client.Unit.class, ctx);

			if (filter instanceof com.allevia.compatibility.client.Filter)
			{
				filter.setHistorical(true);
			}

			return getServer(ctx).getUnitManager().getObjects(filter);

		}
		catch(Exception e)
		{
			// Failures are rethrown as a PnutsException with the script context.
			throw new PnutsException(e, ctx);
		}
	}
}
