/*
 * Script function that creates an ATDefinition under the given name through the server's
 * definition manager and returns whatever create gives back.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createATDefinition extends PnutsFunctionEx {

    public createATDefinition() {
        super("createATDefinition", new int[] { 1 }, "createATDefinition(String name)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        try {
            // A non-String argument makes this cast throw; that failure and any failure of create
            // leave as a PnutsException wrapping the cause.
            String atName = (String)args[0];
            return getServer(ctx).getATDefinitionManager().create(atName);
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
