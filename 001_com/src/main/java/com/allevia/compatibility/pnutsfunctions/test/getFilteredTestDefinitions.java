/*
 * Script function that resolves its argument to a Filter for TestDefinition objects. It returns
 * the test definition manager's getObjects result for that filter.
 */
package com.allevia.compatibility.pnutsfunctions.test;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.TestDefinition;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredTestDefinitions extends PnutsFunctionEx
{
    public getFilteredTestDefinitions()
    {
        super("getFilteredTestDefinitions", new int[] { 1 }, "getFilteredTestDefinitions(Object filter)");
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
    		Filter filter = retrieveFilterFromArgument(args[0], TestDefinition.class, ctx);
    		// No flags are changed on the filter before this query, unlike the historical and
    		// distinct functions.
    		return getServer(ctx).getTestDefinitionManager().getObjects(filter);
    	}
    	catch(Exception e)
    	{
    		throw new PnutsException(e, ctx);
    	}
    }
}
