/*
 * Sets the override key for semantic property access privileges to -1 on the server's current
 * transaction info. It takes no arguments and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearOverrideSemanticPropertyAccessPrivilege extends PnutsFunctionEx {

	/**
	 * Constructor
	 * 
	 */
	public clearOverrideSemanticPropertyAccessPrivilege() {
		super("clearOverrideSemanticPropertyAccessPrivilege", new int[] { 0 },
		"clearOverrideSemanticPropertyAccessPrivilege()");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object
	 * [], pnuts.lang.Context)
	 */
	protected Object exec(Object[] args, Context ctx) {
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}
		ServerImpl server = getServer(ctx);	
		// The current transaction info is looked up through the server on each call, so only the
		// transaction current at call time is changed.
		server.getTrxInfo().getCurrentTrxInfo().setOverrideSemanticPropertyAccessPrivilegeKey(-1L);
		return null;
	}
}
