/*
 * Script function createUnitQueueHistoryFilter takes no arguments and returns a new
 * UnitQueueHistoryFilter built from the server in the script context; each call creates a separate
 * instance.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.UnitQueueHistoryFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createUnitQueueHistoryFilter extends PnutsFunctionEx {
    public createUnitQueueHistoryFilter() {
        super("createUnitQueueHistoryFilter", new int[]{0}, "createUnitQueueHistoryFilter()");
    }

    protected Object exec(Object[] arguments, Context cx) {
        if (!defined(arguments.length)) {
            undefined(arguments, cx);
            return null;
        }
        return new UnitQueueHistoryFilter(getServer(cx));
    }
}
