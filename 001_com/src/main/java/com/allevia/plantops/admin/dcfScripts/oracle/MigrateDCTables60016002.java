/*
 * Migrates one data-collection table and its audit table per call; the base class decides which
 * tables belong to the DCS series. The table's indexes and constraints are dropped first. Then
 * object_name is widened to 128 characters and object_key to a big integer in both tables. Next,
 * any INTEGER or BINARY parameter stored as NUMBER(10,0) is widened as well. Finally, the indexes
 * and primary key are rebuilt.
 */
package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

public class MigrateDCTables60016002 extends OracleRuntimeTableUtils {

	public MigrateDCTables60016002(DBConnectionAdmin pDBCon)
			throws SQLException, Exception {
		super(pDBCon, DCS_TABLE_SERIES);
	}

	protected void processTable(DBConnectionAdmin pDBCon, String pTableName)
			throws SQLException, Exception {
		// Table and audit names share one suffix. For example, DC_FURNACE gives the DCS name
		// FURNACE and the audit table DA_FURNACE.
		String sDCSName = pTableName.substring("DC_".length());
		String sAuditTableName = "DA_" + sDCSName;
		String sSQL;
		// Step 1 drop original indexes and constraints
		CommonHelperUtils.dropIndexesAndConstraints(pDBCon, logger, pTableName);

		// Step 2 updates schema
		// change column size for object_name
		sSQL = "alter table " + pTableName + " modify (object_name VARCHAR2(128))";
		logger.logDebug(StackTrace.make(this), sSQL);
		pDBCon.execute(sSQL);
		// The audit table gets the same widening, so its columns keep matching the data table.
		sSQL = "alter table " + sAuditTableName + " modify (object_name VARCHAR2(128))";
		logger.logDebug(StackTrace.make(this), sSQL);
		pDBCon.execute(sSQL);

		alterColumnToBigInt(pDBCon, pTableName, "object_key");
		alterColumnToBigInt(pDBCon, sAuditTableName, "object_key");

		// Check if there is any column that is boolean or integer and in the Oracle limit range
		StringBuffer selectStmt = new StringBuffer(2000);
		selectStmt.append("select parm ");
		selectStmt.append("from DCS_PARM, DCS, SITE_INFO, USER_TAB_COLUMNS ");
		selectStmt.append("where DCS_PARM.dcs_key = DCS.dcs_key ");
		selectStmt.append("and DCS_PARM.site_num = DCS.site_num ");
		selectStmt.append("and DCS.site_num = SITE_INFO.site_num ");
		selectStmt.append("and SITE_INFO.db_role = 'Local' ");
		selectStmt.append("and upper(DCS.dcs_name) = '");
		selectStmt.append(sDCSName);
		selectStmt.append("' ");
		selectStmt.append("and DCS_PARM.type in ('INTEGER', 'BINARY') ");
		selectStmt.append("and upper(DCS_PARM.parm) = USER_TAB_COLUMNS.COLUMN_NAME ");
		selectStmt.append("and '");
		selectStmt.append(pTableName);
		selectStmt.append("' = USER_TAB_COLUMNS.TABLE_NAME ");
		selectStmt.append("and USER_TAB_COLUMNS.DATA_TYPE = 'NUMBER' ");
		selectStmt.append("and USER_TAB_COLUMNS.DATA_PRECISION = 10 ");
		selectStmt.append("and USER_TAB_COLUMNS.DATA_SCALE = 0 ");

		ResultSet result = pDBCon.executeQuery(selectStmt.toString());
		
		// Each matched parameter column is widened in both the data table and the audit table.
		while (result.next()) {
			String sParm = result.getString(1);
			alterColumnToBigInt(pDBCon, pTableName, sParm);
			alterColumnToBigInt(pDBCon, sAuditTableName, sParm);
		}
		// Closed before the index rebuild, so no cursor stays open while indexes are recreated.
		DBExecute.closeResultSet(result);

		// Step 3 rebuild normal indexes and primary key for DCS table
		rebuildDCSTableIndexes(pDBCon, pTableName, sDCSName);
	}

}
