/*
 * No-argument script function that returns a new HierarchyFilter built for the context's server.
 */
package com.allevia.compatibility.pnutsfunctions.hierarchy;

import com.allevia.compatibility.client.HierarchyFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createHierarchyFilter extends PnutsFunctionEx
{
	public createHierarchyFilter()
	{
		super("createHierarchyFilter", new int[]{0}, "createHierarchyFilter()");
	}

	protected Object exec(Object[] args, Context context)
	{
		if(!defined(args.length))
		{
			undefined(args,context);
			return null;
		}
		// This is not wrapped in a try, so a constructor failure propagates unchanged.
		return new HierarchyFilter(getServer(context));    
	}
}
