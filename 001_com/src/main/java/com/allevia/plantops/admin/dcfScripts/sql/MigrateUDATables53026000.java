/*
 * Converts one UDA table by dropping its indexes and constraints and widening object_key and
 * last_modifier_key to bigint not null where they are not bigint yet. On historical databases it
 * also copies xfr_insert_pid into any null xfr_update_pid. It then rebuilds the indexes and
 * constraints and logs how long the whole table took.
 */
package com.allevia.plantops.admin.dcfScripts.sql;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.SQLException;

public class MigrateUDATables53026000 extends SqlRuntimeTableUtils
{
	public MigrateUDATables53026000(DBConnectionAdmin dbc)
	throws SQLException, Exception
	{
		super(dbc, UDA_TABLE_SERIES);
	}
	
	@Override
	protected void processTable(DBConnectionAdmin dbc, String table_name)
	throws SQLException, Exception
	{
		// get class name and tablespaces
		String class_name = table_name.substring(4);
		// The class name is the table name without its first four characters, so UDA_Pump gives
		// Pump, and the tablespaces are looked up by that class name.
		String[] tblspc = getTablespacesForUDATable(dbc, class_name);
		String tablespace = tblspc[0];
		String index_tablespace = tblspc[1];
		
		// The timing covers everything from the drop through the rebuild.
		long begin = System.currentTimeMillis();
		
		// drop indexes, foreign and primary keys
		CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, table_name);
		StringBuffer sql = null;
		
		// alter columns to Bigint if necessary
		if (!isFieldTypeBigint(dbc, table_name, "object_key"))
		{
			dbc.execute("alter table " + table_name + " alter column object_key bigint not null");
		}
		if (!isFieldTypeBigint(dbc, table_name, "last_modifier_key"))
		{
			dbc.execute("alter table " + table_name + " alter column last_modifier_key bigint not null");
		}
		// fill missing xfr_update_pid values
		if (dbc.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL)
			dbc.execute("update " + table_name +
					" set xfr_update_pid = xfr_insert_pid where xfr_update_pid is null");
		
		// rebuild indexes, foreign and primary keys
		rebuildUDATableIndexes(dbc, class_name, table_name);
		
		// log execution time
		long end = System.currentTimeMillis();
		// The elapsed milliseconds are logged both raw and formatted by formatDateTimeToString.
		logger.logDebug(StackTrace.make(this), "Migrate " + table_name + ", Execution time = " + 
				(end - begin) + " ms(" + CommonHelperUtils.formatDateTimeToString((end - begin)) +")");
	}
}
