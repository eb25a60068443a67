/*
 * Formats a Time for scripts. With a second argument, it delegates to TimeFormatter using that
 * mask and the current locale. With a single argument, it returns the Time's toString().
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.TimeFormatter;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class formatTime extends PnutsFunctionEx {
	public formatTime() {
		super("formatTime", new int[] { 1, 2 },
				"formatTime(Time time [, String mask])");
	}

	protected Object exec(Object args[], Context context) {
		if (!defined(args.length)) {
			undefined(args, context);
			return null;
		} else {
			try {
				// Any argument that is not a Time, null included, yields "" rather than an error.
				if (!(args[0] instanceof Time)) {
					return "";
				}
				Time time = (Time) args[0];
				if (args.length > 1) {
					// A non-String mask fails this cast, and the failure surfaces as a
					// PnutsException.
					String mask = (String) args[1];
					return TimeFormatter.format(time, mask, getEnvironment(
							context).getCurrentLocale());
				}
				return time.toString();
			} catch (Exception e) {
				throw new PnutsException(e, context);
			}
		}
	}
}
