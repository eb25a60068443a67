/*
 * Runs two checks before this patch's command script. The first aborts the migration when any
 * resource route holds 100 or more RESOURCE_STEP rows. The second gives LOT_FLOW_TRACKING and
 * LOT_FLOW_TRACKING_A a lot_flow_tracking_key column copied from tobj_status_key, then rebuilds
 * their primary key, alternate key and index around it. The base class's preCommandScript runs
 * first, then the step-count check, so a failing count stops the run before any table is altered.
 * The second step changes anything only when INFORMATION_SCHEMA shows the column missing, so a
 * repeated run leaves the schema as it is.
 */
package com.allevia.plantops.admin.dcfScripts.sql.active.patches;

import com.allevia.admin.common.dbscripting.TablespaceMappingTable;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.sql.Migrate71008000SqlBase;

import java.sql.ResultSet;

public class Migrate71008000 extends Migrate71008000SqlBase {

    public Migrate71008000() {
    }

    public void preCommandScript() throws Exception {
        super.preCommandScript();
        validateResourceStepMigrationStrategy();
        validateLotFlowTrackingMigrationStrategy();
    }

    /**
     * Verifies that no resource route has 100 or more resource steps.
     *
     * @throws Exception if script precondition is false
     */
    private void validateResourceStepMigrationStrategy() throws Exception {
        boolean scriptPrecondition = true;
        // The inner query counts steps per resource_route_key and the outer query takes the
        // largest count. isnull turns the NULL maximum of an empty table into -1, so a largest
        // route of 7 steps yields 7 and an empty table yields -1, and both pass the under-100
        // test.
        StringBuffer sb = new StringBuffer("select isnull(max( t.theStepCount ), -1) ");
        sb.append("from (");
        sb.append("select resource_route_key, count(*) as theStepCount ");
        sb.append("from RESOURCE_STEP ");
        sb.append("group by resource_route_key) t");
        ResultSet rs = dbc.executeQuery(sb.toString());
        if (rs.next()) {
            int maxRouteLineItemsForSingleStep = rs.getInt(1);
            if (maxRouteLineItemsForSingleStep < 100) {
                scriptPrecondition = true;
            } else {
                //at least one resource route has too many steps, abort script
                scriptPrecondition = false;
            }
        }
        // The result set is closed before the exception below is thrown, so an aborted run leaves
        // no open cursor behind.
        DBExecute.closeResultSet(rs);        
        if (!scriptPrecondition) {
            String message =
                    "Resource Route migration strategy assumptions are not valid." +
                    "  Migration cannot proceed.  Please contact technical support.";            
            throw new Exception(message);
        }
    }

    /**
     * Adds the lot_flow_tracking_key column to LOT_FLOW_TRACKING and LOT_FLOW_TRACKING_A
     * and rebuilds their keys and indexes, unless the column is already present.
     *
     * @throws Exception if a migration statement fails
     */
    private void validateLotFlowTrackingMigrationStrategy() throws Exception {
        boolean scriptPrecondition = true;
        StringBuffer sb = new StringBuffer("select COLUMN_NAME  ");
        sb.append("from INFORMATION_SCHEMA.COLUMNS ");
        sb.append("where TABLE_NAME = 'LOT_FLOW_TRACKING' ");
        sb.append("and COLUMN_NAME='lot_flow_tracking_key'");
        // An empty result means the column is absent and the whole rebuild below runs; any row
        // means it exists and nothing is changed.
        ResultSet rs = dbc.executeQuery(sb.toString());
        if (rs.next()) {
            //column already present, so there is nothing to change
            scriptPrecondition = true;
        } else {
            // Runs before any LOT_FLOW_TRACKING change and inside the same branch, so it is
            // skipped as well when the column already exists.
            fixLotContainerAttributes();
            // The old primary key is dropped first so that a new DPK_LOT_FLOW_TRACKING can be
            // created later, under the same name, on the new column.
            dbc.execute("alter table LOT_FLOW_TRACKING drop constraint DPK_LOT_FLOW_TRACKING");
            // The column is added as nullable, filled from tobj_status_key, and only then made not
            // null, because existing rows have no value for it when it is added; a row with a null
            // tobj_status_key makes the not-null step fail.
            dbc.execute("alter table LOT_FLOW_TRACKING add lot_flow_tracking_key bigint null");
            dbc.execute("update LOT_FLOW_TRACKING set lot_flow_tracking_key=tobj_status_key");
            dbc.execute("alter table LOT_FLOW_TRACKING alter column lot_flow_tracking_key bigint not null");
            // The audit table goes through the same three steps, so its rows carry the same key
            // values as the main table.
            dbc.execute("alter table LOT_FLOW_TRACKING_A add lot_flow_tracking_key bigint null");
            dbc.execute("update LOT_FLOW_TRACKING_A set lot_flow_tracking_key=tobj_status_key");
            dbc.execute("alter table LOT_FLOW_TRACKING_A alter column lot_flow_tracking_key bigint not null");
            //add primary key constraint
            TablespaceMappingTable tablespaceMappingTranslator = new TablespaceMappingTable(dbc.dup());
            StringBuffer sb2 = new StringBuffer("alter table LOT_FLOW_TRACKING ");
            sb2.append("add constraint DPK_LOT_FLOW_TRACKING ");
            sb2.append("primary key nonclustered (lot_flow_tracking_key) ");
            sb2.append("on ");
            sb2.append("DSLARGEINDEX");
            dbc.execute(tablespaceMappingTranslator.replace(sb2.toString()));
            //add other constraint
            sb2.replace(0, sb2.length(), "alter table LOT_FLOW_TRACKING ");
            sb2.append("add constraint DAK_LOT_FLOW_TRACKING ");
            sb2.append("unique nonclustered (lot_key, tobj_status_key) ");
            sb2.append("on ");
            sb2.append("DSLARGEINDEX");
            dbc.execute(tablespaceMappingTranslator.replace(sb2.toString()));
            //drop old index
            StringBuffer sb3 = new StringBuffer("drop index LOT_FLOW_TRACKING_A.DPK_LOT_FLOW_TRACKING_A");
            dbc.execute(sb3.toString());
            //create new index
            StringBuffer sb4 = new StringBuffer("create index DPK_LOT_FLOW_TRACKING_A on LOT_FLOW_TRACKING_A ( lot_flow_tracking_key ) on ");
            sb4.append("DSLARGEINDEX");
            dbc.execute(tablespaceMappingTranslator.replace(sb4.toString()));
        }
        DBExecute.closeResultSet(rs);  
    }
}
