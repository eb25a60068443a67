/*
 * Script function that fetches one work center class by its numeric key.
 */
package com.allevia.compatibility.pnutsfunctions.workcenterclass;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getWorkCenterClassByKey extends PnutsFunctionEx
{
    public getWorkCenterClassByKey() {
        super("getWorkCenterClassByKey",
              new int[] {1},
              "getWorkCenterClassByKey(long key)");
    }

    protected Object exec(Object args[], Context ctx) {

        if (! defined(args.length)) {
            undefined(args,ctx);
            return null;
        }

        try {
            // Any Number is widened to long, so an Integer 7 becomes 7L. A null or non-Number key
            // ends up in the catch below.
            return getServer(ctx).getWorkCenterClassManager().getObject(((Number) args[0]).longValue());
        }
        catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
