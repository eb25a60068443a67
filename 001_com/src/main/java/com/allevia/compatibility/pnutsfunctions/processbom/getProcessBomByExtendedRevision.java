/*
 * Script function that looks up a process BOM by name and extended revision through
 * getProcessBomWithVPVersion on the server's manager.
 */
package com.allevia.compatibility.pnutsfunctions.processbom;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getProcessBomByExtendedRevision extends PnutsFunctionEx{

    public getProcessBomByExtendedRevision() {
        super("getProcessBomByExtendedRevision", new int[]{1, 2}, "getProcessBomByExtendedRevision(String name, String extendedRevision)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        
        try {
            // With one argument the extended revision passed is null. A second argument must be a
            // String, or the cast fails into a PnutsException.
            return getServer(ctx).getProcessBomManager().getProcessBomWithVPVersion((String)args[0], args.length > 1 ? (String)args[1] : null);
        } catch (Exception ex) {
            throw new PnutsException(ex, ctx);
        }
    }
}
