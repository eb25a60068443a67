/*
 * Looks up the access privilege whose key the server's current transaction info records as the
 * override, and returns it. The key read in the first step goes straight to the access privilege
 * manager. A failure in either step is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getOverrideSemanticPropertyAccessPrivilege extends PnutsFunctionEx {
    public getOverrideSemanticPropertyAccessPrivilege() {
        super("getOverrideSemanticPropertyAccessPrivilege", new int[] {0}, "getOverrideSemanticPropertyAccessPrivilege()");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) { undefined(args, ctx); return null; }
        try {
            long privilegeKey = getServer(ctx).getTrxInfo().getCurrentTrxInfo().getOverrideSemanticPropertyAccessPrivilegeKey();
            return (AccessPrivilege) getServer(ctx).getAccessPrivilegeManager().getObject(privilegeKey);
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
