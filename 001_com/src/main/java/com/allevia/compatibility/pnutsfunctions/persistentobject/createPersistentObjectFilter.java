/*
 * Zero-argument script function that returns a new DsPersistentObjectFilter tied to the server
 * from the script context.
 */
package com.allevia.compatibility.pnutsfunctions.persistentobject;

import com.allevia.compatibility.client.DsPersistentObjectFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createPersistentObjectFilter extends PnutsFunctionEx {

    public createPersistentObjectFilter() {
        super("createPersistentObjectFilter", new int[]{0}, "createPersistentObjectFilter()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        // Each call builds a fresh filter, and nothing is kept between calls.
        return new DsPersistentObjectFilter(getServer(ctx));
    }
}
