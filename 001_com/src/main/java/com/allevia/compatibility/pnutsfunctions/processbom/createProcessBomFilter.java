/*
 * Zero-argument script function that returns a new ProcessBomFilter tied to the server from the
 * script context. Each call builds its own filter.
 */
package com.allevia.compatibility.pnutsfunctions.processbom;

import com.allevia.compatibility.client.ProcessBomFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createProcessBomFilter extends PnutsFunctionEx {

    public createProcessBomFilter() {
        super("createProcessBomFilter", new int[]{0}, "createProcessBomFilter()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        return new ProcessBomFilter(getServer(ctx));
    }
}
