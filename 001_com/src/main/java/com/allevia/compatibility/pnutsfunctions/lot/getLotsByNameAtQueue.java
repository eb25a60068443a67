/*
 * Finds non-flow lots with an exact name, narrowed by route, queue, production line and production
 * queue. Each of the five arguments becomes one LotFilter condition, and the filter is run through
 * the lot manager. Any location argument may be null, in which case -1L goes in as its key. A
 * blank name returns an empty Vector with no server call.
 */
package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.LotFilter;
import com.allevia.compatibility.client.ProductionLine;
import com.allevia.compatibility.client.ProductionQueue;
import com.allevia.compatibility.client.Queue;
import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLotsByNameAtQueue extends PnutsFunctionEx {
	/**
	 * Creates new function
	 */
	public getLotsByNameAtQueue() {
		super(
			"getLotsByNameAtQueue",
			new int[] { 5 },
			"getLotsByNameAtQueue(String lotName, Route route, Queue queue, ProductionLine productionLine, ProductionQueue productionQueue");
	}

	/**
	 * Executes function and returns result
	 * 
	 * @param args  function arguments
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
			String lotName = (String) args[0];
			// Because of the trim, "   " counts as blank.
			if (lotName == null || lotName.trim().length() == 0)
				return new Vector();
			
			LotFilter filter = new LotFilter(getServer(ctx));
			filter.forLotNameEqualTo( lotName );
			filter.forLotTypeNotFlow();

			// Each object argument is cast to its expected type, so passing a Step where a Queue
			// is expected throws ClassCastException, which surfaces as a PnutsException.
			filter.forRouteKeyEqualTo( args[1] != null ? ((Route) args[1]).getKey() : -1L );
			filter.forQueueKeyEqualTo( args[2] != null ? ((Queue) args[2]).getKey() : -1L );
			filter.forProductionLineKeyEqualTo( args[3] != null ? ((ProductionLine) args[3]).getKey() : -1L );
			filter.forProductionQueueKeyEqualTo( args[4] != null ? ((ProductionQueue) args[4]).getKey() : -1L );
			// The lot manager's result is returned unchanged.
			return getServer(ctx).getLotManager().getObjects(filter);
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
