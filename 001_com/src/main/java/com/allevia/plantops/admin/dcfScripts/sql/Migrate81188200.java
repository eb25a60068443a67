/*
 * Migrates a SQL Server database by rebuilding indexes and constraints on runtime, audit and UDA
 * tables, and by changing columns on AT row tables. Every statement runs through the inherited
 * connection dbc. Most work sits in inner subclasses of SqlRuntimeTableUtils, each built with dbc
 * and a table-series constant. Each subclass puts its per-table work in processTable, and the
 * public methods start it with process(). reindexRuntimeTables runs only once per database,
 * guarded by a SITE_CONFIG marker row. migrateUDATablesConstraint must create the
 * duplicate-removal stored procedure before its table pass and drop it afterwards.
 */
package com.allevia.plantops.admin.dcfScripts.sql;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Migrate81188200 extends com.allevia.plantops.admin.dcfScripts.Migrate81188200 {

	/**
	 * Name of the stored procedure that createProcedureForSql installs, that
	 * MigrateUDATables_constraint calls once per table with duplicates, and that
	 * dropProcedureForSql removes.
	 */
	protected static final String spName = "dsRemoveDuplicateData_280648";
	/**
	 * Rebuilds a DIXU index on xfr_update_pid in the filegroup it already used. The filegroup is
	 * read from sys.indexes joined to sys.filegroups before the drop, because once the index is
	 * gone there is nothing left to read it from. For example, table "T1" and index "DIXUT1" give
	 * the target [dbo].[T1].
	 */
	@Override
	public void reCreateDIXU(String tableName, String indexName)
			throws Exception {
		String className = "[dbo].["+tableName+"]";
		StringBuffer query = new StringBuffer(256);
		query.append("select sys.filegroups.name ");
		query.append("from sys.filegroups ");
		query.append("join sys.indexes ");
		query.append("  on sys.filegroups.data_space_id = sys.indexes.data_space_id ");
		query.append("where sys.indexes.object_id = object_id('");
		query.append(className);
		query.append("') and sys.indexes.name = '");
		query.append(indexName);
		query.append("'");

		// Fallback for when the index does not exist yet, so the lookup returns no row.
		String tablespace = "PRIMARY";
		ResultSet rs = dbc.executeQuery(query.toString());
		if (rs.next()) {
			tablespace = rs.getString(1);
		}
		DBExecute.closeResultSet(rs);
		// Brackets quote the filegroup name as an identifier in the create statement.
		tablespace = "["+tablespace+"]";
		//try to drop index
		StringBuffer sql = new StringBuffer(256);
		sql.append("drop index ");
		sql.append(indexName);
		sql.append(" on ");
		sql.append(className);
		// Any SQLException from the drop is swallowed, so a missing index never stops the create
		// that follows.
		try {
			dbc.execute(sql.toString());
		} catch(SQLException e) {
			//Do nothing: the index does not exist
		}
		
		//code to re-create the index DIXU
		sql = new StringBuffer(256);
		sql.append("create nonclustered index ");
		sql.append(indexName);
		sql.append(" on ");
		sql.append(className);
		sql.append(" ( xfr_update_pid ) on ");
		sql.append(tablespace);
		
		logger.logDebug(StackTrace.make(this), sql.toString());
		dbc.execute(sql.toString());
	
		
	}

	/**
	 * Boolean.valueOf yields true only for "true" in any letter case; null or any other text gives
	 * false.
	 */
	@Override
	public void migrateATRowTables(String isHistorical) throws Exception {
		new MigrateATRowTables(dbc, Boolean.valueOf(isHistorical))
				.process();
	}
	
	/**
	 * The order matters: MigrateUDATables_constraint.processTable calls spName, so the procedure
	 * must exist before process() runs. The child pass runs afterwards and rebuilds the indexes on
	 * the UDA audit tables.
	 */
	public void migrateUDATablesConstraint() throws SQLException, Exception {
		MigrateUDATables_constraint udaParentTable = new MigrateUDATables_constraint(dbc);
		udaParentTable.createProcedureForSql(dbc);
		udaParentTable.process();
		udaParentTable.dropProcedureForSql(dbc, spName);
		
		MigrateRuntimeUDATables_constraint udaChildTable = new MigrateRuntimeUDATables_constraint(dbc);
		udaChildTable.process();
	}
	
	/**
	 * Adds the DIXU index to static audit tables that lack it.
	 */
	public void addDIXUToStaticAuditTables() throws Exception {
		new MigrateStaticAuditTables_dixu(dbc)
		.process();
	}
	
	/**
	 * Runs the three rebuild passes once. The marker is written only after all three finish, so if
	 * any pass throws, the next call repeats every pass.
	 */
	public void reindexRuntimeTables() throws Exception{
		if(!isIndexedAlready()){
			new MigrateATTables_index(dbc).process();
			new MigrateDCTables_index(dbc).process();
			new MigrateUDATables_index(dbc).process();
			tagIndexedDone();
		}
	}
	
	/**
	 * Returns true only when the query succeeds and finds a marker row; the item_value is never
	 * read. Any exception counts as "not indexed", so the rebuild runs.
	 */
	protected boolean isIndexedAlready() throws Exception{
		boolean result = true;
		String sql = "select item_value from SITE_CONFIG where item_name = 'ReIndexesForRunTimeTables'";
		try {
			ResultSet rs = dbc.executeQuery(sql);
			if (!rs.next()) {
				logger.logInfo(StackTrace.make(this), "Found runtime table indexes need rebuilding.");
				result = false;
			}
			DBExecute.closeResultSet(rs);
		} catch (Exception e) {
			result = false;
		}
		return result;
	}
	
	/**
	 * A failed insert is logged, not thrown, so the rebuild would run again on the next call.
	 */
	public void tagIndexedDone() throws Exception{
		String sql = "insert into SITE_CONFIG (item_name,item_value) values('ReIndexesForRunTimeTables','true')";
		try {
			dbc.execute(sql);
		} catch(Exception e) {
			logger.logException(StackTrace.make(this), "Failed to run SQL: " + sql, e);
		}
	}

	/**
	 * For each APP_TABLE_SERIES table, drops and rebuilds the indexes of the base table and then
	 * of its audit table. substring(3) strips a three-character prefix, so "XX_Foo" gives the
	 * definition name "Foo".
	 */
	protected class MigrateATTables_index extends SqlRuntimeTableUtils {

		public MigrateATTables_index(DBConnectionAdmin dbc) throws Exception {
			super(dbc, APP_TABLE_SERIES);
		}

		@Override
		protected void processTable(DBConnectionAdmin dbc, String tableName)
				throws Exception {
			String definitionName = tableName.substring(3);
			CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, tableName);
			rebuildATTableIndexes(dbc, tableName, definitionName);
			String auditTableName = getAuditTableName(tableName);
			CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, auditTableName);
			rebuildATAuditTableIndexes(dbc, auditTableName, definitionName);
		}
	}
	
	/**
	 * Same drop-and-rebuild sequence as the AT pass, for DCS_TABLE_SERIES tables, again stripping
	 * three characters.
	 */
	protected class MigrateDCTables_index extends SqlRuntimeTableUtils {

		public MigrateDCTables_index(DBConnectionAdmin dbc) throws Exception {
			super(dbc, DCS_TABLE_SERIES);
		}

		@Override
		protected void processTable(DBConnectionAdmin dbc, String tableName)
				throws Exception {
			String definitionName = tableName.substring(3);
			CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, tableName);
			rebuildDCSTableIndexes(dbc, tableName, definitionName);
			String auditTableName = getAuditTableName(tableName);
			CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, auditTableName);
			rebuildDCSAuditTableIndexes(dbc, auditTableName, definitionName);
		}
	}
	
	/**
	 * Strips four characters, so "UDA_Foo" gives "Foo". The rebuild helpers here take the
	 * definition name before the table name, the reverse of the AT and DC passes. When there is no
	 * audit table, only the base table is rebuilt.
	 */
	protected class MigrateUDATables_index extends SqlRuntimeTableUtils {

		public MigrateUDATables_index(DBConnectionAdmin dbc) throws Exception {
			super(dbc, UDA_TABLE_SERIES);
		}

		@Override
		protected void processTable(DBConnectionAdmin dbc, String tableName)
				throws Exception {
			String definitionName = tableName.substring(4);
			CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, tableName);
			rebuildUDATableIndexes(dbc, definitionName, tableName);
			String auditTableName = getAuditTableName(tableName);
			if(auditTableName == null) return;
			CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, auditTableName);
			rebuildUDAAuditTableIndexes(dbc, definitionName, auditTableName);
		}
	}
	
	/**
	 * For each static table, creates the DIXU index on its audit table only when that table exists
	 * as a user table and does not yet have the index.
	 */
	protected class MigrateStaticAuditTables_dixu extends SqlRuntimeTableUtils {

		public MigrateStaticAuditTables_dixu(DBConnectionAdmin dbc) throws Exception {
			super(dbc, STATIC_AUDIT_TABLE_SERIES);
		}

		@Override
		protected void processTable(DBConnectionAdmin dbc, String tableName)
				throws Exception {
			String auditTableName = getAuditTableName(tableName);
			String indexName = "DIXU" + auditTableName;
			StringBuffer sql = new StringBuffer(256);
			sql.append("select count(*) from sys.indexes where object_id = object_id('[dbo].[");
			sql.append(auditTableName);
			sql.append("]') and name = '");
			sql.append(indexName);
			sql.append("'");
			ResultSet rs = dbc.executeQuery(sql.toString());
			// Stays -1 when no row comes back, which also satisfies the count < 1 test below.
			int count = -1;
			if (rs.next()) {
				count = rs.getInt(1);
			}
			DBExecute.closeResultSet(rs);
			
			StringBuffer sqlTableCount = new StringBuffer(256);
			sqlTableCount.append("select name from sys.objects where object_id = object_id('[dbo].[");
			sqlTableCount.append(auditTableName);
			sqlTableCount.append("]') ");
			sqlTableCount.append("and type = 'U'");
			rs = dbc.executeQuery(sqlTableCount.toString());
			// In sys.objects, type 'U' restricts the match to user tables.
			int isATTablePresent = 0;
			if(rs.next()) {
				isATTablePresent = 1;
			}
			DBExecute.closeResultSet(rs);

			// only create the index when the audit table exists and lacks it
			if(isATTablePresent==1){
				if (count < 1) {
					// Uses element 1 of the tablespace pair returned for the audit table. The
					// statement then passes through tmt.replace before it runs.
					String tablespace = getTablespacesForAuditTable(dbc, auditTableName)[1];
					sql = new StringBuffer(256);
					sql.append("create nonclustered index ");
					sql.append(indexName);
					sql.append(" on [dbo].[");
					sql.append(auditTableName);
					sql.append("] ( xfr_update_pid ) on ");
					sql.append(tablespace);
					String indexSql = tmt.replace(sql.toString());
					logger.logDebug(StackTrace.make(this), indexSql);
					dbc.execute(indexSql);
				}
			}
		}
	}
	
	/**
	 * Handles only tables named with "UDA_" that have an audit table. It drops and rebuilds the
	 * audit table's indexes, using the name without its four-character prefix.
	 */
	protected class MigrateRuntimeUDATables_constraint extends SqlRuntimeTableUtils {

		public MigrateRuntimeUDATables_constraint(DBConnectionAdmin dbc) throws SQLException, Exception {
			super(dbc, RUNTIME_AUDITABLE_TABLE_SERIES);
		}

		@Override
		protected void processTable(DBConnectionAdmin dbc, String tableName)
				throws SQLException, Exception {
			String auditTableName = getAuditTableName(tableName);
			if(auditTableName == null || !tableName.startsWith("UDA_")) return;
			CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, auditTableName);
			rebuildUDAAuditTableIndexes(dbc, tableName.substring(4), auditTableName);
		}
	}
	
	/**
	 * Before a UDA table's constraint is rebuilt, removes duplicate (object_key, site_num) rows so
	 * the rebuild can succeed. Tables where checkConstraint returns true are skipped entirely.
	 */
	protected class MigrateUDATables_constraint extends SqlRuntimeTableUtils {

		public MigrateUDATables_constraint(DBConnectionAdmin dbc) throws SQLException, Exception {
			super(dbc, UDA_TABLE_SERIES);
		}

		@Override
		protected void processTable(DBConnectionAdmin dbc, String tableName)
				throws SQLException, Exception {
			if(CommonHelperUtils.checkConstraint(dbc, logger, tableName)) return;
			String definitionName = tableName.substring(4);
			// Matches the backup table the procedure fills: "UDA_Foo" gives CR280648_Foo.
			String crTableName = "CR280648_" + definitionName;
			
			String sql = "select object_key, site_num, count(object_key) from " + tableName + " group by object_key, site_num having count(object_key) > 1";
			ResultSet rs = dbc.executeQuery(sql);
			if(rs.next()){
				logger.logInfo(StackTrace.make(this), "Find duplicate data and begin remove them in table " + tableName + ".");
				// The bound parameter is cleared after the call, so later statements on the shared
				// dbc do not carry it.
				dbc.addParameter("VARCHAR", tableName);
				dbc.executeStoredProc("", spName);
				dbc.clearParameters();
				logger.logInfo(StackTrace.make(this), "Successfully remove the data and you can check table " + crTableName + " for duplicate data.");
			}
			DBExecute.closeResultSet(rs);	
			rebuildUDATableConstraint(dbc, definitionName, tableName);
		}

		/**
		 * Drops any earlier copy first so CREATE PROCEDURE does not fail. The statement runs on a
		 * duplicate of dbc, which is closed afterwards.
		 */
		protected void createProcedureForSql(DBConnectionAdmin dbc) throws SQLException, Exception{
			dropProcedureForSql(dbc, spName);
			
			DBConnectionAdmin dup_dbc=dbc.dup();
			StringBuffer procStat = new StringBuffer();
			procStat.append("CREATE PROCEDURE ");
			procStat.append(spName + " \n");

			// The table name parameter is sized to the maximum identifier length, so the dynamic
			// SQL refers to the full table name.
			procStat.append("    @tableName VARCHAR(128) \n");
			procStat.append("AS \n");
			
			procStat.append("BEGIN \n");
			procStat.append("    DECLARE @className VARCHAR (128), \n");
			procStat.append("            @objectKey NUMERIC (19, 0), \n");
			procStat.append("            @siteNumber NUMERIC (19, 0), \n");
			procStat.append("            @moveData VARCHAR (1000), \n");
			procStat.append("            @deleteData VARCHAR (1000), \n");
			procStat.append("            @insertData VARCHAR (1000), \n");
			procStat.append("            @handleTempTable VARCHAR (1000), \n");
			procStat.append("            @cursorStat VARCHAR (1000) \n");
			procStat.append("    BEGIN TRY \n");
			procStat.append("        BEGIN TRANSACTION \n");
			
			// Starting at position 5 skips four characters, matching substring(4) in Java, so the
			// backup table name equals crTableName.
			procStat.append("        \tSET @className = SUBSTRING (@tableName, 5, LEN (@tableName)) \n");
			procStat.append("        \tIF EXISTS (SELECT 1 FROM sysobjects WHERE  xtype = 'U' AND name = 'CR280648_' + @className) \n");
			procStat.append("        \tBEGIN \n");
			procStat.append("        \t\tSET @handleTempTable = 'DROP TABLE CR280648_' + @className \n");
			procStat.append("        \t\tEXEC (@handleTempTable) \n");
			procStat.append("        \tEND \n");
			
			// WHERE 0=1 copies only the column layout into an empty backup table. The drop above
			// it ensures rows from an earlier run do not stay behind.
			procStat.append("        \tSET @handleTempTable = 'SELECT * INTO CR280648_' + @className + ' FROM ' + @tableName + ' Where 0=1' \n");
			procStat.append("        \tEXEC (@handleTempTable) \n");
			
			// The cursor is declared inside EXEC, so the OPEN below depends on it staying visible
			// after that dynamic batch ends.
			procStat.append("        \tSET @cursorStat = 'DECLARE TmpCur CURSOR FOR SELECT object_key, site_num FROM ' + @tableName + ' GROUP BY object_key, site_num HAVING COUNT (object_key) > 1' \n");
			procStat.append("        \tEXEC (@cursorStat) \n");
			
			procStat.append("        \tOPEN TmpCur \n");
			procStat.append("        \tFETCH NEXT FROM TmpCur INTO @objectKey, @siteNumber \n");
			procStat.append("        \tWHILE @@fetch_status = 0 \n");
			procStat.append("        \tBEGIN \n");
			// For each duplicated pair, the loop copies all its rows into the backup table,
			// deletes them from the source, then reinserts one row. That row has the highest
			// xfr_update_pid, with the latest last_modified_time breaking ties. For example, three
			// rows with pids 10, 12 and 12 leave the newer of the two pid-12 rows.
			procStat.append("        \t\tSET @moveData = 'INSERT INTO CR280648_' + @className + ' SELECT * FROM ' \n");
			procStat.append("        \t\t\t\t\t\t+ @tableName + ' WHERE object_key = ' + CAST(@objectKey AS VARCHAR) \n");
			procStat.append("        \t\t\t\t\t\t+ ' AND site_num = ' + CAST(@siteNumber AS VARCHAR) + ' ORDER by xfr_update_pid DESC, last_modified_time DESC' \n");
			procStat.append("        \t\tEXEC (@moveData) \n");
			procStat.append("        \t\tSET @deleteData = 'DELETE FROM ' + @tableName + ' WHERE object_key = '  \n");
			procStat.append("        \t\t\t\t\t\t\t+ CAST(@objectKey AS VARCHAR) + ' AND site_num = ' + CAST(@siteNumber AS VARCHAR) \n");
			procStat.append("        \t\tEXEC (@deleteData) \n");
			procStat.append("        \t\tSET @insertData = 'INSERT INTO ' + @tableName + ' SELECT TOP(1) * FROM CR280648_' \n");
			procStat.append("        \t\t\t\t\t\t+ @className + ' WHERE object_key = ' + CAST(@objectKey AS VARCHAR) \n");
			procStat.append("        \t\t\t\t\t\t+ ' AND site_num = ' + CAST(@siteNumber AS VARCHAR) + ' ORDER by xfr_update_pid DESC, last_modified_time DESC' \n");
			procStat.append("        \t\tEXEC (@insertData) \n");
			procStat.append("        \t\tFETCH NEXT FROM TmpCur INTO @objectKey, @siteNumber \n");
			procStat.append("        \tEND \n");
			procStat.append("        \tCLOSE TmpCur \n");
			procStat.append("        \tDEALLOCATE TmpCur \n");
			// All moves, deletes and re-inserts for one table commit together. On any error the
			// CATCH rolls the whole table back and raises the error again, so the caller sees the
			// failure.
			procStat.append("        COMMIT TRANSACTION \n");
			procStat.append("    END TRY \n");
			procStat.append("    BEGIN CATCH \n");
			procStat.append("    \tDECLARE @errMsg NVARCHAR (4000) \n");
			procStat.append("    \tSET @errMsg = ERROR_MESSAGE() \n");
			procStat.append("    \tROLLBACK TRANSACTION \n");
			// Passing the message as a %s argument keeps any percent signs in it from being read
			// as format codes. Severity 16 makes the call fail on the client.
			procStat.append("    \tRAISERROR ('%s', 16, 1, @errMsg) \n");
			procStat.append("    END CATCH \n");
			procStat.append("END \n");

			dup_dbc.execute(procStat.toString());
			dup_dbc.close();
		}

		/**
		 * Runs the drop only when sysobjects lists a procedure (xtype 'P') by that name, so the
		 * call is harmless when none exists. It uses its own duplicate connection, closed
		 * afterwards.
		 */
		protected void dropProcedureForSql(DBConnectionAdmin dbc, String proName) throws SQLException, Exception{
			DBConnectionAdmin dup_dbc=dbc.dup();
			StringBuffer sql =new StringBuffer();
			sql.append("");
			sql.append(" IF (EXISTS ( ");
			sql.append("  SELECT * FROM dbo.sysobjects where xtype='P' and name = '");
			sql.append(proName);
			sql.append("') ");
			sql.append(" )");
			sql.append("");
			sql.append(" drop procedure ");
			sql.append(proName);

			dup_dbc.execute(sql.toString());
			dup_dbc.close();
		}
	}
	
	
	/**
	 * Adds a parent_key column and widens atr_name on each AT table and its audit table. Indexes
	 * are added only to the base table. The fields hold the names for the current table, set by
	 * processTable and read by processATRowTable.
	 */
	protected class MigrateATRowTables extends SqlRuntimeTableUtils {
		
		private String definitionName = null;
		private String tableName = null;
		private String auditTableName = null;
		private String index2Name = null;
		private String index3Name = null;
		private boolean isHistorical;
		
		public MigrateATRowTables(DBConnectionAdmin dbc, Boolean historical)
				throws Exception {
			super(dbc, APP_TABLE_SERIES);
			isHistorical = historical;
		}

		@Override
		protected void processTable(DBConnectionAdmin dbc, String tableName)
				throws Exception {
			definitionName = tableName.substring(3);
			this.tableName = tableName;
			this.auditTableName = getAuditTableName(tableName);
			index2Name = "DAX2" + definitionName;
			index3Name = "DAX3" + definitionName;
			// processATRowTable returns true whenever it completes, so the audit table is
			// processed right after the base table. An exception on the base table stops both.
			if(processATRowTable(dbc,false)) 
				processATRowTable(dbc,true);
		}

		private boolean processATRowTable(DBConnectionAdmin dbc, boolean isAudit)
				throws Exception {
			String sql = null;
			String atTableName = tableName;
			if (isAudit){ 
				atTableName = auditTableName;}
			sql = "alter table "+atTableName+" add parent_key bigint null";
			
			dbc.execute(sql);
			
			// The new column is nullable, so existing rows are set to 0 explicitly.
			sql = "update "+atTableName+" set parent_key=0";
			dbc.execute(sql);
			
			sql = "alter table "+atTableName+" alter column atr_name nvarchar(64)";
			dbc.execute(sql);
			
			
			
			// The audit table gets only the column changes above. The base table gets the DAX2
			// index on parent_key in DSLARGEINDEX, and also the DAX3 index on atr_name when the
			// migration is historical.
			if (!isAudit) {
				sql = "create index " + index2Name + " on " + atTableName
						+ " ( parent_key ) on ";
				StringBuffer sb = new StringBuffer(sql);
					sb.append("DSLARGEINDEX");

				dbc.execute(tmt.replace(sb.toString()));
				
				if (isHistorical) {
					sql = "create index " + index3Name + " on " + atTableName
							+ " (atr_name) on ";
					sb = new StringBuffer(sql);
						sb.append("DSLARGEINDEX");
					dbc.execute(tmt.replace(sb.toString()));
				}
			}
			

		
			return true;
		}
	}

}
