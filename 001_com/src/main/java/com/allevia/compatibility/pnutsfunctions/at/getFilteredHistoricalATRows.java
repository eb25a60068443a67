/*
 * Script function that works as getFilteredATRows but sets the resolved filter historical before
 * rows are fetched, so the manager's getATRows receives a filter with that flag on; details follow
 * the boolean argument.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.compatibility.client.ATDefinition;
import com.allevia.compatibility.client.ATRow;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalATRows extends PnutsFunctionEx {

    public getFilteredHistoricalATRows() {
        super("getFilteredHistoricalATRows", new int[] { 2, 3  }, "getFilteredHistoricalATRows(Object filter, boolean getDetails, [ATDefinition atDef] )");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        try {
            Filter f = retrieveFilterFromArgument(args[0], ATRow.class, ctx);
            // The flag is set before the definition is chosen and before getATRows runs, so both
            // work on the same filter object with the historical flag already set.
            if (f instanceof Filter) {
                f.setHistorical(true);
            }
            boolean detailed = ((Boolean)args[1]).booleanValue();
            ATDefinition atDef = null;
            // A third argument gives the definition; with two arguments, f's object identifier is
            // passed to the definition manager's getObject.
            if (args.length == 3) {
                atDef = (ATDefinition)args[2];
            } else if (f instanceof Filter) {
                atDef = (ATDefinition)getServer(ctx).
                    getATDefinitionManager().getObject(f.getObjectIdentifier());
            }
            return getServer(ctx).getATManager(atDef).getATRows(f, detailed);
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        } 
    }
}
