/*
 * Script function that builds an SPCAttribute from one numeric type code. Any Number is accepted
 * and truncated by intValue, so 2.7 becomes type 2; non-numeric or null arguments go to undefined.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.spc.SPCAttribute;

import pnuts.lang.Context;

public class createSPCAttribute extends PnutsFunctionEx {
    public createSPCAttribute() {
        super("createSPCAttribute", new int[] { 1 }, "createSPCAttribute(int type)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        if (args[0] instanceof Number) {
            int type = ((Number)args[0]).intValue();
            return new SPCAttribute(type);
        }
        else {
            undefined(args, ctx);
            return null;
        }
    }
}
