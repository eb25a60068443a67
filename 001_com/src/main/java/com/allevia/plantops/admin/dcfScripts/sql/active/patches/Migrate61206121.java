/*
 * Each nested class overrides processTable for the series passed to its constructor. For every
 * table it handles, processTable drops indexes and constraints, converts last_modifier_key to
 * bigint not null if needed, and then rebuilds the indexes. An SQLException from the type check or
 * the alter is swallowed, so the rebuild runs either way.
 */
package com.allevia.plantops.admin.dcfScripts.sql.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;
import com.allevia.plantops.admin.dcfScripts.sql.SqlRuntimeTableUtils;

import java.sql.SQLException;

/**
 * Converts the last_modifier_key column of UDA tables and of the audit tables
 * of new UDA tables to bigint, altering the column only when it is not bigint yet.
 */
public class Migrate61206121 extends CommandFileHelper
{

   public void migrateLastModifierKey() throws SQLException, Exception
   {
      // Plain UDA tables are migrated first, then the audit tables of the runtime series.
      new MigrateUDATables_last_modified_key( dbc ).process();
      new MigrateRuntimeUDATables_last_modified_key( dbc ).process();
   }
   
   /******************************************************************************************/
   /** MigrateRuntimeUDATables_last_modified_key
    ******************************************************************************************/
   class MigrateRuntimeUDATables_last_modified_key extends SqlRuntimeTableUtils
   {
      public MigrateRuntimeUDATables_last_modified_key( DBConnectionAdmin dbc ) throws SQLException, Exception
      {
         super( dbc, RUNTIME_AUDITABLE_TABLE_SERIES );
      }

      protected void processTable( DBConnectionAdmin dbc, String fullTablename ) throws SQLException, Exception
      {
         String rtUdaTableName = getAuditTableName( fullTablename );
         // Tables without an audit table name, or whose name lacks the UDA_ prefix, are left
         // untouched, including their indexes.
         if ( rtUdaTableName == null || !fullTablename.startsWith( "UDA_" ) )
         {
            // Only the audit tables of new UDA tables are processed
            return;
         }
         
         // Indexes and constraints are dropped first, so none of them can block altering the
         // column type.
         CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, rtUdaTableName);

         try
         {
            if ( isFieldTypeBigint( dbc, rtUdaTableName, "last_modifier_key" ) == false )
            {
               //Alter the type
               String alterStatment = "alter table " + rtUdaTableName + " alter column last_modifier_key bigint not null";
               logger.logDebug( StackTrace.make(this), alterStatment );
               dbc.execute( alterStatment );
            }
         }
         catch ( SQLException ex )
         {
            //Table does not have last_modifier_key. ignore
         }
         
         // substring(4) removes the UDA_ prefix, so UDA_ORDER yields ORDER as the logical name for
         // the index rebuild.
         rebuildUDAAuditTableIndexes(dbc, fullTablename.substring( 4 ), rtUdaTableName );
      }
   }
   
   /******************************************************************************************/
   /** MigrateUDATables_last_modified_key
    ******************************************************************************************/
   public class MigrateUDATables_last_modified_key extends SqlRuntimeTableUtils
   {
      public MigrateUDATables_last_modified_key( DBConnectionAdmin dbc ) throws SQLException, Exception
      {
         super( dbc, UDA_TABLE_SERIES );
      }

      protected void processTable( DBConnectionAdmin dbc, String runtimeFullTablename ) throws SQLException, Exception
      {
         // Removes the first four characters, the length of a UDA_ prefix, to get the logical name
         // used when the indexes are rebuilt.
         String logicalName = runtimeFullTablename.substring( 4 );
         
         CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, runtimeFullTablename);

         try
         {
            if (isFieldTypeBigint( dbc, runtimeFullTablename, "last_modifier_key" ) == false )
            {
               //Alter the type
               String alterStatment = "alter table " + runtimeFullTablename + " alter column last_modifier_key bigint not null";
               logger.logDebug( StackTrace.make(this), alterStatment );
               dbc.execute( alterStatment );
            }
         }
         catch ( SQLException ex )
         {
            //Table does not have last_modifier_key. ignore
         }
         
         // Rebuilding comes last, so the indexes dropped above are restored on the converted
         // column.
         rebuildUDATableIndexes(dbc, logicalName, runtimeFullTablename);
      }

   }
   
}
