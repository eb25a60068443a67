/*
 * Script function that passes an array of SQL statement strings, with an optional AccessPrivilege,
 * to the server's utility manager and returns its result. A null or empty array returns null
 * without contacting the server.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class executeStatements extends PnutsFunctionEx {
    public executeStatements() {
        super("executeStatements", new int[] { 1, 2 }, "executeStatements(String[] sqlStatement)" +
            "executeStatements(String[] sqlStatement, AccessPriviledge ap)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        try {
            Object[] oStmts = (Object[]) args[0];
            if (oStmts == null || oStmts.length == 0)
                return null;
            // Script arrays arrive as Object arrays, so each element is cast into a new String
            // array; a non-String element throws ClassCastException, which is rethrown as
            // PnutsException.
            String[] stmts = new String[oStmts.length];
            for (int i = 0; i < oStmts.length; i++) {
                stmts[i] = (String)oStmts[i];
            }
            if (args.length == 1) {
                // With one argument, the privilege is passed as null.
                return (getServer(ctx).getUtilityManager().executeStatements(stmts, null));
            }
            else {
                AccessPrivilege ap = (AccessPrivilege) args[1];
                return getServer(ctx).getUtilityManager().executeStatements(stmts, ap);
            }
        }
        catch (Exception ex) {
            throw new PnutsException(ex, ctx);
        }
    }
}
