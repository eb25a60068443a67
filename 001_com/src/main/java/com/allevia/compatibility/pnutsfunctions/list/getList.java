/*
 * Script function that looks up one list by name through the server's list manager and returns the
 * object found.
 */
package com.allevia.compatibility.pnutsfunctions.list;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getList extends PnutsFunctionEx
{
    public getList()
    {
        super("getList", new int[]{1}, "getList(String name)");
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
            // A non-String argument fails this cast, and the catch wraps that failure for the
            // script.
            return getServer(context).getListManager().getObject((String)arg[0]);
        }
        catch (Exception e)
        {
            throw new PnutsException(e, context);
        }
    }
}
