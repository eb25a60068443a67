/*
 * Zero-argument script function that empties the port cache of the context's site cache and
 * returns null.
 */
package com.allevia.compatibility.pnutsfunctions.port;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearPortCache extends PnutsFunctionEx {

    public clearPortCache() {
        super("clearPortCache", new int[]{0}, "clearPortCache()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        // Only the port cache is cleared here.
        getSiteCache(ctx).getPortCache().clear();
        return null;
    }
}
