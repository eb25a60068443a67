/*
 * Provides one script step that runs the MigrateDCTables60016002 migrator on the inherited
 * connection; building it and calling process does all the work.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.historical.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.oracle.MigrateDCTables60016002;

import java.sql.SQLException;

public class Migrate60016002 extends CommandFileHelper {
	
	/**
	 * Migrate DC tables
	 * @throws SQLException
	 * @throws Exception
	 */
	public void migrateDCTables() throws SQLException, Exception {
		MigrateDCTables60016002 migrator = new MigrateDCTables60016002( dbc );		
		migrator.process();
	}
}
