/*
 * Fetches the distinct values of one part column for a Pnuts script. The filter argument may be a
 * filter name, a NamedFilter or a Filter. Each form is reduced to a Filter, marked distinct-only,
 * and handed to the part manager together with a one-element column array.
 */
package com.allevia.compatibility.pnutsfunctions.part;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredPartColumn extends PnutsFunctionEx
{
    public getDistinctFilteredPartColumn ()
    {
        super ("getDistinctFilteredPartColumn",
               new int [] { 2 },
               "getDistinctFilteredPartColumn(String column, Object filter)");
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
            Object filter = args[1];

            //
            // Acquire a filter
            //
            if (filter instanceof String)
            {
                // For example, the string "F" is replaced by whatever the named filter manager
                // returns for "F". The next step unwraps that NamedFilter to its inner Filter.
                filter = getServer (context)
                        .getNamedFilterManager ()
                        .getObject ((String) filter);
            }

            //
            // Get the actual filter
            //
            if (filter instanceof NamedFilter)
                filter = ((NamedFilter) filter).getFilter ();

            //
            // Set the filter to be unique (distinct only)
            //
            if (filter instanceof Filter)
                ((Filter)filter).setDistinctOnly (true);

            //
            // Set column
            //
            String[] columns = new String[] {(String)args[0]};

            // Distinct-only is set on the filter object itself, so a Filter passed in by the
            // script keeps that flag after the call. A non-null value of any other type fails the
            // cast here and surfaces as a PnutsException.
            Object result = getServer (context)
                    .getPartManager ()
                    .getObjectAttributes (columns, (Filter)filter);

            return result;
        }
        catch (Exception e)
        {
            throw new PnutsException (e, context);
        }
    }
}
