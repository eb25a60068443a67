/*
 * Script function that works as getTopFilteredATRows but also marks the unwrapped filter
 * historical. A Filter, a NamedFilter or a String naming a NamedFilter is reduced to a Filter,
 * which gets both setMaxRows from the count and setHistorical(true) before getATRows runs on the
 * manager of the explicit ATDefinition or of the definition found from the filter's object
 * identifier.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.compatibility.client.ATDefinition;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Registered under the getTopFilteredHistoricalATRows script name.
 */
public class getTopFilteredHistoricalATRows extends PnutsFunctionEx {

    public getTopFilteredHistoricalATRows() {
        super("getTopFilteredHistoricalATRows", new int[] { 3, 4 }, "getTopFilteredHistoricalATRows(int count, Object filter, boolean getDetails, [ATDefinition atDef])");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        try {
            Object f = args[1];
            // a String names a NamedFilter, whose Filter is used
            if (f instanceof String) {
               f = getServer(ctx).getNamedFilterManager().getObject((String)f);
            }
            // This test follows the String lookup, so a name first becomes a NamedFilter and then
            // that NamedFilter's Filter.
            if (f instanceof NamedFilter) {
               f = ((NamedFilter)f).getFilter();
            }
            
            // Both settings are made only when f ended up a Filter; for example count 5 calls
            // setMaxRows(5) and then turns the historical flag on.
            if (f instanceof Filter) {
                ((Filter)f).setMaxRows(((Number)args[0]).intValue());
                ((Filter)f).setHistorical(true);
            }
            
            boolean detailed = ((Boolean)args[2]).booleanValue();
            ATDefinition atDef = null;
            // With four arguments the given definition is used; with three, the filter's
            // identifier is passed to the definition manager's getObject.
            if (args.length == 4) {
                atDef = (ATDefinition)args[3];
            } else if (f instanceof Filter) {
                atDef = (ATDefinition)getServer(ctx).
                    getATDefinitionManager().getObject(((Filter)f).getObjectIdentifier());
            }
            return getServer(ctx).getATManager(atDef).getATRows((Filter)f, detailed);
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        } 
    }
}
