/*
 * Exposes a zero-argument script function that clears the editor task cache in the calling
 * context's site cache and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.editortask;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearEditorTaskCache extends PnutsFunctionEx
{
    public clearEditorTaskCache()
    {
        super("clearEditorTaskCache", new int[]{0}, "clearEditorTaskCache()");
    }


    protected Object exec(Object args[], Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx);
            return null;
        }

        // Only the cache reached through this context's site cache is cleared.
        getSiteCache(ctx).getEditorTaskCache().clear();

        return null;
    }
}
