/*
 * Script function that builds a TestInstanceFilter for one test definition, given by name. It
 * first checks that a definition with that name exists on the server.
 */
package com.allevia.compatibility.pnutsfunctions.test;

import com.allevia.compatibility.client.TestInstanceFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createTestInstanceFilter extends PnutsFunctionEx
{
    public createTestInstanceFilter()
    {
        super("createTestInstanceFilter", new int[] { 1 }, "createTestInstanceFilter(String testDefinitionName)");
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
    		// A null lookup result is treated as an unknown name. For example, "Smoke" gives the
    		// message "No TestDefinition named Smoke", and the filter is only built once the name
    		// resolves.
    		if(getServer(ctx).getTestDefinitionManager().getObject((String)args[0]) == null)
    		{
    			throw new PnutsException(new IllegalArgumentException("No TestDefinition named " + args[0]), ctx);
    		}
    		TestInstanceFilter df = new TestInstanceFilter((String)args[0], getServer(ctx));
    		
    		return df;
    	}
    	catch(Exception e)
    	{
    		throw new PnutsException(e, ctx);
    	}
    }
}
