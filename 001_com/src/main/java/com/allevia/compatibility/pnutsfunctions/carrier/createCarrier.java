/*
 * Script function that asks the server's carrier manager to create a carrier with the given name
 * and returns what the manager returns.
 */
package com.allevia.compatibility.pnutsfunctions.carrier;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createCarrier extends PnutsFunctionEx {
    public createCarrier() {
        super("createCarrier", new int[]{1}, "createCarrier(String name)");
    }

    protected Object exec(Object[] argv, Context ctx) {
        if (!defined(argv.length)) {
            undefined(argv, ctx);
            return null;
        }
        
        try {

            // A non-String argument fails this cast and, like any manager failure, is rethrown as
            // a PnutsException.
            String name = (String)argv[0];
            
            return getServer(ctx).getCarrierManager().createCarrier(name);
            
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
