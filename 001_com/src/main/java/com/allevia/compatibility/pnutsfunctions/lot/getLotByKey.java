package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * This class executes getLotByKey function. 
 */
public class getLotByKey extends PnutsFunctionEx {
	/**
	 * Creates new function
	 */
	public getLotByKey() {
		super(
			"getLotByKey",
			new int[] { 1 },
			"getLotByKey(long key)");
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
			// The key may be any Number; it is narrowed to long before lookup.
			return getServer(ctx).getLotManager().getObject(((Number)args[0]).longValue());
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
