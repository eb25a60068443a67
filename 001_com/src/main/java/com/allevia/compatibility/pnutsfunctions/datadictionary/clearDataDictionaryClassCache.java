/*
 * Exposes a zero-argument script function that flushes the bean info cache held by the server's
 * ExtendedBeanInfoFactory, and returns null whether or not the call was accepted.
 */
package com.allevia.compatibility.pnutsfunctions.datadictionary;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.talvaria.datadictionary.ExtendedBeanInfoFactory;

import pnuts.lang.Context;

public class clearDataDictionaryClassCache extends PnutsFunctionEx
{
    public clearDataDictionaryClassCache()
    {
        super("clearDataDictionaryClassCache", new int[]{0}, "clearDataDictionaryClassCache()");
    }


    protected Object exec(Object args[], Context ctx)
    {
        // When defined rejects the argument count, undefined handles the call and nothing is
        // flushed.
        if (!defined(args.length))
        {
            undefined(args, ctx);
            return null;
        }

        ExtendedBeanInfoFactory extended = ExtendedBeanInfoFactory.getInstance(getServer(ctx));
        extended.flushBeanInfoCache();

        return null;
    }
}
