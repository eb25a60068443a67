package com.allevia.compatibility.pnutsfunctions.workflow;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.WorkFlow;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Usage: deleteWorkFlow(WorkFlow pWorkFlow) Deletes the given work flow.
 * 
 *
 */
/**
 * Usage: deleteWorkFlow(WorkFlow pWorkFlow, AccessPrivilege pAccessPrivilege)
 * Deletes the given work flow using the supplied AccessPrivilege.
 * 
 *
 */
public class deleteWorkFlow extends PnutsFunctionEx {
	public deleteWorkFlow() {
		super("deleteWorkFlow", new int[] { 1, 2 },
				"deleteWorkFlow(WorkFlow workflow) || "
						+ "deleteWorkFlow(WorkFlow workflow, AccessPrivilege accessPrivilege )");
	}

	protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
		}
		// An empty Response is returned when the delete succeeds.
		Response response = new Response();
		try {
			// One argument deletes with no access privilege; two arguments pass the second as the
			// AccessPrivilege.
			if (argv.length == 1)
				getServer(ctx).getWorkFlowManager().delete((WorkFlow) argv[0],
						null, null, null);
			else if (argv.length == 2)
				getServer(ctx).getWorkFlowManager().delete((WorkFlow) argv[0],
						null, null, (AccessPrivilege) argv[1]);
		} catch (AlleviaException exc) {
			// A AlleviaException is not rethrown; its Response is returned so the script can
			// inspect the failure.
			response = exc.getResponse();
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
		return response;
	}
}
