/*
 * Script function with no arguments that returns what the server's list manager gives for a null
 * filter.
 */
package com.allevia.compatibility.pnutsfunctions.list;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAllLists extends PnutsFunctionEx
{
    public getAllLists()
    {
        super("getAllLists", new int[]{0}, "getAllLists()");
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
            // The cast makes the null argument pick the getObjects(Filter) overload, the same one
            // the filtered list functions call.
            return getServer(context).getListManager().getObjects((Filter)null);
        }
        catch (Exception e)
        {
            // Manager failures reach the script as a PnutsException.
            throw new PnutsException(e, context);
        }
    }

}
