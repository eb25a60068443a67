/*
 * Script function looking up historical units by serial number, with two call forms. With one
 * argument it orders the history query by revived count and returns the whole list; with three it
 * also matches site id and lifecycle and returns only the first unit or null. Both forms query the
 * unit manager with a UnitFilter on the history object source.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.IUnitFilterAttributes;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getHistoricalUnitBySerialNumber extends PnutsFunctionEx {
	
	public getHistoricalUnitBySerialNumber() 
	{
		super("getHistoricalUnitBySerialNumber", new int[]{1, 3},
		"getHistoricalUnitBySerialNumber(String serialNumber) || getHistoricalUnitBySerialNumber(String serialNumber, String siteId, String lifecycle");
	}

	protected Object exec(Object[] args, Context ctx)
	{
		if(!defined(args.length))
		{
			undefined(args, ctx);
			return null;
		}

		try
		{
			// Decides the return shape: true returns the full list, false a single unit.
			boolean lookupOnlyLatestRevision = false; 
			
	        com.allevia.compatibility.client.UnitFilter m_filter = new com.allevia.compatibility.client.UnitFilter(getServer(ctx));
	        // 3 selects the history object source
	        m_filter.setObjectSource((short) 3);

	        String sn = (String) args[0];
	        // search on serial number (39), equal to (1)
	        m_filter.addSearchBy(IUnitFilterAttributes.SERIAL_NUMBER, (short) 1, sn);

	        if (args.length == 3)
	        {
		        String siteId = (String) args[1];
		        String lifecycle = (String) args[2];
		        ManagerSupport.addSearchSiteIdBy(m_filter, (short) 1, siteId);
		        // search on lifecycle state (42), equal to (1)
		        m_filter.addSearchBy(IUnitFilterAttributes.LIFECYCLE, (short) 1, lifecycle);
	        }
	        else
	        {
	        	m_filter.orderByRevivedCount(true);
	        	lookupOnlyLatestRevision = true; 
	        }
	        List units = getServer(ctx).getUnitManager().getObjects(m_filter);

	        // The one-argument form returns the list as is, so an empty list comes back rather
	        // than null.
	        if (lookupOnlyLatestRevision)
	        {
	        	return units;
	        }
	        
	        if(units.size() <= 0) {
	        	return null;
	        }
	        return units.get(0);

		}
		catch(Exception e)
		{
			throw new PnutsException(e, ctx);
		}

	}
}
