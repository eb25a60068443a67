/*
 * Gives the command script one step, which migrates the data-collection tables through
 * MigrateDCTables60016002 on this script's connection.
 */
package com.allevia.plantops.admin.dcfScripts.sql.historical.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.sql.MigrateDCTables60016002;

import java.sql.SQLException;

public class Migrate60016002 extends CommandFileHelper {
    public Migrate60016002() {
    }

    public void migrateDCTables() throws SQLException, Exception {
        MigrateDCTables60016002 mdc = new MigrateDCTables60016002(dbc);
        mdc.process();
    }
}
