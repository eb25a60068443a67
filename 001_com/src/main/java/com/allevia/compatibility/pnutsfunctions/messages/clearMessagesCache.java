/*
 * Script function taking no arguments that empties the messages cache held in the caller's site
 * cache and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.messages;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearMessagesCache extends PnutsFunctionEx
{

    public clearMessagesCache()
    {
        super("clearMessagesCache", new int[]{0}, "clearMessagesCache()");
    }


    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx);
            return null;
        }

        // The whole cache is cleared, not a single pack.
        getSiteCache(ctx).getMessagesCache().clear();

        return null;
    }
}

/* com/allevia/compatibility/pnutsfunctions/messages/clearMessagesCache.java */
