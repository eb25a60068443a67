/*
 * No-argument script function that asks the server's hierarchy manager for its objects, passing a
 * null filter, and returns the result.
 */
package com.allevia.compatibility.pnutsfunctions.hierarchy;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * getAllHierarchies
 * Call this method to get All hierarchies
 */
public class getAllHierarchies extends PnutsFunctionEx
{
	public getAllHierarchies()
	{
			super("getAllHierarchies", new int[]{0}, "getAllHierarchies()");
	}

	protected Object exec(Object []args, Context context)
	{
		if(!defined(args.length)) { undefined(args, context); return null; }
		try
		{
			// The cast gives the null argument the Filter type, which picks that overload of
			// getObjects.
			return getServer(context).getHierarchyManager().getObjects((Filter)null);
		}
		catch(Exception e) { throw new PnutsException(e, context); }
	}

}
