package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.LotQueueHistory;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * This class executes getFilteredLotQueueHistory function. 
 */
public class getFilteredLotQueueHistory extends PnutsFunctionEx {
	/**
	 * Creates new function
	 */
	public getFilteredLotQueueHistory() {
		super(
			"getFilteredLotQueueHistory",
			new int[] { 1 },
			"getFilteredLotQueueHistory(Object filter)");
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
			// Resolved against LotQueueHistory; passing a step-history filter here targets a
			// different history type.
			Filter filter = retrieveFilterFromArgument(args[0], LotQueueHistory.class, ctx);
			// Returns queue history rows for the filter, while getFilteredLotHistory returns step
			// history.
			return getServer(ctx).getLotManager().retrieveFilteredQueueHistory(filter);
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
