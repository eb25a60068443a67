/*
 * Script function that creates a batch of stand-alone units through the unit manager's
 * createStandAloneUnits, passing null first and the current user second. Its arguments are a
 * quantity Number, five strings, a second Number and a Time, with an optional AccessPrivilege as
 * the ninth. Both Numbers are cut to int by intValue. Any failure, including an argument of the
 * wrong type, is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createStandAloneUnits extends PnutsFunctionEx {
    public createStandAloneUnits() {
        super("createStandAloneUnits", new int[]{8, 9}, "createStandAloneUnits(int quantity, ...)");
    }

    protected Object exec(Object[] arguments, Context cx) {
        if (!defined(arguments.length)) {
            undefined(arguments, cx);
            return null;
        }
        // Eight arguments use the overload without an access privilege. Both branches pass null
        // after the Time. A quantity of 3.7 arrives as 3.
        if (arguments.length == 8) {
            try {
                User currentUser = getServer(cx).getUserManager().getCurrentUser();
                return getServer(cx).getUnitManager().createStandAloneUnits(null,
                        currentUser, ((Number)arguments[0]).intValue(), (String) arguments[1],
                        (String) arguments[2], (String) arguments[3], (String) arguments[4],
                        (String) arguments[5], ((Number)arguments[6]).intValue(), (Time) arguments[7], null);
            } catch (Exception e) {
                throw new PnutsException(e, cx);
            }
        } else {
            // Handles every other accepted count and reads arguments[8], so it needs a ninth
            // argument holding an AccessPrivilege or null.
            try {
                User currentUser = getServer(cx).getUserManager().getCurrentUser();
                return getServer(cx).getUnitManager().createStandAloneUnits(null,
                        currentUser, ((Number)arguments[0]).intValue(), (String) arguments[1],
                        (String) arguments[2], (String) arguments[3], (String) arguments[4],
                        (String) arguments[5], ((Number)arguments[6]).intValue(), (Time) arguments[7], null,
                        (AccessPrivilege) arguments[8]);
            } catch (Exception e) {
                throw new PnutsException(e, cx);
            }
        }
    }
}
