/*
 * Zero-argument script function that returns EventLog's log folder unchanged. If the argument
 * count is rejected, it calls undefined and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.core.eventlog.EventLog;

import pnuts.lang.Context;

public class getApplicationLoggingFolder extends PnutsFunctionEx {
	public getApplicationLoggingFolder() {
		super("getApplicationLoggingFolder", new int[] { 0 },
				"getApplicationLoggingFolder()");
	}

	protected Object exec(Object args[], Context context) {
		if (!defined(args.length)) {
			undefined(args, context);
			return null;
		} else {
			return (EventLog.getLogFolder());
		}
	}
}
