/*
 * Script function createUnitFilter takes no arguments and returns a new UnitFilter built from the
 * server in the script context; each call creates a separate instance.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.UnitFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createUnitFilter extends PnutsFunctionEx {
    public createUnitFilter() {
        super("createUnitFilter", new int[]{0}, "createUnitFilter()");
    }

    protected Object exec(Object[] arguments, Context cx) {
        if (!defined(arguments.length)) {
            undefined(arguments, cx);
            return null;
        }
        return new UnitFilter(getServer(cx));
    }
}
