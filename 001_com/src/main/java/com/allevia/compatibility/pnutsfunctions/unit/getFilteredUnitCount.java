/*
 * Script function counting units that match a filter: the argument becomes a Filter for the Unit
 * type and is passed unchanged to the unit manager's getCount, with no historical flag set here,
 * and the count is boxed as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredUnitCount extends PnutsFunctionEx
{
	
	public getFilteredUnitCount() 
	{
		super("getFilteredUnitCount", new int[]{1},
		"getFilteredUnitCount(Object filter)");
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
	        return new Long(getServer(ctx).getUnitManager().getCount(filter));
	    }
		catch(Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}

	}

}
