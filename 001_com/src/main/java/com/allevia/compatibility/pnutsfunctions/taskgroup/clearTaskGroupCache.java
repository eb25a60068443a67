/*
 * Script function that takes no arguments and empties the task group cache held in the calling
 * context's site cache, returning null.
 */
package com.allevia.compatibility.pnutsfunctions.taskgroup;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearTaskGroupCache extends PnutsFunctionEx {

    public clearTaskGroupCache() {
        super("clearTaskGroupCache", new int[]{0}, "clearTaskGroupCache()");
    }

    @Override
    protected Object exec(Object[] args, Context env) {
        if (!defined(args.length)) {
            undefined(args, env);
            return null;
        }
        // Later task group lookups through the site cache start from an empty cache after this
        // call.
        getSiteCache(env).getTaskGroupCache().clear();

        return null;
    }


}
