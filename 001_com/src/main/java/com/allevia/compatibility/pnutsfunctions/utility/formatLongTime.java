/*
 * Renders the clock time of a Time argument in the current locale's long time style.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;

import java.text.DateFormat;

import pnuts.lang.Context;

public class formatLongTime extends PnutsFunctionEx {
	public formatLongTime() {
		super("formatLongTime", new int[] { 1 },
				"formatLongTime(Time time)");
	}

	protected Object exec(Object args[], Context context) {
		String str = new String("");
		if (!defined(args.length)) {
			undefined(args, context);
			return str;
		}
		try {
			Time t = (Time) args[0];
			DateFormat df = DateFormat.getTimeInstance(DateFormat.LONG,
					getEnvironment(context).getCurrentLocale());
			// Formatting in the Time's own zone keeps the hour and the zone name that the style
			// prints consistent with the Time. Without it, the JVM default zone would be used.
			df.setTimeZone(t.getTimeZone());
			str = df.format(t.getCalendar().getTime());
		} catch (Exception e) {
			// do nothing
		}
		return str;
	}
}
