/*
 * Script function that fetches a carrier by its numeric key from the server's carrier manager.
 */
package com.allevia.compatibility.pnutsfunctions.carrier;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getCarrierByKey extends PnutsFunctionEx {
    public getCarrierByKey() {
        super("getCarrierByKey", new int[]{1}, "getCarrierByKey(long carrierKey)");
    }

    protected Object exec(Object[] argv, Context ctx) {
        if (!defined(argv.length)) {
            undefined(argv, ctx);
            return null;
        }
        
        try {

            // Any Number is accepted: 42 becomes key 42L and 3.9 truncates to 3, while a null or
            // non-number argument fails and is rethrown as a PnutsException.
            long carrierKey = ((Number)argv[0]).longValue();
            return getServer(ctx).getCarrierManager().getObject(carrierKey);

        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
