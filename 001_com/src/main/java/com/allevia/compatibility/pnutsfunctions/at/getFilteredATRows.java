/*
 * Script function that returns the rows matching a row filter, with details when the boolean
 * argument is true, from the manager of an explicit third-argument ATDefinition or of the
 * definition found from the filter's object identifier.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.compatibility.client.ATDefinition;
import com.allevia.compatibility.client.ATRow;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredATRows extends PnutsFunctionEx {

    public getFilteredATRows() {
        super("getFilteredATRows", new int[] { 2, 3  }, "getFilteredATRows(Object filter, boolean getDetails, [ATDefinition atDef])");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        try {
            Filter f = retrieveFilterFromArgument(args[0], ATRow.class, ctx);
            // The second argument must be a Boolean; a script number or string fails this cast and
            // surfaces as a PnutsException.
            boolean detailed = ((Boolean)args[1]).booleanValue();
            ATDefinition atDef = null;
            // Three arguments select the given definition; with two, f's object identifier goes to
            // the definition manager's getObject.
            if (args.length == 3) {
                atDef = (ATDefinition)args[2];
            } else if (f instanceof Filter) {
                atDef = (ATDefinition)getServer(ctx).
                    getATDefinitionManager().getObject(f.getObjectIdentifier());
            }
            // The manager's getATRows result is returned as it is.
            return getServer(ctx).getATManager(atDef).getATRows(f, detailed);
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        } 
    }
}
