/*
 * Counts the production queues that match a filter argument. retrieveFilterFromArgument turns the
 * argument into a Filter with ProductionQueue as the target type, the manager's count is boxed as
 * a Long for the script, and any exception along the way is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.productionqueue;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ProductionQueue;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredProductionQueueCount extends PnutsFunctionEx {
    public getFilteredProductionQueueCount() {
        super("getFilteredProductionQueueCount", new int[]{1}, "getFilteredProductionQueueCount(Object filter)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        } else {
            try {
                Filter filter = this.retrieveFilterFromArgument(args[0], ProductionQueue.class, ctx);
                return new Long(this.getServer(ctx).getProductionQueueManager().getCount(filter));
            } catch (Exception e) {
                throw new PnutsException(e, ctx);
            }
        }
    }
}
