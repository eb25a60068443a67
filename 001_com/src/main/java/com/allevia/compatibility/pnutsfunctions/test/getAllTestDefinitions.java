/*
 * Script function with no arguments. It returns the test definition manager's getObjects result
 * for a null filter, and errors raised by the manager reach the script as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.test;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAllTestDefinitions extends PnutsFunctionEx
{
    public getAllTestDefinitions()
    {
        super("getAllTestDefinitions", new int[] { 0 }, "getAllTestDefinitions()");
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
    		// The cast gives the null the Filter type, so the call binds to the getObjects
    		// signature that takes a Filter.
    		return getServer(ctx).getTestDefinitionManager().getObjects((Filter)null);
    	}
    	catch(Exception e)
    	{
    		throw new PnutsException(e, ctx);
    	}
    }
}
