/*
 * Script function createUnitHoldReservationFilter takes no arguments and returns a new
 * UnitHoldReservationFilter built from the server in the script context; each call creates a
 * separate instance.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.UnitHoldReservationFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createUnitHoldReservationFilter extends PnutsFunctionEx {
    public createUnitHoldReservationFilter() {
        super("createUnitHoldReservationFilter", new int[]{0}, "createUnitHoldReservationFilter()");
    }

    protected Object exec(Object[] arguments, Context cx) {
        if (!defined(arguments.length)) {
            undefined(arguments, cx);
            return null;
        }
        return new UnitHoldReservationFilter(getServer(cx));
    }
}
