/*
 * Script function that clears the site cache's row cache for one definition, chosen by the key of
 * the ATDefinition passed in, and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.compatibility.client.ATDefinition;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class clearATRowCache extends PnutsFunctionEx {

    public clearATRowCache() {
        super("clearATRowCache", new int[] { 1 }, "clearATRowCache(ATDefinition atDef)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        // Any argument that is not an ATDefinition, null included, fails this test and is reported
        // as a PnutsException wrapping an IllegalArgumentException that names the value.
        if (args[0] instanceof ATDefinition) {
            ATDefinition atDef = (ATDefinition)args[0];
            getSiteCache(ctx).getATFactoryCache(atDef.getKey()).clear();
        } else {
            throw new PnutsException(new IllegalArgumentException("Expecting argument ATDefinition : " + 
                                                                  args[0]), ctx);
            
        }
        return null;
    }
}
