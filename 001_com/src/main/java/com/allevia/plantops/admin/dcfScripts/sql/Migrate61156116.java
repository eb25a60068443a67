package com.allevia.plantops.admin.dcfScripts.sql;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * description Rebuilds the DXD0 index of the DC tables so that
 * xfr_update_pid is its first column.
 */
public class Migrate61156116 extends CommandFileHelper
{    
    public void preCommandScript() throws Exception
	{
		super.preCommandScript();		   
        
        new MigrateDCTables( dbc ).process();              
	} 
    
    class MigrateDCTables extends SqlRuntimeTableUtils                          
    {                       
        MigrateDCTables(DBConnectionAdmin dbc)  throws SQLException, Exception
        {                            
            super(dbc, DCS_TABLE_SERIES); 
        }                

        protected void processTable(DBConnectionAdmin admin, String tableName) 
            throws SQLException, Exception
        {                            
            /* Extract the Table Suffix */
            String tableSuffix = tableName.substring( 3 );
            
            /* Query to get the position of the column 'xfr_update_pid' 
             * in the index.  NOTE: Remember that the second column
             * of sysindexkeys is the colid and not the name.
             */
            StringBuffer sql = new StringBuffer( 1024 );
            
            // If xfr_update_pid is not in index DXD0<suffix>, or the index is missing, no row
            // comes back and keyno stays -1.
            sql.append("select isnull( sysindexkeys.keyno, -1 ) ");
            sql.append("from sysindexkeys ");
            sql.append("join sysindexes ");
            sql.append("on sysindexkeys.indid = sysindexes.indid ");
            sql.append("and sysindexkeys.id = sysindexes.id ");
            sql.append("join syscolumns ");
            sql.append("on sysindexkeys.id = syscolumns.id ");
            sql.append("and sysindexkeys.colid = syscolumns.colid ");
            sql.append("where sysindexkeys.id = object_id( '");
            sql.append(tableName);
            sql.append("' ) and sysindexes.name = 'DXD0");
            sql.append(tableSuffix);
            sql.append("' and syscolumns.name = 'xfr_update_pid' ");
            String query = sql.toString();
            logger.logDebug( StackTrace.make(this), query );
            ResultSet rs = dbc.executeQuery( query );

            int keyno = -1;
            if( rs.next() )
            {
               keyno = rs.getInt( 1 );
            }
            DBExecute.closeResultSet( rs );

            // In the -1 case, all indexes of the table are dropped and rebuilt, which produces
            // DXD0 in its current form.
            if( keyno == -1 )
            {
                /* The column was not found in the index.
                 * Just rebuild this table's indexes.
                 */
                CommonHelperUtils.dropIndexesAndConstraints( admin, logger, tableName ); 
                rebuildDCSTableIndexes( admin, tableName, tableSuffix );            
            }
            else if( keyno == 1 )
            {
                /* We don't need to do anything or we've already done the migration */
                return;
            }
            else
            {
                /* Drop the old index */
                String dropOldStatement = "drop index " + tableName + ".DXD0" + tableSuffix;
                logger.logDebug( StackTrace.make(this), dropOldStatement );
                admin.execute( dropOldStatement );

                /* Create the new index */
                sql = new StringBuffer( 1024 );
                sql.append( "create index DXD0" );
                sql.append( tableSuffix );
                sql.append( " on " );
                sql.append( tableName );
                sql.append( " (xfr_update_pid, xfr_insert_pid) on " );
                sql.append( "DSDCINDEX" );
                // The tmt.replace call acts on the DSDCINDEX filegroup name before the statement
                // is run.
                String createNewStatement = tmt.replace( sql.toString() );
                logger.logDebug( StackTrace.make(this), createNewStatement );
                admin.execute( createNewStatement );
            }
        }      
    }
}
