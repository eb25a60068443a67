/*
 * Converts chosen Oracle VARCHAR2 columns to NVARCHAR2 of the same character length. It reads
 * ALTER TABLE statements generated from the user_tab_cols dictionary view on dbc, queues them on a
 * duplicate connection from dbc.dup(), and runs them as JDBC-style batches. migrateXSOTables keeps
 * only statements whose TABLE.COLUMN key is in a fixed list. The other public methods go through
 * migrateNVARCHAR2ForTable, which converts every VARCHAR2 column of up to 2000 characters in one
 * named table. The series methods create an inner OracleRuntimeTableUtils subclass whose
 * processTable receives a table name prefix and migrates that table, plus a derived archive table
 * for three of the series.
 */
package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.RuntimeTableUtils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class OracleNvarcharMigrationUtils extends CommandFileHelper {
	
	/**
	 * This procedure migrates those XSO character datatype which can contain characters with an UNICODE coverage
	 *  
	 * @throws Exception
	 */
	public void migrateXSOTables() throws Exception {
		
		// Matching uses plain equals against the first query column, so entries must be spelled
		// exactly as user_tab_cols reports TABLE.COLUMN, for example UNIT.PART_NUMBER.
		ArrayList unicodeColumns = new ArrayList();
		unicodeColumns.add("TRACKED_OBJECT_HISTORY.TOBJ_TYPE");
		unicodeColumns.add("TRACKED_OBJECT_HISTORY_A.TOBJ_TYPE");
		unicodeColumns.add("UNIT.PART_NUMBER");
		unicodeColumns.add("UNIT_A.PART_NUMBER");
		unicodeColumns.add("UNIT.PART_REVISION");
		unicodeColumns.add("UNIT_A.PART_REVISION");
		unicodeColumns.add("UNIT.SERIAL_NUMBER");
		unicodeColumns.add("UNIT_A.SERIAL_NUMBER");
		unicodeColumns.add("BOX.BOX_NAME");
		unicodeColumns.add("BOX_A.BOX_NAME");
		unicodeColumns.add("LOT.LOT_NAME");
		unicodeColumns.add("LOT_A.LOT_NAME");
		unicodeColumns.add("LOT.PART_NUMBER");
		unicodeColumns.add("LOT_A.PART_NUMBER");
		unicodeColumns.add("LOT.PART_REVISION");
		unicodeColumns.add("LOT_A.PART_REVISION");
		unicodeColumns.add("WORK_ORDER_ITEMS.ORDER_ITEM");
		unicodeColumns.add("WORK_ORDER_ITEMS_A.ORDER_ITEM");
		unicodeColumns.add("WORK_ORDER_ITEMS.PART_NUMBER");
		unicodeColumns.add("WORK_ORDER_ITEMS_A.PART_NUMBER");
		unicodeColumns.add("WORK_ORDER_ITEMS.PART_REVISION");
		unicodeColumns.add("WORK_ORDER_ITEMS_A.PART_REVISION");
		unicodeColumns.add("CREW_USER.USER_ROLE");
		unicodeColumns.add("CREW_USER_A.USER_ROLE");
		unicodeColumns.add("TRACKED_OBJECT_STATUS.STATE");
		unicodeColumns.add("TRACKED_OBJECT_STATUS_A.STATE");

		StringBuffer sql = new StringBuffer(2048);
		sql.append("select ");
		// Column 1 is the TABLE.COLUMN key used for filtering and column 2 the DDL; a
		// UNIT.PART_NUMBER column with char_length 40 yields "alter table UNIT modify (
		// PART_NUMBER NVARCHAR2( 40 ) )".
		sql.append("  user_tab_cols.table_name || '.' || user_tab_cols.column_name "); 
		sql.append(", 'alter table ' || user_tab_cols.table_name || ' modify ( '");
		sql.append("|| user_tab_cols.column_name || ' NVARCHAR2( ' || user_tab_cols.char_length || ' ) )' ");
		sql.append("from user_tab_cols ");
		// Only tables listed in XFR_SCHEMA_OBJECT as object_type 'Table' are considered, matched
		// case-insensitively; unlike getAlterQuery, this query has no 2000-character limit.
		sql.append("join XFR_SCHEMA_OBJECT "); 
		sql.append("  on upper(user_tab_cols.table_name) = upper(XFR_SCHEMA_OBJECT.object_name) ");
		sql.append(" and XFR_SCHEMA_OBJECT.object_type = 'Table' ");
		sql.append("where user_tab_cols.data_type = 'VARCHAR2' ");
		sql.append("order by user_tab_cols.table_name, user_tab_cols.column_id ");
		
		// Statements are queued on the duplicate, while the result set stays open on dbc.
		DBConnectionAdmin dbcTemp = dbc.dup();
		ResultSet rs = dbc.executeQuery(sql.toString());
	
		int i = 0;
		while (rs.next()) {
			
			if (!unicodeColumns.contains(rs.getString(1))) {
				continue;
			}
			
			dbcTemp.batchUpdateStmt(rs.getString(2));
			++i;
			
			// Flushes every 500 queued statements and restarts the count; with 1200 matches,
			// batches run at 500 and 1000, and the last 200 run at the final flush below.
			if (i % 500 == 0) {
				DBExecute.executeBatchStmts(dbcTemp);
				i = 0;
			}
		}
		
		// Runs whatever is still queued, which can be nothing when no column matched or the count
		// ended on a multiple of 500.
		DBExecute.executeBatchStmts(dbcTemp);
		DBExecute.closeResultSet(rs);
	}

 /**
  * This procedure migrates those Hierarchy columns with a DATATYPE VARCHAR2 into a NVARCHAR2 column;
  * 
  * @throws Exception
  */
	public void migrateHierarchyMetaData() throws Exception {
		// Each table gets its own duplicate connection and batch, with HIERARCHY converted before
		// HIERARCHY_LEVEL.
		migrateNVARCHAR2ForTable(dbc, "HIERARCHY");
		migrateNVARCHAR2ForTable(dbc, "HIERARCHY_LEVEL");	
	}

	/**
	 * This query captures those Oracle table columns with a DATATYPE VARCHAR2; 
	 */
	public static String getAlterQuery(String table) {
		StringBuffer sql = new StringBuffer(2048);
		sql.append("select ");
		sql.append("  'alter table ' || user_tab_cols.table_name || ' modify ( ' ");
		sql.append("|| user_tab_cols.column_name || ' NVARCHAR2( ' || user_tab_cols.char_length || ' ) )' ");
		sql.append("from user_tab_cols ");
		sql.append("where user_tab_cols.data_type = 'VARCHAR2' ");
		// The name is placed inside a quoted literal, and both sides are uppercased, so
		// "hierarchy" matches HIERARCHY; an unknown table gives an empty result and an empty
		// batch.
		sql.append("  and upper(user_tab_cols.table_name) = upper('"); sql.append(table); sql.append("') ");
		sql.append("  and user_tab_cols.char_length <= 2000 ");// only columns of up to 2000 characters
		sql.append("order by user_tab_cols.column_id");
		return sql.toString();
	}
	
	/**
	 * This procedure migrates the VARCHAR2 columns (up to 2000 characters) of the table mentioned to NVARCHAR2 datatype;
	 * 
	 * @param dbc
	 * @param table
	 * @throws Exception
	 */
	public static void migrateNVARCHAR2ForTable(DBConnectionAdmin dbc, String table) throws Exception {
		// All statements for the table go into one batch with no 500-statement chunking; the
		// duplicate is closed after the batch runs, before the result set is closed.
		DBConnectionAdmin dbcTemp = dbc.dup();
		ResultSet rs = dbc.executeQuery(getAlterQuery(table));
		while (rs.next()) {
			dbcTemp.batchUpdateStmt(rs.getString(1));
		}
		DBExecute.executeBatchStmts(dbcTemp);
		dbcTemp.close();
		DBExecute.closeResultSet(rs);
	}
	
	/** HN series tables (data table type 3) */
	public void migrateHNSeries() throws Exception {
		// process() comes from OracleRuntimeTableUtils; each inner class here supplies only
		// processTable, which receives the connection and the table name prefix.
		new MigrateHNSeries(dbc, RuntimeTableUtils.HIERARCHY_TABLE_SERIES).process();
	}
	
	/** AT series tables (data table type 7) */
	public void migrateATSeries() throws Exception {
		new MigrateATSeries(dbc, RuntimeTableUtils.APP_TABLE_SERIES).process();
	}
	
	/** DC series tables (data table type 1) */
	public void migrateDCSeries() throws Exception {
		new MigrateDCSeries(dbc, RuntimeTableUtils.DCS_TABLE_SERIES).process();
	}
	
	/** UDA series tables (data table type 2) */
	public void migrateUDASeries() throws Exception {
		new MigrateUDASeries(dbc, RuntimeTableUtils.UDA_TABLE_SERIES).process();
	}
	/** STA series tables (data table type 8) */
	public void migrateSTASeries() throws Exception {
		new MigrateSTASeries(dbc, RuntimeTableUtils.STA_TABLE_SERIES).process();
	}
	
	/**
	 * Converts only the table named by the prefix, with no archive counterpart.
	 */
	class MigrateHNSeries extends OracleRuntimeTableUtils {
		public MigrateHNSeries(DBConnectionAdmin dbc, short dataTableType) throws SQLException, Exception {
			super(dbc, dataTableType);
		}
		
		protected void processTable(DBConnectionAdmin dbcTemp, String tblNamePrefix) throws SQLException,
				Exception {
			migrateNVARCHAR2ForTable(dbcTemp, tblNamePrefix);
		}
	} // class MigrateHNSeries
	
	class MigrateATSeries extends OracleRuntimeTableUtils {
		
		public MigrateATSeries(DBConnectionAdmin dbc, short dataTableType) throws Exception {
			super(dbc, dataTableType);
		}
		
		protected void processTable(DBConnectionAdmin dbcTemp, String tblNamePrefix) throws SQLException,
				Exception {
				// Forms the archive name by replacing the first two characters with AA, so
				// "AT0001" becomes "AA0001"; a prefix shorter than two characters makes substring
				// throw StringIndexOutOfBoundsException.
				String archiveTblNamePrefix = "AA" + tblNamePrefix.substring(2);
				migrateNVARCHAR2ForTable(dbcTemp, tblNamePrefix);
				migrateNVARCHAR2ForTable(dbcTemp, archiveTblNamePrefix);
		}
	} // class MigrateATSeries

	class MigrateDCSeries extends OracleRuntimeTableUtils {
		
		public MigrateDCSeries(DBConnectionAdmin dbc, short dataTableType) throws Exception {
			super(dbc, dataTableType);
		}
		
		protected void processTable(DBConnectionAdmin dbcTemp, String tblNamePrefix) throws SQLException,
				Exception {
			// Same scheme with DA, so "DC0001" becomes "DA0001"; the live table is converted
			// before its archive.
			String archiveTblNamePrefix = "DA" + tblNamePrefix.substring(2);
			migrateNVARCHAR2ForTable(dbcTemp, tblNamePrefix);
			migrateNVARCHAR2ForTable(dbcTemp, archiveTblNamePrefix);		
		}
	} // class MigrateDCSeries

	
	class MigrateUDASeries extends OracleRuntimeTableUtils {
		public MigrateUDASeries(DBConnectionAdmin dbc, short dataTableType) throws Exception {
			super(dbc, dataTableType);
		}
		
		protected void processTable(DBConnectionAdmin dbcTemp, String tblNamePrefix) throws SQLException,
				Exception {
			// Forms the archive name by appending "_A" instead of replacing a prefix, so "T5"
			// becomes "T5_A".
			String archiveTblNamePrefix = tblNamePrefix + "_A";
			migrateNVARCHAR2ForTable(dbcTemp, tblNamePrefix);
			migrateNVARCHAR2ForTable(dbcTemp, archiveTblNamePrefix);
		}
	} //	class MigrateUDASeries
	
	class MigrateSTASeries extends OracleRuntimeTableUtils {
		public MigrateSTASeries(DBConnectionAdmin dbc, short dataTableType) throws Exception {
			super(dbc, dataTableType);
		}
		
		protected void processTable(DBConnectionAdmin dbcTemp, String tblNamePrefix) throws SQLException,
				Exception {
			// Converts only the table named by the prefix, like the HN series.
			migrateNVARCHAR2ForTable(dbcTemp, tblNamePrefix);
		}
	} // class MigrateSTASeries
		
} // class OracleNvarcharMigrationUtils
