package com.allevia.plantops.admin.dcfScripts.sql.historical.patches;

import com.allevia.admin.common.dbscripting.TablespaceMappingTable;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.sql.Migrate71008000SqlBase;

import java.sql.ResultSet;

/**
 * Patch that checks the resource-route step limit, then converts LOT_FLOW_TRACKING to a separate
 * lot_flow_tracking_key primary key unless that column already exists.
 */
public class Migrate71008000 extends Migrate71008000SqlBase
{
    public void preCommandScript() throws Exception
    {
        super.preCommandScript();
        // Both checks run after the base pre-script; an exception from the first stops the second
        // from running at all.
        validateResourceStepMigrationStrategy();
        validateLotFlowTrackingMigrationStrategy();

    }
    
    
    private void validateResourceStepMigrationStrategy() throws Exception
    {
        boolean assumptionsValid = true;
        
        // isnull maps an empty RESOURCE_STEP table to -1, so the query always returns one row and
        // an empty table passes the check.
        StringBuffer sb = new StringBuffer("select isnull(max( t.theStepCount ), -1) ");
        sb.append("from (");
        sb.append("select resource_route_key, site_num, count(*) as theStepCount ");
        sb.append("from RESOURCE_STEP ");
        sb.append("group by resource_route_key, site_num) t");
        ResultSet rs = dbc.executeQuery(sb.toString());
        
        if (rs.next())
        {
            // get the max resource route step count for all resource routes and sites.  If it is
            // 100 or more, the migration strategy assumptions do not hold.
            int value = rs.getInt(1);
            // The largest step count per route and site must stay below 100; for example a route
            // with 100 steps fails the check and blocks the migration.
            if (value >= 100)
            {
                assumptionsValid = false;
            }
        }
        DBExecute.closeResultSet(rs);
        
        if (!assumptionsValid)
        {
            String message = 
                    "Resource Route migration strategy assumptions are not valid.  " + 
                    "Migration cannot proceed.  Please contact technical support.";
            throw new Exception(message);
        }
    }
    
    /**
     * This runs only once, because the key column doubles as the marker that the migration is
     * done; if a run fails partway after the column is added, later runs skip the rest.
     */
    private void validateLotFlowTrackingMigrationStrategy() throws Exception
    {
        StringBuffer sb = new StringBuffer("select COLUMN_NAME  ");
        sb.append("from INFORMATION_SCHEMA.COLUMNS ");
        sb.append("where TABLE_NAME = 'LOT_FLOW_TRACKING' ");
        sb.append("and COLUMN_NAME='lot_flow_tracking_key'");
        
        ResultSet rs = dbc.executeQuery(sb.toString());

        // if the lot_flow_tracking_key column does not exist in the LOT_FLOW_TRACKING
        // table, then the migration is required.  otherwise, assume it has already been run
        // and don't do anything.
        if (!rs.next())
        {
            // fix lot container attributes before migrating.
            fixLotContainerAttributes();

            // in-place migration
            Object o = null;
            // The old primary key is dropped first so DPK_LOT_FLOW_TRACKING can be reused for the
            // new nonclustered key.
            dbc.execute("alter table LOT_FLOW_TRACKING drop constraint DPK_LOT_FLOW_TRACKING");

            // add the new column.  
            dbc.execute("alter table LOT_FLOW_TRACKING add lot_flow_tracking_key bigint null");
            // Existing rows take their tobj_status_key as the new key; this fill must come before
            // the not null change, or that change fails on null rows.
            dbc.execute("update LOT_FLOW_TRACKING set lot_flow_tracking_key=tobj_status_key");
            dbc.execute("alter table LOT_FLOW_TRACKING alter column lot_flow_tracking_key bigint not null");
            
            // same for the audit trail table
            dbc.execute("alter table LOT_FLOW_TRACKING_A add lot_flow_tracking_key bigint null");
            // The audit table gets the same nullable-add, fill and not-null order for the same
            // reason.
            dbc.execute("update LOT_FLOW_TRACKING_A set lot_flow_tracking_key=tobj_status_key");
            dbc.execute("alter table LOT_FLOW_TRACKING_A alter column lot_flow_tracking_key bigint not null");
            
            // add the new nonclustered primary key
            TablespaceMappingTable tmt = new TablespaceMappingTable(dbc.dup());
            StringBuffer s = new StringBuffer("alter table LOT_FLOW_TRACKING ");
            s.append("add constraint DPK_LOT_FLOW_TRACKING ");
            // The new key is (lot_flow_tracking_key, site_num), so the copied tobj_status_key
            // values must be unique per site or this statement fails.
            s.append("primary key nonclustered (lot_flow_tracking_key, site_num) ");
            s.append("on ");
            s.append("DSLARGEINDEX");
            // The DSLARGEINDEX placeholder is mapped by the tablespace mapping table to the
            // configured filegroup before execution.
            String primaryKeyDIndex = tmt.replace(s.toString());
            dbc.execute(primaryKeyDIndex);
            
            // add a search index on lot_key, tobj_status_key and site_num
            s = new StringBuffer("create index DIX_LOT_FLOW_TRACKING on LOT_FLOW_TRACKING (lot_key, tobj_status_key, site_num) on ");
            s.append("DSLARGEINDEX");
            String searchIndexDIndex = tmt.replace(s.toString());
            dbc.execute(searchIndexDIndex);
            
            // drop the old index.
            s = new StringBuffer("drop index LOT_FLOW_TRACKING_A.DPK_LOT_FLOW_TRACKING_A");
            dbc.execute(s.toString());
            
            // create new dix for audit trail table
            s = new StringBuffer("create index DPK_LOT_FLOW_TRACKING_A on LOT_FLOW_TRACKING_A ( lot_flow_tracking_key, site_num ) on ");
            s.append("DSLARGEINDEX");
            String auditIndexDIndex = tmt.replace(s.toString());
            dbc.execute(auditIndexDIndex);
        }

        // The result set is closed after the migration runs, so it stays open during every
        // statement above.
        DBExecute.closeResultSet(rs);
    }

}
