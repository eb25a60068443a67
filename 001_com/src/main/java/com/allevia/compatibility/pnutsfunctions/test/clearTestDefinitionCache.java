/*
 * Script function clearTestDefinitionCache, which empties the test definition cache held by the
 * site cache of the calling context and returns null. When defined rejects the argument count,
 * undefined handles the call instead.
 */
package com.allevia.compatibility.pnutsfunctions.test;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearTestDefinitionCache extends PnutsFunctionEx
{
    public clearTestDefinitionCache()
    {
        super("clearTestDefinitionCache", new int[] { 0 }, "clearTestDefinitionCache()");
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
    	getSiteCache(ctx).getTestDefinitionCache().clear();
    	return null;
    }
}
