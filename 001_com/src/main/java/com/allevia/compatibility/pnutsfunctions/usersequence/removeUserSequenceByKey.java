/*
 * Script function that removes a user sequence by numeric key, optionally under an
 * AccessPrivilege, and returns the manager's Response.
 */
package com.allevia.compatibility.pnutsfunctions.usersequence;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class removeUserSequenceByKey extends PnutsFunctionEx
{
    public removeUserSequenceByKey()
    {
        // Accepts one or two arguments; the usage text lists both call forms joined by ||.
        super("removeUserSequenceByKey", new int[] {1, 2}, "removeUserSequenceByKey(long key)" +
                                                       " || " +
                                                       "removeUserSequenceByKey(long key, AccessPrivilege accessPrivilege)");
    }

    protected Object exec(Object[] args, Context context)
    {
        if (!defined(args.length))
        {
            undefined(args, context);
            return null;
        }

        try
        {
            // Stays null only if neither branch below runs, in which case null is returned to the
            // script.
            Response response = null;

            // With only a key, null is passed as the privilege argument.
            if (args.length == 1)
                response = getServer(context).getUserSequenceManager().removeUserSequenceByKey(((Number)args[0]).longValue(), (null));
            else if (args.length == 2)
                response = getServer(context).getUserSequenceManager().removeUserSequenceByKey(((Number)args[0]).longValue(), (AccessPrivilege)args[1]);

            return response;
        }
        catch (Exception pe)
        {
            // Cast failures, such as a String key or a second argument that is not an
            // AccessPrivilege, surface to the script as a PnutsException.
            throw new PnutsException(pe, context);
        }
    }
}
