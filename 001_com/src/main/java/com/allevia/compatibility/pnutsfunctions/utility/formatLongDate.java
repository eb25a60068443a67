/*
 * Renders the date part of a Time argument in the current locale's long date style.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;

import java.text.DateFormat;

import pnuts.lang.Context;

public class formatLongDate extends PnutsFunctionEx {
	public formatLongDate() {
		super("formatLongDate", new int[] { 1 },
				"formatLongDate(Time time)");
	}

	protected Object exec(Object args[], Context context) {
		String str = new String("");
		if (!defined(args.length)) {
			undefined(args, context);
			return str;
		}
		try {
			Time t = (Time) args[0];
			DateFormat df = DateFormat.getDateInstance(DateFormat.LONG,
					getEnvironment(context).getCurrentLocale());
			// The Time's own zone replaces the formatter's default zone, so the day shown is the
			// day in that zone. Without it, an instant near midnight could print as a different
			// date.
			df.setTimeZone(t.getTimeZone());
			str = df.format(t.getCalendar().getTime());
		} catch (Exception e) {
			// do nothing
		}
		return str;
	}
}
