/*
 * Script function that sets or clears the current carrier in the script environment and fires a
 * Carrier current-object event; getCurrentCarrier reads the value back and clearCarrierCache
 * removes it.
 */
package com.allevia.compatibility.pnutsfunctions.carrier;

import com.allevia.compatibility.client.Carrier;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class setCurrentCarrier extends PnutsFunctionEx {
    public setCurrentCarrier() {
        super("setCurrentCarrier", new int[]{1}, "setCurrentCarrier(Carrier value)");
    }

    protected Object exec(Object[] argv, Context ctx) {
        if (!defined(argv.length)) {
            undefined(argv, ctx);
            return null;
        }

        // Null is allowed and stores null, whereas clearCarrierCache deletes the key; any other
        // non-Carrier value throws without touching the environment.
        if (argv[0] == null || (argv[0] instanceof Carrier)) {
            Environment environment = getEnvironment(ctx);
            environment.setProperty(getCurrentCarrier.CURRENT_CARRIER, argv[0]);
            environment.fireCurrentObjectEvent("Carrier", argv[0]);
        } else
            throw new PnutsException(new IllegalArgumentException("Current Carrier must be a Carrier object"), ctx);

        return null;
    }
}
