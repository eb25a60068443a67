/*
 * Exposes a one-argument script function that turns its argument into a Filter for
 * DataDictionaryClass through retrieveFilterFromArgument. It returns the result of
 * DataDictionaryClass.getFilteredDataDictionaryClasses for that filter on the context's server.
 */
package com.allevia.compatibility.pnutsfunctions.datadictionary;

import com.allevia.compatibility.client.DataDictionaryClass;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredDataDictionaryClasses extends PnutsFunctionEx
{
    public getFilteredDataDictionaryClasses()
    {
        super("getFilteredDataDictionaryClasses", new int[]{1}, "getFilteredDataDictionaryClasses(Object filter)");
    }


    protected Object exec(Object args[], Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx);
            return null;
        }

        // Failures in converting the argument and failures in the query both reach the script as a
        // PnutsException.
        try
        {
            Filter filter = retrieveFilterFromArgument(args[0], DataDictionaryClass.class, ctx);

            return DataDictionaryClass.getFilteredDataDictionaryClasses(getServer(ctx), filter);
        }

        catch (Exception e) {throw new PnutsException(e, ctx);}
    }

}
