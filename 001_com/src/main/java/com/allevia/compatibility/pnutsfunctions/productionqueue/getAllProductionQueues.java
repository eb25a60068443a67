/*
 * Returns whatever the production queue manager's getObjects gives when it is passed no filter. A
 * wrong argument count yields null through undefined.
 */
package com.allevia.compatibility.pnutsfunctions.productionqueue;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAllProductionQueues extends PnutsFunctionEx {
    public getAllProductionQueues() {
        super("getAllProductionQueues", new int[]{0}, "getAllProductionQueues()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        } else {
            try {
                // The cast gives the null a Filter type, which pins the call to
                // getObjects(Filter). Manager exceptions are rethrown as PnutsException.
                return this.getServer(ctx).getProductionQueueManager().getObjects((Filter) null);
            } catch (Exception e) {
                throw new PnutsException(e, ctx);
            }
        }
    }
}
