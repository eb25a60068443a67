package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * This class executes getLotByName function. 
 */
public class getLotByName extends PnutsFunctionEx {
	/**
	 * Creates new function
	 */
	public getLotByName() {
		super(
			"getLotByName",
			new int[] { 1 },
			"getLotByName(String name)");
	}
	
	/**
	 * Executes function and returns result
	 * 
	 * @param args function arguments
	 * @param ctx execution context
	 * @return function result
	 */
	protected Object exec(Object[] args, Context ctx) {
		if (!defined(args.length))
		{
			undefined(args, ctx);
			return null;
		}
		try {
			// Looks up a lot by its name; a non-String argument fails the cast and is wrapped as a
			// PnutsException.
			return getServer(ctx).getLotManager().getObject((String)args[0]);
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
