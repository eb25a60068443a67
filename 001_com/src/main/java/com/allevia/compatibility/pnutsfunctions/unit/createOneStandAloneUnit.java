/*
 * Script function that builds one stand-alone unit by passing its arguments to an overload of the
 * unit manager's createOneStandAloneUnit. The argument count, from 6 to 9, decides which
 * positional layout is read, and for 7 and 8 arguments the runtime types of some arguments decide
 * too. Each branch passes null first and the current user second, turns the box-size Number into
 * an int with intValue, and passes null right after the Time. Any exception, including a failed
 * cast, is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.BillOfMaterials;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;

import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createOneStandAloneUnit extends PnutsFunctionEx {
    public createOneStandAloneUnit() {
        super("createOneStandAloneUnit", new int[]{6, 7, 8, 9}, "createOneStandAloneUnit(String serialNumber, ...)");
    }

    protected Object exec(Object[] arguments, Context cx) {
        if (!defined(arguments.length)) {
            undefined(arguments, cx);
            return null;
        }
        // Six arguments: serial number, BillOfMaterials, Vector, String, box-size Number at index
        // 4 and Time at index 5. A box size of 2.9 is passed as 2.
        if(arguments.length == 6) {
            try {
                User currentUser = getServer(cx).getUserManager().getCurrentUser();
                int boxSize = ((Number)arguments[4]).intValue();
                return getServer(cx).getUnitManager().createOneStandAloneUnit(null,
                        currentUser, (String) arguments[0], (BillOfMaterials) arguments[1],
                        (Vector) arguments[2], (String) arguments[3], boxSize,(Time) arguments[5], null);
            } catch (Exception e) {
                throw new PnutsException(e, cx);
            }
        } else if(arguments.length == 7) {
            // The BOM layout, which is the six-argument layout plus an AccessPrivilege at index 6,
            // is chosen when any one of these six type checks succeeds. Only when all six fail are
            // the arguments read as three strings, a BOM, a string, the box size and a Time.
            if (arguments[6] instanceof AccessPrivilege || arguments[1] instanceof BillOfMaterials
                    || arguments[2] instanceof Vector || arguments[3] instanceof String
                    || arguments[4] instanceof Number || arguments[5] instanceof Time) {
                try {
                    User currentUser = getServer(cx).getUserManager().getCurrentUser();
                    int boxSize = ((Number)arguments[4]).intValue();
                    return getServer(cx).getUnitManager().createOneStandAloneUnit(null, currentUser,
                            (String) arguments[0], (BillOfMaterials) arguments[1], (Vector) arguments[2],
                            (String) arguments[3], boxSize, (Time) arguments[5], null,
                            (AccessPrivilege) arguments[6]);
                } catch (Exception e) {
                    throw new PnutsException(e, cx);
                }
            } else {
                // In this layout the box size sits at index 5 and the Time at index 6, so a call
                // shaped (s0, s1, s2, bom, s4, 12, t) passes 12 as the box size.
                try {
                    User currentUser = getServer(cx).getUserManager().getCurrentUser();
                    int boxSize = ((Number)arguments[5]).intValue();
                    return getServer(cx).getUnitManager().createOneStandAloneUnit(null, currentUser,
                            (String) arguments[0], (String) arguments[1], (String) arguments[2],
                            (BillOfMaterials) arguments[3], (String) arguments[4], boxSize,
                            (Time) arguments[6], null);
                } catch (Exception e) {
                    throw new PnutsException(e, cx);
                }
            }
        } else if(arguments.length == 8) {
            // Eight arguments use the seven-argument string layout plus an AccessPrivilege at
            // index 7 when any of these four checks holds. Otherwise they are read as six strings,
            // the box size at index 6 and the Time at index 7.
            if (arguments[7] instanceof AccessPrivilege || arguments[3] instanceof BillOfMaterials
                    || arguments[5] instanceof Number || arguments[6] instanceof Time) {
                try {
                    User currentUser = getServer(cx).getUserManager().getCurrentUser();
                    int boxSize = ((Number)arguments[5]).intValue();
                    return getServer(cx).getUnitManager().createOneStandAloneUnit(null, currentUser,
                            (String) arguments[0], (String) arguments[1], (String) arguments[2],
                            (BillOfMaterials) arguments[3], (String) arguments[4], boxSize,
                            (Time) arguments[6], null, (AccessPrivilege) arguments[7]);
                } catch (Exception e) {
                    throw new PnutsException(e, cx);
                }
            } else {
                // The six leading strings move the box size to index 6 and the Time to index 7.
                try {
                    User currentUser = getServer(cx).getUserManager().getCurrentUser();
                    int boxSize = ((Number)arguments[6]).intValue();
                    return getServer(cx).getUnitManager().createOneStandAloneUnit(null, currentUser,
                            (String) arguments[0], (String) arguments[1], (String) arguments[2],
                            (String) arguments[3], (String) arguments[4], (String) arguments[5], boxSize,
                             (Time) arguments[7], null);
                } catch (Exception e) {
                    throw new PnutsException(e, cx);
                }
            }
        } else if(arguments.length == 9) {
            // Nine arguments: six strings, box size at index 6, Time at index 7 and
            // AccessPrivilege at index 8.
            try {
                User currentUser = getServer(cx).getUserManager().getCurrentUser();
                int boxSize = ((Number)arguments[6]).intValue();
                return getServer(cx).getUnitManager().createOneStandAloneUnit(null, currentUser,
                        (String) arguments[0], (String) arguments[1], (String) arguments[2],
                        (String) arguments[3], (String) arguments[4], (String) arguments[5], boxSize,
                        (Time) arguments[7], null, (AccessPrivilege) arguments[8]);
            } catch (Exception e) {
                throw new PnutsException(e, cx);
            }
        }
        // Reached only for an argument count outside 6 to 9, because every branch above returns or
        // throws.
        undefined(arguments, cx);
        return null;
    }
}
