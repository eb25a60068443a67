/*
 * Exposes a script function that returns extended bean info for a class, optionally for a locale.
 * A class name is first resolved through DataDictionaryClass.findClassId, and then the server's
 * ExtendedBeanInfoFactory is called.
 */
package com.allevia.compatibility.pnutsfunctions.datadictionary;

import com.allevia.compatibility.client.DataDictionaryClass;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.talvaria.datadictionary.ExtendedBeanInfoFactory;

import java.util.Locale;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getExtendedBeanInfo extends PnutsFunctionEx
{
    public getExtendedBeanInfo()
    {
        super("getExtendedBeanInfo", new int[]{1, 2}, "getExtendedBeanInfo(Class beanClass || String beanClassName || Class beanClass, Locale locale || String beanClassName, Locale locale)");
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

            Class beanClass = null;
            // A first argument that is neither a String nor a Class leaves beanClass null, and
            // that null is still passed to the factory.
            if (args[0] instanceof String)
            {
                beanClass = DataDictionaryClass.findClassId((String)args[0]);
            }
            else if (args[0] instanceof Class)
            {
                beanClass = (Class)args[0];
            }

            // Without a second argument the locale is null. A second argument that is not a Locale
            // fails the cast and is rethrown as a PnutsException.
            Locale locale = (args.length == 2) ? (Locale)args[1] : null;

            return extended.getExtendedBeanInfo(beanClass, locale);
        }

        catch (Exception e) {throw new PnutsException(e, ctx);}
    }

}
