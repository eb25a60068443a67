package com.allevia.plantops.admin.dcfScripts.sql;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.SQLException;

/**
 * Rebuilds a UDA table in key order by copying its rows into a freshly created table.
 */
public class ReorganizeUDATables extends SqlRuntimeTableUtils
{
	public ReorganizeUDATables(DBConnectionAdmin dbc)
	throws SQLException, Exception
	{
		super(dbc, UDA_TABLE_SERIES);
	}
	
	public void processOneTable(String table_name)
	throws SQLException, Exception
	{
		// Uses a duplicate connection, so parameter state on the caller's connection is not
		// touched.
		processTable(dbc.dup(), table_name);
	}
	
	@Override
	protected void processTable(DBConnectionAdmin dbc, String table_name)
	throws SQLException, Exception
	{
		//	 get class name and tablespaces
		String class_name = table_name.substring(4);
		String temp_table_name = "TMP_" + class_name;
		String[] tblspc = getTablespacesForUDATable(dbc, class_name);
		String tablespace = tblspc[0];
		String index_tablespace = tblspc[1];
		
		// drop indexes, foreign and primary keys
		CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, table_name);
		
		// create table like old one - rename old table first
	    String cmd = getCreateTableStatement(dbc, table_name);
		// place the new table on the table's tablespace
		cmd = cmd + " on " + tablespace;
		// modify table name
		cmd = tmt.replace(cmd);
		// rename old table
		dbc.addParameter("VARCHAR", table_name);
		dbc.addParameter("VARCHAR", temp_table_name);
        // The old table must be renamed before the new one is created under its name; the create
        // statement is built before the rename while the table still has its original name.
        dbc.executeStoredProc(null, "sp_rename");
        dbc.clearParameters();
        
		logger.logDebug(StackTrace.make(this), cmd);
	    dbc.execute(cmd);
	    
	    // populate new table with data from old
	    cmd = "insert into " + table_name + " select * from " +
	    		temp_table_name + " order by object_key, site_num";
	    logger.logDebug(StackTrace.make(this), cmd);
	    dbc.execute(cmd);
	    // drop temp table
	    dbc.execute("drop table " + temp_table_name);
	    
		// rebuild indexes, foreign and primary keys
		rebuildUDATableIndexes(dbc, class_name, table_name);
	}
}
