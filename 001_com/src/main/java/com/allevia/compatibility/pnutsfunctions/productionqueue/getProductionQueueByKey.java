/*
 * Looks up one production queue by its numeric key. The argument may be any Number, and longValue
 * narrows it, so 7 and 7.9 both ask for key 7. A non-number or a null fails in the cast or the
 * call and comes back as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.productionqueue;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getProductionQueueByKey extends PnutsFunctionEx {
    public getProductionQueueByKey() {
        super("getProductionQueueByKey", new int[]{1}, "getProductionQueueByKey(long key)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        } else {
            try {
                return this.getServer(ctx).getProductionQueueManager().getObject(((Number) args[0]).longValue());
            } catch (Exception e) {
                throw new PnutsException(e, ctx);
            }
        }
    }
}
