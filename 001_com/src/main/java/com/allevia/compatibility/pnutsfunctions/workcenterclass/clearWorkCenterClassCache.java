/*
 * Script function, taking no arguments, that empties the work center class cache held in the
 * context's site cache.
 */
package com.allevia.compatibility.pnutsfunctions.workcenterclass;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearWorkCenterClassCache extends PnutsFunctionEx
{
    public clearWorkCenterClassCache() {
        super("clearWorkCenterClassCache",
              new int[] {0},
              "clearWorkCenterClassCache()");
    }

    protected Object exec(Object args[], Context ctx) {
        
        if (! defined(args.length)) {
            undefined(args,ctx);
            return null;
        }

	// Clears the cache in place and returns null, so the script gets no value back.
	getSiteCache(ctx).getWorkCenterClassCache().clear();
	return null;
    }
}
