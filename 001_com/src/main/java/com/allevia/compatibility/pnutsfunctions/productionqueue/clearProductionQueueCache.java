/*
 * Resets the script's production queue state in one step: it empties the site's production queue
 * cache, removes the current-queue property from the environment and announces a null current
 * queue.
 */
package com.allevia.compatibility.pnutsfunctions.productionqueue;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearProductionQueueCache extends PnutsFunctionEx {
    public clearProductionQueueCache() {
        super("clearProductionQueueCache", new int[]{0}, "clearProductionQueueCache()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        } else {
            this.getSiteCache(ctx).getProductionQueueCache().clear();
            Environment env = this.getEnvironment(ctx);
            env.deleteProperty("_CURRENT_PRODUCTION_QUEUE_");
            // Listeners get null here, the same value setCurrentProductionQueue sends when given
            // null.
            env.fireCurrentObjectEvent("ProductionQueue", null);
            return null;
        }
    }
}
