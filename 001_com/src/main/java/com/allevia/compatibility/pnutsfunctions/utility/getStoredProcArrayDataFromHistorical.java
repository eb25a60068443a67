/*
 * Historical-data counterpart of getStoredProcArrayDataFromActive. It passes the procedure name,
 * the SPParameter array and the return-value SPParameter, in that order, to the utility manager
 * and returns the array data. A bad argument type or a server error is rethrown as a
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.client.SPParameter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getStoredProcArrayDataFromHistorical extends PnutsFunctionEx {

    public getStoredProcArrayDataFromHistorical() {
        super("getStoredProcArrayDataFromHistorical", new int[] {3}, "getStoredProcArrayDataFromHistorical(String procName, SPParameter[] parameters, SPParameter returnValue)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) { undefined(args, ctx); return null; }
        try {
            return getServer(ctx).getUtilityManager().getStoredProcArrayDataFromHistorical((String) args[0], (SPParameter[]) args[1], (SPParameter) args[2]);
        }
        catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
