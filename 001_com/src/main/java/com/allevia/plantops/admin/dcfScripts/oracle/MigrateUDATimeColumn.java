/*
 * For each time column in the runtime tables and their audit tables, adds a companion UTC column
 * (_u) and a zone column (_z). The class-table map is filled first. Then one pass runs for each
 * table series, plain and audit, through the base class's table iteration. Each table is handed to
 * AddTimeColumns, which reads the Oracle dictionary for DATE or TIMESTAMP(3) columns without a
 * companion and adds the two columns for each one it finds.
 */
package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.admin.common.log.ILogManager;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;
import com.allevia.plantops.admin.dcfScripts.RuntimeTableUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

public class MigrateUDATimeColumn extends CommandFileHelper {

	public MigrateUDATimeColumn() {
		super();
	}

	/**
	 * Oracle specific script: 
	 * Add 2 extra columns for each column of type time for each runtime tables
	 * 
	 * @throws Exception
	 */
	public void addTimeColumnsForRuntimeTables() 
	throws SQLException, Exception
	{
		// The map is filled before any series is processed, since the passes below depend on the
		// table lists it provides.
		CommonHelperUtils.populateClassTableMap(dbc);
		AddTimeColumns process = null;
		
		// This call is overriding the OracleRuntimeTableUtils to alter the columns.
		new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.UDA_TABLE_SERIES, false).process();
		// The boolean is true for audit passes. The HIERARCHY series has no audit pass.
		new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.UDA_TABLE_SERIES, true).process(); // audit tables
		new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.APP_TABLE_SERIES, false).process();
		new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.APP_TABLE_SERIES, true).process(); // audit tables
		new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.DCS_TABLE_SERIES, false).process();
		
		// audit table
		new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.DCS_TABLE_SERIES, true).process(); 
	
		new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.HIERARCHY_TABLE_SERIES, false).process(); 
	}
		
	/**
	 * Delegates each table of its series to a new AddTimeColumns. In audit mode it works on the
	 * table's audit table instead of the table itself.
	 */
	class MigrateRuntimeTableTimeColumns extends OracleRuntimeTableUtils {
		private boolean isAuditSeries = false;

		public MigrateRuntimeTableTimeColumns(DBConnectionAdmin pDBCon, short pSeries, boolean uda) throws SQLException, Exception {
			super(pDBCon, pSeries);
			// Despite the parameter name uda, this flag selects the audit variant for every
			// series.
			isAuditSeries = uda;
		}
		
		protected void processTable(DBConnectionAdmin pDBCon, String pTableName) 
		throws Exception {
			AddTimeColumns process = new AddTimeColumns(pDBCon, logger, table_series);
			// Audit mode replaces the runtime table name with its audit table name before any
			// columns are read.
			if (isAuditSeries) 
				pTableName = getAuditTableName(pTableName);
			
			process.process(pTableName);
		}
	}

	class AddTimeColumns {
		private DBConnectionAdmin dbc = null;
		private ILogManager logger;
		private short tableSeries;
		
		AddTimeColumns(DBConnectionAdmin pDBCon, ILogManager pLogger, short pTableSeries) {
			dbc = pDBCon;
			logger = pLogger;
			tableSeries = pTableSeries;
		}
		
		public void process(String pTableName) 
		throws Exception
		{
			// Lists the DATE and TIMESTAMP(3) columns of the table, leaving out columns that are
			// themselves _U companions.
			StringBuffer selectStmt = new StringBuffer("select distinct column_name, data_type ");
			selectStmt.append("from USER_TAB_COLS ");
			selectStmt.append("where table_name = '");
			selectStmt.append(pTableName);
			selectStmt.append("' and data_type in ('DATE', 'TIMESTAMP(3)') ");
			selectStmt.append("and upper(column_name) not like '%\\_U' escape '\\'  ");

			// Do not alter columns whose time type has already been mapped!
			selectStmt.append("and column_name not in ( ");
			// A column is excluded when a same-type companion already exists, either NAME_U or,
			// for a name ending _T, NAME without _T plus _U. This keeps a rerun from adding the
			// columns twice.
			selectStmt.append("select utc1.column_name ");
			selectStmt.append("from USER_TAB_COLS utc1 ");
			selectStmt.append("join USER_TAB_COLS utc2 ");
			selectStmt.append("  on (utc1.COLUMN_NAME || '_U' = utc2.COLUMN_NAME ");
			selectStmt.append("      or ");
			selectStmt.append("      (substr(utc1.COLUMN_NAME,length(utc1.COLUMN_NAME)-1,2) = '_T' and ");
			selectStmt.append("       substr(utc1.COLUMN_NAME,1,length(utc1.COLUMN_NAME)-2) || '_U' = utc2.COLUMN_NAME ))"); 
			selectStmt.append(" and utc1.data_type = utc2.data_type  ");
			selectStmt.append(" and utc1.table_name = utc2.table_name ");
			selectStmt.append("where utc1.data_type in ('DATE', 'TIMESTAMP(3)') ");
			selectStmt.append("and utc1.table_name = '");
			selectStmt.append(pTableName);
			selectStmt.append("' )");
			
			// Each qualifying column gets its two companions while the result set is still open.
			ResultSet rs = dbc.executeQuery(selectStmt.toString());
			
			while (rs.next()) {
				addTimeColumnsForBaseColumn(pTableName, rs.getString(1), rs.getString(2));
			}	
			
			DBExecute.closeResultSet(rs);
		}

		private void addTimeColumnsForBaseColumn(String pTableName,
					String pColumnName, String pDataType)
			throws Exception {
			
			// Removing the "_T" naming convention for exceptional Time columns in series 2 and 7
			if ((tableSeries == RuntimeTableUtils.UDA_TABLE_SERIES||tableSeries == RuntimeTableUtils.APP_TABLE_SERIES)&&  pColumnName.length()>3)
			{
				// In the UDA and APP series, a trailing _T is dropped from names longer than three
				// characters. For example, START_T becomes START, giving START_u and START_z,
				// which the exclusion query above recognises on a rerun.
				int len = pColumnName.length();
				
				if (pColumnName.substring(len-2).equalsIgnoreCase("_T")){
				pColumnName = pColumnName.substring(0, len-2);
				}									
			}		
			
			logger.logDebug(StackTrace.make(this), "Add time columns for " + pTableName + "." + pColumnName);
			
			StringBuffer alterStmtPfx = new StringBuffer("alter table ");
			alterStmtPfx.append(pTableName);
			alterStmtPfx.append(" add ( ");

			// The UTC companion keeps the base column's data type.
			String utcColName = pColumnName + "_u";
			String tzColName = pColumnName + "_z";
			
			StringBuffer alterUTCStmt = new StringBuffer( alterStmtPfx.toString() 
					+ utcColName + " " + pDataType + " null )");
			// The zone column is always VARCHAR2(64), whatever the base column's type.
			StringBuffer alterZStmt = new StringBuffer(alterStmtPfx.toString() + tzColName + " VARCHAR2(64) null )");
			
			// Each column is added by its own alter statement, so a failure on the zone column
			// leaves the UTC column already added.
			dbc.execute(alterUTCStmt.toString());
			dbc.execute(alterZStmt.toString());
			
		}
	}
}
