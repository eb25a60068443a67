/*
 * Script function that returns the lists matching one filter argument. The argument is converted
 * for DsList, then passed to getObjects on the server's list manager.
 */
package com.allevia.compatibility.pnutsfunctions.list;

import com.allevia.compatibility.client.DsList;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredLists extends PnutsFunctionEx
{
    public getFilteredLists()
    {
        super("getFilteredLists", new int[]{1}, "getFilteredLists(Object filter)");
    }

    protected Object exec(Object[] arg, Context context)
    {
        if (!defined(arg.length))
        {
            undefined(arg, context);
            return null;
        }

        try
        {
            // This matches the conversion in getFilteredListCount, so for the same argument the
            // count and the returned lists use the same filter.
            Filter filter = retrieveFilterFromArgument(arg[0], DsList.class, context);
            return getServer(context).getListManager().getObjects(filter);
        }
        catch (Exception e)
        {
            // All exceptions are rethrown as PnutsException.
            throw new PnutsException(e, context);
        }
    }
}
