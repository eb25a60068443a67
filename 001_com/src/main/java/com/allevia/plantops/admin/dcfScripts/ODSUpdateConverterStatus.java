package com.allevia.plantops.admin.dcfScripts;

import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

public class ODSUpdateConverterStatus
{
   /**
    * This static value is shared by every caller in the JVM. It must be set before setStatus or
    * getStatus, or the item name ends with "null".
    */
   private static String siteNum;
   
   /**
    * Update the current status of the script execute.
    *
    * @param dbc database connection to use to commit the status update.
    * @param status The status to set.
    */
   public static void setStatus( DBConnectionAdmin dbc, String status )
      throws Exception
   {
      StringBuffer buf = null;
      // The key is suffixed with the site number, so each site keeps its own status row in
      // SITE_CONFIG.
      String itemName = "ODSConverterStatus-" + getSiteNum();
      
      // delete old status:
      buf = new StringBuffer(256);
      buf.append( "delete from " ).append( "SITE_CONFIG" )
         .append( " where " ).append( "item_name" )
         .append( " = '" ).append( itemName ).append( "'" );
      dbc.execute( buf.toString() );
      
      // insert new status:  
      buf = new StringBuffer(256);
      buf.append( "insert into " ).append( " " ).append( "SITE_CONFIG" )
      .append( " ( " ).append( "item_name" )
         .append( ", " ).append( "item_value" );
      // The item name and the status are placed inside quotes without escaping.
      buf.append( " ) values ( '" ).append( itemName )
         .append( "', '" ).append( status )
         .append( "' )" );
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
      // Returns null when this site has no status row yet.
      String checksum = null;
      String itemName = "ODSConverterStatus-" + getSiteNum();
      StringBuffer buf = new StringBuffer(256);
      buf.append( "select " ).append( "item_value" )
         .append( "\tfrom " ).append( "SITE_CONFIG" )
         .append( " where " ).append( "item_name" )
         .append( " = '" ).append( itemName ).append( "'" ); 
      ResultSet rs = dbc.executeQuery( buf.toString() );
      if ( rs.next() )
         checksum = rs.getString( 1 );
   
      DBExecute.closeResultSet( rs );
      
      return checksum;      
   }
   
   public static String getSiteNum()
   {
      return siteNum;
   }

   public static void setSiteNum(String siteNum)
   {
      ODSUpdateConverterStatus.siteNum = siteNum;
   }

}
