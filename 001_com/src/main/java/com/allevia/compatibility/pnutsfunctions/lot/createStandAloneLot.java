/*
 * Exposes LotManager.createStandAloneLot to Pnuts scripts, taking 10 or 11 positional arguments.
 * Each argument is cast to the type the manager call expects: numbers go through Number.intValue
 * and the flag through Boolean.booleanValue. The first and twelfth manager parameters are always
 * null, and the last one is null unless an eleventh argument supplies an AccessPrivilege. Any
 * exception from a cast or from the manager is rethrown as a PnutsException tied to the context.
 */
package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>Pnuts</code> function <code>createStandAloneLot</code>.  
 * 
 */
public class createStandAloneLot extends PnutsFunctionEx {

    /**
     * Function signature.
     */
    public createStandAloneLot() {
        super("createStandAloneLot", 
              new int[] {10, 11}, 
              "createStandAloneLot(String lotName, ...)");
    }

    /**
     * At runtime, <code>LotManager.createStandAloneLot</code> is invoked.
     * 
     * @param args array of arguments
     * @param ctx  current Pnuts Context
     * @return the new <code>Lot</code>
     * @throws    PnutsException for predefined error messages and/or exceptions
     */
    protected Object exec(Object[] args, Context ctx) {
        // When defined rejects the argument count, undefined handles the call and null is returned
        // without touching the lot manager.
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        // The two branches differ only in the last manager argument: null here, or args[10] cast
        // to AccessPrivilege in the else branch, which takes any accepted count other than 10.
        if (args.length == 10) {    // no access privilege
            try {
                return getServer(ctx).getLotManager().
                    createStandAloneLot(null, 
                                        (String)args[0], ((Number)args[1]).intValue(), 
                                        (String)args[2], (String)args[3], (String)args[4], 
                                        (String)args[5], (String)args[6], ((Boolean)args[7]).booleanValue(), 
                                        ((Number)args[8]).intValue(), (Time)args[9],
                                        null, null);
            } catch (Exception e) {
                // Cast failures end up here too, such as a null args[7] being unboxed or a String
                // where a Number is expected, so scripts only ever see a PnutsException.
                throw new PnutsException(e, ctx);
            }
        } else {    // args.length == 11; with access privilege
            try {
                return getServer(ctx).getLotManager().
                    createStandAloneLot(null, 
                                        (String)args[0], ((Number)args[1]).intValue(), 
                                        (String)args[2], (String)args[3], (String)args[4], 
                                        (String)args[5], (String)args[6], ((Boolean)args[7]).booleanValue(), 
                                        ((Number)args[8]).intValue(), (Time)args[9],
                                        null, (AccessPrivilege)args[10]);
            } catch (Exception e) {
                throw new PnutsException(e, ctx);
            }
        }
    }

}
