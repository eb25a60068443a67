/*
 * Script function that counts the master recipes matching a filter argument. The inherited helper
 * turns the argument into a Filter for MasterRecipe objects, and the master recipe manager counts
 * the matches. Errors are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.masterrecipe;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.MasterRecipe;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredMasterRecipeCount extends PnutsFunctionEx
{
    public getFilteredMasterRecipeCount()
    {
        super("getFilteredMasterRecipeCount", new int[] { 1 }, "getFilteredMasterRecipeCount(Object filter)");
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
            Filter filter = retrieveFilterFromArgument(args[0], MasterRecipe.class, ctx);
            // The count is boxed as a Long so the script receives an object.
            return new Long(getServer(ctx).getMasterRecipeManager().getCount(filter));
        }
        catch (Exception x)
        {
            throw new PnutsException(x, ctx);
        }
    }
}
