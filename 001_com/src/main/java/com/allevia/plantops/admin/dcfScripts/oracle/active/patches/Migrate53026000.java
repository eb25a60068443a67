package com.allevia.plantops.admin.dcfScripts.oracle.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.dbscripting.TablespaceMappingTable;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;
import com.allevia.plantops.admin.dcfScripts.oracle.MigrateDCTables53026000;
import com.allevia.plantops.admin.dcfScripts.oracle.MigrateRuntimeAuditTables53026000;
import com.allevia.plantops.admin.dcfScripts.oracle.MigrateUDATables53026000;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This DCF Script Helper is provided for dcScript execution.
 */
public class Migrate53026000 extends CommandFileHelper {

  /** Used to mark existence of DAK_BOM_PART_LIST constraint **/
  private static short dakBomPartListExists;

  /**
   * The three states of dakBomPartListExists; only recordExistenceOfDakBomPartList moves it off
   * EXISTENCE_UNKNOWN.
   */
  private static final short EXISTS = 1;
  private static final short DOES_NOT_EXIST = 2;
  private static final short EXISTENCE_UNKNOWN = 3;
  
  /**
   * The field is static, so every new instance resets it to unknown, and the record and recreate
   * calls must run on the same loaded class in that order.
   */
  public Migrate53026000() {
    dakBomPartListExists = EXISTENCE_UNKNOWN;
  }

  /**
   * Migrate the DC Tables to the new structure.
   * 
   * @throws SQLException
   * @throws Exception
   */
  public void migrateDCTables() throws SQLException, Exception
  {
    // Each migrate method hands this helper's connection to a table migrator and runs it at once.
    MigrateDCTables53026000 dcTables = new MigrateDCTables53026000(dbc);
    dcTables.process();
  }

  /**
   * Migrate the UDA Tables to the new structure.
   * 
   * @throws SQLException
   * @throws Exception
   */
  public void migrateUDATables() throws SQLException, Exception {
    MigrateUDATables53026000 udaTables = new MigrateUDATables53026000(dbc);
    udaTables.process();

  }

  /**
   * Migrate the Runtime Audit Tables to the new structure.
   * 
   * @throws SQLException
   * @throws Exception
   */
  public void migrateRuntimeAuditTables() throws SQLException, Exception {
    MigrateRuntimeAuditTables53026000 runtimeAuditTables = new MigrateRuntimeAuditTables53026000(dbc);
    runtimeAuditTables.process();
  }
  
  /**
   * Drop all indexes and constraints for the given table name.
   * 
   * @param tableName
   *            Name of the table whose indexes and constraints are dropped.
   * @throws Exception
   */
  public void dropIndexesAndConstraints( String tableName ) throws Exception
  {
    CommonHelperUtils.dropIndexesAndConstraints( dbc, logger, tableName );
  }

  /**
   * Drop all foreign keys attached to PLANTOPS runtime tables.
   * 
   * @throws Exception
   */
  public void dropForeignKeys() throws Exception
  {
    CommonHelperUtils.dropForeignKeys( dbc, logger );
  }
  
  /**
   * Ensure the APP_GROUP exists, using the lowest admin user key as its user.
   */
  public void populateAppGroup() throws Exception {
    
    // Takes the lowest user_key among users with privilege 4; with no such users MIN gives one row
    // holding null rather than no row.
    String query = "SELECT min( user_key ) from APP_USER where privilege = 4";
    logger.logDebug( StackTrace.make( this ), query );
    ResultSet rs = dbc.executeQuery( query );
    // This branch is taken even when the minimum is null, so the warning below is reached only if
    // the query yields no row at all.
    if( rs.next() )
    {
      dbc.addParameter( "INTEGER", rs.getString( 1 ) );
      dbc.executeStoredProc( "", "dsEnsureAppGroupExistence"  );
      // Parameters are cleared after the call so the next stored procedure on this connection
      // starts with none.
      dbc.clearParameters();
      DBExecute.closeResultSet(rs);
      return;
    }
    String msg = "Cannot initialize APP_GROUP as there are no admin users.";
    logger.logWarning( StackTrace.make( this ), msg );
    throw new Exception( msg );
  }

