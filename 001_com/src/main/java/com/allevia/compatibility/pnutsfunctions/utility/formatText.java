/*
 * Passes a String argument through unchanged, and turns null into "" so that scripts always get a
 * string back. A non-String argument fails the cast and is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class formatText extends PnutsFunctionEx {
	public formatText() {
		super("formatText", new int[] { 1 }, "formatText(String text)");
	}

	protected Object exec(Object args[], Context context) {

		if (!defined(args.length)) {
			undefined(args, context);
			return null;
		} else {
			try {
				String val = (String) args[0];
				if (val != null)
					return val;
				else
					return "";
			} catch (Exception e) {
				throw new PnutsException(e, context);
			}
		}
	}
}
