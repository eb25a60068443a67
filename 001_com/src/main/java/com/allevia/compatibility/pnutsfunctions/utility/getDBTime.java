/*
 * Returns the database time from the server's utility manager. Any exception from that call is
 * rethrown as a PnutsException carrying the script context, and a rejected argument count yields
 * null.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDBTime extends PnutsFunctionEx {
	public getDBTime() {
		super("getDBTime", new int[] { 0 }, "getDBTime()");
	}

	protected Object exec(Object args[], Context context) {

		if (!defined(args.length)) {
			undefined(args, context);
			return null;
		} else {
			try {
				return getServer(context).getUtilityManager().getDBTime();
			} catch (Exception e) {
				throw new PnutsException(e, context);
			}
		}
	}
}
