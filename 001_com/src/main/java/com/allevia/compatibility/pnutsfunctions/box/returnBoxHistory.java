/*
 * Script function that takes a Vector of BoxHistory entries and a step name, and returns the entry
 * whose route step name equals that name, or null when none matches. A null name matches nothing,
 * so the result is null; a wrong argument type or any other failure is rethrown as a
 * PnutsException carrying the context.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.BoxHistory;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class returnBoxHistory extends PnutsFunctionEx {
    public returnBoxHistory() {
        super("returnBoxHistory", new int[]{2}, "returnBoxHistory(Vector histories, String stepName)");
    }

    protected Object exec(Object[] argv, Context ctx) {
        if (!defined(argv.length)) {
            undefined(argv, ctx);
            return null;
        }

        BoxHistory boxHistory=null;
        try {
            Vector allBoxHistory = (Vector)argv[0];
            String name = (String)argv[1];

            // the last history entry with a matching step name wins
            for (int i =0; i<allBoxHistory.size();i++) {
                BoxHistory bh = (BoxHistory)allBoxHistory.elementAt(i);
                if (bh.getRouteStepName().equals(name)) {
                    // There is no break, so a later match overwrites an earlier one; with matches
                    // at indexes 1 and 4, the entry at index 4 is returned.
                    boxHistory = bh;
                }
            }
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }

        return boxHistory;
    }
}
