/*
 * Pnuts script function that turns a Filter argument into a byte array. It fetches the filter's
 * data through ManagerSupport.getData and passes that to Statistics.objectToByteArray.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class filterToByteArray extends PnutsFunctionEx {
	public filterToByteArray() {
		super("filterToByteArray", new int[] { 1 },
				"filterToByteArray(Filter filter)");
	}

	protected Object exec(Object args[], Context context) {
		if (!defined(args.length)) {
			undefined(args, context);
			return null;
		} else {
			// A non-Filter argument fails the cast, and any failure from either call, is rethrown
			// as a PnutsException carrying the script context.
			try {
				byte[] byteArray = null;
				byteArray = com.allevia.compatibility.utility.Statistics
						.objectToByteArray(com.allevia.compatibility.client.ManagerSupport
								.getData(((com.allevia.compatibility.client.Filter) args[0])));
				return byteArray;
			} catch (Exception e) {
				throw new PnutsException(e, context);
			}
		}
	}
}
