/*
 * Zero-argument script function. A call with an accepted argument count throws a PnutsException
 * wrapping NotImplementedException, while a rejected count calls undefined and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.NotImplementedException;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDefaultPrinter extends PnutsFunctionEx {
	public getDefaultPrinter() {
		super("getDefaultPrinter", new int[] { 0 }, "getDefaultPrinter()");
	}

	protected Object exec(Object args[], Context context) {

		if (!defined(args.length)) {
			undefined(args, context);
			return null;
		} else {
			throw new PnutsException(new NotImplementedException(), context);
		}
	}
}
