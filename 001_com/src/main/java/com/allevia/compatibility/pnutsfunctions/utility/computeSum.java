/*
 * Sums a numeric property over the elements of a Vector, reading each value with
 * computeAverage.objectToDouble, which calls the named method by reflection. Unless the arguments
 * are a Vector and a String, the call goes to undefined and null is returned.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Vector;

import pnuts.lang.Context;

/**
 * This function will compute the sum given a vector and the method name to find
 * the sum.
 * 
 */
public class computeSum extends PnutsFunctionEx {

	/**
	 * Constructor
	 * 
	 */
	public computeSum() {
		super("computeSum", new int[] { 2 },
				"computeSum(Vector aVector, String methodName)");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object
	 * [], pnuts.lang.Context)
	 */
	protected Object exec(Object args[], Context ctx) {
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}
		if (args[0] instanceof Vector && args[1] instanceof String) {

			Vector aVector = (Vector) args[0];
			String methodName = (String) args[1];
			// The early return gives the same 0 the loop would produce for an empty Vector.
			if (aVector.size() == 0) {
				return new Double(0);
			}
			double result = 0;
			double d;
			int count = aVector.size();
			for (int i = 0; i < count; i++) {
				Object anElement = aVector.elementAt(i);
				// Elements that fail conversion add 0, so the sum silently leaves them out.
				d = computeAverage.objectToDouble(anElement, methodName);
				result += d;

			}
			return new Double(result);

		} else {
			undefined(args, ctx);
			return null;
		}
	}
}
