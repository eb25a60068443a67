/*
 * Script function that takes no arguments. It builds a TestDefinitionFilter from the server
 * obtained through the calling context and returns it to the script without setting anything on
 * it.
 */
package com.allevia.compatibility.pnutsfunctions.test;

import com.allevia.compatibility.client.TestDefinitionFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createTestDefinitionFilter extends PnutsFunctionEx
{
    public createTestDefinitionFilter()
    {
        super("createTestDefinitionFilter", new int[] { 0 }, "createTestDefinitionFilter()");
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
    	TestDefinitionFilter df = new TestDefinitionFilter(getServer(ctx));

    	return df;
    }
}
