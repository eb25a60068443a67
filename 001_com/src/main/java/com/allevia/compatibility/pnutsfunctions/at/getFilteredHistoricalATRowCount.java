/*
 * Script function that works as getFilteredATRowCount but first marks the resolved filter
 * historical, so the manager counts with that flag set; the count is returned as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.compatibility.client.ATDefinition;
import com.allevia.compatibility.client.ATRow;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalATRowCount extends PnutsFunctionEx {

    public getFilteredHistoricalATRowCount() {
        super("getFilteredHistoricalATRowCount", new int[] { 1, 2 }, "getFilteredHistoricalATRowCount(Object filter, [ATDefinition atDef] )");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        
        try {
            Filter f = retrieveFilterFromArgument(args[0], ATRow.class, ctx);
            // setHistorical changes the Filter object that retrieveFilterFromArgument returned,
            // and it runs before the definition lookup that reads the same object's identifier.
            if (f instanceof Filter) {
                f.setHistorical(true);
            }
            ATDefinition atDef = null;
            // As in getFilteredATRowCount, a second argument gives the definition; otherwise the
            // filter's object identifier is passed to the definition manager's getObject.
            if (args.length == 2) {
                atDef = (ATDefinition)args[1];
            } else if (f instanceof Filter) {
                atDef = (ATDefinition)getServer(ctx).
                    getATDefinitionManager().getObject(f.getObjectIdentifier());
            }
            return new Long(getServer(ctx).getATManager(atDef).getATRowCount(f));
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
           
        } 
    }
}
