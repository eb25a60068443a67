/*
 * Adds a pair of nullable columns, <name>_u datetime and <name>_z nvarchar(64), beside datetime
 * columns of runtime tables, and can also add two access-control key columns.
 * addTimeColumnsForRuntimeTables walks series and audit combinations through
 * MigrateRuntimeTableTimeColumns. Its processTable switches to the audit table name when asked,
 * then hands the name to AddTimeColumns. AddTimeColumns asks INFORMATION_SCHEMA for datetime
 * columns that are not themselves _u columns and have no datetime _u partner yet. Columns already
 * paired are therefore skipped when it runs again.
 */
package com.allevia.plantops.admin.dcfScripts.sql;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.admin.common.log.ILogManager;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.Migrate71008000Base;
import com.allevia.plantops.admin.dcfScripts.RuntimeTableUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Migrate71008000SqlBase extends Migrate71008000Base {
	public void addTimeColumnsForRuntimeTables() 
		throws SQLException, Exception
	{
		// DCS, UDA and APP are processed for both base and audit tables, while the hierarchy
		// series is processed for its base tables only.
		new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.DCS_TABLE_SERIES, false).process();
		new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.DCS_TABLE_SERIES, true).process();
		new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.UDA_TABLE_SERIES, false).process();
		new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.UDA_TABLE_SERIES, true).process();
		new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.HIERARCHY_TABLE_SERIES, false).process();
		new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.APP_TABLE_SERIES, false).process();
		new MigrateRuntimeTableTimeColumns(dbc, RuntimeTableUtils.APP_TABLE_SERIES, true).process();
	}

	class MigrateRuntimeTableTimeColumns extends SqlRuntimeTableUtils {
		/**
		 * When true, each table name from the series is replaced by its audit table name before
		 * any columns are added.
		 */
		private boolean isAuditSeries;
		
		public MigrateRuntimeTableTimeColumns(DBConnectionAdmin dbc, short table_series, boolean isAuditSeries) 
			throws SQLException, Exception
		{
			super(dbc, table_series);
			this.isAuditSeries = isAuditSeries;
		}

		@Override
		protected void processTable(DBConnectionAdmin dbc, String tableName) throws Exception {
			// A new AddTimeColumns is created per table and carries the series number, which
			// decides whether the _T suffix rule applies.
			Migrate71008000SqlBase.AddTimeColumns at = new Migrate71008000SqlBase.AddTimeColumns(
				dbc, logger, super.table_series);

			if (isAuditSeries)
				tableName = getAuditTableName(tableName);
			
			at.process(tableName); 
		}		
	}

	public void addTimeColumns(String tableName) throws Exception {
		// NO_TABLE_SERIES turns off the _T handling, so only an exact <name>_u partner counts as
		// already done.
		AddTimeColumns at = new AddTimeColumns(dbc, logger, RuntimeTableUtils.NO_TABLE_SERIES);
		at.process(tableName);
	}
	
	/**
	 * No existence check is made, so the table must not already have either column, or that alter
	 * fails.
	 */
	public void addAccessControlColumns(String tableName) throws Exception {
		StringBuffer line2 = new StringBuffer("alter table ");
		line2.append(tableName);
		line2.append(" add update_privilege_key bigint null");
		dbc.execute(line2.toString()); 
		StringBuffer line3 = new StringBuffer("alter table ");
		line3.append(tableName);
		line3.append(" add delete_privilege_key bigint null");
		dbc.execute(line3.toString()); 
	}
	
	class AddTimeColumns {
		private DBConnectionAdmin dbc;
		private ILogManager logger;
		/**
		 * Only the UDA and APP series strip a trailing _T, both when looking for partners and when
		 * naming new columns.
		 */
		private short tableSeries;
		
		
		AddTimeColumns(DBConnectionAdmin dbc, ILogManager logger, short tableSeries) {
			this.dbc = dbc;
			this.logger = logger;
			this.tableSeries = tableSeries;
		}

		public void process(String tableName) throws Exception {
			ResultSet rs;
			StringBuffer line1 = new StringBuffer("select COLUMN_NAME ");
			line1.append("from INFORMATION_SCHEMA.COLUMNS ");
			line1.append("where TABLE_NAME = '");
			line1.append(tableName);
			line1.append("' and DATA_TYPE = 'datetime' ");
			// Skips columns that already end in _u. The escape makes the underscore a literal
			// character instead of a single-character wildcard.
			line1.append("and COLUMN_NAME not like '%\\_u' escape '\\' ");
			line1.append("and COLUMN_NAME not in ( ");
				// This subquery lists datetime columns of the same table that already have a
				// datetime partner, and the outer query excludes them.
				line1.append("select utc1.COLUMN_NAME "); 
				line1.append("from INFORMATION_SCHEMA.COLUMNS utc1 ");
				line1.append("join INFORMATION_SCHEMA.COLUMNS utc2 ");
					line1.append("  on (utc1.COLUMN_NAME + '_u' = utc2.COLUMN_NAME ");
					// For table series 2 and 7 the partner drops a trailing _T.
					if (tableSeries == RuntimeTableUtils.UDA_TABLE_SERIES || tableSeries == RuntimeTableUtils.APP_TABLE_SERIES)
						line1.append("   or (len(utc1.COLUMN_NAME) > 3 and right(utc1.COLUMN_NAME,2) = '_T' and left(utc1.COLUMN_NAME,len(utc1.COLUMN_NAME)-2) + '_u' = utc2.COLUMN_NAME) ");
					line1.append(" ) ");
					// The partner must have the same data type and be in the same table to count
					// as a match.
					line1.append(" and utc1.DATA_TYPE = utc2.DATA_TYPE  ");
					line1.append(" and utc1.TABLE_NAME = utc2.TABLE_NAME ");
					line1.append("where utc1.DATA_TYPE = 'datetime' and utc1.TABLE_NAME = '");
			line1.append(tableName);
			line1.append("') ");

			rs = dbc.executeQuery(line1.toString());
			// Each remaining datetime column gets its own pair of new columns.
			while (rs.next()) {
				String baseColumn = rs.getString(1);
				addTimeColumnsForBaseColumn(tableName, baseColumn);			
			}
			DBExecute.closeResultSet(rs);
		}

		private void addTimeColumnsForBaseColumn(String tableName, String baseColumn) throws Exception {
			// Handle the runtime table _T columns, we want to extend those "base" columns too.
			if (tableSeries == RuntimeTableUtils.UDA_TABLE_SERIES ||
				tableSeries == RuntimeTableUtils.APP_TABLE_SERIES) {
				// Worked example: Start_T (length 7) becomes Start, so Start_u and Start_z are
				// added. A name of three characters or fewer is kept whole, which matches the len
				// check in the query.
				if (baseColumn.length() > 3) {
					
					int olen = baseColumn.length();
					if (baseColumn.substring(olen-2).equalsIgnoreCase("_T")) {
						baseColumn = baseColumn.substring(0, olen-2);
					}
				}
			}
			
			logger.logDebug(StackTrace.make(this), "Add time columns for " + tableName + "." + baseColumn );
			StringBuffer line2 = new StringBuffer("alter table ");
			line2.append(tableName);
			line2.append(" add ");
			line2.append(baseColumn);
			// Both columns are nullable, so the alters succeed on tables that already hold rows.
			dbc.execute(line2.toString() + "_u datetime null");
			dbc.execute(line2.toString() + "_z nvarchar(64) null");
		}
	}
}
