/*
 * Script function that looks up an ATDefinition by name and returns a handler built for it by
 * ManagerSupport, or null.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.compatibility.client.ATDefinition;
import com.allevia.compatibility.client.ATHandler;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createATHandler extends PnutsFunctionEx {

    public createATHandler() {
        super("createATHandler", new int[] { 1 }, "createATHandler(String atDefinitionName)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        try {
            // The name argument is cast to String and the manager's result to ATDefinition; a
            // failed cast or a lookup error becomes a PnutsException.
            ATDefinition                atDef    = (ATDefinition)getServer(ctx).getATDefinitionManager().getObject((String)args[0]);
            ATHandler                   handler = null;
            // No handler is made when no definition has that name or when the definition reports
            // itself dependent; both cases return null rather than failing.
            if (atDef != null && atDef.isDependent() == false) {
                handler = ManagerSupport.createATHandler(atDef);
            }
            
            return handler;
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
