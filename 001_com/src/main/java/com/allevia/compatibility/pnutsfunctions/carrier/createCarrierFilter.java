/*
 * Script function that takes no arguments and returns a new CarrierFilter built on the context's
 * server.
 */
package com.allevia.compatibility.pnutsfunctions.carrier;

import com.allevia.compatibility.client.CarrierFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createCarrierFilter extends PnutsFunctionEx {
    public createCarrierFilter() {
        super("createCarrierFilter", new int[]{0}, "createCarrierFilter()");
    }

    protected Object exec(Object[] argv, Context ctx) {
        if (!defined(argv.length)) {
            undefined(argv, ctx);
            return null;
        }

        // There is no try block here, so a constructor exception propagates unwrapped.
        CarrierFilter carrierFilter = new CarrierFilter(getServer(ctx));
        return carrierFilter;
    }
}
