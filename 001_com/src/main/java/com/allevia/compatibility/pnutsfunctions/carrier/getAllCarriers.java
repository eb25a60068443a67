/*
 * Script function that returns what the carrier manager's getObjects yields for a null filter,
 * passed through as is; failures become PnutsExceptions.
 */
package com.allevia.compatibility.pnutsfunctions.carrier;

import com.allevia.compatibility.client.CarrierFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAllCarriers extends PnutsFunctionEx {
    public getAllCarriers() {
        super("getAllCarriers", new int[]{0}, "getAllCarriers()");
    }

    protected Object exec(Object[] argv, Context ctx) {
        if (!defined(argv.length)) {
            undefined(argv, ctx);
            return null;
        }

        try {

            // The cast fixes the null argument's type, so the call binds to the getObjects that
            // takes a CarrierFilter.
            return getServer(ctx).getCarrierManager().getObjects((CarrierFilter)null);

        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
