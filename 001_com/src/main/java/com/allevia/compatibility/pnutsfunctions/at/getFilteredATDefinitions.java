/*
 * Script function that returns, as a vector, the ATDefinitions matching a filter argument resolved
 * by retrieveFilterFromArgument for the ATDefinition class; any failure becomes a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.compatibility.client.ATDefinition;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.core.utility.Utility;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredATDefinitions extends PnutsFunctionEx {

    public getFilteredATDefinitions() {
        super("getFilteredATDefinitions", new int[] { 1 }, "getFilteredATDefinitions(Object filter)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        try {
            Filter f = retrieveFilterFromArgument(args[0], ATDefinition.class, ctx);
            // Unlike getAllATDefinitions, the manager's result is passed through Utility.toVector
            // before it is returned.
            return Utility.toVector(getServer(ctx).getATDefinitionManager().getObjects(f));
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        } 
    }
}