  /**
   * Migrate the data from TOBJ_CHECKLIST_ITEM into the new
   * CHECKLIST_INSTANCE_ITEM table.
   * 
   * @throws Exception
   */
  public void migChecklistInstanceItem() throws Exception {
    StringBuffer sb = new StringBuffer(4096);

    // @formatter:off
    sb.append( "insert into CHECKLIST_INSTANCE_ITEM ( checklist_instance_item_key, " );
    sb.append( "checklist_instance_key, object_key, site_num, checklist_item, " );
    sb.append( "description, checkoff, dscomment, data_name, item_order, data_1, " );
    sb.append( "data_2, data_3, data_4, data_5, xfr_insert_pid, xfr_update_pid, " );
    sb.append( "object_type, trx_id, last_modified_time ) " );
    // The item key is the checklist key times 100 plus item_order, so keys stay unique only while
    // item_order is under 100; key 7 with order 3 gives 703.
    sb.append( "select (tobj_checklist_key * 100) + item_order, " );
    sb.append( "tobj_checklist_key, tobj_key, site_num, checklist_item, " );
    sb.append( "description, checkoff, dscomment, data_name, item_order, data_1, " );
    sb.append( "data_2, data_3, data_4, data_5, xfr_insert_pid, xfr_update_pid, " );
    sb.append( "tobj_type, trx_id, last_modified_time " );
    sb.append( "from TOBJ_CHECKLIST_ITEM " );
    sb.append( "order by xfr_insert_pid, tobj_checklist_key, item_order" );
    // @formatter:on

    logger.logDebug( StackTrace.make( this ), sb.toString() );
    // The insert must finish before the max key is read below, since the sequence bump depends on
    // the migrated rows.
    dbc.execute( sb.toString() );
    
    // Move the sequence (seq_num_id = 2) past the highest migrated key.
    ResultSet rs = dbc.executeQuery( "select nvl( max( checklist_instance_item_key ), -1 ) from CHECKLIST_INSTANCE_ITEM" );

    // A value of -1 means the table is empty and the sequence is left alone.
    String id = "-1";
    if( rs.next() )
    {
      id = rs.getString( 1 );
    }
    DBExecute.closeResultSet(rs);

    if( Long.parseLong( id ) != -1 )
    {
      // With a highest key of 703 the new lower bound is 704.
      String newLowerBound = Long.toString( Long.parseLong( id ) + 1 );

      // The sequence_number condition keeps the update from ever lowering a sequence already past
      // the migrated keys.
      String updateString = "update ALLEVIA_SEQUENCE set sequence_number = " + newLowerBound +
    		  	" where seq_num_id = 2 and sequence_number < " + newLowerBound;
      logger.logDebug( StackTrace.make( this ), updateString );
      dbc.execute( updateString );
    }
  }

  /**
   * Migrate the data from the TOBJ_*_A tables into the new CHECKLIST_INSTANCE*_A tables.
   * 
   * @throws Exception
   */
  public void populateChecklistInstanceAuditTables() throws Exception {
    StringBuffer sb = new StringBuffer(4096);

    // @formatter:off
    sb.append( "INSERT into CHECKLIST_INSTANCE_A (audit_trx_id, audit_trx_time, " );
    sb.append( "checklist_instance_key, site_num, object_key, route_key, route_step_name, " );
    sb.append( "checklist_name, description, category, checkbox_count, data_item_count, " );
    sb.append( "id_heading, description_heading, checkbox_1_heading, checkbox_2_heading, " );
    sb.append( "data_1_heading, data_2_heading, data_3_heading, data_4_heading, " );
    sb.append( "data_5_heading, comment_heading, user_name, xfr_insert_pid, xfr_update_pid, " );
    sb.append( "creation_time, last_modified_time, object_type, trx_id, creator_key, " );
    sb.append( "last_modifier_key) SELECT audit_trx_id, audit_trx_time, " );
    sb.append( "tobj_checklist_key, site_num, tobj_key, route_key, route_step_name, " );
    sb.append( "checklist_name, description, category, checkbox_count, data_item_count, " );
    sb.append( "id_heading, description_heading, checkbox_1_heading, checkbox_2_heading, " );
    sb.append( "data_1_heading, data_2_heading, data_3_heading, data_4_heading, " );
    sb.append( "data_5_heading, comment_heading, user_name, xfr_insert_pid, xfr_update_pid, " );
    // Creator and last modifier keys are set to null because the old audit table has no matching
    // columns.
    sb.append( "creation_time, last_modified_time, tobj_type, trx_id, null, null " );
    sb.append( "FROM TOBJ_CHECKLIST_A" );
    // @formatter:on

    logger.logDebug( StackTrace.make( this ), sb.toString() );
    dbc.execute( sb.toString() );

    sb = new StringBuffer(4096);
    // @formatter:off
    sb.append( "INSERT into CHECKLIST_INSTANCE_ITEM_A (audit_trx_id, audit_trx_time, " );
    sb.append( "checklist_instance_item_key, checklist_instance_key, object_key, " );
    sb.append( "site_num, checklist_item, description, checkoff, dscomment, " );
    sb.append( "data_name, item_order, data_1, data_2, data_3, data_4, data_5, " );
    sb.append( "xfr_insert_pid, xfr_update_pid, object_type, trx_id, last_modified_time) " );
    sb.append( "SELECT audit_trx_id, audit_trx_time, " );
    // The same key formula as migChecklistInstanceItem, so audit rows match the item keys they
    // audit.
    sb.append( "(tobj_checklist_key * 100) + item_order, tobj_checklist_key, tobj_key, " );
    sb.append( "site_num, checklist_item, description, checkoff, dscomment, " );
    sb.append( "data_name, item_order, data_1, data_2, data_3, data_4, data_5, " );
    sb.append( "xfr_insert_pid, xfr_update_pid, tobj_type, trx_id, last_modified_time " );
    sb.append( "FROM TOBJ_CHECKLIST_ITEM_A" );
    // @formatter:on

    logger.logDebug( StackTrace.make( this ), sb.toString() );
    dbc.execute( sb.toString() );
  }
  
