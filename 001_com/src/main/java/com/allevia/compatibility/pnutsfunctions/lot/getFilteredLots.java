package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Lot;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * This class executes getFilteredLots function. 
 */
public class getFilteredLots extends PnutsFunctionEx {
	/**
	 * Creates new function
	 */
	public getFilteredLots() {
		super(
			"getFilteredLots",
			new int[] { 1 },
			"getFilteredLots(Object filter)");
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
			// Unlike getFilteredHistoricalLots, the object source is not changed here; the filter
			// is used exactly as resolved.
			Filter filter = retrieveFilterFromArgument(args[0], Lot.class, ctx);
			return getServer(ctx).getLotManager().getObjects(filter);
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
