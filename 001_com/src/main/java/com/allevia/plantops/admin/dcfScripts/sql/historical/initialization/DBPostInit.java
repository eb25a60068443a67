/*
 * Finishes database initialization. It drops foreign keys and creates a static audit table for
 * each table in the static audit series through a stored procedure. After the command script, it
 * marks the transfer PID status as "Populated".
 */
package com.allevia.plantops.admin.dcfScripts.sql.historical.initialization;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;
import com.allevia.plantops.admin.dcfScripts.ODSPdXfrUpdatePidStatus;
import com.allevia.plantops.admin.dcfScripts.sql.SqlRuntimeTableUtils;

import java.sql.SQLException;

public class DBPostInit extends CommandFileHelper {
    public void dropForeignKeys() throws Exception {
        CommonHelperUtils.dropForeignKeys(dbc, logger);
    }

    public void createStaticAuditTables() throws Exception {
        DBPostInit.CreateStaticAuditTables cat = new DBPostInit.CreateStaticAuditTables(dbc);
        cat.process();
    }

    public void postCommandScript() throws Exception {
        // The base class's post step runs before the status is set, so the status is written only
        // if that step does not throw.
        super.postCommandScript();

        ODSPdXfrUpdatePidStatus.setStatus(dbc, "Populated");
    }

    class CreateStaticAuditTables extends SqlRuntimeTableUtils {
        CreateStaticAuditTables(DBConnectionAdmin dbc) throws SQLException, Exception {
            super(dbc, STATIC_AUDIT_TABLE_SERIES);
        }

        protected void processTable(DBConnectionAdmin dbc, String tableName) throws SQLException, Exception {
            //create audit table
            dbc.addParameter("VARCHAR", tableName);
            dbc.addParameter("VARCHAR", "IGNORED");
            dbc.executeStoredProc(null, "dsCreateAuditTable");
            // Clearing after each call keeps the next table's call from carrying these two
            // parameters along.
            dbc.clearParameters();
        }
    }
}
