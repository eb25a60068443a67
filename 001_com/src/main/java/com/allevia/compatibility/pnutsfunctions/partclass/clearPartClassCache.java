/*
 * Script function with no arguments that empties the part class cache held in the site cache for
 * the calling context, then returns null.
 */
package com.allevia.compatibility.pnutsfunctions.partclass;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearPartClassCache extends PnutsFunctionEx {
    public clearPartClassCache() {
        super("clearPartClassCache", new int[]{0}, "clearPartClassCache()");
    }


    protected Object exec(Object[] args, Context context) {

        // When defined rejects the argument count, undefined handles the call and nothing is
        // cleared.
        if (!defined(args.length)) {
            undefined(args, context);
            return null;
        }

        // clear the part class cache
        getSiteCache(context).getPartClassCache().clear();

        return null;

    }
}
