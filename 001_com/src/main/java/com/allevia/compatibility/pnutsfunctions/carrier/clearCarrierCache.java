/*
 * Script function that empties the site's carrier cache and removes the current carrier, then
 * fires a Carrier current-object event with null so the cleared state is announced.
 */
package com.allevia.compatibility.pnutsfunctions.carrier;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearCarrierCache extends PnutsFunctionEx {
    public clearCarrierCache() {
        super("clearCarrierCache", new int[]{0}, "clearCarrierCache()");
    }

    protected Object exec(Object[] argv, Context ctx) {
        if (!defined(argv.length)) {
            undefined(argv, ctx);
            return null;
        }

        getSiteCache(ctx).getCarrierCache().clear();

        Environment environment = getEnvironment(ctx);
        // Uses the key shared with getCurrentCarrier and setCurrentCarrier.
        environment.deleteProperty(getCurrentCarrier.CURRENT_CARRIER);
        environment.fireCurrentObjectEvent("Carrier", null);

        return null;
    }
}
