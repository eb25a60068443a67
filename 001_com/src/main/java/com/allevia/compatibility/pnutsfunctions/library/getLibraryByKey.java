/*
 * Script function that fetches an add-on by numeric key from the server's add-on manager and
 * returns it as a library. Add-ons flagged as activities are hidden, and the function returns null
 * for them instead.
 */
package com.allevia.compatibility.pnutsfunctions.library;

import com.allevia.compatibility.client.AddOn;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLibraryByKey extends PnutsFunctionEx
{
    public getLibraryByKey()
    {
        super("getLibraryByKey", new int[]{1}, "getLibraryByKey(long key)");
    }

    protected Object exec(Object[] arg, Context context)
    {
        if (!defined(arg.length))
        {
            undefined(arg, context);
            return null;
        }

        try
        {
            // longValue accepts any Number the script passes, for example an Integer 7 becomes 7L.
            Keyed object = getServer(context).getAddOnManager().getObject(((Number)arg[0]).longValue());
            // The null check comes first so a missing key returns null without calling isActivity.
            // The cast to AddOn assumes the manager returns AddOn objects.
            if (object != null && ((AddOn)object).isActivity())
            {
                return null;
            }
            return object;
        }
        catch (Exception e)
        {
            // A bad cast or a manager failure reaches the script as a PnutsException.
            throw new PnutsException(e, context);
        }
    }
}
