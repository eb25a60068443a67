package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.Lot;
import com.allevia.compatibility.client.LotFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * This class executes getFilteredHistoricalLots function. 
 */
public class getFilteredHistoricalLots extends PnutsFunctionEx {
	/**
	 * Creates new function
	 */
	public getFilteredHistoricalLots() {
		super(
			"getFilteredHistoricalLots",
			new int[] { 1 },
			"getFilteredHistoricalLots(LotFilter lotFilter)");
	}
	
	/**
	 * Executes function and returns result
	 * 
	 * @param args function arguments
	 * @param ctx execution context
	 * @return function result
	 */
	protected Object exec(Object[] args, Context ctx) {
		// Only the argument counts given to the constructor are accepted; any other count goes to
		// undefined(), which handles it, and null is returned.
		if (!defined(args.length))
		{
			undefined(args, ctx);
			return null;
		}
		try {
			LotFilter filter = (LotFilter)retrieveFilterFromArgument(args[0], Lot.class, ctx);
			
			// Object sources 1 and 2 get a duplicate marked historical, so the caller's filter is
			// left unchanged; any other source is passed through as given.
			LotFilter newFilter = null;
			if (filter.getObjectSource() == 1 || 
					filter.getObjectSource() == 2){
				// clone filter and setup new filter to search in history only		
				newFilter = (LotFilter)filter.duplicate();
				newFilter.setHistorical(true);
			}else 
				newFilter = filter;
			
			// Any failure from argument conversion or the query is rethrown as a PnutsException
			// bound to this context.
			return getServer(ctx).getLotManager().getObjects(newFilter);
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
