/*
 * Copies every UDA row of object type MFC into new UDA rows of type RuntimeMFC, then builds an
 * empty UDA_RuntimeMFC table with the columns of UDA_MFC, maps class RuntimeMFC to RUNTIME_MFC,
 * reorganizes the new table and creates its audit table. The new rows take their keys from row 1
 * of ALLEVIA_SEQUENCE, and each copied row uses two keys, one for uda_key and one for list_key.
 * All work goes through the inherited dbc connection, which must be set before any method runs.
 * reIndexesRuntimeTables hands the same connection to Migrate81188200 and runs its runtime-table
 * reindex.
 */
package com.allevia.plantops.admin.dcfScripts.sql;

import com.allevia.common.db.agent.DBConverter;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;

public class Migrate82029000 extends com.allevia.plantops.admin.dcfScripts.Migrate82029000
{
	/**
	 * Does nothing when there are no MFC UDAs: numRows stays -1 if the count returns no row, and a
	 * count of 0 also skips every step. The rows are copied before the runtime table, its
	 * CLASS_TABLE_MAP entry and its audit table are created.
	 */
	public void migrateRuntimeMFCUDAs()
	throws Exception
	{
		StringBuffer sql = new StringBuffer(256);
		sql.append("select count(*) from UDA where object_type = 'MFC'");
		ResultSet rs = dbc.executeQuery(sql.toString());
		int numRows = -1;
		if (rs.next())
		{
			numRows = rs.getInt(1);
		}	
		DBExecute.closeResultSet(rs);
		
		if (numRows > 0)
		{
			// Copy MFC UDAs for runtimeMFC
			doMFCCopy();
			
			// create runtime table, UDA_RuntimeMFC
			String tablename = makeTempTable();
			// insert into CLASS_TABLE_MAP
			sql = new StringBuffer(256);
			sql.append("insert into CLASS_TABLE_MAP (class_name, db_table_name) ");
			sql.append("values ('RuntimeMFC', 'RUNTIME_MFC')");
			dbc.execute(sql.toString());
			
			// reorganize runtime table
			ReorganizeUDATables reorganizeTables =
				new ReorganizeUDATables(dbc);
			// processOneTable runs on a duplicate of this connection, and renames, recreates and
			// refills the table before it rebuilds its indexes.
			reorganizeTables.processOneTable(tablename);
			// create audit table
			dbc.addParameter("VARCHAR", tablename);
			dbc.addParameter("VARCHAR", "IGNORED");
			dbc.executeStoredProc(null, "dsCreateAuditTable");
			dbc.clearParameters();
		}
	}
	
	/**
	 * The condition 0 = 1 matches no row, so select into copies only the column layout of UDA_MFC
	 * into a new table named UDA_RuntimeMFC.
	 */
	private String makeTempTable()
	throws Exception
	{
		// make temp runtime table
		StringBuffer sql = new StringBuffer(256);
		String tablename = "UDA_RuntimeMFC";
		sql.append("select * into ");
		sql.append(tablename);
		sql.append(" from UDA_MFC where 0 = 1");
		dbc.execute(sql.toString());
		
		return tablename;
	}
	
