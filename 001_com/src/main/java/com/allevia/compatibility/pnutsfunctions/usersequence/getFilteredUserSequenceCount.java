/*
 * Script function that counts the user sequences matching a filter argument. The argument is
 * resolved to a filter for the UserSequence type, and the server's manager is asked for the count,
 * which is boxed as a Long for the script.
 */
package com.allevia.compatibility.pnutsfunctions.usersequence;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.UserSequence;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredUserSequenceCount extends PnutsFunctionEx
{
    public getFilteredUserSequenceCount()
    {
        super("getFilteredUserSequenceCount", new int[]{1}, "getFilteredUserSequenceCount(Object filter)");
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
            Object object = retrieveFilterFromArgument(args[0], UserSequence.class, context);
            return new Long(getServer(context).getUserSequenceManager().getCount((Filter)object));
        }
        catch (Exception pe)
        {
            // Any failure, including a ClassCastException from the Filter cast, reaches the script
            // as a PnutsException tied to its context.
            throw new PnutsException(pe, context);
        }
    }
}
