package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.LotHistory;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * This class executes getFilteredLotHistoryCount function. 
 */
public class getFilteredLotHistoryCount extends PnutsFunctionEx {
	/**
	 * Creates new function
	 */
	public getFilteredLotHistoryCount() {
		super(
			"getFilteredLotHistoryCount",
			new int[] { 1 },
			"getFilteredLotHistoryCount(Object filter)");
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
			// Resolved against LotHistory so the count matches what getFilteredLotHistory would
			// return for the same filter.
			Filter filter = retrieveFilterFromArgument(args[0], LotHistory.class, ctx);
			// The count is boxed as a Long for the script; any exception is wrapped below.
			return new Long( getServer(ctx).getLotManager().retrieveFilteredStepHistoryCount(filter) );
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
