package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.LotHistory;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * This class executes getFilteredLotHistory function. 
 */
public class getFilteredLotHistory extends PnutsFunctionEx {
	/**
	 * Creates new function
	 */
	public getFilteredLotHistory() {
		super(
			"getFilteredLotHistory",
			new int[] { 1 },
			"getFilteredLotHistory(Object filter)");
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
			// The filter is resolved against LotHistory, not Lot, so a filter built for lots may
			// not suit this query.
			Filter filter = retrieveFilterFromArgument(args[0], LotHistory.class, ctx);
			// Returns step history, not queue history; the queue-history function uses the same
			// filter pattern with LotQueueHistory.
			return getServer(ctx).getLotManager().retrieveFilteredStepHistory(filter);
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
