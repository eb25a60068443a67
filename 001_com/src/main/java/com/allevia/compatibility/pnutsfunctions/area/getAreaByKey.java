/*
 * Lets a Pnuts script fetch an Area by numeric key from the server's area manager, rethrowing any
 * failure as a PnutsException tied to the calling context.
 */
package com.allevia.compatibility.pnutsfunctions.area;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Returns an Area object for the specified key.
 * 
 * getAreaByKey(long key)
 * 
 * Returns Area
 * 
 * 
 */
public class getAreaByKey extends PnutsFunctionEx {
	public getAreaByKey() {
		super("getAreaByKey", new int[] {1}, "getAreaByKey(long key)");
	}

	protected Object exec(Object[] args, Context ctx) {
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}
			
		try {
			// Any Number is narrowed with longValue, so 7 and 7.0 both look up key 7; a non-number
			// throws a ClassCastException that is caught below.
			return (getServer(ctx).getAreaManager().getObject( ((Number)args[0]).longValue()));
		} catch (Exception ex) {
			throw new PnutsException(ex, ctx);
		}
	}
}
