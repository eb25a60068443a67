/*
 * Script function that resolves its argument to a Filter for TestDefinition objects. It returns
 * the test definition manager's getCount result for that filter, boxed as a Long for the script.
 */
package com.allevia.compatibility.pnutsfunctions.test;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.TestDefinition;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredTestDefinitionCount extends PnutsFunctionEx
{
    public getFilteredTestDefinitionCount()
    {
        super("getFilteredTestDefinitionCount", new int[] { 1 }, "getFilteredTestDefinitionCount(Object filter)");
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
    		// TestDefinition.class is the target type here because definitions are counted, not
    		// test instances.
    		Filter filter = retrieveFilterFromArgument(args[0], TestDefinition.class, ctx);
    		return new Long(getServer(ctx).getTestDefinitionManager().getCount(filter));
    	}
    	catch(Exception e)
    	{
    		throw new PnutsException(e, ctx);
    	}
    }
}
