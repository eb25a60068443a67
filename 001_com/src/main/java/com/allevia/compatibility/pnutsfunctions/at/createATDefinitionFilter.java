/*
 * Script function with no arguments that builds a new ATDefinitionFilter bound to the context's
 * server and returns it, for use with the filtered definition lookups.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.compatibility.client.ATDefinitionFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createATDefinitionFilter extends PnutsFunctionEx {

    public createATDefinitionFilter() {
        super("createATDefinitionFilter", new int[] { 0 }, "createATDefinitionFilter()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        try {
            // A new filter is made on every call, so changing one returned filter does not touch a
            // filter returned by another call.
            ATDefinitionFilter atDefFilter = new ATDefinitionFilter(getServer(ctx));
            return atDefFilter;
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
