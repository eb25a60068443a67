/*
 * Counts the parameters that match a filter for a Pnuts script. The single argument is resolved
 * into a Filter scoped to Parameter, and the server's parameter manager counts the matches.
 */
package com.allevia.compatibility.pnutsfunctions.parameter;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Parameter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredParameterCount extends PnutsFunctionEx
{
    public getFilteredParameterCount ()
    {
        super ("getFilteredParameterCount",
               new int [] { 1 },
               "getFilteredParameterCount(Object filter)");
    }

    protected Object exec (Object [] args,
                           Context context)
    {
        if (!defined(args.length))
        {
            undefined(args, context);
            return null;
        }

        // Any failure, including an argument that cannot become a filter, is rethrown as a
        // PnutsException that carries the script context.
        try
        {
            //
            // Acquire a filter (either explicit or named)
            //
            Filter filter = retrieveFilterFromArgument(args[0], Parameter.class, context);

            long result = getServer (context)
                    .getParameterManager ()
                    .getCount (filter);
            // The primitive count is boxed so the script receives an object.
            return new Long (result);
        }
        catch (Exception e)
        {
            throw new PnutsException (e, context);
        }
    }
}
