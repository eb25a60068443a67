/*
 * Script function that fetches local persistent objects matching a filter and returns them as the
 * result of a Response. The argument may be a filter name, a NamedFilter or a Filter. A name is
 * looked up in the server's named filter manager, a NamedFilter is unwrapped to its Filter, and
 * whatever remains is cast to Filter for the query.
 */
package com.allevia.compatibility.pnutsfunctions.persistentobject;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.utility.ErrorHandling;

import pnuts.lang.Context;

/*
 * @usage getLocalFilteredPersistentObjectVector(Filter)
 */
public class getLocalFilteredPersistentObjectVector extends PnutsFunctionEx {

    public getLocalFilteredPersistentObjectVector() {
        super("getLocalFilteredPersistentObjectVector", new int[]{1}, "getLocalFilteredPersistentObjectVector(Object filter)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        Response r = new Response();
        Object _filter = args[0];

        try {
            if (_filter instanceof String)
                _filter = getServer(ctx).getNamedFilterManager().getObject((String) _filter);

            if (_filter instanceof NamedFilter)
                _filter = ((NamedFilter) _filter).getFilter();

            // An argument that is none of these types fails the cast here and lands in the catch,
            // yielding an error Response instead of an exception.
            r.setResult(getServer(ctx).getPersistentObjectManager().getObjects((Filter) _filter));

        } catch (Exception ex) {
            // The error Response is built from _filter when it already held a Filter at the failure.
            r = ErrorHandling.createResponse(_filter instanceof Filter ? (Filter) _filter : null, ex);
        }
        return r;
    }
}
