/*
 * Fetches a stored Subroutine by name from the server's subroutine manager and returns it to the
 * script. If the manager returns an object of another type, the cast fails, and that failure, like
 * lookup errors, becomes a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.client.Subroutine;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getSubroutine extends PnutsFunctionEx {
    public getSubroutine() {
        super("getSubroutine", new int[]{1}, "getSubroutine(String name)");
    }
    
    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) { undefined(args, ctx); return null; }
        try {
            return (Subroutine) getServer(ctx).getSubroutineManager().getObject( (String) args[0] );
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
