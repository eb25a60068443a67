/*
 * Returns the static version constant held by VersionInformation, taking no arguments. It makes no
 * server call, unlike getSchemaVersion, which reads the database schema version.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.core.VersionInformation;

import pnuts.lang.Context;

public class getVersion extends PnutsFunctionEx {
    public getVersion() {
        super("getVersion", new int[] {0}, "getVersion()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) { undefined(args, ctx); return null; }

        return VersionInformation.VERSION;
    }
}
