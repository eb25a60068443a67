/*
 * Parses a script string into a BigDecimal, accepting a comma as the decimal mark when the current
 * locale uses one. The text is trimmed, a leading "+" is dropped, and the locale is probed by
 * formatting 1.1. Any failure yields BigDecimal 0.0 rather than an error.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.math.BigDecimal;
import java.text.NumberFormat;

import pnuts.lang.Context;

/**
 * Convert a string to a bigdecimal value.
 */
public class stringToBigDecimal extends PnutsFunctionEx
{
	/**
	 * Constructor.
	 */
	public stringToBigDecimal() {
                super("stringToBigDecimal", new int[] {1}, "stringToBigDecimal(String value)");
        }
        protected Object exec(Object[] args, Context context) {
                // When defined rejects the argument count, undefined handles the call and null is
                // returned without parsing.
                if (!defined(args.length)) { undefined(args, context); return null; }

                try {
                        String str = ((String)args[0]).trim();
						if (str.startsWith("+")) str = str.substring(1);
						NumberFormat instance = NumberFormat.getNumberInstance(getEnvironment(context).getCurrentLocale());
						// Grouping is off so that the probe below can only show a comma as the
						// decimal separator.
						instance.setGroupingUsed(false);				
						// locales with a comma decimal separator: turn it into a dot for BigDecimal
						String strFormat = instance.format(1.1);
						// For example, a locale that prints 1.1 as "1,1" turns "3,25" into "3.25",
						// giving 3.25; a dot stays a dot, so "1.234" still gives 1.234.
						boolean comma = (strFormat.indexOf(',') == -1 ? false : true);
						if (comma)
							str = str.replace(',','.');
                        return new BigDecimal(str);
                } catch (Exception e) {}
                // Reached on any exception: a non-String argument, null, or text BigDecimal
                // rejects, such as "1,5" in a dot locale.
                return new BigDecimal("0.0");
        }
}
