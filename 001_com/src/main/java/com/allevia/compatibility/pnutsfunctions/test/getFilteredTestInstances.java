/*
 * Script function that resolves its argument to a Filter for TestInstance objects. It returns what
 * the test definition manager's getTestInstances gives for it.
 */
package com.allevia.compatibility.pnutsfunctions.test;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.TestInstance;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredTestInstances extends PnutsFunctionEx
{
    public getFilteredTestInstances()
    {
        super("getFilteredTestInstances", new int[] { 1 }, "getFilteredTestInstances(Object filter)");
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
    		// The filter is used as resolved, with no historical, distinct or row-limit flags set
    		// here.
    		return getServer(ctx).getTestDefinitionManager().getTestInstances(filter);
    	}
    	catch(Exception e)
    	{
    		throw new PnutsException(e, ctx);
    	}
    }
}
