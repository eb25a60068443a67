/*
 * Script function that looks up one hierarchy by name through the server's hierarchy manager and
 * returns it.
 */
package com.allevia.compatibility.pnutsfunctions.hierarchy;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * getHierarchy
 * Call this method to get hierarchies by name
 */
public class getHierarchy extends PnutsFunctionEx
{
	public getHierarchy()
	{
			super("getHierarchy", new int[]{1}, "getHierarchy(String name)");
	}
	protected Object exec(Object []args, Context context)
	{
		if(!defined(args.length)) { undefined(args, context); return null; }

		// A non-String argument fails the cast, and the catch rewraps that failure as a
		// PnutsException.
		try { return getServer(context).getHierarchyManager().getObject((String)args[0]); }
		  catch(Exception e) { throw new PnutsException(e, context); }
	}
}
