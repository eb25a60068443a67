/*
 * Script function createUnitHistoryFilter takes no arguments and returns a new UnitHistoryFilter
 * built from the server in the script context; each call creates a separate instance.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.UnitHistoryFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createUnitHistoryFilter extends PnutsFunctionEx {
    public createUnitHistoryFilter() {
        super("createUnitHistoryFilter", new int[]{0}, "createUnitHistoryFilter()");
    }

    protected Object exec(Object[] arguments, Context cx) {
        if (!defined(arguments.length)) {
            undefined(arguments, cx);
            return null;
        }
        return new UnitHistoryFilter(getServer(cx));
    }
}
