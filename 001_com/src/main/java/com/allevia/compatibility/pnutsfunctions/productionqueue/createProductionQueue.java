/*
 * Script function that takes one queue name and returns whatever the server's production queue
 * manager creates for it. Any exception from the manager, or from casting a non-String argument,
 * reaches the script wrapped in a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.productionqueue;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createProductionQueue extends PnutsFunctionEx {
    public createProductionQueue() {
        super("createProductionQueue", new int[]{1}, "createProductionQueue(String name)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        } else {
            try {
                return this.getServer(ctx).getProductionQueueManager().createProductionQueue((String) args[0]);
            } catch (Exception e) {
                throw new PnutsException(e, ctx);
            }
        }
    }
}
