/*
 * Script function taking no arguments that returns a new UserSequenceFilter bound to the server of
 * the calling script context.
 */
package com.allevia.compatibility.pnutsfunctions.usersequence;

import com.allevia.compatibility.client.UserSequenceFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createUserSequenceFilter extends PnutsFunctionEx
{
    public createUserSequenceFilter()
    {
        super("createUserSequenceFilter", new int[]{0}, "createUserSequenceFilter()");
    }

    protected Object exec(Object[] args, Context context)
    {
        if (!defined(args.length))
        {
            undefined(args, context);
            return null;
        }

        // Each call builds a separate filter object for the caller to configure.
        return new UserSequenceFilter(getServer(context));
    }
}
