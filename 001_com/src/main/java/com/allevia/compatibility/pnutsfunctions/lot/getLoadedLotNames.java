package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.Lot;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * This class executes getLoadedLotNames function. 
 */
public class getLoadedLotNames extends PnutsFunctionEx {
	/**
	 * Creates new function
	 */
	public getLoadedLotNames() {
		super(
			"getLoadedLotNames",
			new int[] { 0 },
			"getLoadedLotNames()");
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
			// Reads only the manager's cached lots, so lots not yet loaded are left out and no
			// server query is made.
			List list = getServer(ctx).getLotManager().getCachedObjects();
			// The array has one entry per cached lot, in list order; an empty cache gives an empty
			// array.
			String[] lotNames = new String[list.size()];
			for (int i=0; i<list.size(); i++)
				lotNames[i] = ((Lot)list.get(i)).getName();
			return lotNames;
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
