/*
 * Script function createUnitBomFilter takes no arguments and returns a new UnitBomFilter built
 * from the server in the script context; each call creates a separate instance.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.UnitBomFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createUnitBomFilter extends PnutsFunctionEx {
    public createUnitBomFilter() {
        super("createUnitBomFilter", new int[]{0}, "createUnitBomFilter()");
    }

    protected Object exec(Object[] arguments, Context cx) {
        if (!defined(arguments.length)) {
            undefined(arguments, cx);
            return null;
        }
        return new UnitBomFilter(getServer(cx));
    }
}
