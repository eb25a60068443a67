package com.allevia.compatibility.pnutsfunctions.datacollection;

import com.allevia.compatibility.client.DCInstanceFilter;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.RuntimeDCS;
import com.allevia.compatibility.client.Unit;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.core.utility.Utility;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * The createDCInstanceFilter function creates a filter for use in retrieving data collection instances from the database.
 */
public class createDCInstanceFilter extends PnutsFunctionEx {

	/**
	 * Constructs the createDCInstanceFilter function.
	 */
	public createDCInstanceFilter() {
		// Accepts one or two arguments; the usage text shows both the name form and the runtime
		// DCS form.
		super("createDCInstanceFilter", new int[] { 1, 2 }, "createDCInstanceFilter(String name, [Object target]) || createDCInstanceFilter(RuntimeDCS rdcs)");
	}

	/**
	 * Creates a filter for use in retrieving data collection instances from the database.
	 * 
	 * @param args the name of a data collection set and optionally an object associated with that data collection or the runtime DCS instance
	 * @param ctx the context in which the function is called
	 * @return the filter created
	 * @throws PnutsException if no data collection set has the given name or there is an error on the server
	 */
	protected Object exec(Object[] args, Context ctx) {
		Object result = null;

		if (!defined(args.length)) {
			undefined(args, ctx);
		} else if (args[0] instanceof String) {
			try {
				String dcsName = (String) args[0];

				// Checks the name before building the filter, so an unknown DCS fails here rather
				// than later on a query.
				if (getServer(ctx).getDcsManager().getObject(dcsName) == null)
					throw new PnutsException(new IllegalArgumentException("No DCS named " + args[0]), ctx);
				DCInstanceFilter dcinstanceFilter = new DCInstanceFilter(dcsName, getServer(ctx));

				// A non-null second argument that is not Keyed adds no object conditions, so it
				// behaves like the one-argument form.
				if (args.length == 2 && args[1] != null && args[1] instanceof Keyed) {
					Keyed target = (Keyed) args[1];

					dcinstanceFilter.forObjectKeyEqualTo(target.getKey());

					// For a Unit the serial number is matched as the object name instead of
					// getName().
					if (target instanceof Unit)
						dcinstanceFilter.forObjectNameEqualTo(((Unit) target).getSerialNumber());
					else
						dcinstanceFilter.forObjectNameEqualTo(target.getName());

					dcinstanceFilter.forObjectTypeEqualTo(Utility.stripClassName(target.getClass().getName()));
				} else if (args.length == 2 && args[1] == null) {
					dcinstanceFilter.forObjectTypeEqualTo("StandAlone");
				}

				result = dcinstanceFilter;
			} catch (Exception e) {
				// Every failure, including the unknown-name exception above, reaches the script as
				// a PnutsException.
				throw new PnutsException(e, ctx);
			}
		} else if (args[0] instanceof RuntimeDCS) {
			result = new DCInstanceFilter((RuntimeDCS) args[0]);
		} else {
			// A first argument that is neither a String nor a RuntimeDCS is reported as an
			// undefined call.
			undefined(args, ctx);
		}

		return result;
	}
}
