/*
 * Exposes LotManager.createStandAloneUnserializedLot to Pnuts scripts, taking 9 or 10 positional
 * arguments. The arguments include a BillOfMaterials at position 4, a Boolean flag at 5, and
 * Numbers at 1 and 7 that are narrowed with intValue. The manager's first and eleventh parameters
 * are always null, and its last one carries an AccessPrivilege only in the ten-argument form. Any
 * exception raised while casting or creating the lot is rethrown as a PnutsException bound to the
 * context.
 */
package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.BillOfMaterials;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>Pnuts</code> function <code>createStandAloneUnserializedLot</code>.
 * 
 */
public class createStandAloneUnserializedLot extends PnutsFunctionEx {

    /**
     * Function signature.
     */
    public createStandAloneUnserializedLot() {
        super("createStandAloneUnserializedLot", 
              new int[] {9, 10}, 
              "createStandAloneUnserializedLot(String lotName, ...)");
    }

    /**
     * At runtime, <code>LotManager.createStandAloneUnserializedLot</code> 
     * is invoked.
     * 
     * @param args array of arguments
     * @param ctx  current Pnuts Context
     * @return the new <code>Lot</code>
     * @throws    PnutsException for predefined error messages and/or exceptions
     */
    protected Object exec(Object[] args, Context ctx) {
        // If defined rejects the argument count, undefined deals with the call and null comes back
        // without any lot being created.
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        // Nine arguments means no AccessPrivilege, so null fills that slot; any other accepted
        // count takes the else branch and casts args[9].
        if (args.length == 9) {   // no access privilege
            
            try {
                // Because args[1] and args[7] are read through Number.intValue, a script may pass
                // any numeric type, and a Double 2.7 arrives as 2.
                return getServer(ctx).getLotManager().
                    createStandAloneUnserializedLot(null, 
                                                    (String)args[0], ((Number)args[1]).intValue(), 
                                                    (String)args[2], (String)args[3], 
                                                    (BillOfMaterials)args[4], ((Boolean)args[5]).booleanValue(),
                                                    (String)args[6], ((Number)args[7]).intValue(), 
                                                    (Time)args[8],
                                                    null, null);
            } catch (Exception e) {
                // A ClassCastException from a wrongly typed argument, or a NullPointerException
                // from a null flag, is wrapped here just like a manager failure.
                throw new PnutsException(e, ctx);
            }
            
        } else {     // args.length == 10; with access privilege

            try {
                return getServer(ctx).getLotManager().
                    createStandAloneUnserializedLot(null, 
                                                    (String)args[0], ((Number)args[1]).intValue(), 
                                                    (String)args[2], (String)args[3], 
                                                    (BillOfMaterials)args[4], ((Boolean)args[5]).booleanValue(),
                                                    (String)args[6], ((Number)args[7]).intValue(), 
                                                    (Time)args[8],
                                                    null, (AccessPrivilege)args[9]);
            } catch (Exception e) {
                // Wrapped the same way as in the nine-argument branch, so callers handle one
                // exception type whichever form they used.
                throw new PnutsException(e, ctx);
            }
            
        }
    }

}
