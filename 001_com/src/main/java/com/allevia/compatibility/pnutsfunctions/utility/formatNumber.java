/*
 * Formats a number to a given count of decimals. A negative count rounds to a whole value printed
 * as a double, so 2.6 gives "3.0". A count of zero rounds to a long, so 2.6 gives "3". A positive
 * count rounds half-up with BigDecimal and prints through a zero-padded DecimalFormat pattern.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class formatNumber extends PnutsFunctionEx {
	public formatNumber() {
		super("formatNumber", new int[] { 2 },
				"formatNumber(double number, int decimals)");
	}

	protected Object exec(Object args[], Context context) {
		if (!defined(args.length)) {
			undefined(args, context);
			return null;
		} else {
			try {
				double valueToFormatter = ((Number) args[0]).doubleValue();
				int decimals = ((Number) args[1]).intValue();
				String returnValue = null;
				if (decimals <= 0) {
					if (decimals < 0) {
						returnValue = String
								.valueOf((double) Math.round(valueToFormatter));
					} else {
						returnValue = String.valueOf(Math
								.round(valueToFormatter));
					}
				} else {
					Long longValue = new Long((long) valueToFormatter);
					StringBuffer tens = new StringBuffer();
					StringBuffer decis = new StringBuffer();
					// One zero is added per character of the truncated integer part, which sets
					// the minimum integer digits. For 12.345 with 2 decimals this gives the
					// pattern "00.00".
					for (int i = 0; i < longValue.toString().length(); i++) {
						tens.append("0");
					}
					for (int i = 0; i < decimals; i++) {
						decis.append("0");
					}
					DecimalFormat df = new DecimalFormat(tens.toString() + "."
							+ decis.toString());
					// Rounding starts from the argument's text, not from the double. So "2.675"
					// becomes 2.68, and 12.345 prints as "12.35" using the JVM default locale's
					// symbols.
					returnValue = df.format(new BigDecimal(args[0].toString())
							.setScale(decimals, BigDecimal.ROUND_HALF_UP));
				}
				return returnValue;
			} catch (Exception e) {
				throw new PnutsException(e, context);
			}
		}
	}
}
