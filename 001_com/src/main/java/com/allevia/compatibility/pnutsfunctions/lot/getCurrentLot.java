package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * <code>Pnuts</code> function <code>getCurrentLot</code>.  
 * 
 */
public class getCurrentLot extends PnutsFunctionEx {
    
    /** Accessor string for the current lot. */
    public static final String CURRENT_LOT = "_CURRENT_LOT_";

    /**
     * Function signature.
     */
    public getCurrentLot() {
        super("getCurrentLot", new int[] {0}, "getCurrentLot()");
    }

    /**
     * At runtime, the current <code>Lot</code> is returned if available.
     * 
     * @param args array of arguments
     * @param ctx  current Pnuts Context
     * @return the current <code>Lot</code> or <code>null</code> if the current
     * lot is not set
     * @throws    PnutsException for predefined error messages and/or exceptions
     */
    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        
        // Returns whatever the environment holds under CURRENT_LOT. clearLotCache deletes this
        // key, after which the result is null.
        return getEnvironment(ctx).getProperty(CURRENT_LOT);
    }

}
