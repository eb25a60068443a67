/*
 * Script function that forwards one subroutine name, together with the calling context, to the
 * environment's createGlobalFunctions and returns null. Any exception, including a
 * ClassCastException for a non-String argument, is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createGlobalFunctions extends PnutsFunctionEx {
    public createGlobalFunctions() {
        super("createGlobalFunctions", new int[] { 1 }, "createGlobalFunctions(String subroutineName)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        try {
            getEnvironment(ctx).createGlobalFunctions((String)args[0], ctx);
            return null;
        }
        catch (Exception ex) {
            throw new PnutsException(ex, ctx);
        }
    }
}
