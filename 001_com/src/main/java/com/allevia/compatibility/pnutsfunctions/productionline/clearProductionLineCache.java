/*
 * Script function with no arguments that resets production line state. It empties the site cache's
 * production line cache, removes the current production line property that
 * getCurrentProductionLine and setCurrentProductionLine share, and fires a current-object event
 * with null.
 */
package com.allevia.compatibility.pnutsfunctions.productionline;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearProductionLineCache extends PnutsFunctionEx
{
    public clearProductionLineCache ()
    {
        super("clearProductionLineCache", new int[]{0}, "clearProductionLineCache()");
    }

    protected Object exec(Object[] argv, Context ctx)
    {
        if (!defined(argv.length))
        {
            undefined(argv,ctx);

            // never reached
            return null;
        }

        getSiteCache(ctx).getProductionLineCache().clear();
        Environment env = getEnvironment(ctx);
        // Uses the key from getCurrentProductionLine so that, after this call, that function no
        // longer finds the previously set line.
        env.deleteProperty(getCurrentProductionLine.CURRENT_PRODUCTION_LINE);
        // Firing with null tells listeners there is no current production line, the same way
        // setCurrentProductionLine(null) does.
        env.fireCurrentObjectEvent("ProductionLine", null);
        return null;
    }
}
