package com.allevia.plantops.admin.dcfScripts.sql.active.initialization;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

/**
 * Runs the command file for the creation
 * of the default DS SQL Views.
 */
public class DBView
	extends CommandFileHelper
{
	/**
	 * After the command script has run,
	 * creates the named UDA views.
	 */
	public void postCommandScript()
		throws Exception
	{
		// Runs after the command script, so it relies on whatever the script created.
		CommonHelperUtils.createNamedUDAViews( logger, dbc );
	} // end postCommandScript
	
} // end class DBView
