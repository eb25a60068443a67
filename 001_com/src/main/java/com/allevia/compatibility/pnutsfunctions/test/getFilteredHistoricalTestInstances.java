/*
 * Script function that returns historical test instances. It turns the argument into a Filter
 * through retrieveFilterFromArgument, with TestInstance as the target type, marks it historical,
 * and returns what the manager's getTestInstances gives for it.
 */
package com.allevia.compatibility.pnutsfunctions.test;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.TestInstance;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalTestInstances extends PnutsFunctionEx
{
    public getFilteredHistoricalTestInstances()
    {
        super("getFilteredHistoricalTestInstances", new int[] { 1 }, "getFilteredHistoricalTestInstances(Object filter)");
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
    		Filter filter = retrieveFilterFromArgument(args[0], TestInstance.class, ctx);
    		// The instanceof test is false for null, so a null filter is passed on without the
    		// historical flag.
    		if (filter instanceof Filter)
    		{
    		    filter.setHistorical(true);
    		}
    		return getServer(ctx).getTestDefinitionManager().getTestInstances(filter);
    	}
    	catch(Exception e)
    	{
    		throw new PnutsException(e, ctx);
    	}
    }
}
