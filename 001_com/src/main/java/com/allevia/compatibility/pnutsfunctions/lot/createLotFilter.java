package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.LotFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * <code>Pnuts</code> function <code>createLotFilter</code>.  
 * 
 */
public class createLotFilter extends PnutsFunctionEx {

    /**
     * Function signature.
     */
    public createLotFilter() {
        // Accepts no arguments.
        super("createLotFilter", new int[] {0}, "createLotFilter()");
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
        
        // A fresh filter is built on each call, bound to this context's server. Callers do not
        // share one.
        return new LotFilter(getServer(ctx));
    }
    
}
