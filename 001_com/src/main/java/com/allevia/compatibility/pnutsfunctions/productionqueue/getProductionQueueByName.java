/*
 * Looks up one production queue by name through the server's manager and returns what it finds. A
 * non-String argument fails its cast, and that failure or any manager exception is rethrown as a
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.productionqueue;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getProductionQueueByName extends PnutsFunctionEx {
    public getProductionQueueByName() {
        super("getProductionQueueByName", new int[]{1}, "getProductionQueueByName(String name)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        } else {
            try {
                return this.getServer(ctx).getProductionQueueManager().getObject((String) args[0]);
            } catch (Exception e) {
                throw new PnutsException(e, ctx);
            }
        }
    }
}
