/*
 * Script function with no arguments that returns a new LDTemplateFilter bound to the context's
 * server. Scripts pass it to the filtered template functions.
 */
package com.allevia.compatibility.pnutsfunctions.ldtemplate;

import com.allevia.compatibility.client.LDTemplateFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createLiveDataTemplateFilter extends PnutsFunctionEx
{
    public createLiveDataTemplateFilter()
    {
        super("createLiveDataTemplateFilter", new int[]{0}, "createLiveDataTemplateFilter()");
    }

    protected Object exec(Object[] arg, Context context)
    {
        if (!defined(arg.length))
        {
            undefined(arg, context);
            return null;
        }
        // Each call builds a fresh filter, so no filter state is shared between scripts.
        return new LDTemplateFilter(getServer(context));
    }
}
