/*
 * Script function that builds a Hierarchy filter from its one argument and returns how many
 * hierarchies the hierarchy manager counts for it.
 */
package com.allevia.compatibility.pnutsfunctions.hierarchy;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Hierarchy;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * gets the count of the filtered hierarchies
 */
public class getFilteredHierarchyCount extends PnutsFunctionEx
{
	public getFilteredHierarchyCount()
	{
		super("getFilteredHierarchyCount", new int[]{1}, "getFilteredHierarchyCount(Object filter)");
	}

	protected Object exec(Object[] args, Context context)
	{
		if(!defined(args.length)) {undefined(args, context); return null; }
		try
		{
			Filter filter = retrieveFilterFromArgument(args[0], Hierarchy.class, context);
			// The count is boxed as a Long for return. Errors from either the filter step or the
			// count become a PnutsException.
			return new Long(getServer(context).getHierarchyManager().getCount(filter));
		}
		catch(Exception e) { throw new PnutsException(e,context); }
	}
}
