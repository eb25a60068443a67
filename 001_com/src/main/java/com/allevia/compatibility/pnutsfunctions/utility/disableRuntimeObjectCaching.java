/*
 * Script function that switches off all eleven runtime object caches of the site cache listed
 * here, from lots and units through orders, boxes, batches, sublots, workflows, process orders,
 * control recipes and order steps. It returns null. enableRuntimeObjectCaching reverses it for the
 * same list, so a cache added to one list needs to be added to the other as well.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class disableRuntimeObjectCaching extends PnutsFunctionEx{
    public disableRuntimeObjectCaching() {
        super("disableRuntimeObjectCaching", new int[] { 0 }, "disableRuntimeObjectCaching()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        getSiteCache(ctx).getLotCache().setCacheEnabled(false);
        getSiteCache(ctx).getUnitCache().setCacheEnabled(false);
        getSiteCache(ctx).getOrderCache().setCacheEnabled(false);
        getSiteCache(ctx).getBoxCache().setCacheEnabled(false);
        getSiteCache(ctx).getBatchCache().setCacheEnabled(false);
        getSiteCache(ctx).getSublotCache().setCacheEnabled(false);
        getSiteCache(ctx).getWorkFlowCache().setCacheEnabled(false);
        getSiteCache(ctx).getProcessOrderCache().setCacheEnabled(false);
        getSiteCache(ctx).getControlRecipeCache().setCacheEnabled(false);
        getSiteCache(ctx).getOrderStepCache().setCacheEnabled(false);
        getSiteCache(ctx).getProcessStepControlRecipeCache().setCacheEnabled(false);
        return null;
    }
}
