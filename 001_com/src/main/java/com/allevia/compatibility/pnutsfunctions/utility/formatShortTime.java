package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;

import java.text.DateFormat;

import pnuts.lang.Context;

/**
 * Script function that renders the time-of-day part of a Time in SHORT style for the session
 * locale.
 */
public class formatShortTime extends PnutsFunctionEx {
	public formatShortTime() {
		super("formatShortTime", new int[] { 1 },
				"formatShortTime(Time time)");
	}

	protected Object exec(Object args[], Context context) {
		String str = new String("");
		if (!defined(args.length)) {
			undefined(args, context);
			return str;
		}
		try {
			Time t = (Time) args[0];
			DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT,
					getEnvironment(context).getCurrentLocale());
			// The formatter takes the Time's zone, so hours match that Time and not the JVM
			// default.
			df.setTimeZone(t.getTimeZone());
			str = df.format(t.getCalendar().getTime());
		} catch (Exception e) {
			// do nothing
		}
		// Returns "" when anything fails.
		return str;
	}
}
