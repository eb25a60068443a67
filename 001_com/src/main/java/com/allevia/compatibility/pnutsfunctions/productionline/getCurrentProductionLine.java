/*
 * Script function that takes no arguments and returns the value stored in the script environment
 * under the current production line key. setCurrentProductionLine writes that value and
 * clearProductionLineCache deletes it.
 */
package com.allevia.compatibility.pnutsfunctions.productionline;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class getCurrentProductionLine extends PnutsFunctionEx
{
    /**
     * Shared property key: setCurrentProductionLine stores under it and clearProductionLineCache
     * deletes it, so changing this string changes the key for all three functions.
     */
    static public final String CURRENT_PRODUCTION_LINE = "_CURRENT_PRODUCTION_LINE_";

    public getCurrentProductionLine ()
    {
        super("getCurrentProductionLine", new int[]{0}, "getCurrentProductionLine()");
    }

    protected Object exec(Object[] argv, Context ctx)
    {
        if (!defined(argv.length))
        {
            undefined(argv,ctx);

            // never reached
            return null;
        }

        Environment env = getEnvironment(ctx);

        Object prodline = env.getProperty(CURRENT_PRODUCTION_LINE);

        return prodline;
    }
}
