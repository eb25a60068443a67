package com.allevia.plantops.admin.dcfScripts.sql.active.initialization;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.sql.UXRStatus;

/**
 * Runs the command file for the default database configuration.
 */
public class DBDefault extends CommandFileHelper
{
	/**
	 * After the command script has run, marks the
	 * row tracking status of the database as repaired.
	 */
	public void postCommandScript() throws Exception
	{
		// The mark is set only after the base script work has succeeded.
		super.postCommandScript();
		
		// insert the mark if it is missing, then mark it repaired
		UXRStatus.markBleedingStopped( dbc );
		// This always succeeds on the mark because the line above makes sure the UnXFRRows row
		// exists.
		UXRStatus.markRepaired( dbc );
	} // end postCommandScript
	
} // end class DBDefault
