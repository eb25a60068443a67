/*
 * Converts one data-collection table and its DA_ delta table. In both tables object_name becomes
 * nvarchar(128) null and object_key becomes bigint not null, and any INTEGER or BINARY parameter
 * column that is still int becomes bigint null. Indexes and constraints on the base table are
 * dropped first and rebuilt last, so the alters run on a table without them. The bigint checks
 * come before each alter, so columns that are already bigint are left untouched.
 */
package com.allevia.plantops.admin.dcfScripts.sql;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

public class MigrateDCTables60016002 extends SqlRuntimeTableUtils
{
	public MigrateDCTables60016002(DBConnectionAdmin dbc)
	throws SQLException, Exception
	{
		super(dbc, DCS_TABLE_SERIES);
	}
	
	@Override
	protected void processTable(DBConnectionAdmin dbc, String table_name)
	throws SQLException, Exception
	{
		// make sure object name field is Unicode
		// get the DCS name
		String dcs_name = table_name.substring(3);
		// substring(3) drops the first three characters, so a table named DC_Oven gives DCS name
		// Oven and delta table DA_Oven.
		String delta_table_name = "DA_" + dcs_name;
		
		// Only the base table's indexes and constraints are dropped here.
		CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, table_name);
		
		// alter base DC table
		String cmd = "alter table " + table_name + " alter column object_name nvarchar(128) null";
		logger.logDebug(StackTrace.make(this), cmd);
		dbc.execute(cmd);
		// alter DA table
		cmd = "alter table " + delta_table_name + " alter column object_name nvarchar(128) null";
		logger.logDebug(StackTrace.make(this), cmd);
		dbc.execute(cmd);
		
		// check and alter object key columns for base and delta if needed
		if (!isFieldTypeBigint(dbc, table_name, "object_key"))
		{
			// Base and delta are checked separately because either table may already have been
			// widened.
			cmd = "alter table " + table_name + " alter column object_key bigint not null";
			logger.logDebug(StackTrace.make(this), cmd);
			dbc.execute(cmd);
		}
		if (!isFieldTypeBigint(dbc, delta_table_name, "object_key"))
		{
			cmd = "alter table " + delta_table_name + " alter column object_key bigint not null";
			logger.logDebug(StackTrace.make(this), cmd);
			dbc.execute(cmd);
		}
		
		// get the INTEGER and BINARY parameters whose columns are still of type int
		StringBuffer sql = new StringBuffer(2000);
		// The query lists the parameters of this DCS on the Local site whose same-named column in
		// the base table is still of type int, and the DCS and table names are placed inside
		// quoted literals.
		sql.append("select parm ");
		sql.append("from DCS_PARM, DCS, SITE_INFO, INFORMATION_SCHEMA.COLUMNS ");
		sql.append("where DCS_PARM.dcs_key = DCS.dcs_key and ");
		sql.append("DCS_PARM.site_num = DCS.site_num ");
		sql.append("and DCS.site_num = SITE_INFO.site_num ");
		sql.append("and SITE_INFO.db_role = 'Local' ");
		sql.append("and DCS.dcs_name = '");
		sql.append(dcs_name);
		sql.append("' ");
		sql.append("and DCS_PARM.type in ('INTEGER', 'BINARY') ");
		sql.append("and DCS_PARM.parm = INFORMATION_SCHEMA.COLUMNS.COLUMN_NAME ");
		sql.append("and '");
		sql.append(table_name);
		sql.append("' = INFORMATION_SCHEMA.COLUMNS.TABLE_NAME ");
		sql.append("and INFORMATION_SCHEMA.COLUMNS.DATA_TYPE = 'int' ");
		
		ResultSet rs = dbc.executeQuery(sql.toString());
		while (rs.next())
		{
			// alter base and delta tables
			String column = rs.getString(1);
			
			// Columns come from the base table's int check, but each table is still tested again
			// before it is altered.
			if (!isFieldTypeBigint(dbc, table_name, column))
			{
				cmd = "alter table " + table_name + " alter column " + column + " bigint null";
				logger.logDebug(StackTrace.make(this), cmd);
				dbc.execute(cmd);
			}
			if (!isFieldTypeBigint(dbc, delta_table_name, column))
			{
				cmd = "alter table " + delta_table_name + " alter column " + column + " bigint null";
				logger.logDebug(StackTrace.make(this), cmd);
				dbc.execute(cmd);
			}
		}
		DBExecute.closeResultSet(rs);

		// Indexes are rebuilt for the base table using its DCS name.
		rebuildDCSTableIndexes(dbc, table_name, dcs_name);
	}
}
