/*
 * Formats a Double with the current locale's number format and no grouping. That format keeps at
 * most three fraction digits by default, so 2.34567 prints as "2.346". A non-Double argument, such
 * as an Integer, fails the cast and returns "".
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.text.NumberFormat;

import pnuts.lang.Context;

public class formatDouble extends PnutsFunctionEx {
	public formatDouble() {
		super("formatDouble", new int[] { 1 }, "formatDouble(double number)");
	}

	protected Object exec(Object args[], Context context) {
		String strret = new String("");
		if (!defined(args.length)) {
			undefined(args, context);
			return strret;
		}

		else {
			try {
				double number = ((Double) args[0]).doubleValue();
				NumberFormat nf = NumberFormat.getNumberInstance(getEnvironment(
						context).getCurrentLocale());
				nf.setGroupingUsed(false);
				return (nf.format(number));
			} catch (Exception e) {
				return strret;
			}
		}
	}
}
