/*
 * Copies every UDA definition of object type MFC as a new RuntimeMFC definition, then gives
 * RuntimeMFC its own UDA table, class-to-table mapping and audit table. The copy runs first and
 * reserves new keys from ALLEVIA_SEQUENCE, then it writes the copied rows. An empty UDA_RuntimeMFC
 * table is then created from the UDA_MFC structure, registered in CLASS_TABLE_MAP, passed to
 * ReorganizeUDATables and given an audit table through a stored procedure. All statements share
 * the inherited connection dbc. A separate entry point rebuilds runtime table indexes through
 * Migrate81188200.
 */
package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.common.db.agent.DBConverter;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Has the same simple name as its parent in the parent package, so the superclass is named in
 * full; dbc comes from that parent.
 */
public class Migrate82029000 extends com.allevia.plantops.admin.dcfScripts.Migrate82029000 {

	public Migrate82029000() {
		super();
	}

	/**
	 * Does all of its work only when at least one MFC UDA row exists, so a database without MFC
	 * UDAs is left unchanged.
	 */
	public void migrateRuntimeMFCUDAs()
	throws Exception
	{
		StringBuffer select = new StringBuffer(256);
		select.append("select count(*) from UDA where object_type = 'MFC'");
		
		ResultSet rs = dbc.executeQuery(select.toString());
		// Stays -1 when the count query returns no row, which the cnt > 0 test treats the same as
		// zero.
		int cnt = -1;
		if (rs.next()) {
			cnt = rs.getInt(1);
		}	
		DBExecute.closeResultSet(rs);
		if (cnt > 0) {
			// Now the MFC UDAs
			doMFCCopy();
			// The copy runs before the RuntimeMFC table is created and mapped, so the new UDA rows
			// already exist when ReorganizeUDATables processes the table.
			String table = makeTempTable();
			StringBuffer insert = new StringBuffer(256);
			insert.append("insert into CLASS_TABLE_MAP (class_name, db_table_name) ");
			insert.append("values ('RuntimeMFC', 'RUNTIME_MFC')");
			dbc.execute(insert.toString());
			
			ReorganizeUDATables uda = new ReorganizeUDATables(dbc);
			uda.processOneTable(table);
	
			// Run the script for creating the audit table
			dbc.addParameter("VARCHAR",table);
			// The audit procedure takes two VARCHAR arguments: the new table name and the literal
			// IGNORED.
			dbc.addParameter("VARCHAR","IGNORED");
			dbc.executeStoredProc(null, "dsCreateAuditTable");
			// Clears both bound parameters so that later calls on the shared connection do not
			// receive them.
			dbc.clearParameters();
		}
	}
	
	private String makeTempTable() throws Exception {
		StringBuffer sb = new StringBuffer(256);

		String table = "UDA_RuntimeMFC";

		sb.append("create table ");
		sb.append(table);
		sb.append(" as select * ");
		// The always-false predicate copies the column layout of UDA_MFC but no rows, so
		// UDA_RuntimeMFC starts empty.
		sb.append("from UDA_MFC where 0 = 1");
		dbc.execute(sb.toString());
		return table;
	}
	
