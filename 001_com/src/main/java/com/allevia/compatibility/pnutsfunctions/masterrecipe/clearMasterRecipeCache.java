/*
 * Script function with no arguments that empties the site's master recipe cache and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.masterrecipe;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearMasterRecipeCache extends PnutsFunctionEx
{
    public clearMasterRecipeCache() {
        super("clearMasterRecipeCache", new int[] { 0 },
              "clearMasterRecipeCache()");
    }
    
    protected Object exec(Object[] args, Context ctx) 
    {
        if (!defined(args.length))
        {
            undefined(args,ctx);
            return null;
        }
      
        // Only the master recipe cache of the current site cache is cleared. Other caches stay as
        // they are.
        getSiteCache(ctx).getMasterRecipeCache().clear();
      
        return null;
    }
}
