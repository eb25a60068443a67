/*
 * Returns a new Vector with every element of the first vector followed by those elements of the
 * second that are not already present. Neither input is changed, and a null or non-Vector argument
 * ends in a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Return vector of the elements of both vectors, without adding duplicates
 */
public class vectorUnion extends PnutsFunctionEx
{
	/**
	 * Constructor.
	 */
	public vectorUnion() {
                super("vectorUnion", new int[] {2}, "vectorUnion(Vector v1, Vector v2)");
        }

        protected Object exec(Object[] args, Context context) {
            if (!defined(args.length)) { undefined(args, context); return null; }

	        try {
				Vector v1 = (Vector)args[0];
				Vector v2 = (Vector)args[1];
				// clone gives a new Vector whose elements are the same objects as in v1, so adding
				// to v3 does not touch v1.
				Vector v3 = (Vector)v1.clone();
				
				for (int ix = 0; ix < v2.size(); ix++) {
					Object o = v2.elementAt(ix);
					// v3 is checked as it grows, so repeats in v2 are added once while repeats
					// already in v1 stay: v1 [a, a] with v2 [b, b, a] gives [a, a, b].
					if (v3.indexOf(o) == -1) v3.addElement(o);
                }
		        return v3;
			} catch (Exception e) {
				throw new PnutsException(e, context);
			}
	}
}
