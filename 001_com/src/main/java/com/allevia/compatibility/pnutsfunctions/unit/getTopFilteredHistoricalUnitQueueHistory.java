package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Script function returning at most count queue history rows for a filter in historical mode. The
 * filter argument may be a named filter's name, a NamedFilter, or a Filter; it is resolved to a
 * Filter, limited to count rows and flagged historical before retrieveFilteredQueueHistory runs.
 */
public class getTopFilteredHistoricalUnitQueueHistory extends PnutsFunctionEx
{
	
	public getTopFilteredHistoricalUnitQueueHistory() 
	{
		super("getTopFilteredHistoricalUnitQueueHistory", new int[]{2},
		"getTopFilteredHistoricalUnitQueueHistory(int count, Object filter)");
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
			// A String is looked up by name, and a NamedFilter found that way is unwrapped in the
			// next step.
			if(filterObject instanceof String) 
			{ 
				
				filterObject = getServer(ctx).getNamedFilterManager().getObject((String) filterObject);
			}
			
			if(filterObject instanceof NamedFilter)
				filterObject = ((NamedFilter) filterObject).getFilter();
			
			if (filterObject instanceof Filter)
			{ 
				((Filter) filterObject).setMaxRows(((Number)args[0]).intValue());
				((Filter) filterObject).setHistorical(true);
			}

	        return getServer(ctx).getUnitManager().retrieveFilteredQueueHistory((Filter) filterObject);
	    }
		catch(Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}

	}

}
