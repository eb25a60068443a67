package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.SQLException;

/**
 * Series 1 covers DC_ tables. Each one has its key columns widened and its indexes dropped and
 * then rebuilt around the change.
 */
public class MigrateDCTables53026000 extends OracleRuntimeTableUtils {

	public MigrateDCTables53026000(DBConnectionAdmin pDBCon)
			throws SQLException, Exception {
		super(pDBCon, DCS_TABLE_SERIES);
	}

	protected void processTable(DBConnectionAdmin pDBCon, String pTableName)
			throws SQLException, Exception {
		// The table name must start with DC_, because the DCS name is whatever follows those three
		// characters.
		String sDCSName = pTableName.substring("DC_".length());

		// Step 1 drop original indexes and constraints
		CommonHelperUtils.dropIndexesAndConstraints(pDBCon, logger, pTableName);

		// Step 2 updates schema
		alterColumnToBigInt(pDBCon, pTableName, "dc_instance_key");
		// The columns can only be altered after the indexes and constraints are dropped.
		alterColumnToBigInt(pDBCon, pTableName, "object_key");

		// Update xfr_update_pid to be xfr_insert_pid for usage type 2, if xfr_update_pid is null.
		if (pDBCon.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL)
			pDBCon.execute("update " + pTableName + " set xfr_update_pid = xfr_insert_pid where xfr_update_pid is null");

		// Step 3 rebuild normal indexes and primary key for DCS table
		rebuildDCSTableIndexes(pDBCon, pTableName, sDCSName);
	}

}
