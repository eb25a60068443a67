/*
 * Script function that takes no arguments and returns a new SublotRelationFilter bound to the
 * calling context's server, ready to be passed to getFilteredSublotRelations.
 */
package com.allevia.compatibility.pnutsfunctions.sublotrelation;

import com.allevia.compatibility.client.SublotRelationFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createSublotRelationFilter extends PnutsFunctionEx {
    public createSublotRelationFilter() {
        super("createSublotRelationFilter", new int[]{0}, "createSublotRelationFilter()");
    }

    @Override
    protected Object exec(Object[] args, Context env) {
        // When defined rejects the argument count, undefined handles the call and exec returns
        // null instead of building a filter.
        if (!defined(args.length)) {
            undefined(args, env);
            return null;
        }

        return new SublotRelationFilter(getServer(env));
    }
}
