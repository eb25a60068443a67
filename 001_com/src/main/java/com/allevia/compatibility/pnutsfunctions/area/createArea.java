/*
 * Lets a Pnuts script create an Area by name through the server's area manager.
 */
package com.allevia.compatibility.pnutsfunctions.area;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Creates a new Area instance.
 * 
 * createArea(String name)
 * 
 * Returns Area
 * 
 * 
 */
public class createArea extends PnutsFunctionEx {
	public createArea() {
		super("createArea", new int[] {1}, "createArea(String name)");
	}

	protected Object exec(Object[] args, Context ctx) {
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}

		// No try block wraps this call, so a non-String name escapes as a plain ClassCastException
		// rather than a PnutsException.
		return  (getServer(ctx).getAreaManager().createArea(((String)args[0])));
	}
}
