/*
 * Exposes a one-argument script function that stores a namespace through
 * setDataDictionaryNameSpace on the server's ExtendedBeanInfoFactory.
 */
package com.allevia.compatibility.pnutsfunctions.datadictionary;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.talvaria.datadictionary.ExtendedBeanInfoFactory;

import pnuts.lang.Context;

public class setDataDictionaryNameSpace extends PnutsFunctionEx
{
    public setDataDictionaryNameSpace()
    {
        super("setDataDictionaryNameSpace", new int[]{1}, "setDataDictionaryNameSpace(String nameSpace)");
    }


    protected Object exec(Object args[], Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx);
            return null;
        }

        Object arg0 = args[0];

        // A non-String argument, including null, is silently ignored: the factory is not touched,
        // and null is returned just as on success.
        if (arg0 instanceof String)
        {
            ExtendedBeanInfoFactory extended = ExtendedBeanInfoFactory.getInstance(getServer(ctx));

            extended.setDataDictionaryNameSpace((String)arg0);
        }

        return null;
    }
}
