/*
 * Exposes a one-argument script function, registered as getFormTaskByName, that casts its argument
 * to String and returns the matching object from the server's form task manager.
 */
package com.allevia.compatibility.pnutsfunctions.editortask;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getEditorTaskByName extends PnutsFunctionEx
{
    public getEditorTaskByName()
    {
        super("getFormTaskByName", new int[]{1}, "getFormTaskByName(String formTaskName)");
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
            // A non-String argument fails the cast and reaches the script as a PnutsException.
            return getServer(ctx).getFormTaskManager().getObject((String)args[0]);
        }

        catch (Exception e) {throw new PnutsException(e, ctx);}
    }
}
