package com.allevia.compatibility.pnutsfunctions.datacollection;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Creates a new empty data collection set definition object.
 */
public class createDCSDefinition extends PnutsFunctionEx {

	/**
	 * Constructs the createDCSDefinition function.
	 */
	public createDCSDefinition() {
		// Takes exactly one argument, the name of the new definition.
		super("createDCSDefinition", new int[] { 1}, "createDCSDefinition(String name)");
	}

	/**
	 * Creates a new empty data collection set definition object.
	 * 
	 * @param args the name of the data collection set to be created
	 * @param ctx the context in which the function is called
	 * @return the new empty data collection set
	 * @throws PnutsException if there is an error on the server
	 */
	protected Object exec(Object[] args, Context ctx) {
		Object result = null;

		if (!defined(args.length)) {
			undefined(args, ctx);
		} else {
			try {
				// A non-String argument fails this cast, and the ClassCastException is wrapped as
				// a PnutsException.
				String name = (String) args[0];

				// The manager creates the definition; this function does no separate name or
				// duplicate check.
				result = getServer(ctx).getDcsManager().create(name);
			} catch (Exception e) {
				throw new PnutsException(e, ctx);
			}
		}

		return result;
	}
}
