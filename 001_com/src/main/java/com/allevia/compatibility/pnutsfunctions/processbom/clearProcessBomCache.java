/*
 * Zero-argument script function that clears the process BOM cache held by the context's site cache
 * and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.processbom;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearProcessBomCache extends PnutsFunctionEx {

    public clearProcessBomCache() {
        super("clearProcessBomCache", new int[]{0}, "clearProcessBomCache()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        // Clears only this one cache of the site cache.
        getSiteCache(ctx).getProcessBomCache().clear();
        return null;
    }
}
