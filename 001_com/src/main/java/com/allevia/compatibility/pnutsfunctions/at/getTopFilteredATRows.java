/*
 * Script function that returns at most count rows matching a filter, with details when asked. The
 * filter argument may be a Filter, a NamedFilter, or a String naming a NamedFilter; it is
 * unwrapped to a Filter, capped through setMaxRows, and passed to getATRows on the manager of the
 * explicit fourth-argument ATDefinition or of the definition found from the filter's object
 * identifier.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.compatibility.client.ATDefinition;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getTopFilteredATRows extends PnutsFunctionEx {

    public getTopFilteredATRows() {
        super("getTopFilteredATRows", new int[] { 3, 4 }, "getTopFilteredATRows(int count, Object filter, boolean getDetails, [ATDefinition atDef])");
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
            // This test runs after the String lookup, so a name resolves in two steps: String to
            // NamedFilter, then NamedFilter to its Filter.
            if (f instanceof NamedFilter) {
               f = ((NamedFilter)f).getFilter();
            }
            
            // The count, though it is the first argument, is applied only once f has become a
            // Filter; for example count 10 calls setMaxRows(10) before getATRows.
            if (f instanceof Filter) {
                ((Filter)f).setMaxRows(((Number)args[0]).intValue());
            }
            
            boolean detailed = ((Boolean)args[2]).booleanValue();
            ATDefinition atDef = null;
            // With four arguments the given definition is used; with three, the filter's object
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
