/*
 * Sets an access privilege override for semantic properties on the server's current transaction.
 * Only the privilege's key is stored on the current transaction info. Anything other than an
 * AccessPrivilege is rejected with a wrapped IllegalArgumentException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class setOverrideSemanticPropertyAccessPrivilege extends PnutsFunctionEx
{

	public setOverrideSemanticPropertyAccessPrivilege()
	{
		super("setOverrideSemanticPropertyAccessPrivilege", new int[] {1}, "setOverrideSemanticPropertyAccessPrivilege(Object accessPrivilege)");
	}

	protected Object exec(Object[] argv, Context ctx)
	{
		if (!defined(argv.length))
		{
			undefined(argv, ctx);
			return null;
		}

		if (argv[0] instanceof AccessPrivilege) 
		{
			// Stores the key instead of the privilege object, so later lookups on this transaction
			// work with the key value.
			getServer(ctx).getTrxInfo().getCurrentTrxInfo().setOverrideSemanticPropertyAccessPrivilegeKey(((AccessPrivilege) argv[0]).getKey());
		}

		else
			throw new PnutsException(new IllegalArgumentException("The current setting must be an AccessPrivilege object"), ctx);
		
		return null;
	}
}
