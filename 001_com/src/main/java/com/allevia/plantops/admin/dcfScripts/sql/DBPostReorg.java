/*
 * Reorganization steps run after the main reorganize step. reorganizeAuditTables rebuilds each
 * audit table of the auditable table series. It renames the old audit table to a temporary table,
 * recreates it with dsCreateAuditTable and copies the rows back. PARAMETER and
 * PARAMETER_ROUTE_STEP_REL are added to the tables handled when they exist.
 */
package com.allevia.plantops.admin.dcfScripts.sql;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.SQLException;

/**
 * description Perform DB special operations 
 * after DB reorganize step.
 */
public class DBPostReorg extends CommandFileHelper
{    
    public void reorganizeUDATables() throws Exception
    {   
        new ReorganizeUDATables( dbc ).process();                   
    }

    public void reorganizeAuditTables() throws Exception
    {
        new ReorganizeAuditTables( dbc ).process();        
    }
    
    class ReorganizeAuditTables extends SqlRuntimeTableUtils                          
    {                       
        ReorganizeAuditTables(DBConnectionAdmin dbc)  throws SQLException, Exception
        {                            
            super(dbc, AUDITABLE_TABLE_SERIES); 
        }  
        
        // overriding super class to execute additional query
        protected String getAuditTableQuery()
        {                
            // UNION ALL keeps duplicates, so a table returned by both queries appears twice in the
            // result.
            return super.getAuditTableQuery() + " UNION ALL " + getAdditionalAuditTableQuery();                   
        }
        
        // query which gets the additional tables that should have audit tables
        // created
        private String getAdditionalAuditTableQuery()
        {                
            // The join on sysobjects keeps only names that exist as objects in the database.
            StringBuffer sql = new StringBuffer( 2000 );                   
            sql.append( "select xso.object_name from XFR_SCHEMA_OBJECT xso ");                
            sql.append( "join sysobjects so on so.name = xso.object_name " );                
            sql.append( "where xso.object_name = 'PARAMETER' or " );
            sql.append( " xso.object_name = 'PARAMETER_ROUTE_STEP_REL'" );                                                     
                           
            return sql.toString();                   
        }        

        protected void processTable(DBConnectionAdmin dbc, String tableName) 
            throws SQLException, Exception
        {                 
            /* Temporary Table */                
            final String TEMP_TABLE_NAME = "auditTmp__x_";
            // The temp name is fixed, so only one table can be in progress at a time; the temp
            // table is dropped at the end of each call.
            String auditTableName;                  
            
            // Tables for which no audit table name is found are skipped unchanged.
            if( ( auditTableName = getAuditTableName( tableName ) ) == null )
            {
                return;
            }
            
            /* Drop Indexes and Constraints */                
            CommonHelperUtils.dropIndexesAndConstraints( dbc, logger, auditTableName ); 
            
            /* Rename the Audit Table to the Temporary Table */
            dbc.addParameter("VARCHAR", auditTableName);  
            dbc.addParameter("VARCHAR", TEMP_TABLE_NAME);   
            // sp_rename moves the old audit table and its data out of the way, so
            // dsCreateAuditTable can create a fresh one under the original name.
            dbc.executeStoredProc(null, "sp_rename");                       
            dbc.clearParameters();   

            /* Create Audit Table */
            dbc.addParameter("VARCHAR", tableName);  
            dbc.addParameter( "VARCHAR", "IGNORED" );   
            dbc.executeStoredProc(null, "dsCreateAuditTable");                       
            dbc.clearParameters();                                 

            /* Insert data into new Audit Table */
            String insertColumns = getTableColumns( dbc, auditTableName );
            // Columns are read from the newly created table and named on both sides of the insert,
            // so the copy matches by name, not position.
            dbc.execute( "INSERT INTO " + auditTableName + "( " + 
                insertColumns + " ) SELECT " + insertColumns + 
                " FROM " + TEMP_TABLE_NAME );
                        
            /* Drop  Old Audit Table */
            dbc.execute( "DROP TABLE " + TEMP_TABLE_NAME);                        
        }   
    }   
}
