/*
 * Script function that removes a named property from the script environment and returns null.
 * Exceptions from the environment or from the String cast are not wrapped and reach the caller as
 * they are.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class deleteProperty extends PnutsFunctionEx {
    public deleteProperty() {
        super("deleteProperty", new int[] { 1 }, "deleteProperty(String name)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        getEnvironment(ctx).deleteProperty((String)args[0]);
        return null;
    }
}
