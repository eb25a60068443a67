/*
 * Script function that counts the rows matching a row filter and returns the count as a Long,
 * asking the manager of an ATDefinition given as the optional second argument or else of the
 * definition found from the filter.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.compatibility.client.ATDefinition;
import com.allevia.compatibility.client.ATRow;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredATRowCount extends PnutsFunctionEx {

    public getFilteredATRowCount() {
        super("getFilteredATRowCount", new int[] { 1, 2 }, "getFilteredATRowCount(Object filter, [ATDefinition atDef] )");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        
        try {
            Filter f = retrieveFilterFromArgument(args[0], ATRow.class, ctx);
            ATDefinition atDef = null;
            // With two arguments the given definition is used; with one, the filter's object
            // identifier is passed to the definition manager's getObject to find it.
            if (args.length == 2) {
                atDef = (ATDefinition)args[1];
            } else if (f instanceof Filter) {
                atDef = (ATDefinition)getServer(ctx).
                    getATDefinitionManager().getObject(f.getObjectIdentifier());
            }
            // Both paths end in the same getATRowCount call; only the choice of manager differs.
            return new Long(getServer(ctx).getATManager(atDef).getATRowCount(f));
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
           
        } 
    }
}
