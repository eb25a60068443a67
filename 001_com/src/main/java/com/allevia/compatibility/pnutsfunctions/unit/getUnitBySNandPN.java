package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.UnitFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.IUnitFilterAttributes;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

//
//		SYNOPSIS
//				getUnitBySNandPN(SN, PN)
//
//		REQUIRED
//				serial number    the tracking serial number
//  			part number          the part number of the unit
//
//			           NOTE: use only if you know you do not have duplicate serial number/ part number combinations.
//			                 This will pick the most recently created unit within the set.
//
//		DESCRIPTION
//				Retrieve the unit based on the PN and SN values.
//		The matches are ordered by descending creation time and the first one is returned,
//		or null if there is none.
//
//		EXAMPLE
//				(set unit (getUnitBySNandPN "117983" "A0072600301"))
//


public class getUnitBySNandPN extends PnutsFunctionEx {



	/**
	 * Constructor for the getUnitBySNandPN object
	 */

	public getUnitBySNandPN() {

		super("getUnitBySNandPN",
		      new int[] { 2 },
		      "getUnitBySNandPN(String serialNumber, String partNumber)");
	}

	protected Object exec(Object[] args, Context context) {
		if (!defined( args.length )) {
			undefined( args, context );
			return null;
		}


		try {
			// Serial number and part number are both added as conditions on the same filter.
			UnitFilter filter = new UnitFilter(getServer(context));
			filter.forSerialNumberEqualTo((String) args[0]);
			filter.forPartNumberEqualTo((String) args[1]);
			// server-defined search option codes
			filter.addSearchBy(IUnitFilterAttributes.OLD_LIFECYCLE, (short) 1, 0);
			// false asks for descending creation time, so the first entry is the newest of any
			// duplicates.
			filter.orderByCreationTime(false);
			List list = getServer(context).getUnitManager().getObjects(filter);
			// An empty result returns null rather than raising an error.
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
