package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>Pnuts</code> function <code>getAllLots</code>.  
 * 
 */
public class getAllLots extends PnutsFunctionEx {

    /**
     * Function signature.
     */
    public getAllLots() {
        super("getAllLots", new int[] {0}, "getAllLots()");
    }

    /**
     * At runtime, all lots are queried from the database.
     * 
     * @param args array of arguments
     * @param ctx  current Pnuts Context
     * @return the lots (<code>Lot</code> instances)
     * @throws    PnutsException for predefined error messages and/or exceptions
     */
    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        
        try {
            // The cast fixes which getObjects overload receives the null. No filter narrows the
            // query.
            return getServer(ctx).getLotManager().getObjects((Filter)null);
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
