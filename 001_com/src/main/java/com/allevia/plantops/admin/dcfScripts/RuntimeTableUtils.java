/*
 * Drives a per-table pass over one series of runtime tables: process runs the query that
 * getTableQuery picks for the series given at construction, then hands each returned table name to
 * the subclass's processTable on a second connection from dbc.dup(). Subclasses supply the series
 * queries, table creation, column lookup and index rebuilding, while this class adds shared
 * lookups for data and index tablespaces, audit table and audit index names, and whether an app
 * table is exportable. NO_TABLE_SERIES or any value outside 1 to 8 makes process fail in
 * getTableQuery.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.TablespaceMappingTable;
import com.allevia.admin.common.log.ILogManager;
import com.allevia.admin.common.log.LogManagerFactory;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class RuntimeTableUtils
{
   
   // Series of the runtime Tables
   public static final short NO_TABLE_SERIES           = 0;
   public static final short DCS_TABLE_SERIES          = 1;
   public static final short UDA_TABLE_SERIES          = 2;
   public static final short HIERARCHY_TABLE_SERIES    = 3;
   public static final short AUDITABLE_TABLE_SERIES    = 4;
   /**
    * Has no query method of its own; getTableQuery joins the DCS and UDA queries for it.
    */
   public static final short RUNTIME_AUDITABLE_TABLE_SERIES = 5;
   public static final short STATIC_AUDIT_TABLE_SERIES = 6;
   public static final short APP_TABLE_SERIES          = 7;
   public static final short STA_TABLE_SERIES          = 8;   
    
   /**
    * Set once in the constructor and read by getTableQuery to choose the table list query.
    */
   protected short table_series;
   protected DBConnectionAdmin dbc;
   protected TablespaceMappingTable tmt;
   
   // Logging Manager
   protected ILogManager logger;
      
   protected RuntimeTableUtils( DBConnectionAdmin connection, short tableSeries ) throws SQLException, Exception
   {
      logger = LogManagerFactory.getPOAdminServerLogManager();
      
      dbc = connection;
      table_series = tableSeries;
      // The mapping table gets its own connection from connection.dup() instead of sharing dbc.
      tmt = new TablespaceMappingTable(connection.dup());       
   }
   
   public void process() throws SQLException, Exception
   {
      // Figure out which tables to execute
      String query = getTableQuery();
      
      // This result set stays open on dbc for the whole loop, so each table is processed on dbc2,
      // a duplicate connection that is closed after the loop.
      ResultSet tables = dbc.executeQuery( query );
      DBConnectionAdmin dbc2 = dbc.dup();
      
      while( tables.next() )
      {
         // Column 1 of each row is taken as the table name, so every series query must return it
         // first.
         this.processTable( dbc2, tables.getString(1) );
      }
      
      DBExecute.closeResultSet(tables);
      dbc2.close();
   }
   
   protected String getTableQuery() throws Exception
   {
      String query = null;
      
      // NO_TABLE_SERIES and any unlisted value reach the default branch and throw.
      switch( table_series )
      {
         case DCS_TABLE_SERIES:
            query = getDCSTableQuery();
            break;
         case UDA_TABLE_SERIES:
            query = getUDATableQuery();
            break;
         case HIERARCHY_TABLE_SERIES:
            query = getHierarchyTableQuery();
            break;
         case AUDITABLE_TABLE_SERIES:
            query = getAuditTableQuery();
            break;
         case RUNTIME_AUDITABLE_TABLE_SERIES:
            query = getRuntimeAuditTableQuery();
            break;
         case STATIC_AUDIT_TABLE_SERIES:
            query = getStaticAuditTableQuery();
            break;
         case APP_TABLE_SERIES:
            query = getAppTableQuery();
            break;
         case STA_TABLE_SERIES:
            query = getSTATableQuery();
            break;
         default:
            throw new Exception( "Unknown Table Series:" + table_series );
      }
      
      return query;
   }
   
   protected abstract String getDCSTableQuery();
   protected abstract String getAppTableQuery();
   protected abstract String getSTATableQuery();
   protected abstract String getUDATableQuery();
   protected abstract String getHierarchyTableQuery();
   protected abstract String getAuditTableQuery();
   protected abstract String getStaticAuditTableQuery();
   
   private String getRuntimeAuditTableQuery()
   {
      StringBuffer query = new StringBuffer(2000);
      
      // UNION ALL keeps every row of both queries, so a table returned by both is processed twice;
      // both queries must return the same number of columns for the union to be valid SQL.
      query.append( this.getDCSTableQuery() );
      query.append( " UNION ALL " );
      query.append( this.getUDATableQuery() );
      
      return query.toString();
   }
  
   /**
    * Called once per row of the table query, with the duplicated connection from process rather
    * than dbc.
    */
   protected abstract void processTable( DBConnectionAdmin processingConnection, String table ) throws SQLException, Exception;

   protected abstract String getCreateTableStatement( DBConnectionAdmin processingConnection, String table ) throws SQLException, Exception;
     
   /**
    * Gets the data and index tablespaces for a UDA table
    */
   protected String[] getTablespacesForUDATable( DBConnectionAdmin processingConnection, String table ) throws SQLException, Exception
   {
      // Both entries stay empty strings when no row matches; a match with null columns yields null
      // entries.
      String[] tablespaces = {"", ""};    // data and index tablespaces respectively
         
      // Matches the class name case-insensitively in CLASS_TABLE_MAP, then joins to
      // XFR_SCHEMA_OBJECT on the mapped database table name; the name is placed inside a quoted
      // literal.
      String query = "select data_tablespace, index_tablespace "+
                     "from XFR_SCHEMA_OBJECT xso, CLASS_TABLE_MAP map "+
                     "where xso.object_name = map.db_table_name and "+
                     "upper(map.class_name) = upper('"+table+"')";
       
      ResultSet results = processingConnection.executeQuery( query );
      
      // Only the first row is read if several match.
      if( results.next() )
      {
         tablespaces[0] = results.getString(1);
         tablespaces[1] = results.getString(2);         
      }                  
      
      DBExecute.closeResultSet(results);
      
      return tablespaces;
   }
   
   
   /**
    *  Gets the data and index tablespaces for the provided audit table.
    *  Assumes the audit table name is in the same case as it is defined
    *  in the transfer layer.    
    */   
   protected String[] getTablespacesForAuditTable( DBConnectionAdmin processingConnection, String table ) throws Exception
   {
      String[] tablespaces = { "", "" }; // data and index tablespaces resp.
      
      String query = "SELECT data_tablespace, index_tablespace " +
                     "FROM XFR_SCHEMA_OBJECT " +
                     "WHERE object_name = '" + table + "'";
      
      ResultSet results = processingConnection.executeQuery( query );
      
      if( results.next() )
      {
         tablespaces[0] = results.getString( 1 );
         tablespaces[1] = results.getString( 2 );
      }
      
      DBExecute.closeResultSet( results );
      
      return tablespaces;
   }
   
   /*
    * Returns audit Table name
    */
   protected String getAuditTableName( String tableName )
   {
      // Stays null only for the two UDA template tables checked next.
      String auditTableName = null;
      if (tableName.equalsIgnoreCase("UDA_TMPLBillOfMaterials") ||
          tableName.equalsIgnoreCase("UDA_TMPLBomItem"))
         return auditTableName; // no audit table name for these tables
      
      // Prefix and BLOB checks here are case-sensitive, and substring(0,3) throws
      // StringIndexOutOfBoundsException for names shorter than three characters. Examples: DC_LOT
      // becomes DA_LOT, AT_ORDER becomes AA_ORDER, and DC_BLOB or WIP_STEP get the suffix, as
      // DC_BLOB_A.
      if (tableName.substring(0,3).equals("DC_") && 
          !tableName.equals("DC_BLOB"))
      {
         auditTableName = "DA_"+tableName.substring(3);
      }
      else if (tableName.substring(0,3).equals("AT_") && 
               !tableName.equals("AT_BLOB"))
      {
         auditTableName = "AA_"+tableName.substring(3);
      }
      else
      {
         auditTableName = tableName+"_A";
      }
      
      return auditTableName;
   }
   
   /**
    * This method returns the columns in a specified table.
    */
   protected abstract String getTableColumns( DBConnectionAdmin processingConnection, String table ) throws SQLException, Exception;
   
   /**
    * This method rebuilds all indexes and constraints for an audit table.
    * This assumes that the all indexes and constraints are dropped and
    * must be added back.
    */
   protected abstract void rebuildDCSAuditTableIndexes( DBConnectionAdmin processingConnection, String indexTS, String dataTS ) throws SQLException, Exception;
   protected abstract void rebuildUDAAuditTableIndexes( DBConnectionAdmin processingConnection, String indexTS, String dataTS  ) throws SQLException, Exception;

   /**
    * This method rebuilds all indexes and constraints for an DCS, UDA or HN table.
    * This assumes that the all indexes and constraints are dropped and
    * must be added back.
    */
   protected abstract void rebuildDCSTableIndexes( DBConnectionAdmin processingConnection, String indexTS, String dataTS ) throws SQLException, Exception; 
   /**
    * Each rebuild method takes the index tablespace before the data tablespace, the reverse of the
    * order in the tablespace arrays returned above.
    */
   protected abstract void rebuildUDATableIndexes( DBConnectionAdmin processingConnection, String indexTS, String dataTS ) throws SQLException, Exception;
   protected abstract void rebuildHNTableIndexes( DBConnectionAdmin processingConnection, String indexTS, String dataTS ) throws SQLException, Exception;
   protected abstract void rebuildATTableIndexes( DBConnectionAdmin processingConnection, String indexTS, String dataTS ) throws Exception;
   protected abstract void rebuildATAuditTableIndexes( DBConnectionAdmin processingConnection, String indexTS, String dataTS ) throws Exception;
   
   /**
    * This method returns the index name for an audit table. 
    */
   protected String getAuditTableIndexName( String tableName, String indexType )
   {
      // Stays null when indexType is none of Primary, PdXfrUpdPid or SrcXfrUpdPid.
      String returnValue = null;
      
      if ( indexType.equalsIgnoreCase( "Primary" ) )
      {
         if ( tableName.startsWith( "DC_" ) && !tableName.equalsIgnoreCase( "DC_BLOB" ) ) 
         {
            // substring(4, ...) skips the "DC_" prefix and one more character, and it keeps at most
            // 26 characters. For example, a 30-character name yields 4 +
            // 26 = 30 characters.
            returnValue = "DPKA" + tableName.substring( 4, Math.min( tableName.length(), 30 ) );
         }
         else if ( tableName.startsWith( "AT_" ) && !tableName.equalsIgnoreCase( "AT_BLOB" ) ) 
         {
            // Same cut as the DC_ case: AT_ORDER gives DPKC plus rder, that is DPKCrder.
            returnValue = "DPKC" + tableName.substring( 4, Math.min( tableName.length(), 30 ) );
         }
         else
         {
            // Names over 24 characters are cut to 24, so the result is at most 4 + 24 + 2 = 30
            // characters; a 10-character name gives 16.
            if ( tableName.length() > 24 )
               returnValue = "DPK_" + tableName.substring( 0, 24 ) + "_A";
            else
               returnValue = "DPK_" + tableName + "_A";
         }
      }
      else if ( indexType.equalsIgnoreCase( "PdXfrUpdPid" ) ) 
      {
         if ( tableName.startsWith( "DC_" ) && !tableName.equalsIgnoreCase( "DC_BLOB" ) ) 
         {
            // No length cap here, unlike the primary key case: a DC_ name of n characters yields
            // an n-character index name.
            returnValue = "DXUP" + tableName.substring( 4 );
         }
         else if ( tableName.startsWith( "AT_" ) && !tableName.equalsIgnoreCase( "AT_BLOB" ) ) 
         {
            returnValue = "DXUA" + tableName.substring( 4 );
         }
         else
         {
            // Same 24-character cut as the primary key case, with DUP_ in place of DPK_.
            if ( tableName.length() > 24 )
               returnValue = "DUP_" + tableName.substring( 0, 24 ) + "_A";
            else
               returnValue = "DUP_" + tableName + "_A";
         }
      }
      else if ( indexType.equalsIgnoreCase( "SrcXfrUpdPid" ) ) 
      {
         // Same naming rules as PdXfrUpdPid, with DXSR, DXSA and DSR_ as prefixes.
         if ( tableName.startsWith( "DC_" ) && !tableName.equalsIgnoreCase( "DC_BLOB" ) ) 
         {
            returnValue = "DXSR" + tableName.substring( 4 );
         }
         else if ( tableName.startsWith( "AT_" ) && !tableName.equalsIgnoreCase( "AT_BLOB" ) ) 
         {
            returnValue = "DXSA" + tableName.substring( 4 );
         }
         else
         {
            if ( tableName.length() > 24 )
               returnValue = "DSR_" + tableName.substring( 0, 24 ) + "_A";
            else
               returnValue = "DSR_" + tableName + "_A";
         }
      }

      return returnValue;
   }
   
   /**
    * Checks if the specified at is export-able.
    */ 
   protected boolean isATExportable( DBConnectionAdmin processingConnection, String at ) throws Exception
   {
      boolean isExportable = false;
      
      // An app table counts as exportable only when its name matches case-insensitively and its
      // data_management_type is 2.
      String query = "select " + "at_name" + 
                     " from " + "APP_TABLE" + 
                     " where upper(" + "at_name" + 
                     ") = upper('" + at + "') AND " + "data_management_type" + 
                     "=" + 2;    
      
      ResultSet rs = processingConnection.executeQuery( query );
      // One matching row is enough; the flag stays false when none match.
      if( rs.next() )
      {
         isExportable = true;
      }  
      
      DBExecute.closeResultSet( rs );
      
      return isExportable;
   }
    
}
