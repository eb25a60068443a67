/*
 * Offers one migration step that hands the inherited connection dbc to MigrateDCTables60016002 and
 * runs its process().
 */
package com.allevia.plantops.admin.dcfScripts.sql.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.sql.MigrateDCTables60016002;

import java.sql.SQLException;

public class Migrate60016002
    extends CommandFileHelper
{
    public void migrateDCTables()
    	throws SQLException, Exception
    {
        new MigrateDCTables60016002( dbc ).process();        
    }   // End of migrateDCTables()   
}   // End of Migrate60016002
