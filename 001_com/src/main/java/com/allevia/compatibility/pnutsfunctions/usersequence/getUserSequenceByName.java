/*
 * Script function that looks up one user sequence by name through the server's user sequence
 * manager and returns the manager's result.
 */
package com.allevia.compatibility.pnutsfunctions.usersequence;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getUserSequenceByName extends PnutsFunctionEx
{
    public getUserSequenceByName()
    {
        super("getUserSequenceByName", new int[]{1}, "getUserSequenceByName(String name)");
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
            // A non-String argument fails the cast and reaches the script as a PnutsException.
            return getServer(context).getUserSequenceManager().getObject((String)args[0]);
        }
        catch (Exception pe)
        {
            throw new PnutsException(pe, context);
        }
    }
}
