package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.pnuts.NotImplementedException;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>Pnuts</code> function <code>createLotDialog</code>.  Not implemented.
 * 
 */
public class createLotDialog extends PnutsFunctionEx {

    /**
     * Function signature.
     */
    public createLotDialog() {
        // The arity array holds 1 and 6. Whatever count defined accepts, the call still ends in
        // the exception below.
        super("createLotDialog", 
              new int[] {1, 6}, 
              "createLotDialog(Order workOrder, [...])");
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
        // Calls with a rejected count go to undefined and return null, not the exception.
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        
        // Reached on every accepted call, so no value is ever returned.
        throw new PnutsException(new NotImplementedException(), ctx);
    }
    
}
