/*
 * Offers Pnuts scripts a zero-argument function that returns a new PartFilter for the server of
 * the calling context. The filter can then be configured and passed to the filtered part
 * functions.
 */
package com.allevia.compatibility.pnutsfunctions.part;

import com.allevia.compatibility.client.PartFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createPartFilter extends PnutsFunctionEx
{
    /**
     * create a new part filter
     */
    public createPartFilter ()
    {
        super ("createPartFilter",
               new int [] { 0 },
               "createPartFilter()");
    }

    protected Object exec (Object [] args,
                           Context context)
    {
        // A rejected argument count is passed to undefined and yields null, not a filter.
        if (!defined(args.length))
        {
            undefined(args, context);
            return null;
        }

        return new PartFilter(getServer (context));
    }
}
