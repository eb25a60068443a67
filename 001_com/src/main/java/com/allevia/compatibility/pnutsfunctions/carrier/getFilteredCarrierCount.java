/*
 * Script function that counts the carriers matching a filter argument and returns the count boxed
 * as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.carrier;

import com.allevia.compatibility.client.Carrier;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredCarrierCount extends PnutsFunctionEx {
    public getFilteredCarrierCount() {
        super("getFilteredCarrierCount", new int[]{1}, "getFilteredCarrierCount(Object filter)");
    }

    protected Object exec(Object[] argv, Context ctx) {
        if (!defined(argv.length)) {
            undefined(argv, ctx);
            return null;
        }

        try {

            // The inherited helper turns the argument into a Filter for the Carrier type, so the
            // same filter inputs work here and in getFilteredCarriers.
            Filter filter = retrieveFilterFromArgument(argv[0], Carrier.class, ctx);


            long count = getServer(ctx).getCarrierManager().getCount(filter);
            return new Long(count);

        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
