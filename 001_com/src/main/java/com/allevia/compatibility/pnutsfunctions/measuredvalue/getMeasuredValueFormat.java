package com.allevia.compatibility.pnutsfunctions.measuredvalue;

import com.allevia.compatibility.client.MeasuredValueFormat;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Locale;

import pnuts.lang.Context;

/**
 * Returns an MeasuredValueFormat object that you use to format BigMeasuredValues or BigDecimals to value strings.
 * <p>
 * Use format methods to convert the internal representation of a MeasuredValue to a String displayed to a user.
 * <p>
 * Use parse methods to translate a value string provided by a user to
 * an internal representation of the value stored as a MeasuredValue object.
 */

public class getMeasuredValueFormat extends PnutsFunctionEx
{
    public getMeasuredValueFormat()
    {
        // Accepts zero or one argument; with none, the environment's current locale is used.
        super("getMeasuredValueFormat", new int[]{0, 1}, "getMeasuredValueFormat([Locale inLocale) ");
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

            if ( arguments.length  == 1 )
            {
                // The argument is cast to Locale, so any other type throws ClassCastException
                // here, which is not caught or wrapped.
                return   new MeasuredValueFormat((Locale)(arguments[0]),getServer(ctx));
            }
            else
            {
                return  new MeasuredValueFormat(getEnvironment(ctx).getCurrentLocale(),getServer(ctx));
            }

        }
    }

}

/* com/allevia/compatibility/pnutsfunctions/measuredvalue/getMeasuredValueFormat.java */
