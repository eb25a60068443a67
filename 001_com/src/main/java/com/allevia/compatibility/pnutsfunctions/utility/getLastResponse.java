/*
 * Script function taking no arguments that returns the last response held by the script's
 * environment. It does no exception wrapping of its own.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class getLastResponse extends PnutsFunctionEx {
    public getLastResponse() {
        super("getLastResponse", new int[] {0}, "getLastResponse()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) { undefined(args, ctx); return null; }

        return getEnvironment(ctx).getLastResponse();
    }
}
