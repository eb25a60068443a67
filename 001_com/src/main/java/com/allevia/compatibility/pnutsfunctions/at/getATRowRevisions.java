/*
 * Script function that fetches revisions of one row from the manager for the given ATDefinition
 * and returns them as a vector through Utility.toVector; it matches getHistoricalATRowRevisions
 * except for the audit mode passed.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.compatibility.client.ATDefinition;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.core.utility.Utility;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getATRowRevisions extends PnutsFunctionEx {

    public getATRowRevisions() {
        super("getATRowRevisions", new int[] { 4 }, "getATRowRevisions(ATDefinition atDef, long rowKey, int numRows, boolean getDetails)");
    }

    protected Object exec(Object[] args, Context ctx) {

        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        
        try {
            // Arguments are cast in signature order; rowKey and numRows accept any Number,
            // getDetails must be a Boolean, and a wrong type makes its cast throw, which becomes a
            // PnutsException.
            ATDefinition atDef = (ATDefinition)args[0];
            long rowKey = ((Number)args[1]).longValue();
            int numRows = ((Number)args[2]).intValue();
            boolean getDetails = ((Boolean)args[3]).booleanValue();
            // audit mode 1: regular row revisions
            return Utility.toVector(getServer(ctx).getATManager(atDef)
                    .getAuditRevisions(rowKey, numRows, getDetails, (short) 1));
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
