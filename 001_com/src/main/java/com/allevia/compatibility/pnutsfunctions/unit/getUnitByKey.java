package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

//
//		SYNOPSIS
//				getUnitByKey(key)
//
//		REQUIRED
//				key		     the unique numeric key of the Unit object
//
//		DESCRIPTION
//			Helper function used to return the single Unit
//object from the server by its key.
//
//


public class getUnitByKey extends PnutsFunctionEx {



	/**
	 * Constructor for the getUnitByKey object
	 *
	 */
	public getUnitByKey() {

		super("getUnitByKey",
		      new int[] { 1 },
	              "getUnitByKey(long key)");
	}


	protected Object exec(Object[] args, Context context)
	{

		if (! defined( args.length ))
		{
			undefined( args, context );
			return null;
		}

		try
		{
			// Any Number is accepted and widened to long, so a script integer works as a key.
			return getServer(context).
		               getUnitManager().
			       getObject(((Number)args[0]).longValue());
		} 
		catch (Exception e)
		{
			throw new PnutsException(e, context);
		}
	}
}
