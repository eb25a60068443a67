/*
 * Script function that returns the lots picked by a filter, capped at a given number of rows. The
 * filter may be a Filter, a NamedFilter or the name of a named filter, and it is reduced step by
 * step to a plain Filter before the lot manager runs it. Any exception is rethrown as a
 * PnutsException tied to the script context.
 */
package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getTopFilteredLots extends PnutsFunctionEx
{    
    public getTopFilteredLots()
    {
        super("getTopFilteredLots", new int[] { 2 },
              "getTopFilteredLots(int count, Object filter)");
    }

    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args,ctx);
            return null;
        }
      
        try
        {
            Object o = args[1];
            // A string is looked up by name in the named filter manager. A NamedFilter, whether
            // passed in or found that way, is then unwrapped, so all three argument forms reach
            // the same query.
            if (o instanceof String)
            {
                o = getServer(ctx).getNamedFilterManager().getObject((String) o);
            }

            if (o instanceof NamedFilter)
            {
                o = ((NamedFilter) o).getFilter();
            }

            if (o instanceof Filter) 
            {
                Filter filter = (Filter) o;
                // The count is read through Number, so 10 and 10.9 both cap the query at 10 rows.
                // The limit is set on the Filter object in hand, so a Filter the script passed in
                // keeps it afterwards.
                filter.setMaxRows(((Number) args[0]).intValue());
            }

            // A non-null argument that did not become a Filter fails this cast, and the
            // ClassCastException reaches the script as a PnutsException.
            return getServer(ctx).getLotManager().getObjects((Filter) o);
        }
        catch (Exception x)
        {
            throw new PnutsException(x, ctx);
        }
    }
}
