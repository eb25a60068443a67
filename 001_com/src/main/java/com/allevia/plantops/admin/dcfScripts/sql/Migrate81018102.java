/*
 * Carries out a migration step in T-SQL. Before the command script runs, it makes sure the
 * DIX_TRACKED_OBJECT_HISTORY index covers seven expected columns. handleUnitOldLifecycleColumn
 * adds UNIT.old_lifecycle when it is missing, then unwinds revived units in TRACKED_OBJECT_STATUS.
 * Both paths read the system catalog first, so an existing column or a correct index is left in
 * place. tmt is assigned in preCommandScript before the index check, which needs it.
 */
package com.allevia.plantops.admin.dcfScripts.sql;

import com.allevia.admin.common.dbscripting.TablespaceMappingTable;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

/**
 * <p>
 * Migrate81018102 provides sql version specific implementations for 
 * the 81.01 to 81.02 migration.
 */
public class Migrate81018102 extends com.allevia.plantops.admin.dcfScripts.Migrate81018102 {
 /**
  * Built in preCommandScript from a connection obtained through dbc.dup(). It rewrites the create
  * index statement before that statement is executed.
  */
 TablespaceMappingTable tmt;
    @Override
    public void preCommandScript( ) throws Exception {
        super.preCommandScript();
        tmt = new TablespaceMappingTable(dbc.dup());
        // Depends on tmt, so this call must stay after the assignment above.
        recreateTOHIndexIfRequired();
    }  
	public void handleUnitOldLifecycleColumn() throws Exception {
		StringBuffer sb;
		ResultSet rs;
		boolean columnExists = false;
		
		sb = new StringBuffer(1024);
		// Counts the UNIT columns named old_lifecycle. A count of 1 means the column is present,
		// and any other count is read as absent.
		sb.append("select count(*) from sys.columns ");
		sb.append("where object_id = object_id('UNIT') and ");
		sb.append("name = 'old_lifecycle'");
			
		rs = dbc.executeQuery(sb.toString());
		if (rs.next())
		{
			columnExists = (rs.getInt(1) == 1);
			DBExecute.closeResultSet(rs);
			
			// Adding the columns and filling in data happen only when the column was missing.
			// migrateRevivedUnit below runs on every call, including repeat runs.
			if (!columnExists) {
				dbc.execute("alter table UNIT add old_lifecycle int");
				dbc.execute("alter table UNIT_A add old_lifecycle int");
				
				fixDataForOldLifecycle();
			}
			
			migrateRevivedUnit();
		}
		else
		{
			// A count query that returns no row is treated as fatal.
			String msg = "81.01 to 81.02: Problem detecting UNIT.old_lifecycle.";
			logger.logDebug(StackTrace.make(this), msg);
			throw new Exception(msg);
		}	
	}
	
	/**
	 * Units joined to a Revived status on both tobj_status_key and site_num get 1. The null fill
	 * then gives every remaining unit 0. All audit rows get 0 whatever their status.
	 */
	private void fixDataForOldLifecycle() throws Exception {
		
		StringBuffer sb = new StringBuffer(1024);
		sb.append("UPDATE UNIT ");
		sb.append("SET old_lifecycle = 1 ");
		sb.append("FROM TRACKED_OBJECT_STATUS tos ");
		sb.append("WHERE UNIT.tobj_status_key = tos.tobj_status_key ");
		sb.append("And UNIT.site_num = tos.site_num ");
		sb.append("And tos.state = 'Revived' ");
		
		logger.logDebug(StackTrace.make(this), sb.toString());

		dbc.execute(sb.toString());
		
		StringBuffer sbFixNull = new StringBuffer(1024);
		sbFixNull.append("update UNIT set old_lifecycle = 0 where old_lifecycle is NULL ");
		
		logger.logDebug(StackTrace.make(this), sbFixNull.toString());

		dbc.execute(sbFixNull.toString());
		
		StringBuffer sbAuditTable = new StringBuffer(1024);
		sbAuditTable.append("update UNIT_A set old_lifecycle = 0 ");
		
		logger.logDebug(StackTrace.make(this), sbAuditTable.toString());

		dbc.execute(sbAuditTable.toString());
	}

