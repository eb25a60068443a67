/*
 * Turns a script string into a Boolean with Boolean.valueOf, falling back to false when the
 * argument cannot be read as a String.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Convert a string to a boolean value.
 */
public class stringToBoolean extends PnutsFunctionEx
{
	/**
	 * Constructor.
	 */
	public stringToBoolean() {
                super("stringToBoolean", new int[] {1}, "stringToBoolean(String value)");
        }
        protected Object exec(Object[] args, Context context) {
                if (!defined(args.length)) { undefined(args, context); return null; }

                try {
                        // Only "true" in any letter case gives true; the text is not trimmed, so "
                        // true" gives false, and null gives false.
                        return Boolean.valueOf((String)args[0]);
                } catch (Exception e) {}
                // Reached when the argument is not a String and the cast fails.
                return new Boolean(false);
        }
}
