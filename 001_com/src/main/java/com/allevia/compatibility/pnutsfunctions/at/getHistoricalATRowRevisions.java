/*
 * Script function that fetches revisions of one row from the manager for the given ATDefinition
 * and returns them as a vector; it matches getATRowRevisions except that it passes audit mode 3
 * rather than 1.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.compatibility.client.ATDefinition;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.core.utility.Utility;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Script function for historical row revisions, bound under its own name beside getATRowRevisions.
 */
public class getHistoricalATRowRevisions extends PnutsFunctionEx {

    public getHistoricalATRowRevisions() {
        super("getHistoricalATRowRevisions", new int[] { 4 }, "getHistoricalATRowRevisions(ATDefinition atDef, long rowKey, int numRows, boolean getDetails)");
    }

    protected Object exec(Object[] args, Context ctx) {

        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        
        try {
            // Arguments follow the signature order; getDetails must be a Boolean, and a wrong type
            // makes its cast throw, which is rethrown as a PnutsException.
            ATDefinition atDef = (ATDefinition)args[0];
            long rowKey = ((Number)args[1]).longValue();
            // longValue and intValue drop any fraction, and intValue keeps only the low 32 bits of
            // a larger integer; for example 2.9 asks for 2 rows.
            int numRows = ((Number)args[2]).intValue();
            boolean getDetails = ((Boolean)args[3]).booleanValue();
            // audit mode 3: historical row revisions
            return Utility.toVector(getServer(ctx).getATManager(atDef)
                    .getAuditRevisions(rowKey, numRows, getDetails, (short) 3));
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
