/*
 * Script function that runs a sublot relation query. It turns its one argument into a Filter for
 * SublotRelation through retrieveFilterFromArgument, then asks the server's sublot manager for the
 * matching relations and returns that result unchanged to the script.
 */
package com.allevia.compatibility.pnutsfunctions.sublotrelation;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.SublotRelation;
import com.allevia.compatibility.client.SublotRelationFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredSublotRelations extends PnutsFunctionEx {
    public getFilteredSublotRelations() {
        super("getFilteredSublotRelations", new int[]{1}, "getFilteredSublotRelations(Object filter)");
    }

    @Override
    protected Object exec(Object args[], Context env) {
        if (!defined(args.length)) {
            undefined(args, env);
            return null;
        }

        try {
            Filter filter = retrieveFilterFromArgument(args[0], SublotRelation.class, env);

            // The cast needs the retrieved filter to be a SublotRelationFilter. A mismatch throws
            // ClassCastException, which the catch below wraps in a PnutsException like any other
            // failure.
            return getServer(env).getSublotManager().getSublotRelationsByFilter((SublotRelationFilter) filter);
        } catch (Exception e) {
            throw new PnutsException(e, env);
        }
    }
}
