/*
 * Runs two checks and one schema restructuring after the base class's preCommandScript. It aborts
 * if any resource route in RESOURCE_STEP has 100 or more steps. If LOT_FLOW_TRACKING does not yet
 * have LOT_FLOW_TRACKING_KEY, it adds that column to the table and its audit table, fills it from
 * tobj_status_key, and rebuilds the primary key, the audit index and a unique key around it.
 * Separately, dropTemplateStoredProcs drops a fixed list of stored procedures and functions,
 * repeating the whole list several times and ignoring errors. All SQL goes through the inherited
 * dbc connection.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.active.patches;

import com.allevia.admin.common.dbscripting.TablespaceMappingTable;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.oracle.Migrate71008000OracleBase;

import java.sql.ResultSet;

public class Migrate71008000 extends Migrate71008000OracleBase {

	private static final int BATCH_SIZE = 500;

    @Override
    public void preCommandScript() throws Exception 
    {        
        super.preCommandScript();
        // The resource step check runs before the lot flow restructuring, so if it throws, none of
        // that DDL has been executed yet.
        validateResourceStepMigrationStrategy();
        validateLotFlowTrackingMigrationStrategy();
    }

    /**
     * validates the assumptions made regrading the number of resource
     * steps in the current dictionary.
     * the assumption made is that no resource route has 100 or more
     * resource steps.  if it does, the migration is aborted.
     * @throws Exception
     */
    private void validateResourceStepMigrationStrategy() throws Exception {
        
        // The limit itself fails the check: a route with 99 steps passes, while one with 100
        // aborts.
        final int maxNumberOfRouteMatches = 100;
        
        boolean migrationStrategyValid = true;
        
        //set up query
        StringBuffer sql = new StringBuffer();
        // When RESOURCE_STEP is empty there are no groups, max returns null, and nvl turns it into
        // -1, which is below the limit and passes.
        sql.append("select nvl(max( theStepCount ), -1) ");
        sql.append("from ("); //embedded select
        // The inner select counts rows per resource_route_key and the outer select keeps the
        // largest count. For example, route A with 3 rows and route B with 120 rows gives 120,
        // which aborts.
        sql.append("select resource_route_key, count(*) as theStepCount ");
        sql.append("from RESOURCE_STEP ");
        sql.append("group by resource_route_key)");
        
        //call
        ResultSet rs = dbc.executeQuery(sql.toString());
        // An aggregate select returns one row; if none comes back, the flag stays true and the
        // check passes.
        if ( rs.next() ) {
            int actualMaxNumberOfRouteMatches = rs.getInt(1);
            if ( actualMaxNumberOfRouteMatches >= maxNumberOfRouteMatches ) {
                //if it does, abort.
                migrationStrategyValid = false;
            }
        }
        // The result set is closed before any exception is thrown, so the abort path does not
        // leave it open.
        DBExecute.closeResultSet(rs);
        
        // The thrown Exception propagates out of preCommandScript, and its message is all the
        // caller gets.
        if ( ! migrationStrategyValid ) {
            String errMsg = "Resource Route migration strategy assumptions are not valid.";
            errMsg += "  Migration cannot proceed.  Please contact technical support.";
            throw new Exception( errMsg );
        }
    }

    /**
     * adds the lot_flow_tracking_key column to LOT_FLOW_TRACKING and its audit
     * table if it is not present yet, and rebuilds the keys on it.
     * @throws Exception
     */
    private void validateLotFlowTrackingMigrationStrategy() throws Exception {
    	boolean migrationStrategyValid = true;
     
    	// Each index and constraint statement below is passed through tmt.replace before it is
    	// executed; tmt works on a duplicate of dbc.
    	TablespaceMappingTable tmt = new TablespaceMappingTable( dbc.dup() );
   	
    	StringBuffer sql = new StringBuffer();
    	// Oracle stores unquoted identifiers in upper case, so both names are matched in upper
    	// case. A returned row means the column already exists and the restructuring is skipped,
    	// which makes a rerun harmless.
    	sql.append( "select column_name  " );
    	sql.append( "from user_tab_cols " );
    	sql.append( "where table_name = 'LOT_FLOW_TRACKING' " );
    	sql.append( "and column_name = 'LOT_FLOW_TRACKING_KEY'" );
    	
    	ResultSet rs = dbc.executeQuery( sql.toString() );

    	// No row means the column is missing, so the table and its audit table are restructured.
    	if ( ! rs.next() ) {
    	    //fix the containers used by LOT_FLOW_TRACKING first.
    	    fixLotContainerAttributes();
    	    
    	    //Restructure the LOT_FLOW_TRACKING table to set the primary
    	    //key to the new lot_flow_tracking_key column, with a unique
    	    //key on (lot_key, tobj_status_key).

    	    //drop in prep for alter
    	    String dropPrimaryKey = "alter table LOT_FLOW_TRACKING " +
    	                            "drop constraint DPK_LOT_FLOW_TRACKING DROP INDEX";
            // The old primary key and its index are dropped first, because the new key reuses the
            // constraint name DPK_LOT_FLOW_TRACKING and the same name cannot exist twice.
            dbc.execute( dropPrimaryKey );

            //add the new key column.
            String alterTableAdd =
                    "alter table LOT_FLOW_TRACKING add ( " +
                    "lot_flow_tracking_key NUMBER(19, 0) null )";
                        
            // The column is added as nullable because existing rows have no value yet; adding it
            // as NOT NULL to a populated table without a default would fail.
            dbc.execute( alterTableAdd );
            
            // Each row's new key is copied from tobj_status_key. If two rows share a
            // tobj_status_key, adding the primary key further down fails.
            String updateStatement = "update LOT_FLOW_TRACKING set lot_flow_tracking_key=tobj_status_key";
            dbc.execute( updateStatement );            

            //make not-null
            String alterTableModify =
                                "alter table LOT_FLOW_TRACKING modify ( " +
                                "lot_flow_tracking_key NUMBER(19, 0) not null )";
                            
            // This must follow the update; making the column NOT NULL while rows still hold null
            // would fail.
            dbc.execute( alterTableModify );

            alterTableAdd =
                    "alter table LOT_FLOW_TRACKING_A add ( " +
                    "lot_flow_tracking_key NUMBER(19, 0) null )";
                        
            // The audit table LOT_FLOW_TRACKING_A gets the same add, backfill and not-null steps,
            // in the same order and for the same reasons.
            dbc.execute( alterTableAdd );
            
            updateStatement = "update LOT_FLOW_TRACKING_A set lot_flow_tracking_key=tobj_status_key";
            dbc.execute( updateStatement );            

            //make not-null
            alterTableModify =
                                "alter table LOT_FLOW_TRACKING_A modify ( " +
                                "lot_flow_tracking_key NUMBER(19, 0) not null )";
                            
            dbc.execute( alterTableModify );

            
            //drop the old audit table index.
            String dropIndex = "drop index DPK_LOT_FLOW_TRACKING_A";
            // Dropping the old index frees the name DPK_LOT_FLOW_TRACKING_A for the new one
            // created next.
            dbc.execute( dropIndex );

            //add the audit table index on (lot_flow_tracking_key)
    		StringBuffer addAuditPrimaryKeyStatement = new StringBuffer();
    		// The audit table gets a plain index rather than a constraint, so repeated
    		// lot_flow_tracking_key values in audit rows are allowed.
    		addAuditPrimaryKeyStatement.append( "create index DPK_LOT_FLOW_TRACKING_A " );
    		addAuditPrimaryKeyStatement.append( "on LOT_FLOW_TRACKING_A (lot_flow_tracking_key) " );
    		addAuditPrimaryKeyStatement.append( "tablespace " );
    		addAuditPrimaryKeyStatement.append( "DSLARGEINDEX" );
    		String outputText = tmt.replace( addAuditPrimaryKeyStatement.toString() );
    		dbc.execute( outputText );

            //put the primary key back on (lot_flow_tracking_key)
            StringBuffer addPrimaryKeyStatement = new StringBuffer();
            
            // The primary key goes back under its old name, now on the new column alone.
            addPrimaryKeyStatement.append("alter table LOT_FLOW_TRACKING ");
            addPrimaryKeyStatement.append("add constraint DPK_LOT_FLOW_TRACKING ");
            addPrimaryKeyStatement.append("primary key (lot_flow_tracking_key) ");
            addPrimaryKeyStatement.append("using index tablespace ");
            addPrimaryKeyStatement.append( "DSLARGEINDEX" );
            
            outputText = tmt.replace( addPrimaryKeyStatement.toString() );
            
            dbc.execute (outputText);

            //create the unique constraint (lot_key, tobj_status_key)
            StringBuffer addUniqueKeyStatement = new StringBuffer();
            
            // Existing rows that repeat a (lot_key, tobj_status_key) pair make this statement
            // fail.
            addUniqueKeyStatement.append("alter table LOT_FLOW_TRACKING ");
            addUniqueKeyStatement.append("add constraint DAK_LOT_FLOW_TRACKING ");
            addUniqueKeyStatement.append("unique (lot_key,tobj_status_key) ");
            addUniqueKeyStatement.append("using index tablespace ");
            addUniqueKeyStatement.append( "DSLARGEINDEX" );
            
            outputText = tmt.replace( addUniqueKeyStatement.toString() );
            
            dbc.execute (outputText);
    	}
    	// The result set is closed whichever branch ran.
    	DBExecute.closeResultSet(rs);
    }
    
    /**
     * Each of the five passes tries every statement in dropStatements, so there are up to 135
     * execute calls for the 27 entries. A failure only skips that one statement in that pass; it
     * does not stop the rest. An object that is already gone simply fails again, silently, in
     * later passes.
     */
    public void dropTemplateStoredProcs() throws Exception
    {
        //
        // Drop the template stored procedures and functions in several
        // passes, ignoring any errors.
        //
        for ( int j = 0; j < 5; j++ ) {
            for ( int i = 0; i < dropStatements.length; i++ ) {
                try {
                    // Any exception, including one for an object that does not exist, is swallowed
                    // here.
                    dbc.execute(dropStatements[i]);
                }
                catch (Exception ex) {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Each statement's keyword, procedure or function, must match the kind of the named object.
     * Because failures are retried in later passes, the order of entries matters only within a
     * single pass.
     */
    private static final String[] dropStatements = {
            "drop procedure dsApplyLotBOM",
            "drop procedure dsApplyTemplateBOM",
            "drop procedure dsCreateTBOMRefDesignator",
            "drop procedure dsCreateTMPLParamAndSpec",
            "drop procedure dsCreateTMPLSpecification",
            "drop procedure dsCreateTmplAltBomItem",
            "drop procedure dsCreateTmplConsumptionPlan",
            "drop procedure dsCreateTmplProductionPlan",
            "drop procedure dsDelTmplTBomSubset",
            "drop procedure dsDeleteRuntimeBOM",
            "drop procedure dsDupAlternateBomItems",
            "drop procedure dsDupConsumedPartList",
            "drop procedure dsDupConsumptionPlans",
            "drop procedure dsDupParamAndSpec",
            "drop procedure dsDupProductionPlans",
            "drop procedure dsDupSpecification",
            "drop function dsDupTBOM",
            "drop function dsDupTBOMPartList",
            "drop procedure dsFetchOrCreateTemplateBOM",
            "drop procedure dsGetCurrentPart",
            "drop procedure dsGetUDAColumnList",
            "drop procedure dsGetUDAValueList",
            "drop function dsInstantiateBOM",
            "drop function dsMakeEmptyBOM",
            "drop procedure dsMakeTemplateBOM",
            "drop procedure dsMakeTmplTBomSubset",
            "drop procedure dsScaleTObjBIObjects"
    };
}
