/*
 * Script function with no arguments that returns a new, empty master recipe filter bound to the
 * current server, ready for scripts to add criteria to.
 */
package com.allevia.compatibility.pnutsfunctions.masterrecipe;

import com.allevia.compatibility.client.MasterRecipeFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createMasterRecipeFilter extends PnutsFunctionEx
{
    public createMasterRecipeFilter() {
        super("createMasterRecipeFilter", new int[] { 0 },
              "createMasterRecipeFilter()");
    }
    
    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args,ctx);
            return null;
        }
      
        // A fresh filter is built on every call, so criteria added to one filter never carry over
        // to the next.
        return new MasterRecipeFilter(getServer(ctx));
    }
}
