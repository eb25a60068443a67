package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.pnuts.NotImplementedException;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>Pnuts</code> function <code>createStandAloneLotDialog</code>.  Not
 * implemented.
 * 
 */
public class createStandAloneLotDialog extends PnutsFunctionEx {

    /**
     * Function signature.
     */
    public createStandAloneLotDialog() {
        // Accepts no arguments.
        super("createStandAloneLotDialog", new int[] {0}, "createStandAloneLotDialog()");
    }

    /**
     * At runtime, this function drops into a non-terminating PnutsException.
     * 
     * @param args array of arguments
     * @param ctx  current Pnuts Context
     * @return   nothing; always throw an exception
     * @throws    PnutsException for predefined error messages and/or exceptions
     */
    protected Object exec(Object[] args, Context ctx) {
        // Calls with a rejected count go to undefined and return null rather than throwing.
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        
        // Reached on every accepted call, so no value is ever returned.
        throw new PnutsException(new NotImplementedException(), ctx);
    }

}
