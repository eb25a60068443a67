/*
 * Runs a step-history query capped at a row count given by the caller. The filter argument may be
 * a filter name, a NamedFilter or a Filter. It is resolved to a Filter in that order, given the
 * row limit, and passed to the lot manager's filtered step-history lookup.
 */
package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * This class executes getTopFilteredLotHistory function. 
 */
public class getTopFilteredLotHistory extends PnutsFunctionEx {
	/**
	 * Creates new function
	 */
	public getTopFilteredLotHistory() {
		super(
			"getTopFilteredLotHistory",
			new int[] { 2 },
			"getTopFilteredLotHistory(int count, Object filter)");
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
			Object obj = args[1];
			// The name lookup runs first so that a NamedFilter it returns is unwrapped by the next
			// check.
			if (obj instanceof String) 
				obj = getServer(ctx).getNamedFilterManager().getObject((String)obj);
			if ( obj instanceof NamedFilter ) 
				obj = ((NamedFilter)obj).getFilter();
			// When a Filter was passed directly, this changes the caller's own object, so its
			// max-rows stays set afterward. A count of 20.5 becomes 20 through intValue.
			if (obj instanceof Filter) {
				((Filter)obj).setMaxRows( ((Number)args[0]).intValue() );
			}
			// Any other object fails this cast and is rethrown as a PnutsException.
			return getServer(ctx).getLotManager().retrieveFilteredStepHistory((Filter)obj);
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
