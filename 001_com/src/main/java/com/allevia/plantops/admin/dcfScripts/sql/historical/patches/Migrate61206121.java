/*
 * Widens last_modifier_key to bigint not null, first on the UDA tables and then on the audit
 * tables of runtime auditable UDA tables. Each table loses its indexes and constraints first. The
 * alter runs only when the column is not already bigint, so a repeated run only drops indexes and
 * constraints.
 */
package com.allevia.plantops.admin.dcfScripts.sql.historical.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;
import com.allevia.plantops.admin.dcfScripts.sql.SqlRuntimeTableUtils;

import java.sql.SQLException;

public class Migrate61206121 extends CommandFileHelper {
    public Migrate61206121() {
    }

    public void migrateLastModifierKey() throws SQLException, Exception {
        // The base UDA tables are done before the runtime audit tables; the two passes share only
        // the connection.
        new MigrateUDATables_last_modified_key(dbc).process();
        new MigrateRuntimeUDATables_last_modified_key(dbc).process();
    }

    class MigrateRuntimeUDATables_last_modified_key extends SqlRuntimeTableUtils {
        public MigrateRuntimeUDATables_last_modified_key(DBConnectionAdmin dbc) throws SQLException, Exception {
            super(dbc, RUNTIME_AUDITABLE_TABLE_SERIES);
        }

        protected void processTable(DBConnectionAdmin dbc, String tableName) throws SQLException, Exception {
            String tableAuditName = getAuditTableName(tableName);
            //only uda tables that have an audit table
            if (tableAuditName != null && tableName.startsWith("UDA_")) {
                CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, tableAuditName);
                // An SQLException from the check or the alter is passed on to the caller.
                if (!isFieldTypeBigint(dbc, tableAuditName, "last_modifier_key")) {
                    StringBuffer sql = new StringBuffer("alter table ").append(
                            tableAuditName).append(" alter column last_modifier_key bigint not null");
                    logger.logDebug(StackTrace.make(this), sql.toString());
                    dbc.execute(sql.toString());
                }
            }
        }
    }

    public class MigrateUDATables_last_modified_key extends SqlRuntimeTableUtils {
        public MigrateUDATables_last_modified_key(DBConnectionAdmin dbc) throws SQLException, Exception {
            super(dbc, UDA_TABLE_SERIES);
        }

        protected void processTable(DBConnectionAdmin dbc, String tableName) throws SQLException, Exception {
            // Indexes and constraints are dropped on every table in the series, even where the
            // column is already bigint and no alter follows.
            CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, tableName);
            if (!isFieldTypeBigint(dbc, tableName, "last_modifier_key")) {
                StringBuffer sql = new StringBuffer("alter table ").append(
                        tableName).append(" alter column last_modifier_key bigint not null");
                logger.logDebug(StackTrace.make(this), sql.toString());
                dbc.execute(sql.toString());
            }
        }
    }
}
