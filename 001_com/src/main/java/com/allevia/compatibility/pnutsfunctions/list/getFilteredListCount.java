/*
 * Script function that counts the lists matching one filter argument. It converts the argument
 * with retrieveFilterFromArgument for DsList, asks the server's list manager for the count, and
 * returns it boxed as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.list;

import com.allevia.compatibility.client.DsList;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredListCount extends PnutsFunctionEx
{
    public getFilteredListCount()
    {
        super("getFilteredListCount", new int[]{1}, "getFilteredListCount(Object filter)");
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
            // DsList is the target class, so the argument is treated as a list filter, not a
            // template or library one.
            Filter filter = retrieveFilterFromArgument(arg[0], DsList.class, context);
            return new Long(getServer(context).getListManager().getCount(filter));
        }
        catch (Exception e)
        {
            // Errors from conversion or counting reach the script as a PnutsException.
            throw new PnutsException(e, context);
        }
    }
}
