/*
 * Imports the named subroutine through the script environment, passing the current Context along
 * with the name. It always returns null, and errors from the import are rethrown as
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class importSubroutine extends PnutsFunctionEx {
    public importSubroutine() {
        super("importSubroutine", new int[]{1}, "importSubroutine(String subName)");
    }
    
    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) { undefined(args, ctx); return null; }
        try {
            getEnvironment(ctx).importSubroutine((String) args[0], ctx); 
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
        return null;
    }
}
