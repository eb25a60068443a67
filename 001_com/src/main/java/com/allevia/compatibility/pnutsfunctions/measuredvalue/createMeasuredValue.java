/*
 * Script function that builds a measured value from a number, a unit and a scale by passing them
 * to ManagerSupport.createMeasuredValue with the caller's server. The number may be a String or a
 * BigDecimal, and the unit argument is passed through untouched. Any failure during conversion or
 * creation reaches the script as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.measuredvalue;

import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;

import java.math.BigDecimal;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createMeasuredValue extends PnutsFunctionEx
{
    public createMeasuredValue()
    {
        super("createMeasuredValue", new int[]{3}, "createMeasuredValue(BigDecimal decimal, UnitOfMeasure uom, int scale) || createMeasuredValue(BigDecimal decimal, String uomSymbol, int scale) || createMeasuredValue(String decimal, UnitOfMeasure uom, int scale) || createMeasuredValue(String decimal, String uomSymbol, int scale)");
    }

    protected Object exec(Object[] arguments, Context ctx)
    {
        if (!defined(arguments.length))
        {
            undefined(arguments, ctx);
            return null;
        }
        else if ( arguments[0]==null)
        {
            return null;
        }
        else
        {
            try
            {
                DMeasuredValue m = new DMeasuredValue();
                // Text such as "12.50" is parsed by the BigDecimal(String) constructor, so
                // malformed text raises NumberFormatException, which the catch below rethrows. A
                // number of any other type, for example a Double, yields null. The scale must
                // arrive as an Integer.
                if ( arguments[0] instanceof String )
                return ManagerSupport.createMeasuredValue(new BigDecimal((String)arguments[0]), arguments[1], ((Integer)arguments[2]).intValue(), getServer(ctx));
                else if ( arguments[0] instanceof BigDecimal)
                return ManagerSupport.createMeasuredValue((BigDecimal)arguments[0], arguments[1], ((Integer)arguments[2]).intValue(), getServer(ctx));
                else
                return null;
            }
            catch (Exception e)
            {
                throw new PnutsException(e, ctx);
            }
        }
    }

}

/* com/allevia/compatibility/pnutsfunctions/measuredvalue/createMeasuredValue.java */
