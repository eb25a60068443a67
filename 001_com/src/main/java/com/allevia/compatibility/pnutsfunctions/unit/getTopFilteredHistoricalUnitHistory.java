/*
 * Script function returning at most count step history rows for a filter in historical mode. The
 * filter argument may be a named filter's name, a NamedFilter, or a Filter; it is resolved to a
 * Filter, limited to count rows and flagged historical before retrieveFilteredStepHistory runs.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getTopFilteredHistoricalUnitHistory extends PnutsFunctionEx
{
	
	public getTopFilteredHistoricalUnitHistory() 
	{
		super("getTopFilteredHistoricalUnitHistory", new int[]{2},
		"getTopFilteredHistoricalUnitHistory(int count, Object filter)");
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
			Object filterObject = args[1];
			if(filterObject instanceof String) 
			{ 
				
				filterObject = getServer(ctx).getNamedFilterManager().getObject((String) filterObject);
			}
			if(filterObject instanceof NamedFilter)
				filterObject = ((NamedFilter) filterObject).getFilter();
			
			// A count of 10, for example, sets max rows to 10; any other value skips this block
			// unchanged.
			if (filterObject instanceof Filter)
			{ 
				((Filter) filterObject).setMaxRows(((Number)args[0]).intValue());
				((Filter) filterObject).setHistorical(true);
			}
				

	        return  getServer(ctx).getUnitManager().retrieveFilteredStepHistory((Filter) filterObject);
	    }
		catch(Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}

	}

}
