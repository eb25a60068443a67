/*
 * Script function that returns the carrier manager's objects matching a filter argument; it is the
 * list counterpart of getFilteredCarrierCount.
 */
package com.allevia.compatibility.pnutsfunctions.carrier;

import com.allevia.compatibility.client.Carrier;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredCarriers extends PnutsFunctionEx {
    public getFilteredCarriers() {
        super("getFilteredCarriers", new int[]{1}, "getFilteredCarriers(Object filter)");
    }

    protected Object exec(Object[] argv, Context ctx) {
        if (!defined(argv.length)) {
            undefined(argv, ctx);
            return null;
        }

        try {

            // Same conversion as in getFilteredCarrierCount, tied to Carrier.class; conversion and
            // query failures are both rethrown as PnutsExceptions.
            Filter filter = retrieveFilterFromArgument(argv[0], Carrier.class, ctx);

            return getServer(ctx).getCarrierManager().getObjects(filter);

        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
