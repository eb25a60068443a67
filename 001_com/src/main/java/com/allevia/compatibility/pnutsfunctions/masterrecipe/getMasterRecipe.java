/*
 * Script function that fetches a master recipe by name, optionally narrowed to a part revision.
 * The argument count chooses between the two master recipe manager lookups, and exceptions are
 * rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.masterrecipe;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getMasterRecipe extends PnutsFunctionEx
{
    public getMasterRecipe()
    {
        super("getMasterRecipe", new int[] { 1, 2 }, "getMasterRecipe(String name [, String partRevision]) || getMasterRecipe(String revision)");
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
            // One argument is a plain lookup by name. Two arguments, for example ("Mix A", "B"),
            // ask the manager for that name at part revision "B".
            if (args.length == 1)
            {
                String name = (String) args[0];
                return getServer(ctx).getMasterRecipeManager().getObject(name);
            }
            else
            {
                String name = (String) args[0];
                String partRevision = (String) args[1];
                // Both arguments are cast to String, so a non-String revision fails here and is
                // wrapped below.
                return getServer(ctx).getMasterRecipeManager().getMasterRecipeWithRevision(name, partRevision);
            }

        }
        catch (Exception x)
        {
            throw new PnutsException(x, ctx);
        }
    }
}
