/*
 * Formats a BigDecimal with the current locale's number format and grouping turned off, so
 * 1234567.5 gives "1234567.5" in English instead of "1,234,567.5". A wrong argument type or any
 * other failure returns an empty string rather than an exception.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.math.BigDecimal;
import java.text.NumberFormat;

import pnuts.lang.Context;

public class formatBigDecimal extends PnutsFunctionEx {
	public formatBigDecimal() {
		super("formatBigDecimal", new int[] { 1 },
				"formatBigDecimal(BigDecimal number)");
	}

	protected Object exec(Object args[], Context context) {
		String strret = new String("");
		if (!defined(args.length)) {
			undefined(args, context);
			return strret;
		}

		else {
			try {
				BigDecimal number = (BigDecimal) args[0];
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
