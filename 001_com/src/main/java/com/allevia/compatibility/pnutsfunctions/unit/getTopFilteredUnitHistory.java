package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

//getTopFilteredUnitHistory(max_count, filter)
//
//REQUIRED
// max_count
//    integer to set the upper bound of the number of objects returned
// filter
//    Unit Filter object
//
//DESCRIPTION
//Returns the top set of UnitHistory rows from Unit History using filter
//settings.  If more than one filter is defined in the set_filter
//conditions, then an OR is assumed.
//
//EXAMPLE
//(set flt (createUnitHistoryFilter))
//(flt forPlantEqualTo "PLANT_I")
//(set objects (getTopFilteredUnitHistory 2 flt))
//(for (x objects) (print (format "~n[~a,~a,~a]" (x getSerialNumber) (x getEventTimeAsString) (x getEventName))))
//(print "~%")


public class getTopFilteredUnitHistory extends PnutsFunctionEx {



	/**
	 * Constructor for the getTopFilteredUnitHistory object
	 */
	public getTopFilteredUnitHistory() {

		// Registers the script name, the only accepted argument count (2) and the usage text shown
		// when the call does not match.
		super("getTopFilteredUnitHistory",
			new int[] { 2 },
			"getTopFilteredUnitHistory(int count, Object filter)");
	}

	protected Object exec(Object[] args, Context context) {


		if ( !defined( args.length ) ) {
		    undefined( args, context );
		    return null;
		}


		try {
			Object object = args[1];

            // A String argument is taken as the name of a saved filter and looked up before use.
            if (object instanceof String) {
			object = getServer(context)
                            .getNamedFilterManager()
                            .getObject((String) object);
            }

            if (object instanceof NamedFilter) {
	        object = ((NamedFilter)object).getFilter();
            }

			// Only the row limit is set here, so the filter's own historical setting is left as
			// the caller made it.
			if (object instanceof Filter) {
			    ((Filter)object).setMaxRows(((Number)args[0]).intValue());
			}
			// A non-Filter value fails this cast; a null one passes and goes to the server call as
			// null.
			Filter filter = (Filter) object;

			// Returns step history rows rather than Unit objects, which is why this differs from
			// getTopFilteredUnits.
			return getServer(context).getUnitManager().retrieveFilteredStepHistory(filter);
		}
		catch (Exception e) {
			throw new PnutsException(e, context);
		}
	}
}
