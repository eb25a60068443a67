package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.LotHistoryFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * <code>Pnuts</code> function <code>createLotHistoryFilter</code>.  
 * 
 */
public class createLotHistoryFilter extends PnutsFunctionEx {

    /**
     * Function signature.
     */
    public createLotHistoryFilter() {
        // Accepts no arguments.
        super("createLotHistoryFilter", new int[] {0}, "createLotHistoryFilter()");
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
        
        // A fresh filter is built on each call, bound to this context's server. Changes one caller
        // makes are not seen by another.
        return new LotHistoryFilter(getServer(ctx));
    }
    
}
