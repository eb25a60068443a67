/*
 * Script function with no arguments that returns a new ListFilter bound to the context's server.
 * Scripts pass it to the filtered list functions.
 */
package com.allevia.compatibility.pnutsfunctions.list;

import com.allevia.compatibility.client.ListFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createListFilter extends PnutsFunctionEx
{
    public createListFilter()
    {
        super("createListFilter", new int[]{0}, "createListFilter()");
    }

    protected Object exec(Object[] arg, Context context)
    {
        if (!defined(arg.length))
        {
            undefined(arg, context);
            return null;
        }
        // A new filter is built on every call.
        return new ListFilter(getServer(context));
    }
}
