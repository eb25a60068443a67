/*
 * Counts the parts that match a filter for a Pnuts script. The one argument is resolved into a
 * Part-scoped Filter, the server's part manager counts the matches, and the count is returned
 * boxed as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.part;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Part;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredPartCount extends PnutsFunctionEx
{
    public getFilteredPartCount ()
    {
        super ("getFilteredPartCount",
               new int [] { 1 },
               "getFilteredPartCount(Object filter)");
    }

    protected Object exec (Object [] args,
                           Context context)
    {
        if (!defined(args.length))
        {
            undefined(args, context);
            return null;
        }

        // Any exception, whether from resolving the filter or from counting, is rethrown as a
        // PnutsException with the calling context.
        try
        {
            //
            // Acquire a filter (either explicit or named)
            //
            Filter filter = retrieveFilterFromArgument(args[0], Part.class, context);

            long result = getServer (context)
                    .getPartManager ()
                    .getCount (filter);
            return new Long (result);
        }
        catch (Exception e)
        {
            throw new PnutsException (e, context);
        }
    }
}
