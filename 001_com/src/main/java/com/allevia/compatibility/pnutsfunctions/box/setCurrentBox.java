/*
 * Script function that stores a Box, or null to clear it, as the environment's _CURRENT_BOX_
 * property and then fires a Box current-object event with that value. Any other argument type is
 * rejected with a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.Box;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class setCurrentBox extends PnutsFunctionEx {
    public setCurrentBox() {
        super("setCurrentBox", new int[]{1}, "setCurrentBox(Box value)");
    }

    protected Object exec(Object[] argv, Context ctx) {
        if (!defined(argv.length)) {
            undefined(argv, ctx);
            return null;
        }
        if (argv[0] == null || (argv[0] instanceof Box)) {
            Environment environment = getEnvironment(ctx);
            // The property is set before the event fires, so the new value is already stored when
            // the event goes out.
            environment.setProperty("_CURRENT_BOX_", argv[0]);
            environment.fireCurrentObjectEvent("Box", argv[0]);
        } else
            throw new PnutsException(new IllegalArgumentException("Current Box must be a Box object"), ctx);

        return null;
    }
}
