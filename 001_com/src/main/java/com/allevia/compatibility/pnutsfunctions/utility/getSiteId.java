/*
 * Returns the site id that the server's DBInfo reports, taking no arguments. Any exception from
 * the server calls is rethrown as a PnutsException tied to the script context.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getSiteId extends PnutsFunctionEx {
    public getSiteId() {
        super("getSiteId", new int[] {0}, "getSiteId()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) { undefined(args, ctx); return null; }
        try {
            return getServer(ctx).getDBInfo().getSiteId();
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
