/*
 * Applies Oracle-specific schema migrations to the application's runtime tables, using the shared
 * connection dbc and logger. For the UDA tables, it creates a temporary stored procedure, uses it
 * to remove duplicate (object_key, site_num) rows, adds the constraint, and then drops the
 * procedure. For the AT row tables, it adds a parent_key column and indexes. For the audit tables,
 * it creates xfr_update_pid indexes. Runtime table indexes are rebuilt only once, which is
 * recorded by a SITE_CONFIG flag. Each inner class hands a table series to OracleRuntimeTableUtils
 * and defines processTable(dbc, tn) for one table; the outer methods build these classes and call
 * process().
 */
package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Uses the dbc connection and logger it inherits, and adds the Oracle forms of the migration
 * steps.
 */
public class Migrate81188200 extends com.allevia.plantops.admin.dcfScripts.Migrate81188200 {
	/*Oracle stored proc name*/
	final String spName = "DSREMOVEDUPLICATEDATA_280648";
	/*This method add the constraint on the table column:(object_key, site_num). */
	public void migrateUDATablesConstraint() throws SQLException, Exception {
		// The procedure must exist before process() runs, because processTable calls it for tables
		// with duplicate rows. If process() throws, the drop step is skipped and the procedure
		// stays behind; CREATE OR REPLACE lets a later run overwrite it.
		MigrateUDATables_constraint dbConn = new MigrateUDATables_constraint(dbc);
		dbConn.createProcedureForOracle(dbc);
		dbConn.process();
		dbConn.dropProcedureForOracle(dbc, spName);
		// Runs after the base UDA tables so their audit tables get their indexes rebuilt too.
		new MigrateRuntimeUDATables_constraint(dbc).process();
	}

	/*This method add the column (parent_key) and index on column(atr_name) for the AT row tables*/
	public void migrateATRowTables(String publicHistoryInd) throws Exception {
		// Boolean.valueOf returns true only for "true" in any letter case; null or any other text
		// gives false, and then the DAX3 atr_name index is skipped.
		new MigrateATRowTables(dbc, Boolean.valueOf(publicHistoryInd)).process();
	}

	/*
	 *  Drops the given index and recreates it on xfr_update_pid, keeping its original tablespace.
	 */
	public void reCreateDIXU( String tableName , String idxName) throws Exception {
		//get tablespace name for original idx
		StringBuffer sql = new StringBuffer(256);
		// user_indexes stores unquoted names in upper case, so the names passed in must match that
		// case, or no row is found.
		sql.append("select tablespace_name from user_indexes ");
		sql.append("where index_name = '");
		sql.append(idxName);
		sql.append("' and table_name = '");
		sql.append(tableName);
		sql.append("'");

		// Stays null when no matching index row exists, and the index is then recreated without a
		// tablespace clause, so it goes to the default tablespace.
		String tableSpace = null;
		ResultSet res = dbc.executeQuery(sql.toString());
		if (res.next())
			tableSpace = res.getString(1);
		DBExecute.closeResultSet(res);

		StringBuffer buf = new StringBuffer(256);
		buf.append("drop index ");
		buf.append(idxName);
		// A failed drop, for example when the index does not exist, is ignored so that the create
		// still runs.
		try{			dbc.execute(buf.toString());		}catch(SQLException sqe){}

		buf = new StringBuffer(256);
		buf.append("create index ");
		buf.append(idxName);
		buf.append(" on ");
		buf.append(tableName);
		buf.append(" ( xfr_update_pid ) ");
		if (tableSpace != null){
			buf.append("tablespace ");
			buf.append(tableSpace);
		}
		// The statement is logged before it runs, so a failed create still leaves its SQL in the
		// debug log.
		logger.logDebug(StackTrace.make(this), buf.toString());
		dbc.execute(buf.toString());
	}

	public void addDIXUToStaticAuditTables() throws Exception {
		MigrateStaticAuditTables_dixu task = new MigrateStaticAuditTables_dixu(dbc);
		task.process();
	}

