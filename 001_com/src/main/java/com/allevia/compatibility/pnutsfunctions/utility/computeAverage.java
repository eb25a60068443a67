/*
 * Averages a numeric property across the elements of a Vector. The property is read by calling a
 * named public no-argument method on each element through reflection. objectToDouble does the
 * conversion and is also called by the sum, median, minimum and maximum functions. An empty Vector
 * gives 0.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.lang.reflect.Method;
import java.util.Vector;

import pnuts.lang.Context;

/**
 * This function will compute the average given a vector and the method name to compute the average
 * from.
 * 
 */
public class computeAverage extends PnutsFunctionEx {

	/**
	 * Constructor
	 * 
	 */
	public computeAverage() {
		super("computeAverage", new int[] { 2 },
				"computeAverage(Vector aVector, String methodName)");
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

			// Returns 0 for an empty Vector, which also keeps the division below from using a
			// count of zero.
			if (aVector.size() == 0) {
				return new Double(0);
			}
			double total = 0;
			int count = aVector.size();
			for (int i = 0; i < count; i++) {
				Object anElement = aVector.elementAt(i);
				// An element whose method is missing, fails or returns a non-numeric type counts
				// as 0 but still adds to the divisor. For example, values 4 and 8 with one failing
				// element give 12 / 3 = 4.0.
				double d = objectToDouble(anElement, methodName);
				total += d;
			}
			double result = total / count;
			return new Double(result);

		} else {
			undefined(args, ctx);
			return null;
		}
	}

	/**
	 * Integer, Long, Float and Double results are widened and a String is parsed through Double.
	 * Any other type, a null result, a null element or any exception yields 0.
	 */
	protected static double objectToDouble(Object o, String methodName) {
		double result = 0;
		try {
			// The null parameter-type array selects the no-argument overload, and getMethod finds
			// public methods only, inherited ones included.
			Method method = o.getClass().getMethod(methodName, null);
			Object val = method.invoke(o, null);
			if (val instanceof Integer) {
				result = ((Integer) val).intValue();
			} else {
				if (val instanceof Long) {
					result = ((Long) val).longValue();
				} else {
					if (val instanceof Float) {
						result = ((Float) val).floatValue();
					} else {
						if (val instanceof Double) {
							result = ((Double) val).doubleValue();
						} else {
							if (val instanceof String) {
								result = new Double((String) val)
										.doubleValue();
							}
						}
					}
				}
			}

		} catch (Exception e) {
			result = 0; //ignore
		}
		return result;
	}
}
