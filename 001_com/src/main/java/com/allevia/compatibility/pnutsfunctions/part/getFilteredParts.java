/*
 * Returns to a Pnuts script the list of parts that match its single filter argument. The argument
 * is resolved into a Part-scoped Filter and passed to the server's part manager.
 */
package com.allevia.compatibility.pnutsfunctions.part;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Part;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredParts extends PnutsFunctionEx
{
    public getFilteredParts ()
    {
        super ("getFilteredParts",
               new int [] { 1 },
               "getFilteredParts(Object filter)");
    }

    protected Object exec (Object [] args,
                           Context context)
    {
        if (!defined(args.length))
        {
            undefined(args, context);
            return null;
        }

        try
        {
            //
            // Acquire a filter (either explicit or named)
            //
            Filter filter = retrieveFilterFromArgument(args[0], Part.class, context);

            // The manager's list goes back to the script directly, and this code adds no copy.
            List result = getServer (context)
                    .getPartManager ()
                    .getObjects (filter);

            return result;
        }
        catch (Exception e)
        {
            // Failures from resolving the filter or from the query reach the script as a
            // PnutsException.
            throw new PnutsException (e, context);
        }
    }
}
