/*
 * Script function that fetches an add-on by name from the server's add-on manager. It returns null
 * when the name is not found or when the add-on is an activity, and otherwise returns the object
 * as a library.
 */
package com.allevia.compatibility.pnutsfunctions.library;

import com.allevia.compatibility.client.AddOn;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLibraryByName extends PnutsFunctionEx
{
    public getLibraryByName()
    {
        super("getLibraryByName", new int[]{1}, "getLibraryByName(String name)");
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
            Keyed object = getServer(context).getAddOnManager().getObject((String)arg[0]);
            // With no match, the null object skips the isActivity check. An activity add-on with
            // this name gives the same null result as no match.
            if (object != null && ((AddOn)object).isActivity())
            {
                return null;
            }
            return object;
        }
        catch (Exception e)
        {
            // Exceptions, including ClassCastException from the casts, are rethrown as
            // PnutsException.
            throw new PnutsException(e, context);
        }
    }
}
