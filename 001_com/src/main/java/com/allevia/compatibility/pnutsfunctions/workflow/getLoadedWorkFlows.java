/*
 * Script function with no arguments that returns the work flows held in the manager's cache,
 * copied into a new Vector.
 */
package com.allevia.compatibility.pnutsfunctions.workflow;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;
import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Usage: getLoadedWorkFlows( ) Returns all of the work flows currently cached.
 * 
 * 
 *
 */
public class getLoadedWorkFlows extends PnutsFunctionEx {

	public getLoadedWorkFlows() {
		super("getLoadedWorkFlows", new int[] { 0 }, "getLoadedWorkFlows()");
	}

	protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
		}
		try {
			List lst = getServer(ctx).getWorkFlowManager().getCachedObjects();
			// The Vector is a separate list, so a script that adds or removes elements does not
			// change the list that getCachedObjects returned.
			return new Vector(lst);
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