	private void migrateRevivedUnit() throws Exception {
		
		StringBuffer sb = new StringBuffer(1024);
		
		// Worked example: for a Revived row with previous_state 'Hold;Normal', PATINDEX returns 5.
		// SUBSTRING(...,0,5) yields 'Hold' as the new state, and previous_state becomes 'Normal'.
		// A previous_status such as 'Done;Created' keeps only 'Created'. A null previous_state
		// gives 'Normal' for both fields. All three CASE expressions read the values from before
		// the update.
		sb.append("UPDATE TRACKED_OBJECT_STATUS ");
		sb.append("SET state =  ");
		sb.append("CASE  ");
		sb.append("WHEN previous_state IS NULL  ");
		sb.append("THEN 'Normal' ");
		sb.append("WHEN PATINDEX('%;%',previous_state) > 0  ");
		sb.append("THEN SUBSTRING(previous_state,0,PATINDEX('%;%',previous_state)) ");
		sb.append("ELSE previous_state  ");
		sb.append("END,  ");
		sb.append("previous_state =  ");
		sb.append("CASE  ");
		sb.append("WHEN previous_state IS NULL  ");
		sb.append("THEN 'Normal'  ");
		sb.append("WHEN PATINDEX('%;%',previous_state) > 0  ");
		sb.append("THEN SUBSTRING(previous_state,PATINDEX('%;%',previous_state)+1,LEN(previous_state)-PATINDEX('%;%',previous_state)) ");
		sb.append("ELSE previous_state  ");
		sb.append("END, ");
		sb.append("previous_status =  ");
		sb.append("CASE  ");
		sb.append("WHEN previous_status IS NULL ");
		sb.append("THEN 'Created'  ");
		sb.append("WHEN PATINDEX('%;%',previous_status) > 0 ");
		sb.append("THEN SUBSTRING(previous_status,PATINDEX('%;%',previous_status)+1,LEN(previous_status)-PATINDEX('%;%',previous_status))  ");
		sb.append("ELSE previous_status  ");
		sb.append("END  ");
		sb.append("WHERE TRACKED_OBJECT_STATUS.state = 'Revived' ");
		sb.append("AND TRACKED_OBJECT_STATUS.tobj_type = 'Unit'  ");
		
		// Repeat the update until no revived unit is left that the update can still change. A row
		// whose previous_state is 'Revived' with no ';' stays Revived.
		while (hasReviviedUnit()) {
			logger.logDebug(StackTrace.make(this), sb.toString());		
			
			dbc.execute(sb.toString());
			
			// Each pass is committed, so the unwinding done by earlier passes is kept even if a
			// later pass fails.
			dbc.getConnection().commit();
		}
	}
	
	/**
	 * A single qualifying row is enough to continue. Rows whose previous_state is exactly
	 * 'Revived' are excluded, because the update would leave them unchanged and the loop would
	 * never end.
	 */
	private boolean hasReviviedUnit() throws Exception {
		boolean hasNext = false;
		StringBuffer sb = new StringBuffer();
		
		sb.append("Select top 1 state from TRACKED_OBJECT_STATUS ");
		sb.append("WHERE TRACKED_OBJECT_STATUS.state = 'Revived' ");
		sb.append("AND TRACKED_OBJECT_STATUS.tobj_type = 'Unit' ");
		sb.append("AND (TRACKED_OBJECT_STATUS.previous_state IS NULL ");
		sb.append("OR TRACKED_OBJECT_STATUS.previous_state <> 'Revived') ");
		
		ResultSet rs = dbc.executeQuery(sb.toString());
		if (rs.next()) {
			hasNext = true;
		}
		DBExecute.closeResultSet(rs);
		return hasNext;
	}
	
	private void recreateTOHIndexIfRequired() throws Exception {
		ResultSet rs;
		boolean indexExists = false;
		StringBuffer sb;
		
		sb = new StringBuffer(1024);
		// Counts the index columns that match the seven expected names. Exactly 7 yields 1. An
		// index missing any of those columns, or no index at all (count 0), yields 0 and leads to
		// a rebuild.
		sb.append("select case count(*) when 7 then 1 else 0 end ");
		sb.append("from sys.indexes ");
		sb.append("join sys.columns ");
		sb.append("  on sys.indexes.object_id = sys.columns.object_id ");
		sb.append("join sys.index_columns ");
		sb.append("  on sys.columns.column_id = sys.index_columns.column_id ");
		sb.append(" and sys.indexes.object_id = sys.index_columns.object_id ");
		sb.append(" and sys.indexes.index_id = sys.index_columns.index_id ");
		sb.append("where sys.indexes.object_id = object_id('TRACKED_OBJECT_HISTORY') ");
		sb.append("  and sys.indexes.name = 'DIX_TRACKED_OBJECT_HISTORY' ");
		sb.append("  and sys.columns.name in ('tobj_key', 'start_complete_status', ");
		sb.append("'route_key', 'route_step_key', 'tobj_history_key', 'start_time', ");
		sb.append("'complete_time') ");
			
		rs = dbc.executeQuery(sb.toString());
		if (rs.next())
		{
			indexExists = (rs.getInt(1) == 1);
			DBExecute.closeResultSet(rs);
			if (!indexExists) {
				// The drop clears an index that has the wrong columns. When no such index exists
				// the drop fails, and that failure is swallowed so the create below still runs.
				try {
					StringBuffer sbDrop = new StringBuffer(1024);
					sbDrop.append("drop index TRACKED_OBJECT_HISTORY.DIX_TRACKED_OBJECT_HISTORY");
					
					logger.logDebug(StackTrace.make( this ), sbDrop.toString());
					
					dbc.execute(sbDrop.toString());
				}
				catch (Exception e) {
					// Index may not exist.
				}
				
				StringBuffer sbAdd = new StringBuffer(1024);
				sbAdd.append("create index DIX_TRACKED_OBJECT_HISTORY on TRACKED_OBJECT_HISTORY ");
				sbAdd.append("(tobj_key, start_complete_status, route_key, route_step_key, ");
				sbAdd.append("tobj_history_key, start_time, complete_time) on DSLARGEINDEX");
				
				logger.logDebug(StackTrace.make( this ), sbAdd.toString());
				
				// The DSLARGEINDEX clause goes through tmt.replace before the statement is
				// executed.
				dbc.execute(tmt.replace(sbAdd.toString()));				
			}
		}
		else {
			// A missing result row stops the migration before the command script runs.
			String msg = "81.01 to 81.02: Problem detecting TOH index.";
			logger.logDebug(StackTrace.make(this), msg);
			throw new Exception(msg);
		}
	}
}
