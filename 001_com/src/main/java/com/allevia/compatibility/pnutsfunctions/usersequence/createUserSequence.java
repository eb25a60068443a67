/*
 * Script function that creates a user sequence by name through the server's user sequence manager
 * and returns whatever the manager returns.
 */
package com.allevia.compatibility.pnutsfunctions.usersequence;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createUserSequence extends PnutsFunctionEx
{
    public createUserSequence()
    {
        super("createUserSequence", new int[]{1}, "createUserSequence(String userSequenceName)");
    }

    protected Object exec(Object[] args, Context context)
    {
        if (!defined(args.length))
        {
            undefined(args, context);
            return null;
        }

        // Any non-String argument, such as a number, skips creation and yields null.
        if ((args.length == 1) && (args[0] instanceof String))
        {
            return getServer(context).getUserSequenceManager().createUserSequence((String)args[0]);
        }
        return null;
    }
}
