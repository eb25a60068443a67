/*
 * Script function getAllUnits returns what the unit manager's getObjects gives for a null filter
 * and rethrows any failure as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAllUnits extends PnutsFunctionEx {
    public getAllUnits() {
        super("getAllUnits", new int[]{0}, "getAllUnits()");
    }

    protected Object exec(Object[] arguments, Context cx) {
        if (!defined(arguments.length)) {
            undefined(arguments, cx);
            return null;
        }
        try {
            // Casting null to Filter fixes the parameter type the compiler matches when it picks
            // getObjects.
            return getServer(cx).getUnitManager().getObjects((Filter)null);
        } catch (Exception e) {
            throw new PnutsException(e, cx);
        }
    }
}
