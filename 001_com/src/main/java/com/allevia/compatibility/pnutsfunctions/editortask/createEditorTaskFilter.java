/*
 * Exposes a zero-argument script function that returns a new EditorTaskFilter for the context's
 * server, so each call constructs a separate filter object.
 */
package com.allevia.compatibility.pnutsfunctions.editortask;

import com.allevia.compatibility.client.EditorTaskFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createEditorTaskFilter extends PnutsFunctionEx
{
    public createEditorTaskFilter()
    {
        super("createEditorTaskFilter", new int[]{0}, "createEditorTaskFilter()");
    }


    protected Object exec(Object args[], Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx);
            return null;
        }

        return new EditorTaskFilter(getServer(ctx));
    }
}
