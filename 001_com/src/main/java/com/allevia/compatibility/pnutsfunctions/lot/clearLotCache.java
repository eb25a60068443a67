package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * <code>Pnuts</code> function <code>clearLotCache</code>.  
 * 
 */
public class clearLotCache extends PnutsFunctionEx {

    /**
     * Function signature.
     */
    public clearLotCache() {
        // Accepts no arguments.
        super("clearLotCache", new int[] {0}, "clearLotCache()");
    }

    /**
     * At runtime, clears the site's lot cache and the current lot.
     * 
     * @param args array of arguments
     * @param ctx  current Pnuts Context
     * @return always <code>null</code>
     * @throws    PnutsException for predefined error messages and/or exceptions
     */
    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        
        // Only the lot cache of the site cache from this context is cleared.
        getSiteCache(ctx).getLotCache().clear();
        
        // fire event to indicate no current lot
        Environment env = getEnvironment(ctx);
        // The property goes before the event, so getCurrentLot, which reads this same key, already
        // gives null when the null event is fired.
        env.deleteProperty(getCurrentLot.CURRENT_LOT);
        env.fireCurrentObjectEvent("Lot", null);
        
        return null;
    }
    
}
