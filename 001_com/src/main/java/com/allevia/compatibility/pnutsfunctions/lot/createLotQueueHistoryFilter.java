package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.LotQueueHistoryFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * <code>Pnuts</code> function <code>createLotQueueHistoryFilter</code>.
 * 
 */
public class createLotQueueHistoryFilter extends PnutsFunctionEx {

    /**
     * Function signature.
     */
    public createLotQueueHistoryFilter() {
        // Accepts no arguments.
        super("createLotQueueHistoryFilter", new int[] {0}, "createLotQueueHistoryFilter()");
    }

    /**
     * At runtime, the new filter is created.
     * 
     * @param args array of arguments
     * @param ctx  current Pnuts Context
     * @return the newly-created filter
     * @throws    PnutsException for predefined error messages and/or exceptions
     */
    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        
        // A fresh filter is built on each call, bound to this context's server. It is not kept or
        // shared between calls.
        return new LotQueueHistoryFilter(getServer(ctx));
    }
    
}
