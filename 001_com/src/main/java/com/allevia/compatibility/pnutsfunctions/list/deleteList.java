/*
 * Script function that deletes a list given either the DsList itself or its name. It takes one or
 * two arguments, and the second is an AccessPrivilege for the delete. It returns the Response from
 * the delete, or an empty Response when no list was found.
 */
package com.allevia.compatibility.pnutsfunctions.list;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.DsList;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class deleteList extends PnutsFunctionEx
{
    public deleteList()
    {
        // The counts array {1, 2} matches the one and two argument forms that exec handles.
        super("deleteList", new int[]{1, 2}, "deleteList(DsList list) || deleteList(String listName)");
    }

    protected Object exec(Object[] arg, Context context)
    {
        if (!defined(arg.length))
        {
            undefined(arg, context);
            return null;
        }
        // With one argument the privilege-free delete is used. The else branch covers the two
        // argument case.
        if (arg.length == 1)
        {
            try
            {
                DsList list = null;
                // Only DsList and String are recognised. Any other type leaves list null, so the
                // call returns an empty Response and deletes nothing.
                if (arg[0] instanceof DsList)
                {
                    list = (DsList)arg[0];
                }
                else if (arg[0] instanceof String)
                {
                    // A name with no match also leaves list null.
                    list = (DsList)getServer(context).getListManager().getObject((String)arg[0]);
                }
                // A new Response with nothing set stands for "nothing deleted" and is not an
                // error.
                return (list != null) ? list.delete(null, null) : new Response();
            }
            catch (Exception e)
            {
                throw new PnutsException(e, context);
            }
        }
        else
        {
            try
            {
                DsList list = null;
                if (arg[0] instanceof DsList)
                {
                    list = (DsList)arg[0];
                }
                else if (arg[0] instanceof String)
                {
                    list = (DsList)getServer(context).getListManager().getObject((String)arg[0]);
                }
                // A second argument that is not an AccessPrivilege fails this cast, and the catch
                // wraps that failure as a PnutsException.
                return (list != null) ? list.delete(null, null, (AccessPrivilege)arg[1]) : new Response();
            }
            catch (Exception e)
            {
                throw new PnutsException(e, context);
            }
        }

    }
}
