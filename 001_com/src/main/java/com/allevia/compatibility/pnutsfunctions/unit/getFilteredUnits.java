/*
 * Script function returning units that match a filter: the argument becomes a Filter for the Unit
 * type and the unit manager's getObjects list is returned, with the historical flag left as the
 * filter already has it.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredUnits extends PnutsFunctionEx
{
	
	public getFilteredUnits() 
	{
		super("getFilteredUnits", new int[]{1},
		"getFilteredUnits(Object filter)");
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

			return getServer(ctx).getUnitManager().getObjects(filter);

		}
		catch(Exception e)
		{
			throw new PnutsException(e, ctx);
		}
	}
}
