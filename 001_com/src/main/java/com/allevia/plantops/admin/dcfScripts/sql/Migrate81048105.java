/*
 * Adds a nullable bigint list_key column to each table of the UDA_ series and, where one exists,
 * to its audit table. addUDAListSupport starts the walk, and the inherited process() calls
 * processTable once per table. No existing-column check is made, so a table that already has
 * list_key makes its alter fail.
 */
package com.allevia.plantops.admin.dcfScripts.sql;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;

public class Migrate81048105
extends CommandFileHelper
{
	// Add "list_key" column to all tables of type UDA_, and to their "_A" tables.
    public void	addUDAListSupport( )
    throws Exception
    {
    	MigrateUDATables mudt = new MigrateUDATables( dbc );
    	mudt.process();
    }
    
    
        
    class MigrateUDATables extends SqlRuntimeTableUtils
    {
        MigrateUDATables( DBConnectionAdmin dbc ) throws Exception
        {
            // Binds the walker to the UDA_ series.
            super( dbc, UDA_TABLE_SERIES );
        }
        
        @Override
        protected void processTable( DBConnectionAdmin dbc, String tableName )
        throws Exception
        {
            // A null name means the table has no audit table, and only the base table is altered.
            String auditTableName    = super.getAuditTableName( tableName );

            // add column to regular UDA table
            StringBuffer cmdStr = new StringBuffer(1024 );
            cmdStr.append( "alter table " );
            cmdStr.append( tableName );
            // The column is nullable, so existing rows need no value.
            cmdStr.append( " add list_key bigint null" );
            dbc.execute( cmdStr.toString() );

            // if audited, add column to associated "_A" table
            if (auditTableName != null)
            {
                cmdStr = new StringBuffer(1024 );
                cmdStr.append( "alter table " );
                cmdStr.append( auditTableName );
                cmdStr.append( " add list_key bigint null" );
                dbc.execute( cmdStr.toString() );
            }

            logger.logDebug(StackTrace.make( this ), "Processed UDA Table: " + tableName );
        }
    }
    
    
}
