/*
 * Admin connection whose schema version methods read DSK_SCHEMA_VERSION instead of SCHEMA_VERSION.
 */
package com.allevia.common.db.agent;

import java.sql.Connection;

public class DBConnectionAdminDashBoard extends DBConnectionAdmin {

	
	public DBConnectionAdminDashBoard(Connection conn, int dbVendor, int dbUsageType, DBURL dbURL) {
		super(conn, dbVendor, dbUsageType, dbURL);
		schemaVersionTableName = "DSK_SCHEMA_VERSION";

	}
	

}
