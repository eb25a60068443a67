/*
 * Script function that fetches every unit of measure from the server's unit-of-measure manager and
 * returns them as a UnitOfMeasure array, in the manager's order. Manager errors are rethrown as
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.measuredvalue;

import com.allevia.compatibility.client.UnitOfMeasure;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.measuredvalue.IUnitOfMeasure;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Retrieves all UnitsOfMeasure.
 */

public class getUnitOfMeasures extends PnutsFunctionEx
{
    public getUnitOfMeasures()
    {
        super("getUnitOfMeasures", new int[]{0}, "getUnitOfMeasures()");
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
                IUnitOfMeasure[] foundUoms = getServer(ctx).getUnitOfMeasureManager().getAllUnitOfMeasures();

                // An empty result is reported as null rather than as an empty array.
                if (foundUoms.length == 0)
                    return null;
                UnitOfMeasure[] uom = new UnitOfMeasure[foundUoms.length];
                for (int i = 0; i < foundUoms.length; i++)
                {
                    // An entry of another IUnitOfMeasure type leaves a null slot, which keeps
                    // indexes aligned with the manager's array. For example, three found units
                    // whose second is not a UnitOfMeasure give [u0, null, u2].
                    if ( foundUoms[i] instanceof UnitOfMeasure )
                        uom[i] = (UnitOfMeasure) foundUoms[i];
                }

                return uom;
            }
            catch (Exception e)
            {
                 throw new PnutsException(e, ctx);
            }
        }
    }
}

/* com/allevia/compatibility/pnutsfunctions/measuredvalue/getUnitOfMeasures.java */
