/*
 * Reads the schema version from the server's DBInfo and joins the major and minor parts with a
 * dot, so major 5 and minor 2 give "5.2". It takes no arguments, and errors from the server calls
 * become PnutsExceptions.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.client.DBInfo;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Returns the active database schema version as "major.minor".
 */
public class getSchemaVersion extends PnutsFunctionEx {
    public getSchemaVersion() {
        super("getSchemaVersion", new int[] {0}, "getSchemaVersion()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) { undefined(args, ctx); return null; }
        try {
            DBInfo dbInfo = getServer(ctx).getDBInfo();

            return dbInfo.getActiveDBSchemaMajorVersion() + "." + dbInfo.getActiveDBSchemaMinorVersion();
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
