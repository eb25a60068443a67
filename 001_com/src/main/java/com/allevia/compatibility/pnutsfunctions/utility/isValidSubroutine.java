/*
 * Asks the environment whether the given name is a valid subroutine and returns the answer as a
 * boxed Boolean for the script.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class isValidSubroutine extends PnutsFunctionEx {
    public isValidSubroutine() {
        super("isValidSubroutine", new int[]{1}, "isValidSubroutine(String subName)");
    }
    
    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) { undefined(args, ctx); return null; }
        return new Boolean( getEnvironment(ctx).isValidSubroutine((String) args[0]) );
    }
}
