/*
 * Script function taking no arguments that empties the site cache's ATDefinition cache for the
 * context and returns null; an unaccepted argument count goes to undefined instead.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearATDefinitionCache extends PnutsFunctionEx {

    public clearATDefinitionCache() {
        super("clearATDefinitionCache", new int[] { 0 }, "clearATDefinitionCache()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        getSiteCache(ctx).getATDefinitionCache().clear();

       return null;
    }
}
