/*
 * Script function that takes no arguments and empties the live data template cache held by the
 * site cache of the calling script context, returning null.
 */
package com.allevia.compatibility.pnutsfunctions.ldtemplate;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearLiveDataTemplateCache extends PnutsFunctionEx
{
    public clearLiveDataTemplateCache()
    {
        super("clearLiveDataTemplateCache", new int[]{0}, "clearLiveDataTemplateCache()");
    }

    protected Object exec(Object[] arg, Context context)
    {
        // If defined rejects the argument count, the call goes to undefined and yields null.
        if (!defined(arg.length))
        {
            undefined(arg, context);
            return null;
        }
        getSiteCache(context).getLdTemplateCache().clear();
        return null;
    }
}
