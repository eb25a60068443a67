/*
 * Reads the current production queue from the script environment and returns it as is, under the
 * key that setCurrentProductionQueue writes and clearProductionQueueCache deletes.
 */
package com.allevia.compatibility.pnutsfunctions.productionqueue;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class getCurrentProductionQueue extends PnutsFunctionEx {
    /**
     * Same text as the literal key used in exec and in the set and clear functions.
     */
    public static final String CURRENT_PRODUCTION_QUEUE = "_CURRENT_PRODUCTION_QUEUE_";

    public getCurrentProductionQueue() {
        super("getCurrentProductionQueue", new int[]{0}, "getCurrentProductionQueue()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        } else {
            return this.getEnvironment(ctx).getProperty("_CURRENT_PRODUCTION_QUEUE_");
        }
    }
}
