/*
 * Script function with no arguments that calls the site cache's clearATRowCache, instead of
 * clearing one definition's cache by key as clearATRowCache does, and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearAllATRowCache extends PnutsFunctionEx {

    public clearAllATRowCache() {
        super("clearAllATRowCache", new int[] { 0 }, "clearAllATRowCache()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        getSiteCache(ctx).clearATRowCache();
       return null;
    }
}
