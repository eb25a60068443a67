/*
 * Gives the median of a numeric property over a Vector's elements. It sorts them with sortVector
 * on that property, takes the element at the middle index, and converts its value with
 * computeAverage.objectToDouble.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Vector;

import pnuts.lang.Context;

/**
 * This function will compute the median given a vector and the method name to
 * compute the median from.
 * 
 */
public class computeMedian extends PnutsFunctionEx {

	/**
	 * Constructor
	 * 
	 */
	public computeMedian() {
		super("computeMedian", new int[] { 2 },
				"computeMedian(Vector aVector, String methodName)");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object
	 * [], pnuts.lang.Context)
	 */
	protected Object exec(Object[] args, Context ctx) {
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}
		if (args[0] instanceof Vector && args[1] instanceof String) {

			Vector aVector = (Vector) args[0];
			String methodName = (String) args[1];

			if (aVector.size() == 0) {
				return new Double(0);
			}

			Vector sortedVector = sortVector.sortvector(aVector, methodName,
					true);
			// For an even count, index size/2 takes the second of the two middle elements instead
			// of averaging them. With four elements this reads index 2; with five, also index 2.
			Object anElement = sortedVector.elementAt(sortedVector.size() / 2);

			double result = computeAverage.objectToDouble(anElement, methodName);
			return new Double(result);

		} else {
			undefined(args, ctx);
			return null;
		}
	}
}
