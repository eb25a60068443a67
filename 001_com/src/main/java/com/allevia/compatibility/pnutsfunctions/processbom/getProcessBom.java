/*
 * Script function that looks up a process BOM by name and, optionally, by revision through the
 * server's process BOM manager.
 */
package com.allevia.compatibility.pnutsfunctions.processbom;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getProcessBom extends PnutsFunctionEx{

    public getProcessBom() {
        super("getProcessBom", new int[]{1, 2}, "getProcessBom(String bomName, [String bomRevision])");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        try {
            // With only a name, the revision passed to the manager is null. With two arguments,
            // the second is passed as given. Any failure becomes a PnutsException.
            if (args.length == 1) {
                return getServer(ctx).getProcessBomManager().getProcessBOM(
                    (String)args[0], null);
            }

            return getServer(ctx).getProcessBomManager().getProcessBOM(
                (String)args[0], (String)args[1]);
        } catch (Exception ex) {
            throw new PnutsException(ex, ctx);
        }
    }
}
