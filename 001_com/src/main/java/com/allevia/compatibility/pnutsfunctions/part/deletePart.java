/*
 * Deletes a part from a Pnuts script. The first argument must be a Part, and an optional second
 * argument, cast to AccessPrivilege, selects the three-argument delete overload.
 */
package com.allevia.compatibility.pnutsfunctions.part;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.Part;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class deletePart extends PnutsFunctionEx
{
    public deletePart ()
    {
        super ("deletePart",
               new int [] { 1,2 },
               "deletePart(Part part)");
    }

    protected Object exec (Object [] args,
                           Context context)
    {
        if (!defined(args.length))
        {
            undefined(args, context);
            return null;
        }

        // With one argument, delete is called with two null arguments. With two arguments, the
        // same two nulls are followed by the privilege.
        if (args.length == 1)
        {
            try
            {
                return ((Part)args[0]).delete(null, null);
            }
            catch (Exception e)
            {
                // A ClassCastException from a wrong argument type, or any failure inside delete,
                // reaches the script as a PnutsException.
                throw new PnutsException (e, context);
            }
        }
        else
        {
            try
            {
                return ((Part)args[0]).delete(
                        null,
                        null,
                        (AccessPrivilege)args[1]);
            }
            catch (Exception e)
            {
                throw new PnutsException (e, context);
            }
        }
    }
}