	/**
	 * Each UDA row of type MFC is duplicated as object_type RuntimeMFC. Keys come from
	 * ALLEVIA_SEQUENCE row 1, and the sequence is advanced past every key used.
	 */
	private void doMFCCopy() throws Exception {
		StringBuffer select = new StringBuffer(256);
		select.append("select sequence_number from ALLEVIA_SEQUENCE where seq_num_id = 1");

		// The -1 start value marks a missing sequence row, and the check below rejects it.
		long key = -1L;		

		ResultSet rs = dbc.executeQuery(select.toString());
		if (rs.next()) {
			key = rs.getLong(1);
		}	
		DBExecute.closeResultSet(rs);

		// throw an exception if no entry for key
		if (key < 0)
			throw new Exception("Invalid buildtime sequence key");

		// now get the current starting key value
		key = key + 1;
		
		// Get the current PID so we can set the xfr_insert/update pid's
		int myPid = CommonHelperUtils.getCurrentPid(dbc);
		// Every copied row is stamped with this PID as both its insert PID and its update PID.
		if (myPid < 0)
			throw new Exception("Invalid current PID");		

		// now setup the big select for the existing UDAs of type MFC
		StringBuffer select2 = new StringBuffer(256);
		select2.append("select uda_key, site_num, object_type, name, db_name, type, ");
		select2.append("text_length, category, description, xfr_insert_pid, ");
		select2.append("xfr_update_pid, trx_id, last_modified_time, last_modified_time_u, ");
		select2.append("last_modified_time_z, sub_type, string_value, decimal_value, ");
		select2.append("time_value, time_value_u, time_value_z, boolean_value, ");
		select2.append("object_key, referred_key, int_value, measured_value, ");
		select2.append("list_support, list_key from UDA where object_type = 'MFC'");

		rs = dbc.executeQuery(select2.toString());
		// Stores each insert as a finished statement. None of them runs until the select's result
		// set is closed and the sequence row has been advanced.
		ArrayList rsList = new ArrayList();
		StringBuffer insert;
		while (rs.next()) {
			insert = new StringBuffer(256);
			insert.append("insert into UDA (uda_key, site_num, object_type, name, ");
			insert.append("db_name, type, text_length, category, description, ");
			insert.append("xfr_insert_pid, xfr_update_pid, trx_id, last_modified_time, ");
			insert.append("last_modified_time_u, last_modified_time_z, sub_type, ");
			insert.append("string_value, decimal_value, time_value, time_value_u,  ");
			insert.append("time_value_z, boolean_value, object_key, referred_key,  ");
			insert.append("int_value, measured_value, list_support, list_key");
			insert.append(") values (");
			// Each copy takes the next key. The post-increment leaves key one past the last value
			// written, which is the value saved back to the sequence.
			insert.append(key++);
			insert.append(", ");
			insert.append(rs.getInt(2));  // site_num
			insert.append(", ");
			// Only object_type changes to RuntimeMFC. The remaining descriptive columns are taken
			// from the source row.
			insert.append(DBConverter.toDBString("RuntimeMFC", dbc.getServerType()));
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(4), dbc.getServerType()));  // name
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(5), dbc.getServerType()));  // db_name
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(6), dbc.getServerType()));  // type
			insert.append(", ");
			insert.append(rs.getInt(7));  // text_length
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(8), dbc.getServerType()));  // category
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(9), dbc.getServerType()));  // description
			insert.append(", ");
			insert.append(myPid);  // xfr_insert_pid
			insert.append(", ");
			insert.append(myPid);  // xfr_update_pid
			insert.append(", ");
			// Every copied row gets the same fixed transaction id string.
			insert.append(DBConverter.toDBString("82.02-90.00", dbc.getServerType()));  // trx_id
			insert.append(", ");
			// Local time is rebuilt with the zone from the row's z column. When the conversion
			// returns null, the unquoted SQL NULL is written instead.
			Calendar oracleCalendar = DBConverter.timestampToCalendar(rs.getTimestamp(13), // regular timestamp
				rs.getString(15));  // z column
			if (oracleCalendar == null)
				insert.append("NULL");
			else
				insert.append(DBConverter.toDBTimeFormat(oracleCalendar, dbc));	
			insert.append(", ");
			// The _u column holds UTC, so it is converted with a fixed UTC zone rather than the
			// row's zone.
			oracleCalendar = DBConverter.timestampToCalendar(rs.getTimestamp(14), // utc timestamp
				"UTC");  // z column and this needs to be UTC !!
				if (oracleCalendar == null)
					insert.append("NULL");
				else
					insert.append(DBConverter.toDBTimeFormat(oracleCalendar, dbc));	
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(15), dbc.getServerType()));  // z column
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(16), dbc.getServerType()));  // sub_type
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(17), dbc.getServerType()));  // string_value
			insert.append(", ");
			// Appended without quoting. A null string is appended as the word null, which SQL
			// reads as NULL.
			insert.append(rs.getString(18));  // decimal_value
			insert.append(", ");
			oracleCalendar = DBConverter.timestampToCalendar(rs.getTimestamp(19), // time_value
				rs.getString(21)); // z column
			if (oracleCalendar == null)
				insert.append("NULL");
			else
				insert.append(DBConverter.toDBTimeFormat(oracleCalendar, dbc));	
			insert.append(", ");
			oracleCalendar = DBConverter.timestampToCalendar(rs.getTimestamp(20), // time_value_u
				"UTC");  // z column and this needs to be UTC !!
				if (oracleCalendar == null)
					insert.append("NULL");
				else
					insert.append(DBConverter.toDBTimeFormat(oracleCalendar, dbc));	
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(21), dbc.getServerType()));  // z column
			insert.append(", ");
			insert.append(rs.getString(22));  // boolean_value
			insert.append(", ");
			insert.append(rs.getString(23));  // object_key
			insert.append(", ");
			insert.append(rs.getString(24));  // referred_key
			insert.append(", ");
			insert.append(rs.getString(25));  // int_value
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(26), dbc.getServerType()));  // measured_value
			insert.append(", ");
			// getInt returns 0 for a NULL list_support, so NULL is never carried over for this
			// column.
			insert.append(rs.getInt(27));  // list_support
			insert.append(", ");
			insert.append(key++);
			insert.append(")");
			rsList.add(insert);
		}
		DBExecute.closeResultSet(rs);
		
		// Update the single entry that is in the ALLEVIA_SEQUENCE table
		StringBuffer update = new StringBuffer(256);
		// The sequence is advanced before any insert runs, so the keys are already reserved even
		// if an insert fails partway.
		update.append("update ALLEVIA_SEQUENCE set sequence_number = ");
		update.append(key);
		update.append(" where seq_num_id = 1");
		dbc.execute(update.toString());

		for (int i=0; i<rsList.size(); i++) {
			dbc.execute(((StringBuffer)rsList.get(i)).toString());
		}

		// After the copies, the source MFC rows are also marked as updated by this PID.
		StringBuffer update_pid = new StringBuffer(256);
		update_pid.append("update UDA set xfr_update_pid = ");
		update_pid.append(myPid);
		update_pid.append(" where object_type = 'MFC'");
		dbc.execute(update_pid.toString());
		
	}

	public void reIndexesRuntimeTables()
	throws Exception
	{
		// The helper uses this script's connection, so setDBConnection has to run before
		// reindexRuntimeTables.
		Migrate81188200 migrate81188200 = new Migrate81188200();
		migrate81188200.setDBConnection(dbc);
		migrate81188200.reindexRuntimeTables();
	}

}
