/*
 * Script function that takes one argument, either a ProductionLine or null, and stores it in the
 * script environment under the current production line key. It then fires a current-object event
 * with that value, and getCurrentProductionLine reads back what was stored.
 */
package com.allevia.compatibility.pnutsfunctions.productionline;

import com.allevia.compatibility.client.ProductionLine;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class setCurrentProductionLine extends PnutsFunctionEx
{
    public setCurrentProductionLine ()
    {
        super("setCurrentProductionLine", new int[]{1}, "setCurrentProductionLine(ProductionLine value)");
    }

    protected Object exec(Object[] argv, Context ctx)
    {
        if (!defined(argv.length))
        {
            undefined(argv,ctx);

            // never reached
            return null;
        }

        // null is allowed and is stored as is, which clears the current line without clearing the
        // cache; any other type is rejected with an IllegalArgumentException wrapped in a
        // PnutsException.
        if (!(argv[0] == null || argv[0] instanceof ProductionLine))
            throw new PnutsException(new IllegalArgumentException("Current ProductionLine must be a ProductionLine object"),ctx);

        Environment env = getEnvironment(ctx);

        env.setProperty(getCurrentProductionLine.CURRENT_PRODUCTION_LINE, argv[0]);
        // The event fires after the property is written, so a listener that calls
        // getCurrentProductionLine sees the new value.
        env.fireCurrentObjectEvent("ProductionLine", argv[0]);
        return null;
    }
}
