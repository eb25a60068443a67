/*
 * Exposes a one-argument script function that looks up a data dictionary class through the
 * server's ExtendedBeanInfoFactory by Class, by class name or by numeric key.
 */
package com.allevia.compatibility.pnutsfunctions.datadictionary;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.talvaria.datadictionary.ExtendedBeanInfoFactory;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDataDictionaryClass extends PnutsFunctionEx
{
    public getDataDictionaryClass()
    {
        super("getDataDictionaryClass", new int[]{1}, "getDataDictionaryClass(Class beanClass | String beanClassName | long key)");
    }


    protected Object exec(Object args[], Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx);
            return null;
        }

        try
        {
            ExtendedBeanInfoFactory extended = ExtendedBeanInfoFactory.getInstance(getServer(ctx));

            Object arg0 = args[0];
            // Dispatch is by runtime type, and only a Long reaches the key overload. A key given
            // as an Integer, such as 5, falls to the last branch and returns null, as do null and
            // any other type.
            if (arg0 instanceof String)
            {
                return extended.getDataDictionaryClass((String)arg0);
            }
            else if (arg0 instanceof Class)
            {
                return extended.getDataDictionaryClass((Class)arg0);
            }
            else if (arg0 instanceof Long)
            {
                return extended.getDataDictionaryClass(((Long) arg0).longValue());
            }
            else
            {
                return null;
            }
        }

        catch (Exception e) {throw new PnutsException(e, ctx);}
    }
}
