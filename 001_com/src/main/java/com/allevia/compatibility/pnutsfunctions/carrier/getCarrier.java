/*
 * Script function that looks up one carrier by name through the server's carrier manager and
 * returns the result as the manager gives it.
 */
package com.allevia.compatibility.pnutsfunctions.carrier;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getCarrier extends PnutsFunctionEx {
    public getCarrier() {
        super("getCarrier", new int[]{1}, "getCarrier(String carrierName)");
    }

    protected Object exec(Object[] argv, Context ctx) {
        if (!defined(argv.length)) {
            undefined(argv, ctx);
            return null;
        }
        
        try {

            // A non-String argument fails this cast and is rethrown as a PnutsException with the
            // script context.
            String name = (String)argv[0];
            
            return getServer(ctx).getCarrierManager().getObject(name);

        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
