/*
 * Searches lots by name with object source 3, and the shape of the result depends on the call.
 * With only a name it returns the full list of matches. With a name and a site id it narrows by
 * site and returns only the first match, or null.
 */
package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.LotFilter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.ILotFilterAttributes;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * This class executes getHistoricalLotByName function. 
 */
public class getHistoricalLotByName extends PnutsFunctionEx {
	/**
	 * Creates new function
	 */
	public getHistoricalLotByName() {
		super(
			"getHistoricalLotByName",
			new int[] { 1, 2 },
			"getHistoricalLotByName(String name [, String siteId])");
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
			// Stays true for the one-argument form, so the whole list is returned.
			boolean bIsList = true;
			LotFilter lotFilter = new LotFilter(getServer(ctx));
			lotFilter.setObjectSource( (short) 3 );
			lotFilter.addSearchBy( ILotFilterAttributes.NAME, (short) 1, (String)args[0]);
			// Only the two-argument form adds the site condition and switches to single-result
			// mode.
			if (args.length == 2){
				ManagerSupport.addSearchSiteIdBy(lotFilter, (short) 1, (String)args[1] );
				bIsList = false;
			}
			List list = getServer(ctx).getLotManager().getObjects( lotFilter );
			// For example, name "A7" alone returns every matching lot, possibly an empty list,
			// while "A7" with a site id returns the first match or null.
			if (bIsList)
				return list;
			else
				return list.size() > 0 ? list.get(0) : null;
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
