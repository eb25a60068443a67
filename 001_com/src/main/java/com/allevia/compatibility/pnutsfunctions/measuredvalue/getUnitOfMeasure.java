/*
 * Script function that looks up a unit of measure by its symbol through the server's
 * unit-of-measure manager and returns it as a UnitOfMeasure. Lookup failures are rethrown as
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.measuredvalue;

import com.allevia.compatibility.client.UnitOfMeasure;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.measuredvalue.IUnitOfMeasure;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Retrieves a UnitOfMeasure by its symbol.
 */

public class getUnitOfMeasure extends PnutsFunctionEx
{
    public getUnitOfMeasure()
    {
        super("getUnitOfMeasure", new int[]{1}, "getUnitOfMeasure(String uomSymbol)");
    }

    protected Object exec(Object[] arguments, Context ctx)
    {
        if (!defined(arguments.length))
        {
            undefined(arguments, ctx);
            return null;
        }
        else
        {
            try
            {
                IUnitOfMeasure um = getServer(ctx).getUnitOfMeasureManager().getUnitOfMeasureBySymbol((String)(arguments[0]));
                // An unknown symbol gives null, and so does a unit of another IUnitOfMeasure
                // implementation, so scripts only ever receive a UnitOfMeasure or null.
                if (um == null || !(um instanceof UnitOfMeasure))
                    return null;
                else
                    return (UnitOfMeasure)um;
            }
            catch (Exception e)
            {
                throw new PnutsException(e, ctx);
            }
        }
    }
}

/* com/allevia/compatibility/pnutsfunctions/measuredvalue/getUnitOfMeasure.java */
