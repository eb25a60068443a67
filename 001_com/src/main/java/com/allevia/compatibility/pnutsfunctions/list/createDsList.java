/*
 * Script function that creates a list through the server's list manager from one name argument and
 * returns the new list to the script.
 */
package com.allevia.compatibility.pnutsfunctions.list;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createDsList extends PnutsFunctionEx
{
    public createDsList()
    {
        super("createDsList", new int[]{1}, "createDsList(String name)");
    }

    protected Object exec(Object[] arg, Context context)
    {
        if (!defined(arg.length))
        {
            undefined(arg, context);
            return null;
        }

        // Without a try block, a failed cast or create call propagates as thrown.
        return getServer(context).getListManager().createList((String)arg[0]);
    }
}
