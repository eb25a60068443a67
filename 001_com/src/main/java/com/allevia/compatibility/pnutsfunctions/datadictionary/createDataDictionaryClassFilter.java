/*
 * Exposes a zero-argument script function that returns a new DataDictionaryClassFilter built for
 * the calling context's server, so each call constructs a separate filter object.
 */
package com.allevia.compatibility.pnutsfunctions.datadictionary;

import com.allevia.compatibility.client.DataDictionaryClassFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createDataDictionaryClassFilter extends PnutsFunctionEx
{
    public createDataDictionaryClassFilter()
    {
        super("createDataDictionaryClassFilter", new int[]{0}, "createDataDictionaryClassFilter()");
    }


    protected Object exec(Object args[], Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx);
            return null;
        }

        return new DataDictionaryClassFilter(getServer(ctx));
    }
}
