/*
 * Script function that asks the server's work flow manager for a new work flow with the given
 * name. When a resource route name is also given, it first checks that the route exists and
 * afterwards links it to the new work flow through ManagerSupport.setupNewWorkFlow. Exceptions
 * raised anywhere in the body, including the one for an unknown route, are rethrown to the script
 * wrapped in PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.workflow;

import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.ResourceRoute;
import com.allevia.compatibility.client.WorkFlow;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Usage: createWorkFlow( String name, String resourceRouteName) Returns a
 * WorkFlow object with name and resourceRouteName specified.
 * 
 *
 */
public class createWorkFlow extends PnutsFunctionEx {
	public createWorkFlow() {
		super("createWorkFlow", new int[] { 2 },
				"createWorkFlow(String name, String resourceRouteName)");
	}

	protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
		}
		try {
			WorkFlow obj = null;

			// A null route name skips the route lookup entirely and yields a work flow with no
			// route set up.
			if (argv[1] == null) {
				obj = getServer(ctx).getWorkFlowManager().createWorkFlow(
						(String) argv[0]);
			} else {
				// check if there such a resourceRoute
				ResourceRoute rr = (ResourceRoute) getServer(ctx).getResourceRouteManager().getObject((String)argv[1]);
				// Checked before createWorkFlow is called, so an unknown route name creates
				// nothing.
				if (rr == null)
					throw new PnutsException(new IllegalArgumentException(
						"No ResourceRoute named " + (String) argv[1]), ctx);
				obj = getServer(ctx).getWorkFlowManager().createWorkFlow(
						(String) argv[0]);
				ManagerSupport.setupNewWorkFlow(obj, (String) argv[1]);
			}

			return obj;
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
