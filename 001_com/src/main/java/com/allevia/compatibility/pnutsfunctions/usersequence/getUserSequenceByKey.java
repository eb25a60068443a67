/*
 * Script function that looks up one user sequence by its numeric key through the server's user
 * sequence manager.
 */
package com.allevia.compatibility.pnutsfunctions.usersequence;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getUserSequenceByKey extends PnutsFunctionEx
{
    public getUserSequenceByKey()
    {
        super("getUserSequenceByKey", new int[]{1}, "getUserSequenceByKey(long key)");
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
            // Casting to Number accepts any numeric script value, so an Integer 42 becomes key
            // 42L; a String argument throws and is rewrapped below.
            return getServer(context).getUserSequenceManager().getObject(((java.lang.Number)args[0]).longValue());
        }
        catch (Exception pe)
        {
            throw new PnutsException(pe, context);
        }
    }
}
