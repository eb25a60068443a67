/*
 * For each datetime column in the runtime tables that has no _u partner yet, adds a _u datetime
 * column and a _z nvarchar(64) column. addTimeColumnsForRuntimeTables fills CLASS_TABLE_MAP first,
 * then runs a pass over the base and audit tables of the UDA, APP and DCS series and over the base
 * tables of the hierarchy series. Each pass is a MigrateRuntimeTableTimeColumns, which switches to
 * the audit table name when asked and gives the table to AddTimeColumns. AddTimeColumns looks up
 * the columns that need partners in INFORMATION_SCHEMA and issues the ALTER statements.
 */
package com.allevia.plantops.admin.dcfScripts.sql;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.admin.common.log.ILogManager;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;
import com.allevia.plantops.admin.dcfScripts.RuntimeTableUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

public class MigrateUDATimeColumn extends CommandFileHelper
{
	/**
	 * This makes seven passes in all, and the hierarchy series gets no audit pass.
	 */
	public void addTimeColumnsForRuntimeTables()
	throws SQLException, Exception
	{
		// populate class_table_map so we know how table names map to class names
		CommonHelperUtils.populateClassTableMap(dbc);
		
		MigrateRuntimeTableTimeColumns mrttc;
		// add time columns for UDA tables	
		mrttc = new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.UDA_TABLE_SERIES, false);
		mrttc.process();
		// add time columns for UDA audit tables	
		mrttc = new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.UDA_TABLE_SERIES, true);
		mrttc.process();
		
		// add time columns for LR tables
		mrttc = new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.APP_TABLE_SERIES, false);
		mrttc.process();
		// add time columns for LR audit tables
		mrttc = new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.APP_TABLE_SERIES, true);
		mrttc.process();
		
		// add time columns for DC tables
		mrttc = new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.DCS_TABLE_SERIES, false);
		mrttc.process();
		// add time columns for DC audit tables
		mrttc = new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.DCS_TABLE_SERIES, true);
		mrttc.process();
		
		// add time columns for biz events table
		mrttc = new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.HIERARCHY_TABLE_SERIES, false);
		mrttc.process();
	}
		
	class MigrateRuntimeTableTimeColumns extends SqlRuntimeTableUtils
	{
		/**
		 * When true, each table name from the series is replaced by its audit table name before
		 * columns are added.
		 */
		private boolean isAuditSeries;
		public MigrateRuntimeTableTimeColumns(DBConnectionAdmin dbc, short table_series,
				boolean isAuditSeries)
		throws SQLException, Exception
		{
			super(dbc, table_series);
			this.isAuditSeries = isAuditSeries;
		}
		
		@Override
		protected void processTable(DBConnectionAdmin dbc, String table_name)
		throws Exception
		{	
			// A new AddTimeColumns is built for each table, using this pass's logger and series.
			AddTimeColumns addCols = new AddTimeColumns(dbc, logger, this.table_series);
			if (isAuditSeries)
			{
				table_name = this.getAuditTableName(table_name);
			}
			addCols.process(table_name);
		}
	}
	
	
	class AddTimeColumns
	{
		private DBConnectionAdmin dbc;
		private ILogManager logger;
		private short table_series;
		AddTimeColumns(DBConnectionAdmin dbc, ILogManager logger, short ts)
		{
			this.dbc = dbc;
			this.logger = logger;
			this.table_series = ts;
		}
		
		public void process(String table_name)
		throws Exception
		{
			// Columns whose names end in _u are excluded, where the underscore is escaped to match
			// itself. A datetime column is also skipped if the same table has a datetime X_u for
			// X, or for X_T; for example start_T is skipped when start_u exists, while a lone
			// end_time is returned.
			StringBuffer sql = new StringBuffer("select distinct COLUMN_NAME ");
			sql.append("from INFORMATION_SCHEMA.COLUMNS ");
			sql.append("where TABLE_NAME = '");
			sql.append(table_name);
			sql.append("' and DATA_TYPE = 'datetime' "); 
			sql.append("and lower(COLUMN_NAME) not like '%\\_u' escape '\\' ");
			// skip datetime columns that already have a matching _u column
			sql.append("and COLUMN_NAME not in ( "); 
			sql.append("select utc1.COLUMN_NAME ");
			sql.append("from INFORMATION_SCHEMA.COLUMNS utc1 ");
			sql.append("join INFORMATION_SCHEMA.COLUMNS utc2 ");
			sql.append("  on (utc1.COLUMN_NAME + '_u' = utc2.COLUMN_NAME ");
			sql.append("      or ");
			sql.append("      (right(utc1.COLUMN_NAME,2) = '_T' and ");
			sql.append("      left(utc1.COLUMN_NAME,len(utc1.COLUMN_NAME)-2) + '_u' = utc2.COLUMN_NAME ))");
			sql.append(" and utc1.DATA_TYPE = utc2.DATA_TYPE  ");
			sql.append(" and utc1.TABLE_NAME = utc2.TABLE_NAME ");
			sql.append("where utc1.DATA_TYPE = 'datetime' "); 
			sql.append("and utc1.TABLE_NAME = '");
			sql.append(table_name);
			sql.append("') ");
			
			ResultSet rs = dbc.executeQuery(sql.toString());
	        while (rs.next())
	        {
	        	String column = rs.getString(1);
	        	// In UDA and APP tables a trailing _T, matched in any case, is removed, so start_T
	        	// gets start_u and start_z. Names of three characters or fewer, and all names in
	        	// DCS and hierarchy tables, are kept whole.
	        	if (	(table_series == RuntimeTableUtils.UDA_TABLE_SERIES ||
	        			table_series == RuntimeTableUtils.APP_TABLE_SERIES) &&
	        			column.length() > 3)
	        	{
	        		int len = column.length();
	        		if (column.substring(len - 2).equalsIgnoreCase("_T"))
	        		{
	        			column = column.substring(0, len - 2);
	        		}
	        	}
	        	addTimeColumnsForBaseColumn(table_name, column);
	        }
	        DBExecute.closeResultSet(rs);
		}
		private void addTimeColumnsForBaseColumn(String table_name, String column)
		throws Exception
		{
			logger.logDebug(StackTrace.make(this), 
					"Add time columns for " + table_name + "." + column);
			StringBuffer sql = new StringBuffer("alter table ");
			sql.append(table_name);
			sql.append(" add ");
			sql.append(column);
			// Both statements share the prefix, so column start on table T yields "alter table T
			// add start_u datetime null" and "alter table T add start_z nvarchar(64) null".
			dbc.execute(sql.toString() + "_u datetime null");
			dbc.execute(sql.toString() + "_z nvarchar(64) null");
		}
	}
}
