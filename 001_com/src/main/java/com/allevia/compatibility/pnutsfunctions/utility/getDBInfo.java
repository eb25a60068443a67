/*
 * Zero-argument script function returning the server's database info object as is, with no
 * exception wrapping. A rejected argument count returns null.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class getDBInfo extends PnutsFunctionEx {
	public getDBInfo() {
		super("getDBInfo", new int[] { 0 }, "getDBInfo()");
	}

	protected Object exec(Object args[], Context context) {
		if (!defined(args.length)) {
			undefined(args, context);
			return null;
		} else {
			return (getServer(context).getDBInfo());
		}
	}
}
