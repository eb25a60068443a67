/*
 * Script function that counts historical test instances. It turns the argument into a Filter
 * through retrieveFilterFromArgument, with TestInstance as the target type, and marks that filter
 * historical. The manager's getTestInstanceCount result is returned boxed as a Long for the
 * script.
 */
package com.allevia.compatibility.pnutsfunctions.test;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.TestInstance;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalTestInstanceCount extends PnutsFunctionEx
{
    public getFilteredHistoricalTestInstanceCount()
    {
        super("getFilteredHistoricalTestInstanceCount", new int[] { 1 }, "getFilteredHistoricalTestInstanceCount(Object filter)");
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
    		// The instanceof test is false for null, so a null filter goes to the count without
    		// the historical flag.
    		if (filter instanceof Filter)
    		{
    		    filter.setHistorical(true);
    		}
    		return new Long(getServer(ctx).getTestDefinitionManager().getTestInstanceCount(filter));
    	}
    	catch(Exception e)
    	{
    		throw new PnutsException(e, ctx);
    	}
    }
}
