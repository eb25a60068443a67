/*
 * Collects the distinct values that a named no-argument method returns across a Vector of items,
 * kept in first-seen order. Null results are replaced by nullValue. exec only casts the three
 * arguments and wraps any reflection or cast failure in a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getCategories extends PnutsFunctionEx {
	public getCategories() {
		super("getCategories", new int[] { 3 },
				"getCategories(Vector items, String methodName, Object nullValue)");
	}

	protected Object exec(Object args[], Context context) {
		if (!defined(args.length)) {
			undefined(args, context);
			return null;
		} else {
			try {
				return getcategories((Vector) args[0], (String) args[1],
						args[2]);
			} catch (Exception e) {
				throw new PnutsException(e, context);
			}
		}
	}

	/**
	 * This method is inline support for the getCategories() function.
	 */
	protected static Vector getcategories(Vector items, String methodName,
			Object nullValue) throws NoSuchMethodException,
			IllegalAccessException, InvocationTargetException {
		Vector rc = new Vector();
		for (int i = 0; i < items.size(); i++) {
			Object item = items.elementAt(i);
			// The method is looked up on each item's runtime class, so mixed item classes work if
			// each has a public no-argument method of that name.
			Object category = item.getClass().getMethod(methodName, null)
					.invoke(item, null);
			if (category != null) {
				// Duplicates are detected with indexOf, which uses equals. For example, results
				// "A", null, "A", "B" with nullValue "None" give [A, None, B]. With a null
				// nullValue, null results are skipped.
				if (rc.indexOf(category) == -1)
					rc.addElement(category);
			} else if (nullValue != null) {
				if (rc.indexOf(nullValue) == -1)
					rc.addElement(nullValue);
			}
		}
		return rc;
	}
}
