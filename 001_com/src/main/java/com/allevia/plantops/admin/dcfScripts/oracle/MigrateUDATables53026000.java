/*
 * Migrates each table in the UDA series. Its indexes and constraints are dropped, object_key and
 * last_modifier_key are widened to big integers, and on a historical database null update PIDs are
 * filled from insert PIDs. The indexes and key are then rebuilt and the time taken is logged.
 */
package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.SQLException;

public class MigrateUDATables53026000 extends OracleRuntimeTableUtils {

	public MigrateUDATables53026000(DBConnectionAdmin pDBCon)
			throws SQLException, Exception {
		super(pDBCon, UDA_TABLE_SERIES);
	}

	protected void processTable(DBConnectionAdmin pDBCon, String pTableName)
			throws SQLException, Exception {
		
		// Starts the timer before the index drop, so the logged time covers the whole migration of
		// this table.
		long startTime = System.currentTimeMillis();
		// For example, UDA_MFC gives the UDA name MFC, which the index rebuild uses.
		String udaName = pTableName.substring("UDA_".length());

		// Step 1 drop original indexes and constraints
		CommonHelperUtils.dropIndexesAndConstraints(pDBCon, logger, pTableName);

		// Step 2 updates schema
		alterColumnToBigInt(pDBCon, pTableName, "object_key");
		alterColumnToBigInt(pDBCon, pTableName, "last_modifier_key");

		// Update xfr_update_pid to be xfr_insert_pid for usage type 2, if xfr_update_pid is null.
		if (pDBCon.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL)
			pDBCon.execute("update " + pTableName + " set xfr_update_pid = xfr_insert_pid where xfr_update_pid is null");

		// Step 3 rebuild indexes and key for each site
		rebuildUDATableIndexes(pDBCon, udaName, pTableName);

		// Logs the elapsed time in milliseconds and in the formatted form from CommonHelperUtils.
		long endTime = System.currentTimeMillis();
		logger.logDebug(StackTrace.make(this), "Migrate " + pTableName
				+ ", Execution time = " + (endTime - startTime) + " ms("
				+ CommonHelperUtils.formatDateTimeToString(endTime - startTime)
				+ ")");
	}
}
