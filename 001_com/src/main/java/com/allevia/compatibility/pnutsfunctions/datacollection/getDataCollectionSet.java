package com.allevia.compatibility.pnutsfunctions.datacollection;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * The getDataCollectionSet function returns the data collection set definition with the name given.
 */
public class getDataCollectionSet extends PnutsFunctionEx {

	/**
	 * Constructs the getDataCollectionSet function.
	 */
	public getDataCollectionSet() {
		// Takes exactly one argument, the definition name.
		super("getDataCollectionSet", new int[] { 1}, "getDataCollectionSet(String name)");
	}

	/**
	 * Retrieves the data collection set definition from the database with the given name.
	 * 
	 * @param args the name of the data collection set
	 * @param ctx the context in which the function is called
	 * @return the data collection set retrieved
	 * @throws PnutsException if there is an error on the server
	 */
	protected Object exec(Object[] args, Context ctx) {
		Object result = null;

		if (!defined(args.length)) {
			undefined(args, ctx);
		} else {
			try {
				String name = (String) args[0];

				// An unknown name gives whatever the manager returns for a missing object; no
				// error is raised here.
				result = getServer(ctx).getDcsManager().getObject(name);
			} catch (Exception e) {
				throw new PnutsException(e, ctx);
			}
		}

		return result;
	}
}
