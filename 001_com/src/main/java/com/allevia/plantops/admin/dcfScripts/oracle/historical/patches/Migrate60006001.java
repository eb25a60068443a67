/*
 * Exposes one script step that drops a named table if it exists, passing the inherited connection
 * and logger to CommonHelperUtils.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.historical.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

public class Migrate60006001 extends CommandFileHelper {
	
	public void dropTableIfPresent( String tableName ) throws Exception {
		CommonHelperUtils.dropTableIfPresent( dbc, logger, tableName );
	}

}
