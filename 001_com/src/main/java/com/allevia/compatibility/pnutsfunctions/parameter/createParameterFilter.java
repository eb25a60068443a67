/*
 * Provides Pnuts scripts with a zero-argument function that builds a new ParameterFilter for the
 * server of the calling context.
 */
package com.allevia.compatibility.pnutsfunctions.parameter;

import com.allevia.compatibility.client.ParameterFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createParameterFilter extends PnutsFunctionEx
{
    /**
     * Creates a new parameter filter
     */
    public createParameterFilter ()
    {
        super ("createParameterFilter",
               new int [] { 0 },
               "createParameterFilter()");
    }

    protected Object exec (Object [] args,
                           Context context)
    {
        // If defined rejects the argument count, the call is passed to undefined and null is
        // returned instead of a filter.
        if (!defined(args.length))
        {
            undefined(args, context);
            return null;
        }

        return new ParameterFilter (getServer (context));
    }
}
