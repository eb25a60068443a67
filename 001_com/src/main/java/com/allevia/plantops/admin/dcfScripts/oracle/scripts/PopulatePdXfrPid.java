/*
 * Back-fills pd_xfr_update_pid and src_xfr_update_pid in each user table whose pd_xfr_update_pid
 * column is still nullable, then makes both columns not null. preCommandScript finds those tables
 * and runs one update per completed load in XFR_LOAD_LOG for each table. Each update maps a range
 * of xfr_update_pid values onto that load's interval_end_pid minus one. The load list is read once
 * and cached for all tables. Once a table is altered it no longer shows as nullable, so a rerun
 * skips it.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.scripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;

/**
* Populates the predefined xfr pid columns of the tables where they are
* still nullable, and then makes these columns not null.
*/
public class PopulatePdXfrPid extends CommandFileHelper
{
	/**
	 * Completed loads in load_pid order. Null until getPidMaps first builds it, then reused for
	 * every table.
	 */
	private ArrayList<PidMap> pidMaps = null;
	
	public void preCommandScript() throws Exception
	{
		super.preCommandScript();
		ArrayList<String> tables = getUnprocessedTables();
		for (String tableName : tables)
		{
			updateTable(tableName);
			// The updates run first so the columns are filled before the not-null change is
			// applied.
			alterPidColumToNotNull(tableName, "pd_xfr_update_pid");			
			alterPidColumToNotNull(tableName, "src_xfr_update_pid");
		}
	}

	/**
	 * Restates the column as NUMBER(10, 0) with not null; the table and column names go straight
	 * into the DDL text.
	 */
	private void alterPidColumToNotNull(String tableName, String columnName) throws Exception
	{
		StringBuffer sql = new StringBuffer(256);
		sql.append("alter table ");
		sql.append(tableName);
		sql.append(" modify ");
		sql.append(columnName);
		sql.append(" NUMBER(10, 0) not null");

		logger.logDebug(StackTrace.make(this), sql.toString());
		dbc.execute(sql.toString());
	}

	private void updateTable( String tableName ) throws Exception
	{
		logger.logInfo(StackTrace.make(this), "Processing Table: " + tableName);
		Iterator<PidMap> pidMaps = getPidMaps().iterator();
		while (pidMaps.hasNext())
		{
			doPdXfrUpdatePidUpdate(pidMaps.next(), tableName);
		}
	}

	/**
	 * Builds the where clause from the map's flags. With loads 10, 20, 30 the first (min) map
	 * gives xfr_update_pid <= 10, the middle one > 10 and <= 20, and the last (max) one > 20. A
	 * single load is both min and max, so it gets > -1.
	 */
	private void doPdXfrUpdatePidUpdate(PidMap pidMap, String tableName) throws Exception
	{
		StringBuffer sql = new StringBuffer(256);
		sql.append("update ");
		sql.append(tableName);
		sql.append(" set pd_xfr_update_pid = ");
		sql.append(pidMap.getIntervalEndPid());
		sql.append(", src_xfr_update_pid = ");
		sql.append(pidMap.getIntervalEndPid());
		sql.append(" where xfr_update_pid ");
		if( !pidMap.isMinLoadPid() && !pidMap.isMaxLoadPid() )
		{
			sql.append("> ");
			sql.append(pidMap.getPreLoadPid());
			sql.append(" and xfr_update_pid ");
		}
		if( pidMap.isMaxLoadPid() )
		{
			sql.append("> ");
			sql.append(pidMap.getPreLoadPid());
		}
		else
		{
			sql.append("<= ");
			sql.append(pidMap.getLoadPid());
		}

		logger.logDebug(StackTrace.make(this), sql.toString());
		dbc.execute(sql.toString());
	}

	/**
	 * user_tab_cols also lists view columns, so the subquery on user_tables keeps only real
	 * tables; rows come back sorted by name.
	 */
	private ArrayList<String> getUnprocessedTables() throws Exception
	{
		StringBuffer sql = new StringBuffer(256);
		ArrayList<String> tableNames = new ArrayList<String>();

		sql.append("select table_name ");
		sql.append("from user_tab_cols ");
		sql.append("where column_name = 'PD_XFR_UPDATE_PID' ");
		sql.append("  and nullable = 'Y' ");
		sql.append("  and table_name in ( ");
		sql.append("  select table_name ");
		sql.append("  from user_tables ) ");
		sql.append("order by 1");
		ResultSet rs = dbc.executeQuery(sql.toString());

		while (rs.next())
			tableNames.add(rs.getString(1));
		DBExecute.closeResultSet(rs);

		return tableNames;
	}

	/**
	 * preLoadPid starts at -1 and then trails one row behind, so each map holds the previous
	 * load_pid. Only the first map is flagged min, and after the loop the last map built is
	 * flagged max. With no completed loads the list stays empty and no update runs.
	 */
	private ArrayList<PidMap> getPidMaps() throws Exception
	{
		if (pidMaps == null)
		{
			pidMaps = new ArrayList<PidMap>();
			StringBuffer sql = new StringBuffer(256);
			sql.append("select load_pid, interval_end_pid - 1 ");
			sql.append("from XFR_LOAD_LOG ");
			sql.append("where status = 'loadCompleted' ");
			sql.append("order by load_pid");
			ResultSet rs = dbc.executeQuery(sql.toString());

			boolean minLoadPid = true;
			PidMap pidMap = null;
			int preLoadPid = -1;         
			while( rs.next() )
			{
				pidMap = new PidMap(rs.getInt(1), rs.getInt(2), minLoadPid, preLoadPid);
				pidMap.setMaxLoadPid(false);
				pidMaps.add(pidMap);
				minLoadPid = false;
				preLoadPid = rs.getInt(1);
			}
			if( pidMap != null )
			{
				pidMap.setMaxLoadPid(true);
			}
			DBExecute.closeResultSet(rs);
		}
		return pidMaps;
	}

	/**
	 * One completed load: its load_pid, the load_pid before it, the value to store
	 * (interval_end_pid - 1), and whether it is the first or last load.
	 */
	class PidMap
	{
		private int loadPid;
		private int preLoadPid;
		private int intervalEndPid;
		private boolean minLoadPid;      
		private boolean maxLoadPid;
		
		PidMap(int loadPid, int intervalEndPid, boolean minLoadPid, int preLoadPid )
		{
			this.loadPid = loadPid;
			this.intervalEndPid = intervalEndPid;
			this.minLoadPid = minLoadPid;
			this.preLoadPid = preLoadPid;
		}         
		
		public int getLoadPid()
		{
			return loadPid;
		}

		public int getIntervalEndPid()
		{
			return intervalEndPid;
		}
		
		public int getPreLoadPid()
		{
			return preLoadPid;
		}

		public boolean isMaxLoadPid()
		{
			return maxLoadPid;
		}
		
		public void setMaxLoadPid( boolean maxLoadPid )
		{
			this.maxLoadPid = maxLoadPid;
		}
		
		public boolean isMinLoadPid()
		{
			return minLoadPid;
		}
	}
}
