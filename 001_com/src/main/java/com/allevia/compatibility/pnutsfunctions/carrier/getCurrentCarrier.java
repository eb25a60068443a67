/*
 * Script function that returns the value held under the CURRENT_CARRIER property of the script
 * environment, which setCurrentCarrier writes and clearCarrierCache deletes.
 */
package com.allevia.compatibility.pnutsfunctions.carrier;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class getCurrentCarrier extends PnutsFunctionEx {
    public getCurrentCarrier() {
        super("getCurrentCarrier", new int[]{0}, "getCurrentCarrier()");
    }
    /**
     * This is the shared key; getCurrentCarrier, setCurrentCarrier and clearCarrierCache all use
     * the constant so they read and write the same slot.
     */
    public static final String CURRENT_CARRIER = "_CURRENT_CARRIER_";

    protected Object exec(Object[] argv, Context ctx) {
        if (!defined(argv.length)) {
            undefined(argv, ctx);
            return null;
        }

        Environment environment = getEnvironment(ctx);
        Object object = environment.getProperty(CURRENT_CARRIER);
        return object;
    }
}
