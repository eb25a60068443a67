/*
 * Script function registered for one argument; a wrong count goes to undefined(), and each
 * correctly counted call throws a PnutsException wrapping NotImplementedException.
 */
package com.allevia.compatibility.pnutsfunctions.carrier;

import com.allevia.compatibility.pnuts.NotImplementedException;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class showCarrierDetailsDialog extends PnutsFunctionEx {
    public showCarrierDetailsDialog() {
        super("showCarrierDetailsDialog", new int[]{1}, "showCarrierDetailsDialog(Carrier carrier)");
    }

    protected Object exec(Object[] argv, Context ctx) {
        if (!defined(argv.length)) {
            undefined(argv, ctx);
            return null;
        }
        throw new PnutsException(new NotImplementedException(), ctx);
    }
}
