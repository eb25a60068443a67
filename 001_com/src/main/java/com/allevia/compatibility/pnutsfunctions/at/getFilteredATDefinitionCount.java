/*
 * Script function that counts the ATDefinitions matching a filter argument, resolved by
 * retrieveFilterFromArgument against the ATDefinition class, and returns that count as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.compatibility.client.ATDefinition;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredATDefinitionCount extends PnutsFunctionEx {

    public getFilteredATDefinitionCount() {
        super("getFilteredATDefinitionCount", new int[] { 1 }, "getFilteredATDefinitionCount(Object filter)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        try {
            // The argument is typed Object, so which forms of filter are accepted is left to
            // retrieveFilterFromArgument.
            Filter f = retrieveFilterFromArgument(args[0], ATDefinition.class, ctx);
            long cnt = getServer(ctx).getATDefinitionManager().getCount(f);
            // The primitive count is boxed so the script receives an object.
            return new Long(cnt);
            
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        } 
    }
}
