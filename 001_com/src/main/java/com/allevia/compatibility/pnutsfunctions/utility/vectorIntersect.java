/*
 * Returns a new Vector holding the elements of the first vector that also appear in the second, in
 * the first vector's order. Neither input is changed, and a null or non-Vector argument ends in a
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Return vector of common elements
 */
public class vectorIntersect extends PnutsFunctionEx
{
	/**
	 * Constructor.
	 */
	public vectorIntersect() {
                super("vectorIntersect", new int[] {2}, "vectorIntersect(Vector v1, Vector v2)");
        }

        protected Object exec(Object[] args, Context context) {
            if (!defined(args.length)) { undefined(args, context); return null; }

	        try {
				Vector v1 = (Vector)args[0];
				Vector v2 = (Vector)args[1];
				Vector v3 = new Vector();
				
				// Membership uses indexOf, so it compares with equals and scans v2 once for each
				// element of v1.
				for (int ix = 0; ix < v1.size(); ix++) {
					Object o = v1.elementAt(ix);
					// Repeats in v1 are kept: v1 [a, a, b] with v2 [a] gives [a, a].
					if (v2.indexOf(o) != -1) v3.addElement(o);
                }
		        return v3;
			} catch (Exception e) {
				throw new PnutsException(e, context);
			}
	}
}
