/*
 * Script function that returns a String array holding the carrier name of each carrier in the
 * manager's cache, in cache order, reading only the cached objects.
 */
package com.allevia.compatibility.pnutsfunctions.carrier;

import com.allevia.compatibility.client.Carrier;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLoadedCarrierNames extends PnutsFunctionEx {
    public getLoadedCarrierNames() {
        super("getLoadedCarrierNames", new int[]{0}, "getLoadedCarrierNames()");
    }

    protected Object exec(Object[] argv, Context ctx) {
        if (!defined(argv.length)) {
            undefined(argv, ctx);
            return null;
        }
        
        try {
	        List carriers = getServer(ctx).getCarrierManager().getCachedObjects();
	        // The array matches the cache size, so an empty cache gives an empty array; a
	        // non-Carrier entry fails the cast and is rethrown as a PnutsException.
	        String[] carrierNames = new String[carriers.size()];
	        for (int i = 0; i < carriers.size(); i++)
	            carrierNames[i] = ((Carrier)carriers.get(i)).getCarrierName();
	        
	        return carrierNames;
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
