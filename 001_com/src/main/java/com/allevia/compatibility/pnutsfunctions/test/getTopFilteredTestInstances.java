/*
 * Script function that returns test instances for a filter, with the result capped at a row count.
 * The filter argument may be a Filter, a NamedFilter, or the name of a NamedFilter. Each is
 * reduced to a Filter, given the maximum row count, and passed to getTestInstances.
 */
package com.allevia.compatibility.pnutsfunctions.test;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getTopFilteredTestInstances extends PnutsFunctionEx
{
    public getTopFilteredTestInstances()
    {
        super("getTopFilteredTestInstances", new int[] { 2 }, "getTopFilteredTestInstances(int count, Object filter)");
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
    	    // A String such as "open" is looked up as a NamedFilter first, and then that
    	    // NamedFilter's Filter is taken.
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
    	    // setMaxRows takes the count's int value: 10 allows 10 rows, and 2.7 becomes 2. The
    	    // count is not applied when the filter did not resolve to a Filter.
    	    if (filterOrString instanceof Filter)
    	    {
    	        ((Filter)filterOrString).setMaxRows(((Number)args[0]).intValue());
    	    }

    	    return getServer(ctx).getTestDefinitionManager().getTestInstances((Filter)filterOrString);
    	}
    	catch(Exception e)
    	{
    		throw new PnutsException(e, ctx);
    	}
    }
}
