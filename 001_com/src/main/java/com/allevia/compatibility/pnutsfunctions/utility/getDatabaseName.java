/*
 * Returns the active database URL reported by the server's DB info object. Any failure in reaching
 * it, including a null DB info, is rethrown as a PnutsException with the script context.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDatabaseName extends PnutsFunctionEx {
	public getDatabaseName() {
		super("getDatabaseName", new int[] { 0 }, "getDatabaseName()");
	}

	protected Object exec(Object args[], Context context) {
		if (!defined(args.length)) {
			undefined(args, context);
			return null;
		} else {
			try {
				return getServer(context).getDBInfo()
						.getActiveDBDatabaseURL();
			} catch (Exception e) {
				throw new PnutsException(e, context);
			}
		}
	}
}
