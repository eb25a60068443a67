/*
 * Parses a trimmed script string as a decimal Integer, dropping a leading "+"; any failure gives
 * 0.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Convert a string to an integer value.
 */
public class stringToInt extends PnutsFunctionEx
{
	/**
	 * Constructor.
	 */
	public stringToInt() {
                super("stringToInt", new int[] {1}, "stringToInt(String value)");
        }
        protected Object exec(Object[] args, Context context) {
                if (!defined(args.length)) { undefined(args, context); return null; }

                try {
                        String str = ((String)args[0]).trim();
						if (str.startsWith("+")) str = str.substring(1);
						// Text that is not a plain whole number in int range, such as "1.5" or
						// "3000000000", throws here and ends in the 0 below.
						return Integer.valueOf(str);
                } catch (Exception e) {}
                return new Integer(0);
        }
}