  /**
   * Record whether the DAK_BOM_PART_LIST constraint exists or not.  This method should
   * be called before BOM_PART_LIST is touched, so that the constraint's existence
   * can be recalled later during the application of this patch.
   * @throws Exception
   */
  public void recordExistenceOfDakBomPartList() throws Exception
  {
    // Checks user_constraints, so only constraints owned by the connected schema are counted.
    String expectationQuery = "select count(*) from user_constraints where constraint_name = 'DAK_BOM_PART_LIST' and table_name = 'BOM_PART_LIST'";
    // Stays -1 if the count query returns no row, which leads to the exception below.
    int expectationCount = -1;
    
    ResultSet rs = dbc.executeQuery( expectationQuery );
    
    if( rs.next() )
    {
      expectationCount = rs.getInt(1);
    }
    DBExecute.closeResultSet(rs);
    
    if( expectationCount == 0 )
    {
      dakBomPartListExists = DOES_NOT_EXIST;
    } else if ( expectationCount > 0 ) {
      dakBomPartListExists = EXISTS;
    } else {
      String msg = "Unable to determine if DAK_BOM_PART_LIST exists.";
      logger.logWarning( StackTrace.make( this ), msg );
      throw new Exception( msg );
    }
  }
  
  /**
   * This method will conditionally execute recreation of the DAK_BOM_PART_LIST based on the
   * value of dakBomPartListExists, which was set when a call to recordExistenceOfDakBomPartList().
   * @throws Exception - in undetermined state
   */
  public void recreateDakBomPartListIfNeeded() throws Exception
  {
    // This is expected and considered ok.
    if( dakBomPartListExists == DOES_NOT_EXIST )
    {
      return;
    }
    
    if( dakBomPartListExists == EXISTENCE_UNKNOWN )
    {
      String msg = "Attempt to recreate DAK_BOM_PART_LIST without determining if it existed before.";
      logger.logWarning( StackTrace.make( this ), msg );
      throw new Exception( msg );
    }
    
    if( dakBomPartListExists == EXISTS )
    {      
      TablespaceMappingTable mappingTable = new TablespaceMappingTable(dbc);
      String recreateString = "alter table BOM_PART_LIST add constraint DAK_BOM_PART_LIST unique (bom_key, part_number) using index tablespace DSSMALLINDEX";
      // The tablespace name in the statement goes through the mapping table, so the constraint
      // index lands in the site's mapped tablespace.
      recreateString = mappingTable.replace( recreateString );
      
      dbc.execute( recreateString );
      return;
    }
    
    // Reached only if the field holds a value other than the three constants.
    String msg = "Unknown state for calling recreateDakBomPartListIfNeeded()";
    logger.logWarning( StackTrace.make( this ), msg );
    throw new Exception( msg );
  }

  /**
   * Drop the indexes present for runtime audit tables, except the DIX_ and DPK_
   * indexes, using an admin connection.
   * 
   * @throws Exception
   */
  public void dropIndexesOnAuditTables() throws Exception {
    StringBuffer sb = new StringBuffer(1024);

    // @formatter:off
    sb.append( "select index_name " );
    sb.append( "from USER_INDEXES " );
    sb.append( "where table_name in ( " );
    sb.append( "select dsGetAuditTableName( object_name ) " );
    sb.append( "from XFR_SCHEMA_OBJECT " );
    sb.append( "where audit_type > 0 " );
    sb.append( ") " );
    // Preserve the DIX_ and DPK_ indexes.
    sb.append( "and index_name <> 'DIX_' || table_name " );
    sb.append( "and index_name <> 'DPK_' || table_name " );
    // @formatter:on

    DBConnectionAdmin db = DBConnectionFactory.openAdminConnection( dbc.getDbUsageType(), dbc.getDbUrl() );

    // Index names come from the regular connection, but the drops run on the admin connection.
    ResultSet rs = dbc.executeQuery( sb.toString() );
    String drop = "drop index ";

    while( rs.next() )
    {
      String indexName = rs.getString( 1 );
      db.execute( drop + indexName );
    }
    DBExecute.closeResultSet(rs);
    // The admin connection is closed only on success; an exception in the loop leaves it open.
    db.close();
  }
}
