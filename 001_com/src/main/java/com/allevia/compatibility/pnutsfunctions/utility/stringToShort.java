/*
 * Parses a script value as a Short, trimming it and dropping a leading "+". Unlike the other
 * parsers here, any object is accepted through its toString, and null counts as zero.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Convert a string to a short value.
 */
public class stringToShort extends PnutsFunctionEx
{
	/**
	 * Constructor.
	 */
	public stringToShort() {
                super("stringToShort", new int[] {1}, "stringToShort(String value)");
        }
        protected Object exec(Object[] args, Context context) {
                if (!defined(args.length)) { undefined(args, context); return null; }

                try {
                    // An Integer 12 becomes "12" and parses; a Double 5.0 becomes "5.0", which
                    // Short.valueOf rejects, so 0 is returned.
                    String str = ((args[0] == null) ? "0" : args[0].toString()).trim();
			        if (str.startsWith("+")) str = str.substring(1);
						// Values outside the short range, such as "40000", throw and fall through
						// to 0.
						return Short.valueOf(str);
                } catch (Exception e) {}
                return new Short((short) 0);
        }
}
