/*
 * Runs a named stored procedure against the active data through the server's utility manager and
 * returns its array data. The three script arguments are cast, in order, to the procedure name,
 * its SPParameter array and the return-value SPParameter. An argument of the wrong type fails its
 * cast and is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.client.SPParameter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getStoredProcArrayDataFromActive extends PnutsFunctionEx {

    public getStoredProcArrayDataFromActive() {
        super("getStoredProcArrayDataFromActive", new int[] {3}, "getStoredProcArrayDataFromActive(String procName, SPParameter[] parameters, SPParameter returnValue)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) { undefined(args, ctx); return null; }
        try {
            return getServer(ctx).getUtilityManager().getStoredProcArrayDataFromActive((String) args[0], (SPParameter[]) args[1], (SPParameter) args[2]);
        }
        catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
