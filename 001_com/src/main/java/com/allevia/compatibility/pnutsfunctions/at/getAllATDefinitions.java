/*
 * Script function with no arguments that returns the definition manager's getObjects result for a
 * null filter, unwrapped rather than converted to a vector.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAllATDefinitions extends PnutsFunctionEx {

    public getAllATDefinitions() {
        super("getAllATDefinitions", new int[] { 0 }, "getAllATDefinitions()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        try {
            // Holding the null in a Filter-typed local fixes, at compile time, the
            // Filter-parameter form of getObjects as the one called.
            Filter              f = null;
            return getServer(ctx).getATDefinitionManager().getObjects(f);

        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        } 
    }
}
