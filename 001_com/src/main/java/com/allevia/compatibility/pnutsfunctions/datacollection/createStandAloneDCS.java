package com.allevia.compatibility.pnutsfunctions.datacollection;

import com.allevia.compatibility.client.DataCollectionSet;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.RuntimeDCS;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * The createStandAloneDCS function creates a new stand alone runtime DCS.
 */
public class createStandAloneDCS extends PnutsFunctionEx {

	/**
	 * Constructs the createStandAloneDCS function.
	 */
	public createStandAloneDCS() {
		super("createStandAloneDCS", new int[] { 1}, "createStandAloneDCS(String dcsName)");
	}

	/**
	 * Creates a new stand alone runtime DCS from the DCS definition with the given name.
	 * 
	 * @param args the name of the DCS
	 * @param ctx the context in which the function is called
	 * @return the stand alone DCS created, or null if no DCS has the given name
	 * @throws PnutsException if there is an error on the server
	 */
	protected Object exec(Object[] args, Context ctx) {
		Object result = null;

		if (!defined(args.length)) {
			undefined(args, ctx);
		} else {
			try {
				String name = (String) args[0];
				// The cast assumes the manager returns a DataCollectionSet for this name.
				DataCollectionSet dataCollectionSet = (DataCollectionSet) getServer(ctx).getDcsManager().getObject(name);
				RuntimeDCS rdcs = null;

				// An unknown name gives a null result rather than an error.
				if (null != dataCollectionSet) {
					// A null second argument makes the runtime DCS stand-alone, with no associated
					// object.
					rdcs = ManagerSupport.createRuntimeDCS(dataCollectionSet, null);
				}

				result = rdcs;
			} catch (Exception e) {
				throw new PnutsException(e, ctx);
			}
		}

		return result;
	}
}
