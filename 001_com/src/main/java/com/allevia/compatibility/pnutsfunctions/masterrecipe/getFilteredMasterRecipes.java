/*
 * Script function that returns the master recipes matching a filter argument. The inherited helper
 * resolves the argument into a Filter for MasterRecipe objects, and the master recipe manager
 * returns the matches. Errors are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.masterrecipe;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.MasterRecipe;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredMasterRecipes extends PnutsFunctionEx
{
    public getFilteredMasterRecipes() 
    {
        super("getFilteredMasterRecipes", new int[] { 1 },
              "getFilteredMasterRecipes(Object filter)");
    }

    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length)) 
        {
            undefined(args,ctx);
            return null;
        }
      
        try 
        {
            // MasterRecipe.class tells the helper which object type the filter must select.
            Filter filter = retrieveFilterFromArgument(args[0], MasterRecipe.class, ctx);
            return getServer(ctx).getMasterRecipeManager().getObjects(filter);
        }
        catch (Exception x)
        {
            throw new PnutsException(x, ctx);
        }
    }
}
