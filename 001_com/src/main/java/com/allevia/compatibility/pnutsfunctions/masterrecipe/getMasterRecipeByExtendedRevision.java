/*
 * Script function that looks up a master recipe by name with an extended revision. The optional
 * second argument is passed to the master recipe manager, or null when it is omitted. Exceptions
 * are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.masterrecipe;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getMasterRecipeByExtendedRevision extends PnutsFunctionEx
{

    public getMasterRecipeByExtendedRevision()
    {
        super("getMasterRecipeByExtendedRevision", new int[] { 1,2 }, "getMasterRecipeByExtendedRevision(String name, int firstVersionLevel)");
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
            String name = (String) args[0];
            // The second argument must be a String, since it is cast to one. With only a name, the
            // manager receives null for it.
            String firstVersionLetter = args.length > 1 ? (String) args[1] : null;
            return getServer(ctx).getMasterRecipeManager().getMasterRecipeWithExtendedRevision(name,firstVersionLetter);
        }
        catch (Exception x)
        {
            throw new PnutsException(x, ctx);
        }
    }
}
