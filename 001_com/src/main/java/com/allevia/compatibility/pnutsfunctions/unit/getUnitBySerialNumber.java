package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.UnitFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.IUnitFilterAttributes;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

//
//		SYNOPSIS
//				getUnitBySerialNumber(serial_number)
//
//		REQUIRED
//				serial number    the tracking serial number of the Unit
//
//		DESCRIPTION
//				Get a single unit based on the serial number.
//		   If there are duplicates, the unit created last based on creation time is chosen.
//		   The matches are ordered by descending creation time and the first one is returned,
//		   or null if there is none.
//
//		EXAMPLE
//				(set unit (getUnitBySerialNumber "117983"))
//


public class getUnitBySerialNumber extends PnutsFunctionEx {



	/**
	 * Constructor for the getUnitBySerialNumber object
	 */

	public getUnitBySerialNumber() {
		super("getUnitBySerialNumber",
		      new int[] { 1 },
		      "getUnitBySerialNumber(String serialNumber)");
	}

	protected Object exec(Object[] args, Context context) {
		if (!defined( args.length )) {
			undefined( args, context );
			return null;
		}


		try {
			UnitFilter filter = new UnitFilter(getServer(context));
			// Matches on serial number alone, so units with different part numbers can match.
			filter.forSerialNumberEqualTo((String) args[0]);
			// server-defined search option codes
			filter.addSearchBy(IUnitFilterAttributes.OLD_LIFECYCLE, (short) 1, 0);
			// Descending creation order makes list.get(0) the most recently created duplicate.
			filter.orderByCreationTime(false);
			List list = getServer(context).getUnitManager().getObjects(filter);
			// No match returns null rather than raising an error.
			if (list.size() <= 0) {
				return null;
			}
			else {
				return list.get(0);
			}
		} catch (Exception e) {
			throw new PnutsException(e, context);
		}
	}
}
