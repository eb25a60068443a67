/*
 * Script function that wraps a TestInstance argument in a new DefectRepairEntryFilter and returns
 * that filter to the script. Any failure during the check or the construction reaches the script
 * as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.test;

import com.allevia.compatibility.client.DefectRepairEntryFilter;
import com.allevia.compatibility.client.TestInstance;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createDefectRepairEntryFilter extends PnutsFunctionEx
{
    public createDefectRepairEntryFilter()
    {
        super("createDefectRepairEntryFilter", new int[] { 1 }, "createDefectRepairEntryFilter(TestInstance ti)");
    }
    
    protected Object exec(Object[] args, Context ctx)
    {
    	if(!defined(args.length))
    	{
    		undefined(args, ctx);
    		return null;
    	}
    	try
    	{
    		TestInstance ti;
    		// A null argument, or one of any other type such as a String name, is rejected with an
    		// IllegalArgumentException inside a PnutsException.
    		if(args[0] != null && args[0] instanceof TestInstance)
    		{
    			ti = (TestInstance)args[0];
    		}
    		else
    		{
    			throw new PnutsException(new IllegalArgumentException("TestInstance not provided"), ctx);
    		}
    		
    		DefectRepairEntryFilter df = new DefectRepairEntryFilter(ti);
    		return df;
    	}
    	catch(Exception e)
    	{
    		throw new PnutsException(e, ctx);
    	}
    }
}
