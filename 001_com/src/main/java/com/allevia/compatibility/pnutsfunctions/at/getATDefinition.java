/*
 * Script function that returns the ATDefinition registered under the given name, exactly as the
 * definition manager's getObject gives it; any failure is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getATDefinition extends PnutsFunctionEx {

    public getATDefinition() {
        super("getATDefinition", new int[] { 1 }, "getATDefinition(String name)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

       
        try {
            // No check for an unknown name is made here, so whatever getObject returns for it
            // reaches the script unchanged.
            return getServer(ctx).getATDefinitionManager().getObject((String)args[0]);
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
