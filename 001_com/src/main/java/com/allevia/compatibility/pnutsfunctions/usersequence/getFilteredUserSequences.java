/*
 * Script function that returns the user sequences matching a filter argument. The argument is
 * resolved to a filter for the UserSequence type and passed to the manager's getObjects, whose
 * result is returned unchanged.
 */
package com.allevia.compatibility.pnutsfunctions.usersequence;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.UserSequence;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredUserSequences extends PnutsFunctionEx
{
    public getFilteredUserSequences()
    {
        super("getFilteredUserSequences", new int[]{1}, "getFilteredUserSequences(Object filter)");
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
            return getServer(context).getUserSequenceManager().getObjects((Filter)object);
        }
        catch (Exception pe)
        {
            // Resolution or lookup errors are rethrown as a PnutsException carrying the script
            // context.
            throw new PnutsException(pe, context);
        }
    }
}
