/*
 * Exposes a one-argument script function that asks the server's ExtendedBeanInfoFactory to create
 * a data dictionary class from a Class object or a class name, and returns the factory's result.
 */
package com.allevia.compatibility.pnutsfunctions.datadictionary;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.talvaria.datadictionary.ExtendedBeanInfoFactory;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createDataDictionaryClass extends PnutsFunctionEx
{
    public createDataDictionaryClass()
    {
        super("createDataDictionaryClass", new int[]{1}, "createDataDictionaryClass(Class beanClass | String beanClassName)");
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
            // Dispatch is by runtime type: a String goes to the name overload and a Class to the
            // class overload. Anything else, including null, returns null without a create call,
            // and factory errors come back as a PnutsException.
            if (arg0 instanceof String)
            {
                return extended.createDataDictionaryClass((String)arg0);
            }
            else if (arg0 instanceof Class)
            {
                return extended.createDataDictionaryClass((Class)arg0);
            }
            else
            {
                return null;
            }
        }

        catch (Exception e) {throw new PnutsException(e, ctx);}
    }
}
