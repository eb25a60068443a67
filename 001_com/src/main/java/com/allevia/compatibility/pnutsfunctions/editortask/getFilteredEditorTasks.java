/*
 * Exposes a one-argument script function that converts its argument into a Filter for EditorTask,
 * the same way getFilteredEditorTaskCount does, but returns the editor task manager's getObjects
 * result instead of a count.
 */
package com.allevia.compatibility.pnutsfunctions.editortask;

import com.allevia.compatibility.client.EditorTask;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredEditorTasks extends PnutsFunctionEx
{
    public getFilteredEditorTasks()
    {
        super("getFilteredEditorTasks", new int[]{1}, "getFilteredEditorTasks(Object filter)");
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
            // Errors from the argument conversion and errors from the query both surface as a
            // PnutsException.
            Filter filter = retrieveFilterFromArgument(args[0], EditorTask.class, ctx);

            return getServer(ctx).getEditorTaskManager().getObjects(filter);
        }

        catch (Exception e) {throw new PnutsException(e, ctx);}
    }
}
