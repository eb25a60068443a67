/*
 * Fetches non-flow lots with an exact name through one LotFilter, narrowed by route, route step,
 * production line and work center keys. Null location arguments become key -1L, and a blank name
 * gives an empty Vector without querying the server.
 */
package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.LotFilter;
import com.allevia.compatibility.client.ProductionLine;
import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.client.Step;
import com.allevia.compatibility.client.WorkCenter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLotsByNameAtStep extends PnutsFunctionEx {
	/**
	 * Creates new function
	 */
	public getLotsByNameAtStep() {
		super(
			"getLotsByNameAtStep",
			new int[] { 5 },
			"getLotsByNameAtStep(String lotName, Route route, Step step, ProductionLine productionLine, WorkCenter workCenter");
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
			// Trimming means whitespace-only names are treated the same as null or empty ones.
			if (lotName == null || lotName.trim().length() == 0)
				return new Vector();
			
			LotFilter filter = new LotFilter(getServer(ctx));
			filter.forLotNameEqualTo( lotName );
			filter.forLotTypeNotFlow();

			filter.forRouteKeyEqualTo( args[1] != null ? ((Route) args[1]).getKey() : -1L );
			// The Step argument sets the route-step key condition.
			filter.forRouteStepKeyEqualTo( args[2] != null ? ((Step) args[2]).getKey() : -1L );
			filter.forProductionLineKeyEqualTo( args[3] != null ? ((ProductionLine) args[3]).getKey() : -1L );
			// A wrong argument type in any of the four slots throws ClassCastException, which is
			// rethrown below as a PnutsException.
			filter.forWorkCenterKeyEqualTo( args[4] != null ? ((WorkCenter) args[4]).getKey() : -1L );
			return getServer(ctx).getLotManager().getObjects(filter);
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
