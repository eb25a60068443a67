/*
 * Lets a Pnuts script fetch an Area by name from the server's area manager; a lookup failure or a
 * non-String argument is rethrown as a PnutsException for the calling context.
 */
package com.allevia.compatibility.pnutsfunctions.area;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Returns an Area object for the specified name.
 * 
 * getAreaByName(String name)
 * 
 * Returns Area
 * 
 * 
 */
public class getAreaByName extends PnutsFunctionEx {
	public getAreaByName() {
		super("getAreaByName", new int[] {1}, "getAreaByName(String name)");
	}

	protected Object exec(Object[] args, Context ctx) {
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}
			
		try {
			// The String cast selects the name overload of getObject rather than the long key
			// overload.
			return (getServer(ctx).getAreaManager().getObject( ((String)args[0])));
		} catch (Exception ex) {
			throw new PnutsException(ex, ctx);
		}
	}
}
