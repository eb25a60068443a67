/*
 * Script function that turns its one argument into a Filter for Hierarchy objects and returns the
 * hierarchy manager's objects that match it.
 */
package com.allevia.compatibility.pnutsfunctions.hierarchy;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Hierarchy;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * gets filtered hierarchies
 */
public class getFilteredHierarchies extends PnutsFunctionEx
{
	public getFilteredHierarchies()
	{
		super("getFilteredHierarchies", new int[]{1}, "getFilteredHierarchies(Object filter)");
	}

	protected Object exec(Object[] args, Context context)
	{
		if(!defined(args.length)) { undefined(args, context); return null; }
		try 
		{
			// How the argument becomes a Filter is left to retrieveFilterFromArgument. Any failure
			// there is rewrapped as a PnutsException.
			Filter filter = retrieveFilterFromArgument(args[0], Hierarchy.class, context);
			return getServer(context).getHierarchyManager().getObjects(filter);
		}
		catch(Exception e) { throw new PnutsException(e,context); }
	}
}
