/*
 * Script function that turns an hour, minute and second into the time-of-day value of a Time. The
 * three numbers are set on a calendar in the environment's time zone at a fixed day, so only the
 * clock part matters. Any Number is accepted and truncated with intValue.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;

import java.util.Calendar;

import pnuts.lang.Context;

public class createTimeOfDay extends PnutsFunctionEx {
    public createTimeOfDay() {
        super("createTimeOfDay", new int[]{3 }, "createTimeOfDay(int hour, int minute, int second)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        Calendar cal = Calendar.getInstance(getEnvironment(ctx).getCurrentTimeZone());
        cal.set(2000, Calendar.JANUARY, 1, ((Number)args[0]).intValue(), ((Number) args[1]).intValue(), ((Number) args[2]).intValue());
        return new Time(cal).getTimeOfDay();
    }
}
