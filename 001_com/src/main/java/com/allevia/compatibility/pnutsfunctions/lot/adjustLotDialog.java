package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.pnuts.NotImplementedException;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>Pnuts</code> function <code>adjustLotDialog</code>.  Not implemented.
 * 
 */
public class adjustLotDialog extends PnutsFunctionEx {

    /**
     * Function signature.
     */
    public adjustLotDialog() {
        // The arity array holds only 1, and the signature names a single Lot argument.
        super("adjustLotDialog", new int[] {1}, "adjustLotDialog(Lot lot)");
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
        // When defined rejects the argument count, undefined handles the call and null is returned
        // instead of the exception below.
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        
        // Reached on every accepted call, so this function never returns a value.
        throw new PnutsException(new NotImplementedException(), ctx);
    }

}
