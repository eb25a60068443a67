package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

//
//		SYNOPSIS
//				getTopFilteredUnits(max_Count, filter)
//
//		REQUIRED
//				max_count number to set the upper bound of the number of
// objects returned
//			filter	  Unit Filter object
//
//		DESCRIPTION
//				Returns the top objects based on filtering criterion.  If more
//than one filter is defined in the set_filter request, then an OR is assumed.
//
//		EXAMPLE
//			(set filt (createUnitFilter))
//			(filt forPartNumberEqualTo "part_number")
//			(set objects (getTopFilteredUnits 3 filt))
//			(for (i objects)
//				(print (format "[PartNumber: |~a|]" (i getPartNumber))))
//

public class getTopFilteredUnits extends PnutsFunctionEx {



	/**
	 * Constructor for the getTopFilteredUnits object
	 */

	public getTopFilteredUnits() 
	{
		// Registers the script name, the only accepted argument count (2) and the usage text shown
		// when the call does not match.
		super("getTopFilteredUnits", 
		      new int[] { 2 },
		      "getTopFilteredUnits(int count, Object filter)");
	}

	protected Object exec(Object[] args, Context context) 
	{


		if (!defined(args.length))
		{
		   undefined(args, context);
		   return null;
		}


		try 
		{
		    Object object = args[1];
		    if (object instanceof String) {
		      object = getServer(context).getNamedFilterManager().getObject((String) object);
		    }

		    // A named filter is unwrapped so the row limit lands on the filter that is actually
		    // run.
		    if (object instanceof NamedFilter) {
			object = ((NamedFilter)object).getFilter();
		    }

		    // Unlike getTopFilteredHistoricalUnits, historical is not set here, so the filter's
		    // own setting decides which units are searched.
		    if (object instanceof Filter) {
			((Filter)object).setMaxRows(((Number)args[0]).intValue());
		    }
		    Filter filter = (Filter) object;

		    return getServer(context).getUnitManager().getObjects(filter);
		}
		catch (Exception e) 
		{
			throw new PnutsException(e, context);
		}
	}
}
