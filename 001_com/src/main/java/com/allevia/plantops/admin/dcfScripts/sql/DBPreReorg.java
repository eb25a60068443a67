/*
 * Pre-reorganization steps: dropping foreign keys and rebuilding each table in the DC and
 * hierarchy table series. For each table the create statement is captured, indexes and constraints
 * are dropped, and the table is renamed to a temp name. It is then recreated from that statement
 * placed on DSDCTABLE, refilled from the temp table, and its indexes are rebuilt. The DC rebuild
 * also copies rows in dc_instance_key, site_num order.
 */
package com.allevia.plantops.admin.dcfScripts.sql;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.SQLException;

/**
 * description Perform DB special operations 
 * before DB reorganizeDB step.
 */
public class DBPreReorg extends CommandFileHelper
{
    public void dropForeignKeys() throws Exception
    {   
        CommonHelperUtils.dropForeignKeys( dbc, logger );                   
    }
    
    public void reorganizeDCTables() throws Exception
    {   
        new ReorganizeDCTables( dbc ).process();                   
    }            
        
    public void reorganizeHNTables() throws Exception
    {   
        new ReorganizeHNTables( dbc ).process();                   
    }            
        
    class ReorganizeDCTables extends SqlRuntimeTableUtils                          
    {                       
        ReorganizeDCTables(DBConnectionAdmin dbc)  throws SQLException, Exception
        {                            
            super(dbc, DCS_TABLE_SERIES); 
        }                

        /**
         * The select * copy relies on the recreated table keeping the old column order. Indexes
         * are rebuilt only after the rows are loaded.
         */
        protected void processTable(DBConnectionAdmin dbc, String tableName) 
            throws SQLException, Exception
        {                 
            /* Temporary Table */                
            final String TEMP_TABLE_NAME = "dcTmp__x_";
            // Drops the first three characters of the name for use in index names, so XYZABC gives
            // ABC; a name shorter than three characters throws.
            String tableSuffix = tableName.substring( 3 );
                        
            /* Drop Indexes and Constraints */                
            CommonHelperUtils.dropIndexesAndConstraints( dbc, logger, tableName );      
            
            /* Get Table SQL Statement */                 
            String dcCreateTable = getCreateTableStatement( dbc, tableName );  
            
            /* Re-Org SQL Statement */                
            String reorgStatement = tmt.replace( dcCreateTable + " on DSDCTABLE" ); 
            
            /* Rename the Table to the Temporary Table */
            dbc.addParameter("VARCHAR", tableName);  
            dbc.addParameter("VARCHAR", TEMP_TABLE_NAME);   
            // The create statement was read before this rename, so it still describes the original
            // table.
            dbc.executeStoredProc(null, "sp_rename");                       
            dbc.clearParameters();                                         

            /* Recreate the Table */
            dbc.execute( reorgStatement );                
                
            /* Copy values from Temp table to Actual Table */
            dbc.execute( "insert into " + tableName + " select * from " + TEMP_TABLE_NAME +
					" order by dc_instance_key, site_num" );
            
            /* Drop Temporary Table */
            dbc.execute( "drop table " + TEMP_TABLE_NAME );
                     
            /* Create Indexes */
            rebuildDCSTableIndexes( dbc, tableName, tableSuffix ); 
        }      
    }   
    
    /**
     * Same sequence as ReorganizeDCTables for HIERARCHY_TABLE_SERIES, except that the copy is not
     * ordered.
     */
    public class ReorganizeHNTables extends SqlRuntimeTableUtils                          
    {                       
        ReorganizeHNTables(DBConnectionAdmin dbc)  throws SQLException, Exception
        {                            
            super(dbc, HIERARCHY_TABLE_SERIES); 
        }                
        
        protected void processTable(DBConnectionAdmin dbc, String tableName) 
            throws SQLException, Exception
        {                 
            /* Temporary Table */                
            final String TEMP_TABLE_NAME = "hnTmp__x_";
            // The suffix is the name minus its first three characters. rebuildHNTableIndexes takes
            // it before the table name, the reverse of rebuildDCSTableIndexes.
            String tableSuffix = tableName.substring( 3 );
            
            /* Drop Indexes and Constraints */                
            CommonHelperUtils.dropIndexesAndConstraints( dbc, logger, tableName );    
            
            /* Get Table SQL Statement */                 
            String hnCreateTable = getCreateTableStatement( dbc, tableName );  
            
            /* Re-Org SQL Statement */                
            String reorgStatement = tmt.replace( hnCreateTable + " on DSDCTABLE" );  

            /* Rename the Table to the Temporary Table */
            dbc.addParameter("VARCHAR", tableName);  
            dbc.addParameter("VARCHAR", TEMP_TABLE_NAME);   
            dbc.executeStoredProc(null, "sp_rename");                       
            // Clearing stops the rename arguments from carrying into later calls on dbc.
            dbc.clearParameters();                                                

            /* Re-organize HNEvent Table */                
            dbc.execute( reorgStatement );                
                
            /* Copy values from Temp table to Actual Table */
            dbc.execute( "insert into " + tableName + " select * from " + TEMP_TABLE_NAME);
            
            /* Drop Temporary Table */
            dbc.execute( "drop table " + TEMP_TABLE_NAME );
                               
            /* Create Indexes */                
            rebuildHNTableIndexes( dbc, tableSuffix, tableName );
       }      
    }
}
