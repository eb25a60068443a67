/*
 * Stores a production queue as the environment's current queue and fires a ProductionQueue
 * current-object event with it. Null is accepted and stored as the value, whereas
 * clearProductionQueueCache deletes the property.
 */
package com.allevia.compatibility.pnutsfunctions.productionqueue;

import com.allevia.compatibility.client.ProductionQueue;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class setCurrentProductionQueue extends PnutsFunctionEx {
    public setCurrentProductionQueue() {
        super("setCurrentProductionQueue", new int[]{1}, "setCurrentProductionQueue(ProductionQueue value)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        } else {
            // Anything other than null or a ProductionQueue is refused with an
            // IllegalArgumentException wrapped in a PnutsException, before the environment is
            // touched.
            if (args[0] != null && !(args[0] instanceof ProductionQueue)) {
                throw new PnutsException(new IllegalArgumentException("Current Carrier must be a Carrier object"), ctx);
            } else {
                Environment env = this.getEnvironment(ctx);
                env.setProperty("_CURRENT_PRODUCTION_QUEUE_", args[0]);
                env.fireCurrentObjectEvent("ProductionQueue", args[0]);
                return null;
            }
        }
    }
}
