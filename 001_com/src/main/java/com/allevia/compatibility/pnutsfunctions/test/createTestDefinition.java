/*
 * Script function that asks the server's test definition manager to create a test definition from
 * the single name argument, and returns what the manager returns.
 */
package com.allevia.compatibility.pnutsfunctions.test;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createTestDefinition extends PnutsFunctionEx
{
    public createTestDefinition()
    {
        super("createTestDefinition", new int[] { 1 }, "createTestDefinition(String name)");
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
        // There is no try block here, so a non-String argument's ClassCastException propagates as
        // is.
        return getServer(ctx).getTestDefinitionManager().createTestDefinition((String)args[0]);
    }
}
