package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.LotBomFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * <code>Pnuts</code> function <code>createLotBomFilter</code>.  
 * 
 */
public class createLotBomFilter extends PnutsFunctionEx {

    /**
     * Function signature.
     */
    public createLotBomFilter() {
        // Accepts no arguments.
        super("createLotBomFilter", new int[] {0}, "createLotBomFilter()");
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
        
        // A new filter is built on every call, bound to the server from this context. Nothing is
        // cached or reused.
        return new LotBomFilter(getServer(ctx));
    }
    
}
