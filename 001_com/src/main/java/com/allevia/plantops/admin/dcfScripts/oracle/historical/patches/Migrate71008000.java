package com.allevia.plantops.admin.dcfScripts.oracle.historical.patches;

import com.allevia.admin.common.dbscripting.TablespaceMappingTable;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.oracle.Migrate71008000OracleBase;

import java.sql.ResultSet;

/**
 * Site-aware form of the active-schema patch: keys and checks here also include site_num.
 */
public class Migrate71008000 extends Migrate71008000OracleBase {

	    @Override
	    public void preCommandScript( ) throws Exception 
	    {        
	        super.preCommandScript();
	        validateResourceStepMigrationStrategy();
	        validateLotFlowTrackingMigrationStrategy();
	    }

	    /**
	     * validates the assumptions made regrading the number of resource
	     * steps in the current dictionary.
	     * the assumption made is that no resource route has 100 or more
	     * resource steps per site.  if it does, the migration is aborted.
	     * @throws Exception
	     */
	    private void validateResourceStepMigrationStrategy() throws Exception {
	        
	        final int maxNumberOfRouteMatches = 100;
	        
	        boolean migrationStrategyValid = true;
	        
	        //set up query
	        StringBuffer sql = new StringBuffer();
	        // The nvl turns an empty RESOURCE_STEP table into -1, so an empty dictionary passes
	        // the check.
	        sql.append("select nvl(max( theStepCount ), -1) ");
	        sql.append("from ("); //embedded select
	        // Steps are counted per route and site, so a route may have up to 99 steps at each
	        // site before the check aborts.
	        sql.append("select resource_route_key, site_num, count(*) as theStepCount ");
	        sql.append("from RESOURCE_STEP ");
	        sql.append("group by resource_route_key, site_num)");
	        
	        //call
	        ResultSet rs = dbc.executeQuery(sql.toString());
	        if ( rs.next() ) {
	            int actualMaxNumberOfRouteMatches = rs.getInt(1);
	            if ( actualMaxNumberOfRouteMatches >= maxNumberOfRouteMatches ) {
	                //if it does, abort.
	                migrationStrategyValid = false;
	            }
	        }
	        DBExecute.closeResultSet(rs);
	        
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
	     
	    	TablespaceMappingTable tmt = new TablespaceMappingTable( dbc.dup() );
	   	
	    	StringBuffer sql = new StringBuffer();
	    	sql.append( "select column_name  " );
	    	sql.append( "from user_tab_cols " );
	    	sql.append( "where table_name = 'LOT_FLOW_TRACKING' " );
	    	sql.append( "and column_name = 'LOT_FLOW_TRACKING_KEY'" );
	    	
	    	ResultSet rs = dbc.executeQuery( sql.toString() );

	    	// The restructure runs only while LOT_FLOW_TRACKING_KEY is absent, so a rerun after
	    	// success does nothing.
	    	if ( ! rs.next() ) {
	    	    //fix the containers used by LOT_FLOW_TRACKING first.
	    	    fixLotContainerAttributes();
	    	    
	    	    //Restructure the LOT_FLOW_TRACKING table to set the primary
	    	    //key to (lot_flow_tracking_key, site_num), with an index on
	    	    //(lot_key, tobj_status_key, site_num).

	    	    //drop in prep for alter
	    	    String dropPrimaryKey = "alter table LOT_FLOW_TRACKING " +
	    	                            "drop constraint DPK_LOT_FLOW_TRACKING DROP INDEX";
                // The old primary key and its index are dropped first so the constraint name can
                // be reused on the new column pair.
                dbc.execute( dropPrimaryKey );

                //add the new key column.
                String alterTableAdd =
                        "alter table LOT_FLOW_TRACKING add ( " +
                        "lot_flow_tracking_key NUMBER(19, 0) null )";
                            
                dbc.execute( alterTableAdd );

                // The new key copies tobj_status_key; uniqueness then rests on the pair with
                // site_num in the primary key below.
                String updateStatement = "update LOT_FLOW_TRACKING set lot_flow_tracking_key=tobj_status_key";
                dbc.execute( updateStatement );

                //make not-null
                String alterTableModify =
                        "alter table LOT_FLOW_TRACKING modify ( " +
                        "lot_flow_tracking_key NUMBER(19, 0) not null )";

                dbc.execute( alterTableModify );

                alterTableAdd =
                        "alter table LOT_FLOW_TRACKING_A add ( " +
                        "lot_flow_tracking_key NUMBER(19, 0) null )";
                            
                dbc.execute( alterTableAdd );

                // The audit table gets the same values so its rows match the main table by key and
                // site.
                updateStatement = "update LOT_FLOW_TRACKING_A set lot_flow_tracking_key=tobj_status_key";
                dbc.execute( updateStatement );

                //make not-null
                alterTableModify =
                        "alter table LOT_FLOW_TRACKING_A modify ( " +
                        "lot_flow_tracking_key NUMBER(19, 0) not null )";

                dbc.execute( alterTableModify );

                
                //drop the old audit table index.
                String dropIndex = "drop index DPK_LOT_FLOW_TRACKING_A";
                dbc.execute( dropIndex );

                //add the audit table index on (lot_flow_tracking_key, site_num)
        		StringBuffer addAuditPrimaryKeyStatement = new StringBuffer();
        		addAuditPrimaryKeyStatement.append( "create index DPK_LOT_FLOW_TRACKING_A " );
        		// This is a plain index, not a constraint, because audit rows may repeat a key.
        		addAuditPrimaryKeyStatement.append( "on LOT_FLOW_TRACKING_A (lot_flow_tracking_key, site_num) " );
        		addAuditPrimaryKeyStatement.append( "tablespace " );
        		addAuditPrimaryKeyStatement.append( "DSLARGEINDEX" );
        		String outputText = tmt.replace( addAuditPrimaryKeyStatement.toString() );
        		dbc.execute( outputText );

                //put the primary key back on (lot_flow_tracking_key, site_num)
                StringBuffer addPrimaryKeyStatement = new StringBuffer();
                
                addPrimaryKeyStatement.append("alter table LOT_FLOW_TRACKING ");
                addPrimaryKeyStatement.append("add constraint DPK_LOT_FLOW_TRACKING ");
                // site_num is part of the key, so the same lot_flow_tracking_key may appear once
                // at each site.
                addPrimaryKeyStatement.append("primary key (lot_flow_tracking_key, site_num) ");
                addPrimaryKeyStatement.append("using index tablespace ");
                addPrimaryKeyStatement.append( "DSLARGEINDEX" );
                
                outputText = tmt.replace( addPrimaryKeyStatement.toString() );
                
                dbc.execute (outputText);

                //create an index on (lot_key, tobj_status_key, site_num)
                StringBuffer addDataIndexStatement = new StringBuffer();
                
               // Unlike the single-site form, (lot_key, tobj_status_key, site_num) gets a
               // non-unique index rather than a unique constraint.
               addDataIndexStatement.append("create index DIX_LOT_FLOW_TRACKING ");
               addDataIndexStatement.append("on LOT_FLOW_TRACKING (lot_key, tobj_status_key, site_num) ");
               addDataIndexStatement.append("tablespace ");
               addDataIndexStatement.append( "DSLARGEINDEX" );
               
               // The mapping table may rewrite the DSLARGEINDEX tablespace name for this
               // installation.
               outputText = tmt.replace( addDataIndexStatement.toString() );
               
               dbc.execute(outputText);
	    	}
	    	DBExecute.closeResultSet(rs);
	    }
}
