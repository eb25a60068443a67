/*
 * Script function that returns a new ATRowFilter for the named ATDefinition, after checking
 * through the server's definition manager that a definition with that name exists.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.compatibility.client.ATRowFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createATRowFilter extends PnutsFunctionEx {

    public createATRowFilter() {
        super("createATRowFilter", new int[] { 1 }, "createATRowFilter(String name)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        // A non-String argument is handed to undefined and null is returned, the same path as a
        // wrong argument count.
        if (args[0] instanceof String) {
            try {
                Object                atDef    = getServer(ctx).getATDefinitionManager().getObject((String)args[0]);
                // An unknown name is reported as an IllegalArgumentException naming it, wrapped in
                // a PnutsException.
                if (atDef == null) {
                    throw new PnutsException(new IllegalArgumentException("No ATDefinition named " + args[0]), ctx);                    
                } else {
                    // The filter is built from the name string, not from the definition object
                    // just looked up.
                    ATRowFilter atRowFilter = new ATRowFilter(getServer(ctx), (String)args[0]);
                    return atRowFilter;
                }
            } catch (Exception e) {
                throw new PnutsException(e, ctx);
            }
        } else {
            undefined(args, ctx);
            return null;
        }            
    }
}
