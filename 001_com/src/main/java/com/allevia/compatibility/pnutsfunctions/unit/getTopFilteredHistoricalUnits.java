package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

//
//		SYNOPSIS
//				getTopFilteredHistoricalUnits(max_count, filter)
//
//		REQUIRED
//				max_count integer to set the upper bound of the number of objects returned
//				filter Unit Filter object
//
//		DESCRIPTION
//				Returns the top set of Historical Units based on filter
//				setting.  If more than one filter is defined in the
//				set_filter request, then an OR is assumed.
//
//		EXAMPLE
//			(set flt (createUnitFilter))
//			(flt forPartNumberEqualTo "KMW00P52830")
//			(set val (getTopFilteredHistoricalUnits 5 flt))
//

public class getTopFilteredHistoricalUnits extends PnutsFunctionEx {


	public getTopFilteredHistoricalUnits() 
	{

		// Registers the script name, the only accepted argument count (2) and the usage text shown
		// when the call does not match.
		super("getTopFilteredHistoricalUnits", 
		      new int[] { 2 },
		      "getTopFilteredHistoricalUnits(int count, Object filter)");
	}

	protected Object exec(Object[] args, Context context) {


		if (!defined(args.length))
		{
		   undefined(args, context);
		   return null;
		}


		try 
		{
 		    Object object = args[1];

		    if (object instanceof String) {
		 	object = getServer(context).
		 	               getNamedFilterManager().
		 	               getObject((String) object);
		    }

		    // A filter looked up by name arrives wrapped in a NamedFilter, so it is unwrapped
		    // before the row limit is applied.
		    if (object instanceof NamedFilter) {
			object = ((NamedFilter)object).getFilter();
		    }

		    // The limit and the historical flag are set on the caller's filter object itself, so
		    // they stay on it after this call returns.
		    if (object instanceof Filter) {
			((Filter)object).setMaxRows(((Number)args[0]).intValue());
			((Filter)object).setHistorical(true);
		    }
		    // Anything that is still not a Filter fails this cast, and the ClassCastException is
		    // reported as a script error.
		    Filter filter = (Filter) object;

		    return getServer(context).getUnitManager().getObjects(filter);
		}
		catch (Exception e) 
		{
			throw new PnutsException(e, context);
		}
	}
}
