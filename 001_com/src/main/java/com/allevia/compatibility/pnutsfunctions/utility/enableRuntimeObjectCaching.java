/*
 * Script function that switches on the same eleven site caches that disableRuntimeObjectCaching
 * switches off, calling setCacheEnabled(true) on each in the same order. It takes no arguments and
 * returns null. The site cache is fetched anew from the context on every line, so each call works
 * on whatever getSiteCache returns at that moment.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class enableRuntimeObjectCaching extends PnutsFunctionEx {
    public enableRuntimeObjectCaching() {
        super("enableRuntimeObjectCaching", new int[] { 0 }, "enableRuntimeObjectCaching()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        getSiteCache(ctx).getLotCache().setCacheEnabled(true);
        getSiteCache(ctx).getUnitCache().setCacheEnabled(true);
        getSiteCache(ctx).getOrderCache().setCacheEnabled(true);
        getSiteCache(ctx).getBoxCache().setCacheEnabled(true);
        getSiteCache(ctx).getBatchCache().setCacheEnabled(true);
        getSiteCache(ctx).getSublotCache().setCacheEnabled(true);
        getSiteCache(ctx).getWorkFlowCache().setCacheEnabled(true);
        getSiteCache(ctx).getProcessOrderCache().setCacheEnabled(true);
        getSiteCache(ctx).getControlRecipeCache().setCacheEnabled(true);
        getSiteCache(ctx).getOrderStepCache().setCacheEnabled(true);
        getSiteCache(ctx).getProcessStepControlRecipeCache().setCacheEnabled(true);
        return null;
    }
}
