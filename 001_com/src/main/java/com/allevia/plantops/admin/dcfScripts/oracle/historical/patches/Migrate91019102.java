package com.allevia.plantops.admin.dcfScripts.oracle.historical.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

public class Migrate91019102 extends CommandFileHelper{
	
	//The following consists of the methods used by the command file
	/*
	 * Creates the current pid row if it cannot be read
	 */
	public void updateCurrentPID() throws Exception
	{
	    try
	    {
	        // Any exception from reading the current pid row, including errors other than a
	        // missing row, leads to rewriting it.
	        CommonHelperUtils.getCurrentPid(dbc);
	    } catch (Exception e)
        {
	        CommonHelperUtils.updateCurrentPid(dbc);
        }
	}
}
