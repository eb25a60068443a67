/*
 * Script function that resolves its argument to a Filter for TestInstance objects. It returns the
 * manager's test instance count for that filter, boxed as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.test;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.TestInstance;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredTestInstanceCount extends PnutsFunctionEx
{
    public getFilteredTestInstanceCount()
    {
        super("getFilteredTestInstanceCount", new int[] { 1 }, "getFilteredTestInstanceCount(Object filter)");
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
    		
    		// The filter reaches getTestInstanceCount unchanged.
    		// getFilteredHistoricalTestInstanceCount differs only in first marking it historical.
    		return new Long(getServer(ctx).getTestDefinitionManager().getTestInstanceCount(filter));
    	}
    	catch(Exception e)
    	{
    		throw new PnutsException(e, ctx);
    	}
    }
}