	/**
	 * Reads all MFC UDA rows, builds an insert statement for each with new keys, the current PID
	 * and the trx_id 82.02-90.00, advances the sequence, runs the inserts, and then stamps the
	 * source rows with the current PID.
	 */
	private void doMFCCopy()
	throws Exception
	{
		long currentKey = -1;
		StringBuffer sql = new StringBuffer(256);
		sql.append("select sequence_number from ALLEVIA_SEQUENCE where seq_num_id = 1");
		ResultSet rs = dbc.executeQuery(sql.toString());
		if (rs.next())
		{
			currentKey = rs.getLong(1);
		}
		DBExecute.closeResultSet(rs);
		// If the sequence row is missing, currentKey stays -1 and the method throws before it
		// writes anything.
		if (currentKey < 0)
		{
			throw new Exception("Invalid buildtime sequence key");
		}
		
		long nextKey = currentKey + 1;
		
		// get current PID
		int currentPid = CommonHelperUtils.getCurrentPid(dbc);
		// A negative PID is rejected before any row is read.
		if (currentPid < 0) throw new Exception("Invalid current PID");
		
		// get the MFC UDAs
		sql = new StringBuffer(256);
		sql.append("select uda_key, site_num, object_type, name, db_name, type, ");
		sql.append("text_length, category, description, xfr_insert_pid, ");
		sql.append("xfr_update_pid, trx_id, last_modified_time, last_modified_time_u, ");
		sql.append("last_modified_time_z, sub_type, string_value, decimal_value, ");
		sql.append("time_value, time_value_u, time_value_z, boolean_value, ");
		sql.append("object_key, referred_key, int_value, measured_value, ");
		sql.append("list_support, list_key from UDA where object_type = 'MFC'");
		rs = dbc.executeQuery(sql.toString());
		
		// generate insert statements for all records
		ArrayList inserts = new ArrayList();
		
		// Each row becomes SQL text in a list, so the result set is fully read and closed before
		// the first write.
		while (rs.next())
		{
			StringBuffer insert = new StringBuffer(256);
			insert.append("insert into UDA (uda_key, site_num, object_type, name, ");
			insert.append("db_name, type, text_length, category, description, ");
			insert.append("xfr_insert_pid, xfr_update_pid, trx_id, last_modified_time, ");
			insert.append("last_modified_time_u, last_modified_time_z, sub_type, ");
			insert.append("string_value, decimal_value, time_value, time_value_u,  ");
			insert.append("time_value_z, boolean_value, object_key, referred_key,  ");
			insert.append("int_value, measured_value, list_support, list_key");
			insert.append(") values (");
			// Keys are taken in order with post-increment; with a stored value of 100 and two
			// rows, the first row gets uda_key 101 and list_key 102, the second gets 103 and 104,
			// and nextKey ends at 105.
			insert.append(nextKey++);
			insert.append(", ");
			insert.append(rs.getInt(2));
			insert.append(", ");
			// The copied row keeps every column of the source row except its type, which becomes
			// RuntimeMFC, its keys, its PIDs and its trx_id.
			insert.append(DBConverter.toDBString("RuntimeMFC", dbc.getServerType()));
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(4), dbc.getServerType()));
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(5), dbc.getServerType()));
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(6), dbc.getServerType()));
			insert.append(", ");
			insert.append(rs.getInt(7));
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(8), dbc.getServerType()));
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(9), dbc.getServerType()));
			insert.append(", ");
			insert.append(currentPid);
			insert.append(", ");
			insert.append(currentPid);
			insert.append(", ");
			insert.append(DBConverter.toDBString("82.02-90.00", dbc.getServerType()));
			insert.append(", ");
			// The local time is rebuilt using the zone name from last_modified_time_z, which is
			// column 15, and is written as NULL whenever the conversion returns null.
			Calendar time = DBConverter.timestampToCalendar(rs.getTimestamp(13), rs.getString(15));
			if (time == null)
			{
				insert.append("NULL");
			}
			else
			{
				insert.append(DBConverter.toDBTimeFormat(time, dbc));
			}
			insert.append(", ");
			// The _u column is read as UTC.
			time = DBConverter.timestampToCalendar(rs.getTimestamp(14), "UTC");
			if (time == null)
			{
				insert.append("NULL");
			}
			else
			{
				insert.append(DBConverter.toDBTimeFormat(time, dbc));
			}
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(15), dbc.getServerType()));
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(16), dbc.getServerType()));
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(17), dbc.getServerType()));
			insert.append(", ");
			// decimal_value is appended as raw text, so a SQL NULL comes through as the word null,
			// which the database also reads as NULL.
			insert.append(rs.getString(18));
			insert.append(", ");
			// time_value uses the zone name from time_value_z, which is column 21.
			time = DBConverter.timestampToCalendar(rs.getTimestamp(19), rs.getString(21));
			if (time == null)
			{
				insert.append("NULL");
			}
			else
			{
				insert.append(DBConverter.toDBTimeFormat(time, dbc));
			}
			insert.append(", ");
			time = DBConverter.timestampToCalendar(rs.getTimestamp(20), "UTC");
			if (time == null)
			{
				insert.append("NULL");
			}
			else
			{
				insert.append(DBConverter.toDBTimeFormat(time, dbc));
			}
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(21), dbc.getServerType()));
			insert.append(", ");
			// boolean_value, object_key, referred_key and int_value are also copied as raw text.
			insert.append(rs.getString(22));
			insert.append(", ");
			insert.append(rs.getString(23));
			insert.append(", ");
			insert.append(rs.getString(24));
			insert.append(", ");
			insert.append(rs.getString(25));
			insert.append(", ");
			insert.append(DBConverter.toDBString(rs.getString(26), dbc.getServerType()));
			insert.append(", ");
			// getInt returns 0 for a SQL NULL, so a null list_support is written as 0.
			insert.append(rs.getInt(27));
			insert.append(", ");
			// The source list_key, column 28, is never read, and each copy gets a fresh key
			// instead.
			insert.append(nextKey++);
			insert.append(")");
			
			inserts.add(insert);
		}	
		DBExecute.closeResultSet(rs);
		
		// update sequence table
		sql = new StringBuffer(256);
		// The stored sequence is set to the first unused key, 105 in the example above, before the
		// inserts run.
		sql.append("update ALLEVIA_SEQUENCE set sequence_number = ");
		sql.append(nextKey);
		sql.append(" where seq_num_id = 1");
		dbc.execute(sql.toString());
		
		// execute all inserts
		for (int i = 0; i < inserts.size(); i++)
		{
			// The inserts run in the same order the rows were read.
			sql = (StringBuffer)inserts.get(i);
			dbc.execute(sql.toString());
		}
		
		// update xfr_update_pid on MFC UDAs
		sql = new StringBuffer(256);
		// This marks the original MFC rows as updated by the same PID that created the copies.
		sql.append("update UDA set xfr_update_pid = ");
		sql.append(currentPid);
		sql.append(" where object_type = 'MFC'");
		dbc.execute(sql.toString());
		
	}
	
	public void reIndexesRuntimeTables() throws Exception
	{
		Migrate81188200 migrateRun = new Migrate81188200();
		migrateRun.setDBConnection(dbc);
		migrateRun.reindexRuntimeTables();
	}
}
