/*
 * Oracle steps for a unit-lifecycle migration. preCommandScript builds a tablespace mapping table,
 * then makes sure the TRACKED_OBJECT_HISTORY index has its seven columns.
 * handleUnitOldLifecycleColumn adds and fills old_lifecycle on UNIT and UNIT_A when that column is
 * missing. It then rewrites Revived unit rows in TRACKED_OBJECT_STATUS from their previous_state,
 * pass after pass.
 */
package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.admin.common.dbscripting.TablespaceMappingTable;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

/**
 *  This class contains all the Oracle specific code for migrating
 *  code 81.01.xx to 81.02.xx
 */
public class Migrate81018102
   extends com.allevia.plantops.admin.dcfScripts.Migrate81018102
{
    public void preCommandScript() throws Exception
    {
        super.preCommandScript();
        // tmt must be set before recreateTOHIndexIfRequired, which passes its create statement
        // through tmt.replace; tmt is built on a duplicate of dbc.
        tmt = new TablespaceMappingTable(dbc.dup());
        recreateTOHIndexIfRequired();
    }
    
    public void handleUnitOldLifecycleColumn() throws Exception
    {
        StringBuffer query = new StringBuffer(1024);
        ResultSet    rs;
        boolean      columnExists;
        
        // determine if UNIT.old_lifecycle already exists
	    query.append("select count(*) from USER_TAB_COLS ");
		query.append("where table_name = 'UNIT' and ");
		query.append("lower(column_name) = 'old_lifecycle'");
		
		rs = dbc.executeQuery(query.toString());
        if(rs.next())
        {
           // count(*) returns exactly one row, so the value is 1 when the column exists and 0 when
           // it does not; the else branch only guards against an empty result.
           columnExists = (rs.getInt(1) == 1);
        }
        else
        {
           String message = "81.01 to 81.02: Problem detecting UNIT.old_lifecycle.";
           logger.logDebug(StackTrace.make(this), message);
           throw new Exception(message);
        }
        
        DBExecute.closeResultSet(rs);

        // old_lifecycle is filled only right after the column is added, so an existing column
        // keeps its values; the revived-unit migration below runs either way.
        if (!columnExists)
        {                        
           dbc.execute("alter table UNIT add old_lifecycle NUMBER(10,0)");
           dbc.execute("alter table UNIT_A add old_lifecycle NUMBER(10,0)");
           
           fixDataForOldLifecycle();
        }
        
        // migrate revived units in TRACKED_OBJECT_STATUS
        migrateRevivedUnit();
    }
    


    /**
     * Must run before migrateRevivedUnit, because it flags units whose status row is still in
     * state 'Revived', the state that migration rewrites. Flagged units get 1, all other units get
     * 0, and every UNIT_A row gets 0.
     */
    private void fixDataForOldLifecycle() throws Exception
    {
        StringBuffer query = new StringBuffer(1024);
       
        query.append("UPDATE UNIT u ");
        query.append("SET u.old_lifecycle = 1 ");
        query.append("WHERE EXISTS ( ");
		query.append("SELECT 1 ");
		query.append("FROM TRACKED_OBJECT_STATUS tos ");
		// A unit matches only a status row with the same status key and the same site_num.
		query.append("WHERE u.tobj_status_key = tos.tobj_status_key ");
		query.append("AND u.site_num = tos.site_num ");
		query.append("AND tos.state = 'Revived')");
		
		logger.logDebug(StackTrace.make(this), query.toString());

		dbc.execute(query.toString());

        query = new StringBuffer(1024);
        query.append("update UNIT set old_lifecycle = 0 where old_lifecycle is NULL");
 
 		logger.logDebug(StackTrace.make(this), query.toString());
 
		dbc.execute(query.toString());

        query = new StringBuffer(1024);
        query.append("update UNIT_A set old_lifecycle = 0");

    	logger.logDebug(StackTrace.make(this), query.toString());

		dbc.execute(query.toString());
    }
    
    /**
     * Convert tracked object status data.
     */
    private void migrateRevivedUnit() throws Exception
    {
        StringBuffer query = new StringBuffer(1024);
        // Each CASE reads the row as it was before the update, so state and previous_state are
        // both split from the old previous_state at its first ';' from position 4 on. Example:
        // 'Hold;Revived' has its ';' at position 5, giving state 'Hold' and previous_state
        // 'Revived'. With no such ';' the old value is kept; when it is null, both become 'Normal'
        // and previous_status becomes 'Created'.
        query.append("UPDATE TRACKED_OBJECT_STATUS ");
        query.append("SET state = "); 
        query.append("CASE "); 
        query.append("WHEN previous_state IS NULL "); 
        query.append("THEN 'Normal' ");
        query.append("WHEN INSTR (previous_state, ';', 4, 1) > 0 "); 
        query.append("THEN SUBSTR (previous_state,0,INSTR (previous_state, ';', 4, 1)-1) ");
        query.append("ELSE previous_state ");
        query.append("END, ");
        query.append("previous_state = ");
        query.append("CASE ");
        query.append("WHEN previous_state IS NULL ");
        query.append("THEN 'Normal' ");
        query.append("WHEN INSTR (previous_state, ';', 4, 1) > 0 ");
        query.append("THEN SUBSTR (previous_state,(INSTR (previous_state, ';', 4, 1) + 1),  LENGTH (previous_state)- INSTR (previous_state, ';', 4, 1)) ");
        query.append("ELSE previous_state "); 
        query.append("END, ");  
        query.append("previous_status = ");  
        query.append("CASE ");  
        query.append("WHEN previous_status IS NULL ");  
        query.append("THEN 'Created' ");  
        query.append("WHEN INSTR (previous_status, ';', 4, 1) > 0 ");  
        query.append("THEN SUBSTR (previous_status,(INSTR (previous_status, ';', 4, 1) + 1),  LENGTH (previous_status)- INSTR (previous_status, ';', 4, 1)) ");  
        query.append("ELSE previous_status "); 
        query.append("END ");  

        query.append("WHERE TRACKED_OBJECT_STATUS.state = 'Revived' ");
	    query.append("AND TRACKED_OBJECT_STATUS.tobj_type = 'Unit'");
		
    	// The update is repeated and committed until no Revived unit rows are left that the update
    	// can still change. A row whose previous_state is 'Revived' with no ';' stays Revived.
    	while (hasReviviedUnit())
	    {
	    	logger.logDebug(StackTrace.make(this), query.toString());
	    	dbc.execute(query.toString());
	    	// A row with previous_state 'Revived;Normal' becomes state 'Revived' with
	    	// previous_state 'Normal'. The next pass then sets both to 'Normal'.
	    	dbc.getConnection().commit();
	    }
    }
    
    private boolean hasReviviedUnit() throws Exception
    {
        boolean hasEntry;
        StringBuffer query = new StringBuffer();
        ResultSet rs;
        
        // determine if it's migrated
        query.append("Select state from TRACKED_OBJECT_STATUS "); 
        query.append("WHERE TRACKED_OBJECT_STATUS.state = 'Revived' ");
	    query.append("AND TRACKED_OBJECT_STATUS.tobj_type = 'Unit' "); 
	    // The IS NULL test is needed because '<>' on a null previous_state is unknown and would
	    // exclude those rows; ROWNUM = 1 stops at the first match, since only existence matters.
	    query.append("AND (TRACKED_OBJECT_STATUS.previous_state IS NULL ");
	    query.append("OR TRACKED_OBJECT_STATUS.previous_state <> 'Revived') ");
	    query.append("AND ROWNUM = 1");

               
		rs = dbc.executeQuery(query.toString());
        
        hasEntry = rs.next();
        
        DBExecute.closeResultSet(rs);
        
        return hasEntry;
    }
    
    private void recreateTOHIndexIfRequired() throws Exception
    {
        StringBuffer query = new StringBuffer(1024);
        ResultSet    rs;
        boolean      indexExists;
        
        // determine if the TOH index already has all seven columns
	    query.append("select case count(*) when 7 then 1 else 0 end ");
	    query.append("from USER_INDEXES ");
	    query.append("join USER_IND_COLUMNS ");
	    query.append("  on USER_INDEXES.table_name = USER_IND_COLUMNS.table_name ");
	    query.append(" and USER_INDEXES.index_name = USER_IND_COLUMNS.index_name ");
	    query.append("where USER_INDEXES.table_name = 'TRACKED_OBJECT_HISTORY' ");
	    query.append("  and USER_INDEXES.index_name = 'DIX_TRACKED_OBJECT_HISTORY' ");
	    query.append("  and lower(USER_IND_COLUMNS.column_name) in ('tobj_key', ");
	    query.append("'start_complete_status', 'route_key', 'route_step_key', ");
	    query.append("'tobj_history_key', 'start_time', 'complete_time')");
		
		rs = dbc.executeQuery(query.toString());
        if(rs.next())
        {
           indexExists = (rs.getInt(1) == 1);
        }
        else
        {
           String message = "81.01 to 81.02: Problem detecting TOH index.";
           logger.logDebug(StackTrace.make(this), message);
           throw new Exception(message);
        }
        
        DBExecute.closeResultSet(rs);

        if (!indexExists)
        {
           try
           {
               StringBuffer sql = new StringBuffer(1024);
               sql.append("drop index DIX_TRACKED_OBJECT_HISTORY");
               
               logger.logDebug(StackTrace.make(this), sql.toString());
               
               dbc.execute(sql.toString());
           }
           catch(Exception e)
           {
              //Intentionally empty: the index may not exist
           }
           
           // The tablespace name in this statement goes through tmt.replace, which is why tmt must
           // already be set.
           StringBuffer sql = new StringBuffer(1024);
           sql.append("create index DIX_TRACKED_OBJECT_HISTORY on TRACKED_OBJECT_HISTORY ");
           sql.append("(tobj_key, start_complete_status, route_key, route_step_key, ");
           sql.append("tobj_history_key, start_time, complete_time) tablespace DSLARGEINDEX");
           
           logger.logDebug(StackTrace.make(this), sql.toString());
           
           dbc.execute(tmt.replace(sql.toString()));
        }
    }
    
    TablespaceMappingTable tmt;
}
