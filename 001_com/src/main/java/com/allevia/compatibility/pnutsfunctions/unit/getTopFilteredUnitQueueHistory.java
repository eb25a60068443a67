package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

//
//		SYNOPSIS
//				getTopFilteredUnitQueueHistory(max_Count, filter)
//
//		REQUIRED
//				max_count number to set the upper bound of the number of
// objects returned
//			    filter	  Unit Queue Filter object
//
//		DESCRIPTION
//				Returns the top set of UnitQueue history objects based on filtering
//          criterion.  If more than one filter is defined in the
//          set_filter conditions, then an OR is assumed.
//
//		EXAMPLE
//			(set filt (createUnitQueueHistoryFilter))
//			(filt forPlantEqualTo "PLANT_I")
//			(set objects (getTopFilteredUnitQueueHistory 1 filt))
//			(for (i objects)
//				(print (format "[~a, ~a, ~a, ~a, ~a, ~a]" (i getSerialNumber)
//(i getEnteredRouteStepName) (i getEnteredQueueTimeAsString) (i
//getExitedRouteStepName) (i getExitedQueueTimeAsString) (i getStepName) )))
//


public class getTopFilteredUnitQueueHistory extends PnutsFunctionEx {



	/**
	 * Constructor for the getTopFilteredUnitQueueHistory object
	 */
	public getTopFilteredUnitQueueHistory()
	{
		// Registers the script name, the only accepted argument count (2) and the usage text shown
		// when the call does not match.
		super("getTopFilteredUnitQueueHistory",
		      new int[] { 2 },
	              "getTopFilteredUnitQueueHistory(int count, Object filter)");
	}

	protected Object exec(Object[] args, Context context) {


		if (!defined(args.length))
		{
		    undefined(args, context);
		    return null;
		}


		try {
			Object object = args[1];
			// A String argument is taken as a saved filter name and replaced by the filter stored
			// under that name.
			if (object instanceof String) {
			object = getServer(context).getNamedFilterManager().getObject((String) object);
			}

			if (object instanceof NamedFilter) {
			object = ((NamedFilter)object).getFilter();
			}

			// The row limit is written into the given filter, so a filter reused afterwards keeps
			// this limit; a non-numeric count fails with a ClassCastException.
			if (object instanceof Filter) {
			((Filter)object).setMaxRows(((Number)args[0]).intValue());
			}
			// A non-Filter value fails this cast; a null one passes and goes to the server call as
			// null.
			Filter filter = (Filter) object;

	 	  	    // Returns queue history entries, not Units or step history.
	 	  	    return getServer(context).getUnitManager().retrieveFilteredQueueHistory(filter);
		}
		catch (Exception e) {
			throw new PnutsException(e, context);
		}
	}
}
