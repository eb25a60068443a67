package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.LotQueueHistory;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * This class executes getFilteredLotQueueHistoryCount function. 
 */
public class getFilteredLotQueueHistoryCount extends PnutsFunctionEx {
	/**
	 * Creates new function
	 */
	public getFilteredLotQueueHistoryCount() {
		super(
			"getFilteredLotQueueHistoryCount",
			new int[] { 1 },
			"getFilteredLotQueueHistoryCount(Object filter)");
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
			// Uses the same LotQueueHistory resolution as getFilteredLotQueueHistory so both agree
			// on the filter.
			Filter filter = retrieveFilterFromArgument(args[0], LotQueueHistory.class, ctx);
			// The queue history count is boxed as a Long for the script caller.
			return new Long(getServer(ctx).getLotManager().retrieveFilteredQueueHistoryCount(filter));
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
