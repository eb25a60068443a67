/*
 * Exposes a script function that fetches a data dictionary object from the server's data
 * dictionary manager, keyed by a namespace.
 */
package com.allevia.compatibility.pnutsfunctions.datadictionary;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.talvaria.datadictionary.ExtendedBeanInfoFactory;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDataDictionary extends PnutsFunctionEx
{
    public getDataDictionary()
    {
        super("getDataDictionary", new int[]{0,1}, "getDataDictionary([String nameSpace])");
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
            // With one argument, that value is cast to String and used as the namespace; with
            // none, the factory's current namespace is used. A non-String argument fails the cast
            // and surfaces as a PnutsException.
            String namespace = (args.length == 1) ? (String)args[0] :
                               ExtendedBeanInfoFactory.getInstance(getServer(ctx)).getDataDictionaryNameSpace();

            return getServer(ctx).getDataDictionaryManager().getObject(namespace);
        }

        catch (Exception e) {throw new PnutsException(e, ctx);}
    }
}
