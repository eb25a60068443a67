/*
 * Script function counting units that match a filter in historical mode: the argument becomes a
 * Filter for the Unit type, is flagged historical, and goes to the unit manager's getCount, whose
 * result is boxed as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalUnitCount extends PnutsFunctionEx
{
	public getFilteredHistoricalUnitCount() 
	{
		super("getFilteredHistoricalUnitCount", new int[]{1},
		"getFilteredHistoricalUnitCount(Object filter)");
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

			// instanceof is false for null, so a null filter skips the flag.
			if (filter instanceof com.allevia.compatibility.client.Filter)
			{
				filter.setHistorical(true);
			}

			return new Long(getServer(ctx).getUnitManager().getCount(filter));

		}
		catch(Exception e)
		{
			throw new PnutsException(e, ctx);
		}

	}

}
