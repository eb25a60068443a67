/*
 * Looks up lots whose name equals a given name, limited to non-flow lots with status "Finished" on
 * one route, by building a LotFilter and handing it to the lot manager. A blank name returns an
 * empty Vector before any server call is made.
 */
package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.LotFilter;
import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFinishedLotsByNameOnRoute extends PnutsFunctionEx {
	/**
	 * Creates new function
	 */
	public getFinishedLotsByNameOnRoute() {
		super(
			"getFinishedLotsByNameOnRoute",
			new int[] { 2 },
			"getFinishedLotsByNameOnRoute(String lotName, Route route");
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
			// A non-String first argument throws ClassCastException here, and the catch below
			// rethrows it as a PnutsException.
			String lotName = (String) args[0];
			// Null, empty or whitespace-only names such as "   " return an empty Vector without
			// querying.
			if (lotName == null || lotName.trim().length() == 0)
				return new Vector();
			
			LotFilter filter = new LotFilter(getServer(ctx));
			filter.forLotNameEqualTo( lotName );
			filter.forLotTypeNotFlow();
			filter.forStatusEqualTo( "Finished" );
			// A null route passes -1L in place of a route key.
			filter.forRouteKeyEqualTo( args[1] != null ? ((Route) args[1]).getKey() : -1L );
			return getServer(ctx).getLotManager().getObjects(filter);
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
