package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Vector;

import pnuts.lang.Context;

/**
 * This function will compute the minimum given a vector and the method name to
 * find the minimum in.
 * 
 */
public class computeMinimum extends PnutsFunctionEx {

	/**
	 * Constructor
	 * 
	 */
	public computeMinimum() {
		super("computeMinimum", new int[] { 2 },
				"computeMinimum(Vector aVector, String methodName)");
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

			// An empty vector returns Double.MAX_VALUE, not 0.
			double result = Double.MAX_VALUE;
			double d;

			for (int i = 0; i < aVector.size(); i++) {
				Object anElement = aVector.elementAt(i);
				d = computeAverage.objectToDouble(anElement, methodName);
				// Unconvertible elements read as 0. All-positive values plus one failure therefore
				// give 0 as the minimum, for example 3, 5 and a failure give 0.
				result = Math.min(d, result);
			}
			return new Double(result);

		} else {
			undefined(args, ctx);
			return null;
		}
	}
}
