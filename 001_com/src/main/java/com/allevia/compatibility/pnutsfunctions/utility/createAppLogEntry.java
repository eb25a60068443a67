/*
 * Script function that writes an application log entry through the server's utility manager. It
 * takes a reason, a comment and an optional AccessPrivilege. exec first checks the argument count
 * against the counts 2 and 3 given to the superclass. It then checks the argument types and runs
 * checkUserPermission, and only after both does it call createAppLogEntry. When no privilege is
 * given, null is passed in its place.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createAppLogEntry extends PnutsFunctionEx {
    public createAppLogEntry() {
        super("createAppLogEntry", new int[] { 2, 3 }, "createAppLogEntry(String reason, String comment) || " +
                "createAppLogEntry(String reason, String comment, AccessPrivilege accessPrivilege)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        if (args.length == 2 && args[0] instanceof String && args[1] instanceof String) {
            // The permission check sits outside the try, so its SecurityException reaches the
            // script unwrapped, while failures of the log call itself are wrapped in
            // PnutsException.
            checkUserPermission(ctx);
            try {
                getServer(ctx).getUtilityManager().createAppLogEntry((String)args[0],(String)args[1],null);
                return null;
            }
            catch (Exception ex) {
                throw new PnutsException(ex, ctx);
            }
        }
        else if (args.length == 3 && args[0] instanceof String && args[1] instanceof String && args[2] instanceof AccessPrivilege) {
            checkUserPermission(ctx);
            try {
                getServer(ctx).getUtilityManager().createAppLogEntry((String)args[0], (String) args[1], (AccessPrivilege) args[2]);
                return null;
            }
            catch (Exception ex) {
                throw new PnutsException(ex, ctx);
            }
        }
        else {
            undefined(args, ctx);
            return null;
        }
    }

    /**
     * Throws before any logging happens when there is no current user or the user has privilege 0;
     * otherwise it returns normally.
     */
    private void checkUserPermission(Context ctx) throws SecurityException {
        User user = getServer(ctx).getUserManager().getCurrentUser();
        if (user == null) {
            throw new SecurityException("Invalid logged in user");
        }
        // privilege 0 is the guest user
        if (user.getPrivilege() == 0) {
            throw new SecurityException("Invalid operation for Guest user.");
        }
    }
}
