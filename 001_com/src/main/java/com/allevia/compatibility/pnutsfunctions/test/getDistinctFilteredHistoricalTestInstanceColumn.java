/*
 * Script function that asks the test definition manager for one column's attribute values, with
 * the filter set to distinct-only and historical. The filter argument may be a Filter, a
 * NamedFilter, or the name of a NamedFilter. Each form is reduced to a Filter before the column
 * name and filter go to getObjectAttributes.
 */
package com.allevia.compatibility.pnutsfunctions.test;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredHistoricalTestInstanceColumn extends PnutsFunctionEx
{
    public getDistinctFilteredHistoricalTestInstanceColumn()
    {
        super("getDistinctFilteredHistoricalTestInstanceColumn", new int[] { 2 }, 
            "getDistinctFilteredHistoricalTestInstanceColumn(String column, Object filter)");
    }
    
    /**
     * exec()
     */
    protected Object exec(Object[] args, Context ctx)
    {
    	if(!defined(args.length))
    	{
    		undefined(args, ctx);
    		return null;
    	}
    	try
    	{
    	    // Resolution runs in order: String, then NamedFilter, then Filter. For example, "open"
    	    // is looked up as a NamedFilter, its Filter is taken, and then both flags are set.
    	    Object filterOrString = args[1];
    	    if (filterOrString instanceof String)
    	    {
    	        // look up the NamedFilter by name
    	        filterOrString = getServer(ctx).getNamedFilterManager().getObject((String)filterOrString);
    	    }
    	    if (filterOrString instanceof NamedFilter)
    	    {
    	        filterOrString = ((NamedFilter)filterOrString).getFilter();
    	    }
    	    // The flags are set on the resolved Filter object itself. If the name lookup gave
    	    // null, this step is skipped and null is passed on, while any other type fails the
    	    // cast below.
    	    if (filterOrString instanceof Filter)
    	    {
    	        ((Filter)filterOrString).setDistinctOnly(true);
    	        ((Filter)filterOrString).setHistorical(true);
    	    }
    		return getServer(ctx).getTestDefinitionManager().getObjectAttributes(new String[] { (String)args[0] }, (Filter)filterOrString);
    	}
    	catch(Exception e)
    	{
    		throw new PnutsException(e, ctx);
    	}
    }
}
