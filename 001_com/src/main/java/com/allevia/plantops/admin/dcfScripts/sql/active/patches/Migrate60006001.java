package com.allevia.plantops.admin.dcfScripts.sql.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

public class Migrate60006001
    extends CommandFileHelper
{
    /**
     * Drop the given table if it is present.
     * 
     * @param tableName
     * Table that needs to be dropped.
     * 
     * @throws Exception
     * Trouble with SQL commands.
     */
    public void dropTableIfPresent( String tableName )
        throws Exception
    {
        // Does nothing when the table is absent, so the command file can run this step again.
        CommonHelperUtils.dropTableIfPresent( dbc, logger, tableName );
    } 	// End of dropTableIfPresent()
    
}	// End of Migrate60006001()
