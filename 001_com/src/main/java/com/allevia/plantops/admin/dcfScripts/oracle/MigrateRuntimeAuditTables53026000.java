/*
 * Migrates the audit table that belongs to each runtime table in the base class's auditable
 * series. A runtime table without an audit table is skipped. Otherwise the audit table's indexes
 * and constraints are dropped, and on a historical database any null xfr_update_pid is filled from
 * xfr_insert_pid. Then key columns are widened and indexes are rebuilt, with separate handling for
 * DCS audit tables (prefix DA_) and UDA audit tables.
 */
package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.SQLException;

public class MigrateRuntimeAuditTables53026000 extends
		OracleRuntimeTableUtils {
	public MigrateRuntimeAuditTables53026000(DBConnectionAdmin pDBCon)
			throws SQLException, Exception {
		super(pDBCon, RUNTIME_AUDITABLE_TABLE_SERIES);
	}

	protected void processTable(DBConnectionAdmin pdbc,
			String pRuntimeTableName) throws SQLException, Exception {
		String tableName;
		// A null audit name means this runtime table has no audit table, so nothing is dropped or
		// changed.
		if ((tableName = getAuditTableName(pRuntimeTableName)) == null)
			return;

		// Step 1 drop indexes and constraints
		CommonHelperUtils.dropIndexesAndConstraints(pdbc, logger, tableName);

		// Update xfr_update_pid to be xfr_insert_pid for usage type 2, if xfr_update_pid is null.
		if (pdbc.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL)
			pdbc.execute("update " + tableName + " set xfr_update_pid = xfr_insert_pid where xfr_update_pid is null");

		// Step 2 updates schema & re-build indexes
		if (tableName.substring(0,3).equals("DA_")) {
			// DCS audit table
			String dcsName = pRuntimeTableName.substring("DC_".length());
			// DA_ tables come from DC_ runtime tables, so the DCS name is the runtime name without
			// DC_.
			alterColumnToBigInt(pdbc, tableName, "dc_instance_key");
			alterColumnToBigInt(pdbc, tableName, "object_key");
			rebuildDCSAuditTableIndexes(pdbc, tableName, dcsName);
		} else {
			// UDA audit table
			String udaName = pRuntimeTableName.substring("UDA_".length());
			// Any audit table that does not start with DA_ is treated as a UDA audit table, and
			// its runtime name is assumed to start with UDA_.
			alterColumnToBigInt(pdbc, tableName, "object_key");
			alterColumnToBigInt(pdbc, tableName, "last_modifier_key");
			// Takes the UDA name before the table name, which is the reverse of the argument order
			// in the DCS rebuild above.
			rebuildUDAAuditTableIndexes(pdbc, udaName, tableName);
		}
	}
}
