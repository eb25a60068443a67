/*
 * Zero-argument script function returning a new PortFilter tied to the context's server. A fresh
 * filter is built on every call.
 */
package com.allevia.compatibility.pnutsfunctions.port;

import com.allevia.compatibility.client.PortFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createPortFilter extends PnutsFunctionEx {

    public createPortFilter() {
        super("createPortFilter", new int[]{0}, "createPortFilter()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        return new PortFilter(getServer(ctx));
    }
}
