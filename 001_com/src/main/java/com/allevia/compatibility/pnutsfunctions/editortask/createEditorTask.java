/*
 * Exposes a one-argument script function that creates an editor task with the given name through
 * the server's editor task manager and returns the manager's result.
 */
package com.allevia.compatibility.pnutsfunctions.editortask;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createEditorTask extends PnutsFunctionEx
{
    public createEditorTask()
    {
        super("createEditorTask", new int[]{1}, "createEditorTask(String name)");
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
            return getServer(ctx).getEditorTaskManager().createEditorTask((String)args[0]);
        }

        catch (Exception e)
        {
            // The stack trace is printed before wrapping, so a failure shows on standard error as
            // well as in the script.
            e.printStackTrace();
            throw new PnutsException(e, ctx);
        }
    }
}
