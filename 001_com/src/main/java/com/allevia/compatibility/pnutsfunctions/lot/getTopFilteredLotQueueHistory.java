/*
 * Runs a queue-history query capped at a row count given by the caller. The filter argument may be
 * a filter name, a NamedFilter or a Filter. It is resolved to a Filter in that order, given the
 * row limit, and passed to the lot manager's filtered queue-history lookup.
 */
package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * This class executes getTopFilteredLotQueueHistory function. 
 */
public class getTopFilteredLotQueueHistory extends PnutsFunctionEx {
	/**
	 * Creates new function
	 */
	public getTopFilteredLotQueueHistory() {
		super(
			"getTopFilteredLotQueueHistory",
			new int[] { 2 },
			"getTopFilteredLotQueueHistory(int count, Object filter)");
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
			// The name lookup comes first so that a NamedFilter it returns is unwrapped by the
			// check that follows.
			if (obj instanceof String) 
				obj = getServer(ctx).getNamedFilterManager().getObject((String)obj);
			if ( obj instanceof NamedFilter ) 
				obj = ((NamedFilter)obj).getFilter();
			// A Filter passed in directly keeps the new max-rows after the call, because this sets
			// it on the caller's object. A count of 5.9 becomes 5 through intValue.
			if (obj instanceof Filter) {
				((Filter)obj).setMaxRows( ((Number)args[0]).intValue() );
			}
			// An argument that resolves to neither kind of filter fails this cast and surfaces as
			// a PnutsException.
			return getServer(ctx).getLotManager().retrieveFilteredQueueHistory((Filter)obj);
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
