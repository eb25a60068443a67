/*
 * Returns to a Pnuts script the list of parameters that match its one filter argument. That
 * argument is turned into a Parameter-scoped Filter and passed to the server's parameter manager.
 */
package com.allevia.compatibility.pnutsfunctions.parameter;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Parameter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredParameters extends PnutsFunctionEx
{
    public getFilteredParameters ()
    {
        super ("getFilteredParameters",
               new int [] { 1 },
               "getFilteredParameters(Object filter)");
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
            Filter filter = retrieveFilterFromArgument(
                    args[0],
                    Parameter.class,
                    context);

            // This code passes the manager's list straight back without building a copy or
            // wrapping it.
            List result = getServer (context)
                    .getParameterManager ()
                    .getObjects (filter);

            return result;
        }
        catch (Exception e)
        {
            // Exceptions from resolving the filter or running the query reach the script as a
            // PnutsException tied to the calling context.
            throw new PnutsException (e, context);
        }
    }
}
