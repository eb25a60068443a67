/*
 * Script function that builds a Time from the current moment, from a string, or from year, month
 * and day with an optional hour, minute and second. Calendars are created in the environment's
 * current time zone. Because the allowed counts are 0, 1, 3 and 6, the final branch only ever sees
 * six arguments.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;

import java.util.Calendar;

import pnuts.lang.Context;

public class createTime extends PnutsFunctionEx {

    public createTime() {
        super("createTime", new int[] { 0, 1, 3, 6 }, "createTime() || createTime(timeString) || " +
              "createTime(int year, int month, int day [, int hour, int min, int sec)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        if (args.length == 0) {
            Calendar cal = Calendar.getInstance(getEnvironment(ctx).getCurrentTimeZone());
            return new Time(cal);
        }
        else if (args.length == 1) {
            return new Time((String) args[0]);
        }
        else if (args.length == 3) {
            Calendar cal = Calendar.getInstance(getEnvironment(ctx).getCurrentTimeZone());
            // Milliseconds are cleared because set(...) leaves them at the current clock value,
            // and equal inputs should give equal Times.
            cal.set(Calendar.MILLISECOND, 0);
            // Script months are 1-based and Calendar months 0-based, so month 1 becomes
            // Calendar.JANUARY; the time of day is set to midnight.
            cal.set(((Number)args[0]).intValue(), ((Number) args[1]).intValue()-1, ((Number) args[2]).intValue(),
                    0, 0, 0);
            return new Time(cal);
        }
        else {
            Calendar cal = Calendar.getInstance(getEnvironment(ctx).getCurrentTimeZone());
            cal.set(Calendar.MILLISECOND, 0);
            cal.set(((Number)args[0]).intValue(), ((Number) args[1]).intValue()-1, ((Number) args[2]).intValue(),
                    ((Number) args[3]).intValue(), ((Number) args[4]).intValue(), ((Number) args[5]).intValue());
            return new Time(cal);
        }
    }

}
