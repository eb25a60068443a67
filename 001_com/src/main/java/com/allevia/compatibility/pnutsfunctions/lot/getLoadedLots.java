package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;
import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * This class executes getLoadedLots function. 
 */
public class getLoadedLots extends PnutsFunctionEx {
	/**
	 * Creates new function
	 */
	public getLoadedLots() {
		super(
			"getLoadedLots",
			new int[] { 0 },
			"getLoadedLots()");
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
			List list = getServer(ctx).getLotManager().getCachedObjects();
			// The result is copied into a new Vector, so script changes to it do not touch the
			// manager's cached list.
			return new Vector(list);
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
