package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;

import java.text.DateFormat;

import pnuts.lang.Context;

/**
 * Script function that renders the date part of a Time in SHORT style for the session locale.
 */
public class formatShortDate extends PnutsFunctionEx {
	public formatShortDate() {
		super("formatShortDate", new int[] { 1 },
				"formatShortDate(Time time)");
	}

	protected Object exec(Object args[], Context context) {
		String str = new String("");
		if (!defined(args.length)) {
			undefined(args, context);
			return str;
		}
		try {
			Time t = (Time) args[0];
			DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT,
					getEnvironment(context).getCurrentLocale());
			// The formatter takes the Time's own zone, so the day shown is the one that Time
			// holds.
			df.setTimeZone(t.getTimeZone());
			str = df.format(t.getCalendar().getTime());
		} catch (Exception e) {
			// do nothing
		}
		// Returns "" if the cast or formatting throws.
		return str;
	}
}
