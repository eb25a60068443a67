/*
 * Describes the connected server in one string built from its IIOP and HTTP URLs, in the form
 * "IIOP URL=(a), HTTP URL=(b)". Exceptions are rethrown as PnutsExceptions.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.client.ServerInfo;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getServerName extends PnutsFunctionEx {
    public getServerName() {
        super("getServerName", new int[] {0}, "getServerName()");
    }


    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) { undefined(args, ctx); return null; }
        try {
            ServerInfo serverInfo = getServer(ctx).getServerInfo();
            // A null ServerInfo is treated as not logged in. An explicit error with a login hint
            // is raised, and the catch below wraps it.
            if (serverInfo == null) {
                throw new RuntimeException("Server Information is not available.  Please log in.");
            }
            return "IIOP URL=(" + serverInfo.getIiopURL() + "), HTTP URL=(" + serverInfo.getHttpURL() + ")";
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
