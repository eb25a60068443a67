/*
 * Parses a script string into a Double with the current locale's number format, so grouping and
 * decimal marks follow that locale. Text the format cannot read, or text whose parse stops early,
 * gives 0.0.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.text.NumberFormat;
import java.text.ParsePosition;

import pnuts.lang.Context;

/**
 * Convert a string to a double value.
 */
public class stringToDouble extends PnutsFunctionEx
{
	/**
	 * Constructor.
	 */
	public stringToDouble() {
                super("stringToDouble", new int[] {1}, "stringToDouble(String value)");
        }
        protected Object exec(Object[] args, Context context) {
                if (!defined(args.length)) { undefined(args, context); return null; }

                try {
                        String str = ((String)args[0]).trim();
						if (str.startsWith("+")) str = str.substring(1);
						// The length is taken after trimming and dropping "+", because the end
						// check below compares against this text.
						int strLength = str.length();
						
						ParsePosition pp = new ParsePosition(0);
						NumberFormat nf = NumberFormat.getNumberInstance(getEnvironment(context).getCurrentLocale());
						// parse with a ParsePosition returns null instead of throwing when nothing
						// is readable, so the doubleValue call then fails and the catch returns
						// 0.0.
						Double ret = new Double(nf.parse(str, pp).doubleValue());
						// The parse must stop no more than one character before the end: "12.5"
						// has length 4 and stops at index 4, so 12.5 is returned; "12.5xy" stops
						// at 4 and 4+1 < 6 gives 0.0.
						if (pp.getIndex()+1 >= strLength)
							return ret;
						else
							return new Double(0.0);
                } catch (Exception e) {}
                return new Double(0.0);
        }
}
