/*
 * Script function that builds an SPCGroup from one numeric group size. Any Number subclass is
 * accepted and truncated with intValue, so 5.9 gives 5; a non-numeric or null argument is handed
 * to undefined.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.spc.SPCGroup;

import pnuts.lang.Context;

public class createSPCGroup extends PnutsFunctionEx {
    public createSPCGroup() {
        super("createSPCGroup", new int[] { 1 }, "createSPCGroup(int groupSize)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        if (args[0] instanceof Number) {
            int groupSize = ((Number)args[0]).intValue();
            return new SPCGroup(groupSize);
        }
        else {
            undefined(args, ctx);
            return null;
        }
    }
}
