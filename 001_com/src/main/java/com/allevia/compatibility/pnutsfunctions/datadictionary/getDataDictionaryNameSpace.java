/*
 * Exposes a zero-argument script function that returns the namespace currently held by the
 * server's ExtendedBeanInfoFactory, the same value getDataDictionary falls back to when it is
 * called without an argument.
 */
package com.allevia.compatibility.pnutsfunctions.datadictionary;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.talvaria.datadictionary.ExtendedBeanInfoFactory;

import pnuts.lang.Context;

public class getDataDictionaryNameSpace extends PnutsFunctionEx
{
    public getDataDictionaryNameSpace()
    {
        super("getDataDictionaryNameSpace", new int[]{0}, "getDataDictionaryNameSpace()");
    }


    protected Object exec(Object args[], Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx);
            return null;
        }

        ExtendedBeanInfoFactory extended = ExtendedBeanInfoFactory.getInstance(getServer(ctx));
        return extended.getDataDictionaryNameSpace();
    }
}
