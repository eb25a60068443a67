/*
 * Script function that asks the test definition manager for one column's attribute values, with
 * the filter set to distinct-only. The filter argument may be a Filter, a NamedFilter, or the name
 * of a NamedFilter. Each is reduced to a Filter before the query.
 */
package com.allevia.compatibility.pnutsfunctions.test;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredTestInstanceColumn extends PnutsFunctionEx
{
    public getDistinctFilteredTestInstanceColumn()
    {
        super("getDistinctFilteredTestInstanceColumn", new int[] { 2 }, 
            "getDistinctFilteredTestInstanceColumn(String column, Object filter)");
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
    	    // A String such as "open" is first looked up as a NamedFilter, whose Filter is then
    	    // taken.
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
    	    // Only distinctOnly is set, so the filter's historical setting stays as it was. A null
    	    // from the name lookup skips this and is passed on.
    	    if (filterOrString instanceof Filter)
    	    {
    	        ((Filter)filterOrString).setDistinctOnly(true);
    	    }
    		return getServer(ctx).getTestDefinitionManager().getObjectAttributes(new String[] { (String)args[0] }, (Filter)filterOrString);
    	}
    	catch(Exception e)
    	{
    		throw new PnutsException(e, ctx);
    	}
    }
}
