/*
 * Script function that returns the carrier manager's cached carriers as a new Vector.
 */
package com.allevia.compatibility.pnutsfunctions.carrier;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;
import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLoadedCarriers extends PnutsFunctionEx {
    public getLoadedCarriers() {
        super("getLoadedCarriers", new int[]{0}, "getLoadedCarriers()");
    }

    protected Object exec(Object[] argv, Context ctx) {
        if (!defined(argv.length)) {
            undefined(argv, ctx);
            return null;
        }
        
        try {
	        List carriers = getServer(ctx).getCarrierManager().getCachedObjects();
	        
	        // Copying into a new Vector gives the script its own list, so adding or removing
	        // elements there leaves the cached list unchanged.
	        return new Vector(carriers);
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
