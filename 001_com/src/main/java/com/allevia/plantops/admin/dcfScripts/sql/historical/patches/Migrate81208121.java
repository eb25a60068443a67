/*
 * Removes duplicate (object_key, site_num) rows from UDA tables and rebuilds their constraints,
 * then rebuilds the indexes of the audit tables that belong to runtime UDA tables.
 * migrateUDATablesConstraint installs a stored procedure, runs the per-table pass that calls it,
 * drops the procedure, and only then runs the audit-table pass. Each pass is a
 * SqlRuntimeTableUtils subclass whose processTable handles one table of its series at a time.
 * Every duplicate row is copied to a CR280648_ table named after its UDA table before being
 * deleted.
 */
package com.allevia.plantops.admin.dcfScripts.sql.historical.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;
import com.allevia.plantops.admin.dcfScripts.sql.SqlRuntimeTableUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Migrate81208121 extends CommandFileHelper {
	
	/**
	 * Must match the name written literally in the CREATE PROCEDURE text, because creation uses
	 * that literal while execution and dropping use this field.
	 */
	final String spName = "dsRemoveDuplicateData_280648";
    
	public void migrateUDATablesConstraint() throws SQLException, Exception {
		MigrateUDATables_constraint udaConstraint = new MigrateUDATables_constraint(dbc);
		// The procedure has to exist before process(), since processTable calls it whenever a
		// table holds duplicates.
		udaConstraint.createProcedureForSql(dbc);
		udaConstraint.process();
		udaConstraint.dropProcedureForSql(dbc, spName);
		// Runs after the procedure is gone; this pass touches only audit tables and does not call
		// it.
		new MigrateRuntimeUDATables_constraint(dbc).process();
    }
	
	class MigrateRuntimeUDATables_constraint extends SqlRuntimeTableUtils {
        public MigrateRuntimeUDATables_constraint(DBConnectionAdmin admin) throws SQLException, Exception {
            super(admin, RUNTIME_AUDITABLE_TABLE_SERIES);
        }

        protected void processTable(DBConnectionAdmin admin, String tableName) throws SQLException, Exception {
        	String auditTableName = getAuditTableName(tableName);
        	// Only tables that both begin with "UDA_" and have an audit table are handled; other
        	// members of the series are skipped.
        	if (auditTableName == null || !tableName.startsWith("UDA_"))
                return;
        	 
        	// Strips the four-character "UDA_" prefix, so "UDA_Lot" gives "Lot".
        	String name = tableName.substring(4);
        	// The audit table's existing indexes and constraints are dropped first so that the
        	// rebuild can recreate them.
        	CommonHelperUtils.dropIndexesAndConstraints(admin, logger, auditTableName);
        	rebuildUDAAuditTableIndexes(admin, name, auditTableName); 
        }
	}
	
	public class MigrateUDATables_constraint extends SqlRuntimeTableUtils {
        public MigrateUDATables_constraint(DBConnectionAdmin admin) throws SQLException, Exception {
            super(admin, UDA_TABLE_SERIES);
        }

        protected void processTable(DBConnectionAdmin admin, String tableName) throws SQLException, Exception {
        	// Tables for which checkConstraint returns true are left alone: no duplicate check and
        	// no rebuild.
        	if (!CommonHelperUtils.checkConstraint(admin, logger, tableName)){
        		// This field stores the name of UDA table without prefix
            	String name = tableName.substring(4);
            	// Temporary table that keeps the duplicate rows
            	String tempTableName = "CR280648_" + name;
            	// Check if there is any duplicate data in this table and handle them.
            	String query = "select object_key, site_num, count(object_key) from " + tableName + " group by object_key, site_num having count(object_key) > 1";
            	// Any returned row means at least one key pair occurs more than once; only its
            	// presence is tested, not how many groups there are.
            	ResultSet rs = dbc.executeQuery(query);
            	if (rs.next()){
                	logger.logInfo(StackTrace.make(this), "Find duplicate data and begin remove them in table " + tableName + ".");
                	// Binds the table name to the procedure's @tableName; clearing the parameters
                	// afterwards keeps it from carrying over into the next table's call.
                	dbc.addParameter("VARCHAR", tableName);
                	dbc.executeStoredProc("", spName);
                	dbc.clearParameters();
                	logger.logInfo(StackTrace.make(this), "Successfully remove the data and you can check table " + tempTableName + " for duplicate data.");
            	}
            	DBExecute.closeResultSet(rs);
            	// Runs whether or not duplicates were found, as long as checkConstraint returned
            	// false for this table.
            	rebuildUDATableConstraint(admin, name, tableName);     
            } 
        }
        
        protected void createProcedureForSql(DBConnectionAdmin admin)throws SQLException, Exception {
        	// Dropping first lets the migration run again when an earlier run left the procedure
        	// behind.
        	dropProcedureForSql(admin, spName);
            // Works on a duplicated connection that is closed once the CREATE has run.
            DBConnectionAdmin dbc = admin.dup();
            StringBuffer drop = new StringBuffer();
        	drop.append("CREATE PROCEDURE dsRemoveDuplicateData_280648 \n");
        	drop.append("    @tableName VARCHAR(128) \n");
        	drop.append("AS \n");
        	drop.append("BEGIN \n");
        	drop.append("    DECLARE @className VARCHAR (128), \n");
        	drop.append("            @objectKey NUMERIC (19, 0), \n");
        	drop.append("            @siteNumber NUMERIC (19, 0), \n");
        	drop.append("            @moveData VARCHAR (1000), \n");
        	drop.append("            @deleteData VARCHAR (1000), \n");
        	drop.append("            @insertData VARCHAR (1000), \n");
        	drop.append("            @handleTempTable VARCHAR (1000), \n");
        	drop.append("            @cursorStat VARCHAR (1000) \n");
        	//run all the operations in one transaction so the duplicate data handling either succeeds as a whole or is rolled back
            drop.append("    BEGIN TRY \n");
            drop.append("        BEGIN TRANSACTION \n");
            //handle temporary table and insert data successively
        	drop.append("        \tSET @className = SUBSTRING (@tableName, 5, LEN (@tableName)) \n");
        	// A CR280648_ table left by an earlier run is dropped so that the copy starts empty.
        	drop.append("        \tIF EXISTS (SELECT 1 FROM sysobjects WHERE  xtype = 'U' AND name = 'CR280648_' + @className) \n");
        	drop.append("        \tBEGIN \n");	
        	drop.append("        \t\tSET @handleTempTable = 'DROP TABLE CR280648_' + @className \n");
	        drop.append("        \t\tEXEC (@handleTempTable) \n");	
        	drop.append("        \tEND \n");	
	        // SELECT INTO with an always-false WHERE creates a table with the source's columns but
	        // no rows.
	        drop.append("        \tSET @handleTempTable = 'SELECT * INTO CR280648_' + @className + ' FROM ' + @tableName + ' Where 0=1' \n");
	        drop.append("        \tEXEC (@handleTempTable) \n");	
            //process each record after data grouped
	        drop.append("        \tSET @cursorStat = 'DECLARE TmpCur CURSOR FOR SELECT object_key, site_num FROM ' + @tableName + ' GROUP BY object_key, site_num HAVING COUNT (object_key) > 1' \n");
	        drop.append("        \tEXEC (@cursorStat) \n");	
	        drop.append("        \tOPEN TmpCur \n");	
	        drop.append("        \tFETCH NEXT FROM TmpCur INTO @objectKey, @siteNumber \n");
	        drop.append("        \tWHILE @@fetch_status = 0 \n");
	        drop.append("        \tBEGIN \n");	
	        //record grouped data into temporary table 
	        drop.append("        \t\tSET @moveData = 'INSERT INTO CR280648_' + @className + ' SELECT * FROM ' \n");	
	        drop.append("        \t\t\t\t\t\t+ @tableName + ' WHERE object_key = ' + CAST(@objectKey AS VARCHAR) \n");
	        drop.append("        \t\t\t\t\t\t+ ' AND site_num = ' + CAST(@siteNumber AS VARCHAR) + ' ORDER by xfr_update_pid DESC, last_modified_time DESC' \n"); 
	        drop.append("        \t\tEXEC (@moveData) \n");	
	        //delete duplicate records of grouped data
	        drop.append("        \t\tSET @deleteData = 'DELETE FROM ' + @tableName + ' WHERE object_key = '  \n");	
	        drop.append("        \t\t\t\t\t\t\t+ CAST(@objectKey AS VARCHAR) + ' AND site_num = ' + CAST(@siteNumber AS VARCHAR) \n");
	        drop.append("        \t\tEXEC (@deleteData) \n");
            //insert one of the duplicate records back from the temporary table
	        drop.append("        \t\tSET @insertData = 'INSERT INTO ' + @tableName + ' SELECT TOP(1) * FROM CR280648_' \n");
	        drop.append("        \t\t\t\t\t\t+ @className + ' WHERE object_key = ' + CAST(@objectKey AS VARCHAR) \n");
	        drop.append("        \t\t\t\t\t\t+ ' AND site_num = ' + CAST(@siteNumber AS VARCHAR) + ' ORDER by xfr_update_pid DESC, last_modified_time DESC' \n"); 
	        drop.append("        \t\tEXEC (@insertData) \n");	
	        //fetch the next duplicate group
	        drop.append("        \t\tFETCH NEXT FROM TmpCur INTO @objectKey, @siteNumber \n");
	        drop.append("        \tEND \n");	
	        drop.append("        \tCLOSE TmpCur \n");	
	        drop.append("        \tDEALLOCATE TmpCur \n");
            //use try catch statement and rollback if can't execute successfully
	        drop.append("        COMMIT TRANSACTION \n");
	        drop.append("    END TRY \n");
	        drop.append("    BEGIN CATCH \n");
	        // Any error rolls back all deletes and inserts, and the catch raises the error
	        // again, so the Java caller sees the failure.
	        drop.append("    \tDECLARE @errMsg NVARCHAR (4000) \n");
	        drop.append("    \tSET @errMsg = ERROR_MESSAGE() \n");
	        drop.append("    \tROLLBACK TRANSACTION \n");
	        drop.append("    \tRAISERROR ('%s', 16, 1, @errMsg) \n");
	        drop.append("    END CATCH \n");
	        drop.append("END \n");
            dbc.execute(drop.toString());
            dbc.close();
        }
        
        protected void dropProcedureForSql(DBConnectionAdmin admin, String spName)throws SQLException, Exception {
            DBConnectionAdmin dbc = admin.dup();
            StringBuffer drop = new StringBuffer();
            drop.append("");
            // Drops only when a procedure (xtype 'P') of that name exists, so a missing procedure
            // is not an error.
            drop.append(" IF (EXISTS ( ");
            drop.append("  SELECT * FROM dbo.sysobjects where xtype='P' and name = '"+spName+"') ");
            drop.append(" )");
            drop.append("");
            drop.append(" drop procedure ");
            drop.append(spName);
            dbc.execute(drop.toString());
            dbc.close();
        }
	}
}
