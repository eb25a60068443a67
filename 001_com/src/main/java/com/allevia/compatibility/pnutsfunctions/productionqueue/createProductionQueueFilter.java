/*
 * Script function with no arguments that returns a new ProductionQueueFilter built on the calling
 * context's server. A call with an argument count that defined rejects goes to undefined and
 * yields null.
 */
package com.allevia.compatibility.pnutsfunctions.productionqueue;

import com.allevia.compatibility.client.ProductionQueueFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createProductionQueueFilter extends PnutsFunctionEx {
    public createProductionQueueFilter() {
        super("createProductionQueueFilter", new int[]{0}, "createProductionQueueFilter()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        } else {
            return new ProductionQueueFilter(this.getServer(ctx));
        }
    }
}
