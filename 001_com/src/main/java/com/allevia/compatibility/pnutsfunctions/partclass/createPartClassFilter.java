/*
 * Script function with no arguments that returns a new PartClassFilter bound to the context's
 * server. Scripts can configure it and pass it to the filtered part class lookups.
 */
package com.allevia.compatibility.pnutsfunctions.partclass;

import com.allevia.compatibility.client.PartClassFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createPartClassFilter extends PnutsFunctionEx {
    public createPartClassFilter() {
        super("createPartClassFilter",new int[] {0},"createPartClassFilter()");
    }

    protected Object exec(Object[] args, Context context) {

        if(!defined(args.length)) {

            undefined(args,context);
            return null;
        }

        return new PartClassFilter(getServer(context));
    }
}
