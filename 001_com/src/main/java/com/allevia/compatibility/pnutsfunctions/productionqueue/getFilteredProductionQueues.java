/*
 * Returns the production queues that match a filter argument. It is the list-returning counterpart
 * of getFilteredProductionQueueCount: both convert the argument with retrieveFilterFromArgument
 * for the ProductionQueue type and then ask the same manager. Exceptions are rethrown as
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.productionqueue;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ProductionQueue;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredProductionQueues extends PnutsFunctionEx {
    public getFilteredProductionQueues() {
        super("getFilteredProductionQueues", new int[]{1}, "getFilteredProductionQueues(Object filter)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        } else {
            try {
                Filter filter = this.retrieveFilterFromArgument(args[0], ProductionQueue.class, ctx);
                return this.getServer(ctx).getProductionQueueManager().getObjects(filter);
            } catch (Exception e) {
                throw new PnutsException(e, ctx);
            }
        }
    }
}
