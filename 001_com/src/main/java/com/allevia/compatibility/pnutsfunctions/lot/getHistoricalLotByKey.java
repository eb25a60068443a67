/*
 * Fetches at most one lot by numeric key and site id. It uses a LotFilter whose object source is
 * set to 3 before the key and site conditions are added. The first match from the lot manager is
 * returned, or null when nothing matches.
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
 * This class executes getHistoricalLotByKey function. 
 */
public class getHistoricalLotByKey extends PnutsFunctionEx {
	/**
	 * Creates new function
	 */
	public getHistoricalLotByKey() {
		super("getHistoricalLotByKey", new int[] { 2 }, "getHistoricalLotByKey(long lotKey, String siteId)");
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
			LotFilter lotFilter = new LotFilter(getServer(ctx));
			// This is the same object-source code that getHistoricalLotByName uses.
			lotFilter.setObjectSource( (short) 3 );
			
			// Any Number is accepted, so an Integer 42 or a Double 42.0 both give key 42L. A
			// non-Number throws and is rethrown as a PnutsException.
			long lotKey = ((Number)args[0]).longValue();
			String siteId = (String)args[1];
			
			lotFilter.addSearchBy(ILotFilterAttributes.KEY, (short) 1, lotKey);
			ManagerSupport.addSearchSiteIdBy(lotFilter, (short) 1, siteId );
			
			List list = getServer(ctx).getLotManager().getObjects( lotFilter );
			// Any matches after the first are ignored.
			return list.size() > 0 ? list.get(0) : null;
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
