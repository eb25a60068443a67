package com.allevia.plantops.admin.dcfScripts.oracle.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;
import com.allevia.plantops.admin.dcfScripts.oracle.OracleRuntimeTableUtils;

import java.sql.SQLException;

/**
 * This DCF Script Helper is provided for dcScript execution.
 */
public class Migrate61206121 extends CommandFileHelper
{

  public Migrate61206121()
  {
    super();
  }
  
  public void migrateLastModifierKey() throws SQLException, Exception
  {
    // UDA tables are migrated first, then the audit tables of runtime UDA tables.
    MigrateUDATables_last_modified_key udaTables = new MigrateUDATables_last_modified_key( dbc );
    udaTables.process();
    MigrateRuntimeUDATables_last_modified_key runtimeUdaTables = new MigrateRuntimeUDATables_last_modified_key( dbc );
    runtimeUdaTables.process();
  }
  
  /**
   * Handles table type 2, passed to OracleRuntimeTableUtils.
   */
  public class MigrateUDATables_last_modified_key extends OracleRuntimeTableUtils 
  {
    public MigrateUDATables_last_modified_key( DBConnectionAdmin dbc )
        throws SQLException, Exception
    {
      super( dbc, UDA_TABLE_SERIES );
    }

    /**
     * Apply changes to the given table, indicated by the passed in table
     * name.
     */
    @Override
    protected void processTable( DBConnectionAdmin dbc, String tableName )
        throws SQLException, Exception
    {
      // Drops the first four characters of the name, which assumes a four-character prefix such as
      // UDA_.
      String udaPortionTableName = tableName.substring( 4 );

      // Indexes and constraints are dropped before the column alter and rebuilt afterwards.
      CommonHelperUtils.dropIndexesAndConstraints( dbc, logger, tableName );
      
      try
      {
        alterColumnToBigInt(dbc, tableName, "last_modifier_key" );
      }
      catch ( SQLException e )
      {
        // Errors while altering the column are ignored.
      }

      rebuildUDATableIndexes( dbc, udaPortionTableName, tableName );
    }
  }
  
  /**
   * Handles table type 5, passed to OracleRuntimeTableUtils.
   */
  class MigrateRuntimeUDATables_last_modified_key extends OracleRuntimeTableUtils 
  {
    public MigrateRuntimeUDATables_last_modified_key( DBConnectionAdmin dbc )
        throws SQLException, Exception
        {
      super( dbc, RUNTIME_AUDITABLE_TABLE_SERIES );
    }

    /**
     * Apply changes to the audit table of the given UDA table, indicated by
     * the passed in table name.
     */
    @Override
    protected void processTable( DBConnectionAdmin dbc, String tableName )
        throws SQLException, Exception
        {
      // get the associated audit table name
      String auditTableName = getAuditTableName( tableName );
      // Tables with no audit table, or whose name does not start with UDA_, are skipped untouched.
      if( auditTableName == null || !tableName.startsWith( "UDA_" ) )
      {
        return;
      }

      CommonHelperUtils.dropIndexesAndConstraints( dbc, logger, auditTableName );

      String udaPortionTableName = tableName.substring( "UDA_".length() );
      
      try
      {
        alterColumnToBigInt(dbc, auditTableName, "last_modifier_key" );
      }
      catch ( SQLException e )
      {
        // Errors while altering the column are ignored.
      }
      
      rebuildUDAAuditTableIndexes( dbc, udaPortionTableName, auditTableName );
    }
    
    
  }

}
