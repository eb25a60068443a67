package com.allevia.plantops.admin.dcfScripts;

import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

/**
 *
 * This class consolidates the logic to get and update the status of the
 * ODSPdXfrUpdatePid scripts.  
 */
public class ODSPdXfrUpdatePidStatus
{
      /**
       * Update the current status of the script execute.
       *
       * @param dbc database connection to use to commit the status update.
       * @param status The status to set.
       */
      public static void setStatus( DBConnectionAdmin dbc, String status )
         throws Exception
      {
         // The status is kept as a single SITE_CONFIG row under the fixed item name. It is
         // replaced by a delete followed by an insert, so the row never gets duplicated.
         StringBuffer buf = null;
         
         // delete old status:
         buf = new StringBuffer(256);
         buf.append( "delete from " ).append( "SITE_CONFIG" )
            .append( " where " ).append( "item_name" )
            .append( " = '" ).append( "ODSPdXfrUpdatePidStatus" ).append( "'" );
         dbc.execute( buf.toString() );
         
         // insert new status:  
         buf = new StringBuffer(256);
         // The status is placed inside quotes without escaping, so a value holding a quote changes
         // the SQL.
         buf.append( "insert into " ).append( " " ).append( "SITE_CONFIG" )
         .append( " ( " ).append( "item_name" )
            .append( ", " ).append( "item_value" );
         buf.append( " ) values ( '" ).append( "ODSPdXfrUpdatePidStatus" )
            .append( "', '" ).append( status )
            .append( "' )" );
         // If this insert fails after the delete has run, no status row is left, and getStatus
         // then returns null.
         dbc.execute( buf.toString() );
      }
      
      /**
       * Read the current status of the script executes.
       *
       * @param dbc database connection to use to read the status.  
       */
      public static String getStatus( DBConnectionAdmin dbc )
         throws Exception
      {
         // Returns null when no status row exists. If rows are somehow duplicated, only the first
         // one read is returned.
         String checksum = null;
         StringBuffer buf = new StringBuffer(256);
         buf.append( "select " ).append( "item_value" )
            .append( "\tfrom " ).append( "SITE_CONFIG" )
            .append( " where " ).append( "item_name" )
            .append( " = '" ).append( "ODSPdXfrUpdatePidStatus" ).append( "'" );
         ResultSet rs = dbc.executeQuery( buf.toString() );
         if ( rs.next() )
            checksum = rs.getString( 1 );
      
         // The result set is closed before returning, but not if rs.next() or getString throws.
         DBExecute.closeResultSet( rs );
         
         return checksum;      
      }
}