	/** 
	 * This method is to run reIndexes for AT, DC and UDA runtime tables.
	 */
	public void reindexRuntimeTables() throws Exception {
		// The flag is written only after all three rebuilds finish. If any of them throws, the
		// flag stays unset and the next run repeats all three.
		if(!isIndexedAlready()) {
			new MigrateATTables_index(dbc).process();
			new MigrateDCTables_index(dbc).process();
			new MigrateUDATables_index(dbc).process();
			tagIndexedDone();
		}
	}

	/** 
	 * This method is to use to check the reIndexes for runtime tables is performed or not.
	 * @return true: means re-index has been done
	 *              false: means re-index not performed
	 */
	protected boolean isIndexedAlready() throws Exception {
		// Any matching row counts as done, and item_value is never read. A failing query, such as
		// one against a missing SITE_CONFIG, is treated as not yet indexed.
		boolean ret = true;
		String sql = "select item_value from SITE_CONFIG where item_name = 'ReIndexesForRunTimeTables'";
		try {
			ResultSet res = dbc.executeQuery(sql);
			if(!res.next()) {
				logger.logInfo(StackTrace.make(this), "Found runtime table indexes need rebuilding.");
				ret = false;
			}
			DBExecute.closeResultSet(res);
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}
	
	/** 
	 * This method is to use to tag that reIndexes for runtime tables has been done.
	 */
	public void tagIndexedDone() throws Exception {
		String sql = "insert into SITE_CONFIG (item_name,item_value) values('ReIndexesForRunTimeTables','true')";
		try {
			// A failed insert is logged, not rethrown, so the rebuild counts as not done and runs
			// again next time.
			dbc.execute(sql);
		}catch(Exception e) {
			logger.logException(StackTrace.make(this), "Failed to run SQL: " + sql, e);
		}
	}
	/* 
	 * This method will add the index(DIXU<tablename>) for the audit tables of static table.
	 */
	protected  class MigrateStaticAuditTables_dixu extends OracleRuntimeTableUtils{
		public MigrateStaticAuditTables_dixu(DBConnectionAdmin dbc) throws Exception {
			super(dbc, STATIC_AUDIT_TABLE_SERIES);
		}

		protected void processTable(DBConnectionAdmin admin, String tn) throws Exception {
			String audittablename = getAuditTableName(tn);
			// For example, audit table PUMP_AUD gives index DIXUPUMP_AUD.
			String dixuidxname = "DIXU" + audittablename;

			// check for index
			StringBuffer sql = new StringBuffer(256);
			sql.append("select count(*) from user_indexes "); 
			sql.append("where table_name = '");
			sql.append(audittablename.toUpperCase());
			sql.append("' and index_name = '");
			sql.append(dixuidxname.toUpperCase());
			sql.append("'");
			// Starts at -1 so that a missing count row also counts as "no index" in the check
			// below.
			int ict = -1;
			ResultSet ires = dbc.executeQuery(sql.toString());
			if (ires.next()){
				ict = ires.getInt(1);
			}
			DBExecute.closeResultSet(ires);
			// in case of missing audit tables
			StringBuffer sb = new StringBuffer(256);
			sb.append("select table_name from USER_TABLES where table_name = upper('");
			sb.append(audittablename);
			sb.append("')");

			ResultSet res = null;
			int ctr = 0;
			res = dbc.executeQuery(sb.toString());
			// ctr becomes 1 only when the audit table exists, so series members without an audit
			// table are skipped.
			if(res.next()) ctr = 1;
			DBExecute.closeResultSet(res);
			// The index is created only when the table exists and has no index of this name, so
			// running this again does nothing.
			if (ctr == 1 && ict < 1){
				String tablespaces[] = getTablespacesForAuditTable(dbc, audittablename);
				StringBuffer buf = new StringBuffer(256);
				buf.append("create index ");
				buf.append(dixuidxname);
				buf.append(" on ");
				buf.append(audittablename);
				buf.append(" ( xfr_update_pid ) ");
				buf.append("tablespace ");
				// Only the second entry returned by getTablespacesForAuditTable is used for the
				// index.
				buf.append(tablespaces[1]);
				String txt = tmt.replace(buf.toString());
				logger.logDebug(StackTrace.make(this), txt);
				dbc.execute(txt);
			}
		}
	}

	protected  class MigrateATTables_index extends OracleRuntimeTableUtils{
		public MigrateATTables_index(DBConnectionAdmin dbc) throws Exception {
			super(dbc, APP_TABLE_SERIES);
		}

		protected void processTable(DBConnectionAdmin dbc, String tn) throws Exception {
			// For example, "AT_PUMP" gives "PUMP", the name the rebuild helpers use for the index
			// names.
			String name = tn.substring(3); //remove AT_ prefix
			// Indexes and constraints are dropped before the rebuild on the base table first, and
			// then on its audit table.
			CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, tn);
			rebuildATTableIndexes(dbc, tn , name);

			String audittablename = getAuditTableName(tn);
			CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, audittablename);
			rebuildATAuditTableIndexes(dbc, audittablename , name);
		}
	}

	protected  class MigrateDCTables_index extends OracleRuntimeTableUtils{
		public MigrateDCTables_index(DBConnectionAdmin dbc) throws Exception {
			super(dbc, DCS_TABLE_SERIES);
		}

		protected void processTable(DBConnectionAdmin dbc, String tn) throws Exception {
			// Drops the three-character DC_ prefix in the same way as the AT tables.
			String name = tn.substring(3); //remove DC_ prefix
			CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, tn);
			rebuildDCSTableIndexes(dbc, tn , name);

			String audittablename = getAuditTableName(tn);
			CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, audittablename);
			rebuildDCSAuditTableIndexes(dbc, audittablename , name);
		}
	}

	class MigrateRuntimeUDATables_constraint extends OracleRuntimeTableUtils {
		public MigrateRuntimeUDATables_constraint(DBConnectionAdmin dbc) throws SQLException, Exception {
			super(dbc, RUNTIME_AUDITABLE_TABLE_SERIES);
		}

		protected void processTable(DBConnectionAdmin dbc, String tn) throws SQLException, Exception {
			String audittablename = getAuditTableName(tn);
			// A table with no audit table has nothing to rebuild here.
			if (audittablename == null) return;
			
			// Only UDA_ members of the runtime series are handled, and substring(4) strips that
			// four-character prefix.
			if ((tn).startsWith("UDA_")) {
				CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, audittablename);
				rebuildUDAAuditTableIndexes(dbc, tn.substring(4), audittablename);
			}
		}
	}
	
	
	protected  class MigrateUDATables_index extends OracleRuntimeTableUtils{
		public MigrateUDATables_index(DBConnectionAdmin dbc) throws Exception {
			super(dbc, UDA_TABLE_SERIES);
		}
		protected void processTable(DBConnectionAdmin dbc, String tn) throws Exception {
			// The base UDA table is always rebuilt; the audit step below is skipped when there is
			// no audit table.
			String name = tn.substring(4); //remove UDA_ prefix
			CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, tn);
			rebuildUDATableIndexes(dbc, name, tn);
			String audittablename = getAuditTableName(tn);
			if (audittablename == null) return;
			CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, audittablename);
			rebuildUDAAuditTableIndexes(dbc, name, audittablename);
		}
	}

	class MigrateUDATables_constraint extends OracleRuntimeTableUtils {
		public MigrateUDATables_constraint(DBConnectionAdmin dbc) throws SQLException, Exception {
			super(dbc, UDA_TABLE_SERIES);
		}

		protected void processTable(DBConnectionAdmin admin, String tn) throws Exception {
			// Tables for which checkConstraint returns true are left untouched, so a table is
			// deduplicated only before its constraint is added.
			if (!CommonHelperUtils.checkConstraint(admin, logger, tn)) {
				String name = tn.substring(4); //remove UDA_ prefix
				String tempTable = "CR280648_" + name;
				/*oracle: table name is limited to 30 characters*/
				if(tempTable.length() > 30) {
					// Matches the procedure's SUBSTR(..., 1, 30). For example, a 25-character name
					// gives 9 + 25 = 34 characters, cut to 30, so the logged name is the table the
					// procedure fills.
					tempTable = tempTable.substring(0, 30);
				}
				/*Find and delete duplicate data 
				 *  And then add unique constraint on table column (object_key, site_num)
				 * */
				StringBuffer sb = new StringBuffer();
				// This probe finds whether any (object_key, site_num) group has more than one row;
				// the procedure is called only if it does.
				sb.append("select object_key, site_num, count(object_key) from ");
				sb.append(tn);
				sb.append(" group by object_key, site_num ");
				sb.append("having count(object_key) > 1");
				ResultSet res = dbc.executeQuery(sb.toString());
				if(res.next()) {
					logger.logInfo(StackTrace.make(this), "Find duplicate data and begin remove them in table " + tn + ".");
					/*invoke stored proc to delete duplicate data*/
					dbc.addParameter("VARCHAR", tn);
					dbc.executeStoredProc("", spName);
					// Parameters are cleared after the call so that the table name does not carry
					// over to the next statement on dbc.
					dbc.clearParameters();
					logger.logInfo(StackTrace.make(this), "Successfully remove the data in table and you can check table " + tempTable +
							" for duplicate data.");
				}
				DBExecute.closeResultSet(res);
				// The constraint is rebuilt whether or not duplicates were found, because by now
				// the table has no duplicates left.
				rebuildUDATableConstraint(admin, name, tn);
			}
		}

		/** 
		 * This method is to create stored proc for move duplicate data to temp table for oracle.
		 */
		protected void createProcedureForOracle(DBConnectionAdmin dbc) throws Exception{
			// The DDL runs on a duplicate connection, which is closed afterwards; if execute
			// throws, the close is skipped.
			DBConnectionAdmin tdb = dbc.dup();
			StringBuffer createSP = new StringBuffer();
			createSP.append("CREATE OR REPLACE PROCEDURE " + spName + " \n");
			createSP.append("    ( tbName IN VARCHAR2) \n");
			createSP.append("AS \n");
			createSP.append("    objectKey           NUMBER; \n");
			createSP.append("    siteNumber          NUMBER; \n");
			createSP.append("    cnt                 NUMBER; \n");
			createSP.append("    tablename           VARCHAR2(30); \n");
			createSP.append("    tempTbName          VARCHAR2(30); \n");
			createSP.append("    src_cur             NUMBER; \n");
			createSP.append("    ignorecount         NUMBER; \n");
			createSP.append("    handleTempTable     VARCHAR (1000); \n");
			createSP.append("    moveData            VARCHAR (1000); \n");
			createSP.append("    deleteData          VARCHAR (1000); \n");
			createSP.append("    insertData          VARCHAR (1000); \n");
			createSP.append("    sqlr                VARCHAR2(1000); \n");
			createSP.append("BEGIN \n");
			createSP.append("    tablename := upper(tbName); \n");
			// SUBSTR(tableName, 5) strips the four-character UDA_ prefix, in the same way as the
			// Java substring(4).
			createSP.append("    tempTbName := SUBSTR('CR280648_' || SUBSTR(tableName, 5), 1, 30); \n");
			createSP.append("    SELECT count(*) \n");
			createSP.append("      INTO cnt \n");
			createSP.append("      FROM user_tables \n");
			createSP.append("     WHERE table_name = tempTbName; \n");
			// Any old temp table is dropped and recreated with WHERE 0=1, so it has the source
			// columns but starts empty each run.
			createSP.append("    IF (cnt > 0) then \n");
			createSP.append("    BEGIN \n");
			createSP.append("        handleTempTable := 'DROP TABLE ' || tempTbName; \n");
			createSP.append("        EXECUTE IMMEDIATE handleTempTable; \n");
			createSP.append("    END; \n");
			createSP.append("    END IF; \n");
			createSP.append("    handleTempTable := 'CREATE TABLE ' || tempTbName || ' AS SELECT * FROM ' || tablename || ' WHERE 0=1'; \n");
			createSP.append("    EXECUTE IMMEDIATE handleTempTable; \n");
			createSP.append("    BEGIN \n");
			// For each duplicate group, every row is copied to the temp table and deleted from the
			// source, and then the newest copy (highest xfr_update_pid, then latest
			// last_modified_time) is inserted back. For example, a group with three rows leaves
			// one row in the source and three rows in the temp table.
			createSP.append("        sqlr := 'SELECT object_key, site_num FROM ' || tableName || ' GROUP BY object_key, site_num HAVING COUNT (object_key) > 1' ; \n");
			createSP.append("        src_cur := DBMS_SQL.open_cursor; \n");
			createSP.append("        DBMS_SQL.parse(src_cur, sqlr, DBMS_SQL.native); \n");
			createSP.append("        DBMS_SQL.define_column(src_cur, 1, objectKey); \n");
			createSP.append("        DBMS_SQL.define_column(src_cur, 2, siteNumber); \n");
			createSP.append("        ignorecount := DBMS_SQL.EXECUTE(src_cur); \n");
			createSP.append("        LOOP \n");
			createSP.append("            IF DBMS_SQL.fetch_rows(src_cur) > 0 THEN \n");
			createSP.append("                DBMS_SQL.column_value(src_cur, 1, objectKey);  \n");
			createSP.append("                DBMS_SQL.column_value(src_cur, 2, siteNumber); \n");
			createSP.append("                moveData := 'INSERT INTO ' || tempTbName || ' SELECT * FROM ' \n");
			createSP.append("                         || tableName || ' WHERE object_key = ' || objectKey \n");
			createSP.append("                         || ' AND site_num = ' || siteNumber \n");
			createSP.append("                         || ' ORDER by xfr_update_pid DESC, last_modified_time DESC'; \n");
			createSP.append("                deleteData := 'DELETE FROM ' || tableName || ' WHERE object_key = ' \n");
			createSP.append("                         || objectKey || ' AND site_num = ' || siteNumber ;  \n");
			createSP.append("                insertData := 'INSERT INTO ' || tableName || ' SELECT * FROM (SELECT * FROM ' \n");
			createSP.append("                         || tempTbName || ' WHERE object_key = ' || objectKey \n");
			createSP.append("                         || ' AND site_num = ' || siteNumber \n");
			createSP.append("                         || ' ORDER by xfr_update_pid DESC, last_modified_time DESC) WHERE rownum = 1'; \n");
			createSP.append("                EXECUTE IMMEDIATE moveData; \n");
			createSP.append("                EXECUTE IMMEDIATE deleteData; \n");
			createSP.append("                EXECUTE IMMEDIATE insertData; \n");
			createSP.append("            ELSE \n");
			createSP.append("                EXIT; \n");
			createSP.append("            END IF; \n");
			createSP.append("        END LOOP; \n");
			// A single commit after the loop makes the deduplication of the whole table succeed or
			// fail as one unit.
			createSP.append("        COMMIT; \n");
			createSP.append("    EXCEPTION \n");
			// Any failure rolls back the whole deduplication, and the error is raised again, so
			// the caller sees the failure.
			createSP.append("        WHEN OTHERS THEN \n");
			createSP.append("            ROLLBACK; \n");
			createSP.append("            RAISE; \n");
			createSP.append("    END; \n");
			createSP.append("    DBMS_SQL.close_cursor(src_cur); \n");
			createSP.append("EXCEPTION \n");
			createSP.append("    WHEN others then \n");
			// The first 200 characters of the error are written to DBMS_OUTPUT, and the error is
			// raised again to the caller.
			createSP.append("        DBMS_OUTPUT.put_line(SUBSTR(SQLERRM, 1, 200)); \n");
			createSP.append("        RAISE; \n");
			createSP.append("END; \n");
			tdb.execute(createSP.toString());
			tdb.close();
		}
		protected void dropProcedureForOracle(DBConnectionAdmin dbc, String name) throws Exception{
			DBConnectionAdmin tdb = dbc.dup();	
			StringBuffer dp = new StringBuffer();
			dp.append("");
			// Checks user_objects first so that dropping a procedure that does not exist causes no
			// error. The name is compared exactly as passed, and the upper-case spName matches how
			// Oracle stores it.
			dp.append("DECLARE cnt number; \n");
			dp.append("        dropSP varchar2(100); \n");
			dp.append("BEGIN \n");
			dp.append("    SELECT count(*) \n");
			dp.append("      INTO cnt \n");
			dp.append("      FROM user_objects \n");
			dp.append("     WHERE object_type = 'PROCEDURE' \n");
			dp.append("       AND object_name = '" + name + "'; \n ");
			dp.append("    IF(cnt > 0) THEN \n");
			dp.append("        dropSP := 'drop procedure " + name + " '; \n");
			dp.append("        EXECUTE IMMEDIATE dropSP; \n");
			dp.append("    END IF; \n");
			dp.append("END; ");
			tdb.execute(dp.toString());
			tdb.close();
		}
	}

	protected class MigrateATRowTables extends  OracleRuntimeTableUtils {
		/**
		 * These fields hold the table currently being processed. processTable sets them and
		 * processATRowTable reads them, and each new table overwrites them.
		 */
		private String atDefinitionName = null;
		private String tableName = null;
		private String auditTableName = null;
		private String index2Name = null;
		private String index3Name = null;
		private boolean isHistorical;

		public MigrateATRowTables(DBConnectionAdmin dbc, Boolean publicHistoryInd) throws Exception {
			super(dbc, APP_TABLE_SERIES);
			isHistorical = publicHistoryInd.booleanValue();
		}

		protected void processTable(DBConnectionAdmin dbc, String tn) throws Exception {

			atDefinitionName = tn.substring(3);
			tableName = tn;
			auditTableName = getAuditTableName(tableName);
			index2Name = "DAX2" + atDefinitionName;
			index3Name = "DAX3" + atDefinitionName;

			// processATRowTable either returns true or throws, so the audit table is processed
			// only after its base table succeeds.
			if (processATRowTable(dbc, false))
				processATRowTable(dbc, true);
		}

		private boolean processATRowTable(DBConnectionAdmin admin, boolean isAuditTable) throws Exception {

			String workingTableName = tableName;
			String indName = null;

			if (isAuditTable)
				workingTableName = auditTableName;

			boolean success = false;

			/*
			 * add parent_key fields, index
			 */
			final String alterAddFieldSQL = "alter table " + workingTableName + " add ( parent_key NUMBER(19, 0) null )";
			// parent_key is added as nullable, and the update below sets it to 0 on every existing
			// row.
			dbc.execute(alterAddFieldSQL);

			// set parent_key to 0
			final String alterUpdateSQL = "update " + workingTableName + " set parent_key=0";
			dbc.execute(alterUpdateSQL);

			// increase size of atr_name field

			final String alterModifyAtrNameSQL = "alter table " + workingTableName + " modify atr_name VARCHAR2(128)";
			// Widens atr_name to 128 characters on both the base table and the audit table.
			dbc.execute(alterModifyAtrNameSQL);

			// indexes are created on the base table only
			if (!isAuditTable) {
				// DAX2 indexes parent_key in the DSLARGEINDEX tablespace, and the text goes
				// through tmt.replace before it runs.
				indName = index2Name;
				StringBuffer buf = new StringBuffer();
				buf.append("create index ");
				buf.append(indName);
				buf.append(" on ");
				buf.append(workingTableName);
				buf.append(" (parent_key) ");
				buf.append("tablespace ");
				String indexSQL = buf.toString();
				buf = new StringBuffer(indexSQL);
				buf.append("DSLARGEINDEX");
				indexSQL = tmt.replace(buf.toString());
				dbc.execute(indexSQL);

				// The DAX3 index on atr_name is created only when the publicHistoryInd passed to
				// migrateATRowTables is true.
				if (isHistorical) {
					indName = index3Name;
					buf = new StringBuffer();
					buf.append("create index ");
					buf.append(indName);
					buf.append(" on ");
					buf.append(workingTableName);
					buf.append(" (atr_name) ");
					buf.append("tablespace ");
					indexSQL = buf.toString();
					buf = new StringBuffer(indexSQL);
					buf.append("DSLARGEINDEX");
					indexSQL = tmt.replace(buf.toString());
					dbc.execute(indexSQL);
				}
			}
			success = true;
			return success;
		}
	}

} //end of Migrate81188200
