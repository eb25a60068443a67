/*
 * Script function that returns the test definition manager's getObject result for the given name.
 * createTestInstanceFilter treats a null from this same lookup as an unknown name. Errors reach
 * the script as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.test;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getTestDefinition extends PnutsFunctionEx
{
    public getTestDefinition()
    {
        super("getTestDefinition", new int[] { 1 }, "getTestDefinition(String name)");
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
    		return getServer(ctx).getTestDefinitionManager().getObject((String)args[0]);
    	}
    	catch(Exception e)
    	{
    		throw new PnutsException(e, ctx);
    	}
    }
}
