package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Lot;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * This class executes getFilteredLotCount function. 
 */
public class getFilteredLotCount extends PnutsFunctionEx {
	/**
	 * Creates new function
	 */
	public getFilteredLotCount() {
		super(
			"getFilteredLotCount",
			new int[] { 1 },
			"getFilteredLotCount(Object filter)");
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
			// The argument passes through retrieveFilterFromArgument against Lot, so it must be
			// something that helper can turn into a lot filter.
			Filter filter = retrieveFilterFromArgument(args[0], Lot.class, ctx);
			// The manager's count is boxed as a Long so the script receives an object.
			return new Long(getServer(ctx).getLotManager().getCount(filter));
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
