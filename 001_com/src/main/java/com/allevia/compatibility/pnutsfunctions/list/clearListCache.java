/*
 * Script function with no arguments that clears the list cache in the site cache of the calling
 * context and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.list;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearListCache extends PnutsFunctionEx
{
    public clearListCache()
    {
        super("clearListCache", new int[]{0}, "clearListCache()");
    }

    protected Object exec(Object[] arg, Context context)
    {
        if (!defined(arg.length))
        {
            undefined(arg, context);
            return null;
        }
        // This runs only after the argument count has been accepted.
        getSiteCache(context).getListCache().clear();
        return null;
    }
}
