/*
 * Exposes a one-argument script function that converts its argument into a Filter for EditorTask
 * and returns the count that the server's editor task manager reports for that filter.
 */
package com.allevia.compatibility.pnutsfunctions.editortask;

import com.allevia.compatibility.client.EditorTask;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredEditorTaskCount extends PnutsFunctionEx
{
    public getFilteredEditorTaskCount()
    {
        super("getFilteredEditorTaskCount", new int[]{1}, "getFilteredEditorTaskCount(Object filter)");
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
            Filter filter = retrieveFilterFromArgument(args[0], EditorTask.class, ctx);

            // The primitive count is boxed into a Long so that the script receives an object.
            return new Long(getServer(ctx).getEditorTaskManager().getCount(filter));
        }

        catch (Exception e) {throw new PnutsException(e, ctx);}
    }
}
