/*
 * Restores a missing constraint on UDA tables and then rebuilds the indexes of their audit tables.
 * migrateUDATablesConstraint first creates a stored procedure named by spName, then runs
 * MigrateUDATables_constraint, which calls that procedure on any table with duplicate object_key
 * and site_num pairs before rebuilding the constraint. It then drops the procedure and runs
 * MigrateRuntimeUDATables_constraint. For each UDA-prefixed table that has an audit table, that
 * step drops the audit table's indexes and constraints and rebuilds them. The procedure must exist
 * before process() runs, because processTable calls it by name.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.historical.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;
import com.allevia.plantops.admin.dcfScripts.oracle.OracleRuntimeTableUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Migrate81208121 extends CommandFileHelper {

    public Migrate81208121() {
    }

    // Rebuild UDA tables constraint, then the indexes of the UDA audit tables
    public void migrateUDATablesConstraint()
            throws SQLException, Exception {
        MigrateUDATables_constraint migrUDATbs_ct = new MigrateUDATables_constraint(dbc);
        migrUDATbs_ct.createProcedureForOracle(dbc);
        migrUDATbs_ct.process();
        // The drop runs only if process() returns normally; if it throws, the procedure stays in
        // the schema until a later drop.
        migrUDATbs_ct.dropProcedureForOracle(dbc, spName);
        MigrateRuntimeUDATables_constraint migrUDAArTbs_ct = new MigrateRuntimeUDATables_constraint(dbc);
        migrUDAArTbs_ct.process();
        return;
    }

    /******************************************************************************************
     * **************************** class UDA_&lt;UDA name&gt;_AR *************************************
     *  ***************************************************************************************/
    class MigrateRuntimeUDATables_constraint extends OracleRuntimeTableUtils {
        public MigrateRuntimeUDATables_constraint(DBConnectionAdmin dba) throws SQLException, Exception {
            super(dba, RUNTIME_AUDITABLE_TABLE_SERIES);
        }

        @Override
        protected void processTable(DBConnectionAdmin dba, String tblName) throws SQLException, Exception {

            String auditTable = getAuditTableName(tblName);

            // Only UDA tables with an audit table are handled, otherwise return directly.
            if (auditTable == null || !tblName.startsWith("UDA_")) {
                return;
            }

            // drop the old indexes and rebuild them
            CommonHelperUtils.dropIndexesAndConstraints(dba, logger, auditTable);
            rebuildUDAAuditTableIndexes(dba, tblName.substring(4), auditTable);
        }

    }

    // Rebuilds the constraint of the UDA tables, removing duplicate rows first
    public class MigrateUDATables_constraint extends OracleRuntimeTableUtils {
        public MigrateUDATables_constraint(DBConnectionAdmin dba) throws SQLException, Exception {
            super(dba, UDA_TABLE_SERIES);
        }

        @Override
        protected void processTable(DBConnectionAdmin dba, String tblName) throws SQLException, Exception {
            // Check if constraint exists
            // if constraint exists, return
            if (CommonHelperUtils.checkConstraint(dba, logger, tblName)) {
                return;
            }

            // can't find the constraint in the main table, so rebuild it.

            String tblm = tblName.substring(4);
            String tempTblName = "CR280648_" + tblm;
            // This matches the procedure's 30-character SUBSTR, so the logged name is the one the
            // procedure creates; a 25-character tblm gives 9 + 25 = 34 characters, cut to 30.
            if (tempTblName.length() > 30) {
                tempTblName = tempTblName.substring(0, 30);
            }

            // check dirty data
            String sqlQuery = "select object_key, site_num" + ", count(object_key)" + " from " + tblName
                    + " group by object_key, site_num" + " having count(object_key) > 1";
            ResultSet rs = dbc.executeQuery(sqlQuery);
            if (rs.next()) {
                logger.logInfo(StackTrace.make(this), "Find duplicate data and begin remove them in table " + tblName
                        + ".");
                // The table name is the procedure's only IN argument; clearing the parameters
                // afterwards keeps them from carrying into the next table's call.
                dbc.addParameter("VARCHAR", tblName);
                dbc.executeStoredProc("", spName);
                dbc.clearParameters();
                logger.logInfo(StackTrace.make(this), "Successfully remove the data in table and you can check table "
                        + tempTblName + " for duplicate data.");
            }
            DBExecute.closeResultSet(rs);

            // The rebuild runs whether or not duplicates were found; when the procedure has run,
            // the table holds at most one row per object_key and site_num.
            rebuildUDATableConstraint(dba, tblm, tblName);

            return;
        }

        /**
         * Creates the stored procedure that moves duplicate rows of a UDA table into a temp table and keeps only the
         * latest row of each object_key and site_num.
         */
        protected void createProcedureForOracle(DBConnectionAdmin dbAdmin) throws SQLException, Exception {
            // The procedure is created on a duplicate connection, which is closed after the single
            // execute.
            DBConnectionAdmin dba = dbAdmin.dup();

            StringBuffer sql = new StringBuffer();

            // This literal name must stay equal to spName, which the caller uses both to run and
            // to drop the procedure.
            sql.append("CREATE OR REPLACE PROCEDURE DSREMOVEDUPLICATEDATA_280648 \n");
            sql.append("    ( tbName IN VARCHAR2) \n");
            sql.append("AS \n");
            sql.append("    objectKey           NUMBER; \n");
            sql.append("    siteNumber          NUMBER; \n");
            sql.append("    cnt                 NUMBER; \n");
            sql.append("    tablename           VARCHAR2(30); \n");
            sql.append("    tempTbName          VARCHAR2(30); \n");
            sql.append("    src_cur             NUMBER; \n");
            sql.append("    ignorecount         NUMBER; \n");
            sql.append("    handleTempTable     VARCHAR (1000); \n");
            sql.append("    moveData            VARCHAR (1000); \n");
            sql.append("    deleteData          VARCHAR (1000); \n");
            sql.append("    insertData          VARCHAR (1000); \n");
            sql.append("    sqlr                VARCHAR2(1000); \n");
            sql.append("BEGIN \n");
            sql.append("    tablename := upper(tbName); \n");
            // The temp table name uses the same formula as the Java code: "CR280648_" plus the
            // name after its first four characters, cut to 30.
            sql.append("    tempTbName := SUBSTR('CR280648_' || SUBSTR(tableName, 5), 1, 30); \n");
            sql.append("    SELECT count(*) \n");
            sql.append("      INTO cnt \n");
            sql.append("      FROM user_tables \n");
            sql.append("     WHERE table_name = tempTbName; \n");

            // if already has temp table, delete it
            sql.append("    IF (cnt > 0) then \n");
            sql.append("    BEGIN \n");
            sql.append("        handleTempTable := 'DROP TABLE ' || tempTbName; \n");
            sql.append("        EXECUTE IMMEDIATE handleTempTable; \n");
            sql.append("    END; \n");
            sql.append("    END IF; \n");

            // create temp table to keep dirty data
            sql.append("    handleTempTable := 'CREATE TABLE ' || tempTbName || ' AS SELECT * FROM ' || tablename || ' WHERE 0=1'; \n");
            sql.append("    EXECUTE IMMEDIATE handleTempTable; \n");

            // keep just one record for each duplicated object_key AND site_num
            sql.append("    BEGIN \n");

            // Create the cursor over the duplicated object_key and site_num pairs
            sql.append("        sqlr := 'SELECT object_key, site_num FROM ' || tableName || ' GROUP BY object_key, site_num HAVING COUNT (object_key) > 1' ; \n");
            // DBMS_SQL is used because the table name is known only at run time; the two NUMBER
            // variables set the types of the fetched columns.
            sql.append("        src_cur := DBMS_SQL.open_cursor; \n");
            sql.append("        DBMS_SQL.parse(src_cur, sqlr, DBMS_SQL.native); \n");
            sql.append("        DBMS_SQL.define_column(src_cur, 1, objectKey); \n");
            sql.append("        DBMS_SQL.define_column(src_cur, 2, siteNumber); \n");
            sql.append("        ignorecount := DBMS_SQL.EXECUTE(src_cur); \n");
            sql.append("        LOOP \n");
            sql.append("            IF DBMS_SQL.fetch_rows(src_cur) > 0 THEN \n");
            sql.append("      \t         DBMS_SQL.column_value(src_cur, 1, objectKey);  \n");
            sql.append("        \t\t DBMS_SQL.column_value(src_cur, 2, siteNumber); \n");
            // For each pair, every row is copied to the temp table and deleted from the source,
            // and then one row is copied back. That row has the highest xfr_update_pid, with ties
            // broken by the latest last_modified_time; for pids 5, 9 and 9, the later of the two
            // rows with pid 9 returns. The temp table keeps all copies.
            sql.append("        \t\t moveData := 'INSERT INTO ' || tempTbName || ' SELECT * FROM ' \n");
            sql.append("        \t\t          || tableName || ' WHERE object_key = ' || objectKey \n");
            sql.append("        \t              || ' AND site_num = ' || siteNumber \n");
            sql.append("        \t              || ' ORDER by xfr_update_pid DESC, last_modified_time DESC'; \n");
            sql.append("        \t     deleteData := 'DELETE FROM ' || tableName || ' WHERE object_key = ' \n");
            sql.append("        \t              || objectKey || ' AND site_num = ' || siteNumber ;  \n");
            sql.append("        \t\t insertData := 'INSERT INTO ' || tableName || ' SELECT * FROM (SELECT * FROM ' \n");
            sql.append("        \t\t          || tempTbName || ' WHERE object_key = ' || objectKey \n");
            sql.append("        \t              || ' AND site_num = ' || siteNumber \n");
            sql.append("        \t              || ' ORDER by xfr_update_pid DESC, last_modified_time DESC) WHERE rownum = 1'; \n");
            sql.append("        \t     EXECUTE IMMEDIATE moveData; \n");
            sql.append("        \t     EXECUTE IMMEDIATE deleteData; \n");
            sql.append("        \t     EXECUTE IMMEDIATE insertData; \n");
            sql.append("            ELSE \n");
            sql.append("                EXIT; \n");
            sql.append("            END IF; \n");
            sql.append("        END LOOP; \n");
            // Commits once after all pairs are done. Any error rolls back every pair and is
            // raised again, so the Java caller sees the failure.
            sql.append("        COMMIT; \n");
            sql.append("    EXCEPTION \n");
            sql.append("        WHEN OTHERS THEN \n");
            sql.append("            ROLLBACK; \n");
            sql.append("            RAISE; \n");
            sql.append("    END; \n");
            // The cursor is closed only after the inner block succeeds; a raised error goes
            // straight to the outer handler.
            sql.append("    DBMS_SQL.close_cursor(src_cur); \n");

            sql.append("EXCEPTION \n");
            sql.append("    WHEN others then \n");
            // Errors in the outer block go to DBMS_OUTPUT and are raised to the caller.
            sql.append("        DBMS_OUTPUT.put_line(SUBSTR(SQLERRM, 1, 200)); \n");
            sql.append("        RAISE; \n");
            sql.append("END; \n");
            dba.execute(sql.toString());
            dba.close();
        }

        /**
         * Counting in user_objects first means a procedure that is already gone is not an error;
         * the name is compared as passed, so it must match the stored upper-case name.
         */
        protected void dropProcedureForOracle(DBConnectionAdmin dbAdmin, String spName) throws SQLException, Exception {
            DBConnectionAdmin dba = dbAdmin.dup();

            // Drop the stored procedure
            StringBuffer sql = new StringBuffer();
            sql.append("");
            sql.append("DECLARE cnt number; \n");
            sql.append("        dropSP varchar2(100); \n");
            sql.append("BEGIN \n");
            sql.append("    SELECT count(*) \n");
            sql.append("      INTO cnt \n");
            sql.append("      FROM user_objects \n");
            sql.append("     WHERE object_type = 'PROCEDURE' \n");
            sql.append("       AND object_name = '");
            sql.append(spName);
            sql.append("'; \n ");
            sql.append("    IF(cnt > 0) THEN \n");
            sql.append("        dropSP := 'drop procedure ");
            sql.append(spName);
            sql.append(" '; \n");
            sql.append("        EXECUTE IMMEDIATE dropSP; \n");
            sql.append("    END IF; \n");
            sql.append("END; ");
            dba.execute(sql.toString());
            dba.close();
        }
    }

    /**
     * This is the shared name for running and dropping the procedure, and it has to equal the name
     * hard-coded in the CREATE statement.
     */
    final String spName = "DSREMOVEDUPLICATEDATA_280648";

}
