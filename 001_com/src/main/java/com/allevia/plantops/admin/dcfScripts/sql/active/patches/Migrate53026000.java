/*
 * Provides migration steps that work through an inherited database connection dbc and logger.
 * Three steps hand dbc to table-series workers: MigrateUDATables53026000, plus the inner
 * MigrateDCTables and MigrateRuntimeAuditTables, which drop each table's indexes and constraints,
 * widen key columns to bigint when they are not already, and rebuild indexes. Other steps copy
 * checklist item and checklist audit rows into new tables and raise sequence 2 past the largest
 * copied key, ensure an app group for the lowest privilege-4 user, and drop extra audit-table
 * indexes. recordExistenceOfDakBomPartList stores in a static field whether one unique constraint
 * exists, and recreateDakBomPartListIfNeeded reads it later, so the record step must run first.
 */
package com.allevia.plantops.admin.dcfScripts.sql.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.dbscripting.TablespaceMappingTable;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;
import com.allevia.plantops.admin.dcfScripts.sql.MigrateUDATables53026000;
import com.allevia.plantops.admin.dcfScripts.sql.SqlRuntimeTableUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Migrate53026000
    extends CommandFileHelper
{
    /**
     * Static, so its value is shared by every instance of this class; constructing another
     * instance resets it to EXISTENCE_UNKNOWN, clearing any earlier record.
     */
    private static short dakBomPartListExists;
    /**
     * The three states of dakBomPartListExists; EXISTENCE_UNKNOWN means
     * recordExistenceOfDakBomPartList has not run since the last construction.
     */
    private final static short EXISTS = 1;
    private final static short DOES_NOT_EXIST = 2;
    private final static short EXISTENCE_UNKNOWN = 3;
    
    /**
     * Resets the shared existence state, so the record step must run again on this instance before
     * recreate can act.
     */
    public Migrate53026000()
    {
        dakBomPartListExists = EXISTENCE_UNKNOWN;
    } 
    
    /**
     * Drops, widens and reindexes the tables of DCS_TABLE_SERIES through the inner
     * MigrateDCTables.
     */
    public void migrateDCTables()
        throws SQLException, Exception
    {
        new MigrateDCTables( dbc ).process();        
    }   // End of migrateDCTables()

    
    /**
     * Hands dbc to MigrateUDATables53026000 and runs its process().
     */
    public void migrateUDATables()
        throws SQLException, Exception
    {
        new MigrateUDATables53026000( dbc ).process();        
    } // End of migrateUDATables()
    
    
    /**
     * Same pattern for RUNTIME_AUDITABLE_TABLE_SERIES; only tables that have an audit table are
     * changed.
     */
    public void migrateRuntimeAuditTables()
        throws SQLException, Exception
    {
        new MigrateRuntimeAuditTables( dbc ).process();        
    } // End of migrateRuntimeAuditTables() 
    

    /**
     * Delegates to CommonHelperUtils with this step's connection and logger.
     */
    public void dropIndexesAndConstraints( String tableName )
    	throws Exception
    {
        CommonHelperUtils.dropIndexesAndConstraints( 
            dbc, 
            logger, 
            tableName
        );
    }   // End of dropIndexesAndConstraints()
    

    /**
     * Delegates to CommonHelperUtils with dbc and logger; it takes no table name, unlike
     * dropIndexesAndConstraints.
     */
    public void dropForeignKeys()
        throws Exception
    {
    	CommonHelperUtils.dropForeignKeys( dbc,  logger );
    }   // End of dropForeignKeys() 
    
    
    /**
     * Passes the lowest user_key among privilege-4 APP_USER rows as the single INTEGER parameter
     * of the stored procedure dsEnsureAppGroupExistence.
     */
    public void populateAppGroup()
    	throws Exception
    {
    	String sql = 
            "SELECT min( user_key ) from APP_USER where privilege = 4";
        logger.logDebug(
            StackTrace.make( this ),
            sql
        );
        
        ResultSet rs = dbc.executeQuery( sql );
        if ( rs.next() )
        {
            // The value is read as a string and typed INTEGER through addParameter;
            // clearParameters afterwards means later calls on dbc start with no parameters.
            dbc.addParameter( "INTEGER", rs.getString( 1 ) );
            dbc.executeStoredProc( "", "dsEnsureAppGroupExistence" );
            dbc.clearParameters();
        }
        else
        {
        	String message =
        		"Cannot initialize APP_GROUP as there are no admin users.";
            logger.logWarning(
                    StackTrace.make( this ),
                    message
                );
            throw new Exception( message );
        }
    }   // End of populateAppGroup()
    
    
    /**
     * Copies every row of TOBJ_CHECKLIST_A into CHECKLIST_INSTANCE_A and every row of
     * TOBJ_CHECKLIST_ITEM_A into CHECKLIST_INSTANCE_ITEM_A, mapping tobj_checklist_key, tobj_key
     * and tobj_type to the instance key, object_key and object_type columns. No sequence is
     * adjusted here, unlike in migChecklistInstanceItem.
     */
    public void populateChecklistInstanceAuditTables()
    	throws Exception
    {
		StringBuffer checklistSql = new StringBuffer( 4096 );
		checklistSql.append( 
            "INSERT into CHECKLIST_INSTANCE_A (audit_trx_id, audit_trx_time, " 
        );
		checklistSql.append(
            "checklist_instance_key, site_num, object_key, route_key, route_step_name, "
		);
		checklistSql.append( 
            "checklist_name, description, category, checkbox_count, data_item_count, " 
        );
		checklistSql.append( 
            "id_heading, description_heading, checkbox_1_heading, checkbox_2_heading, "
		);
		checklistSql.append( 
            "data_1_heading, data_2_heading, data_3_heading, data_4_heading, " 
        );
		checklistSql.append( 
            "data_5_heading, comment_heading, user_name, xfr_insert_pid, xfr_update_pid, " 
        );
		checklistSql.append(
            "creation_time, last_modified_time, object_type, trx_id, creator_key, " 
        );
		checklistSql.append(
            "last_modifier_key) SELECT audit_trx_id, audit_trx_time, " 
        );
		checklistSql.append(
            "tobj_checklist_key, site_num, tobj_key, route_key, route_step_name, " 
        );
		checklistSql.append( 
            "checklist_name, description, category, checkbox_count, data_item_count, " 
        );
		checklistSql.append( 
            "id_heading, description_heading, checkbox_1_heading, checkbox_2_heading, " 
        );
		checklistSql.append( 
            "data_1_heading, data_2_heading, data_3_heading, data_4_heading, " 
        );
		checklistSql.append( 
            "data_5_heading, comment_heading, user_name, xfr_insert_pid, xfr_update_pid, " 
        );
		// creator_key and last_modifier_key have no source column, so they are written as null.
		checklistSql.append( 
            "creation_time, last_modified_time, tobj_type, trx_id, null, null " 
        );
		checklistSql.append( "FROM TOBJ_CHECKLIST_A" );
        logger.logDebug(
            StackTrace.make( this ),
            checklistSql.toString()
        );
	    dbc.execute( checklistSql.toString() );

		StringBuffer itemSql = new StringBuffer( 4096 );
		itemSql.append( 
            "INSERT into CHECKLIST_INSTANCE_ITEM_A (audit_trx_id, audit_trx_time, " 
        );
		itemSql.append( 
            "checklist_instance_item_key, checklist_instance_key, object_key, " 
        );
		itemSql.append( 
            "site_num, checklist_item, description, checkoff, dscomment, "
        );
		itemSql.append( 
            "data_name, item_order, data_1, data_2, data_3, data_4, data_5, "
		);
		itemSql.append( 
            "xfr_insert_pid, xfr_update_pid, object_type, trx_id, last_modified_time) "
        );
		itemSql.append( 
            "SELECT audit_trx_id, audit_trx_time, " 
        );
		// The item key is derived as in migChecklistInstanceItem: checklist key 42 with item_order
		// 3 gives 4203.
		itemSql.append( 
            "(tobj_checklist_key * 100) + item_order, tobj_checklist_key, tobj_key, " 
        );
		itemSql.append( 
            "site_num, checklist_item, description, checkoff, dscomment, " 
        );
		itemSql.append( 
            "data_name, item_order, data_1, data_2, data_3, data_4, data_5, " 
        );
		itemSql.append( 
            "xfr_insert_pid, xfr_update_pid, tobj_type, trx_id, last_modified_time " 
        );
		itemSql.append( "FROM TOBJ_CHECKLIST_ITEM_A" );
        logger.logDebug(
            StackTrace.make( this ),
            itemSql.toString()
        );
		dbc.execute( itemSql.toString() );
    }   // End of populateChecklistInstanceAuditTables()

    
    /**
     * Copies TOBJ_CHECKLIST_ITEM into CHECKLIST_INSTANCE_ITEM with derived keys, then moves
     * sequence 2 of ALLEVIA_SEQUENCE past the largest key so that keys handed out later start
     * above the migrated ones.
     */
    public void migChecklistInstanceItem()
        throws Exception
    {
        StringBuffer sql = new StringBuffer( 4096 );
        sql.append( "insert into CHECKLIST_INSTANCE_ITEM ( ");
        sql.append( "checklist_instance_item_key, "       );
        sql.append( "checklist_instance_key, "            );
        sql.append( "object_key, "                        );
        sql.append( "site_num, "                          );
        sql.append( "checklist_item, "                    );
        sql.append( "description, "                       );
        sql.append( "checkoff, "                          );
        sql.append( "dscomment, "                         );
        sql.append( "data_name, "                         );
        sql.append( "item_order, "                        );
        sql.append( "data_1, "                            );
        sql.append( "data_2, "                            );
        sql.append( "data_3, "                            );
        sql.append( "data_4, "                            );
        sql.append( "data_5, "                            );
        sql.append( "xfr_insert_pid, "                    );
        sql.append( "xfr_update_pid, "                    );
        sql.append( "object_type, "                       );
        sql.append( "trx_id, "                            );
        sql.append( "last_modified_time ) "               );
        sql.append( "select "                             );
        // Keys are unique only while item_order stays within 0 to 99; for example, checklist key
        // 42 with item_order 3 gives 4203.
        sql.append( "(tobj_checklist_key * 100) + item_order, " );
        sql.append( "tobj_checklist_key, "                ); 
        sql.append( "tobj_key, "                          );
        sql.append( "site_num, "                          );
        sql.append( "checklist_item, "                    );
        sql.append( "description, "                       );
        sql.append( "checkoff, "                          );
        sql.append( "dscomment, "                         );
        sql.append( "data_name, "                         );
        sql.append( "item_order, "                        );
        sql.append( "data_1, "                            );
        sql.append( "data_2, "                            );
        sql.append( "data_3, "                            );
        sql.append( "data_4, "                            );
        sql.append( "data_5, "                            );
        sql.append( "xfr_insert_pid, "                    );
        sql.append( "xfr_update_pid, "                    );
        sql.append( "tobj_type, "                         );
        sql.append( "trx_id, "                            );
        sql.append( "last_modified_time "                 );
        sql.append( "from TOBJ_CHECKLIST_ITEM "           );
        // The order affects only the insertion order, not the keys, which come from the select
        // expression.
        sql.append( "order by xfr_insert_pid, tobj_checklist_key, item_order" ); 
        logger.logDebug( 
            StackTrace.make( this ),
            sql.toString()
        );
        dbc.execute( sql.toString() );
        
        // isnull turns an empty table's null max into -1, which the check below reads as nothing
        // migrated.
        ResultSet rs = dbc.executeQuery( 
            "select isnull( max( checklist_instance_item_key ), -1 ) from CHECKLIST_INSTANCE_ITEM"
        );
        String maxKey = "-1";
        if ( rs.next() )
        {
            maxKey = rs.getString( 1 );            
        }
        DBExecute.closeResultSet( rs );
        rs = null;
        
        // 
        // Set the next available key if (and only if) we have managed to 
        // migrate at least one item.
        // 
        if ( Long.parseLong( maxKey ) != -1 )
        {
            // Example: a largest key of 4203 gives 4204, and the update changes the sequence only
            // if it is below 4204, so a higher value already stored is kept.
            String nextKey = Long.toString( Long.parseLong( maxKey ) + 1 );
            String updateNextSeqNumSql =
                "update ALLEVIA_SEQUENCE set sequence_number = " + nextKey
                + " where seq_num_id = 2 and sequence_number < " + nextKey;

            logger.logDebug( 
                StackTrace.make( this ),
                updateNextSeqNumSql
            );
            dbc.execute( updateNextSeqNumSql );
        }
    }	// End of migChecklistInstanceItem()

    	
    /**
     * Records whether the DAK_BOM_PART_LIST constraint exists so that it can
     * be recreated later if needed.
     */
    public void recordExistenceOfDakBomPartList()
    	throws Exception
    {
    	// sysconstraints is matched on the BOM_PART_LIST object id and the constraint name, so the
    	// count is 0 or more; -1 remains only if no row came back.
    	String sql =
    		"select count(*) from sysconstraints"
    		+ " where id = object_id( 'BOM_PART_LIST' )"
    		+ " and object_name(constid) = 'DAK_BOM_PART_LIST'";
    	
    	int count = -1;
    	ResultSet rs = dbc.executeQuery( sql );
    	if ( rs.next() )
    	{
    		count = rs.getInt( 1 );
    	}
    	DBExecute.closeResultSet( rs );
    	rs = null;
    	
    	// Any positive count counts as existing; the negative branch throws, so the later recreate
    	// never acts on an unknown state.
    	if ( count == 0 )
    		dakBomPartListExists = DOES_NOT_EXIST;
    	else if ( count > 0 )
    		dakBomPartListExists = EXISTS;
    	else
    	{
    		String message =
    			"Unable to determine if DAK_BOM_PART_LIST exists.";
    		logger.logWarning(
    				StackTrace.make( this ),
    				message
    			);
                throw new Exception( message );
    	}
    } 	// End of recordExistenceOfDakBomPartList()
    
    
	/**
	 * Recreates the DAK_BOM_PART_LIST constraint if it existed before.
	 */
    public void recreateDakBomPartListIfNeeded()
    	throws Exception
    {
    	// Does nothing when the constraint was absent, and throws when no record was made or the
    	// field holds some other value.
    	if ( dakBomPartListExists == DOES_NOT_EXIST )
			return;

		if ( dakBomPartListExists == EXISTENCE_UNKNOWN )
        {
        	String message =
        		"Attempt to recreate DAK_BOM_PART_LIST without determining if it existed before.";
        	logger.logWarning(
                    StackTrace.make( this ),
                    message
                );
            throw new Exception( message );
        }
    	else if ( dakBomPartListExists != EXISTS )
        {
        	String message =
        		"Unknown state for calling recreateDakBomPartListIfNeeded()";
        	logger.logWarning(
                    StackTrace.make( this ),
                    message
                );
            throw new Exception( message );
        }

    	// The statement goes through TablespaceMappingTable.replace before running, with
    	// DSSMALLINDEX named as the placement of the unique index on bom_key and part_number.
    	String alterBom =
    		new TablespaceMappingTable( dbc ).replace(
    			"alter table BOM_PART_LIST"
    			+ " add constraint DAK_BOM_PART_LIST"
    			+ " unique (bom_key, part_number)"
    			+ " on DSSMALLINDEX"
    		);
    	dbc.execute( alterBom );
    }	// End of recreateDakBomPartListIfNeeded()
    
    
    /**
     * Drops every index on the audit tables of XFR_SCHEMA_OBJECT entries with audit_type above
     * zero, except those named DIX_ or DPK_ followed by the table name.
     */
    public void dropIndexesOnAuditTables()
    	throws Exception
    {
    	StringBuffer sql = new StringBuffer( 1024 );
    	// Each row is table.index, the form the drop index statement below takes.
    	sql.append( "select object_name(id) + '.' + name " );
    	sql.append( "from sysindexes " );
    	sql.append( "where id in ( " );
    	sql.append( "select object_id( [dbo].dsGetAuditTableName(object_name) ) from XFR_SCHEMA_OBJECT " );
    	sql.append( "where audit_type > 0 " );
    	sql.append( ")" );
    	sql.append( "and name <> 'DIX_' + object_name(id) " );
    	sql.append( "and name <> 'DPK_' + object_name(id) " ); 
    	// Skips sysindexes rows with indid 255, which hold text or image data rather than an
    	// index, and entries that are only statistics.
    	sql.append( "and indid <> 255 " );
    	sql.append( "and indexproperty(id, name, 'IsStatistics') = 0" );
    	
    	// Separate admin connection used for the drops.
    	DBConnectionAdmin admin = 
    		DBConnectionFactory.openAdminConnection( 
    			dbc.getDbUsageType(),
    			dbc.getDbUrl() 
    		);

    	// The result set stays open on dbc through the whole loop, while each drop runs on the
    	// separate admin connection, which is closed once all rows are read.
    	ResultSet rs = dbc.executeQuery( sql.toString() );
        while ( rs.next() )
        {
        	admin.execute( "drop index " + rs.getString( 1 ) );
        }
        DBExecute.closeResultSet( rs );
        admin.close();
    } 	// End of dropIndexesOnAuditTables()
    
    
    /**
     * For each runtime table in the series that has an audit table, drops that audit table's
     * indexes and constraints, widens its key columns to bigint not null, and rebuilds its
     * indexes.
     */
    class MigrateRuntimeAuditTables 
		extends SqlRuntimeTableUtils
    {
		public MigrateRuntimeAuditTables( DBConnectionAdmin dbu )
			throws SQLException, Exception
		{
			super( dbu, RUNTIME_AUDITABLE_TABLE_SERIES );
		}

        
        protected void processTable( 
            DBConnectionAdmin dbc, 
            String tableName
        )
            throws SQLException, Exception
        {
            String auditTableName;
            
            // Tables for which getAuditTableName returns null have no audit table and are left
            // untouched.
            if ( ( auditTableName = getAuditTableName( tableName ) ) == null )
            {
            	return;
            }
            
            CommonHelperUtils.dropIndexesAndConstraints( 
                dbc, 
                logger, 
                auditTableName
            );
            
            // The DA_ prefix of the audit table name selects the DC branch; the object name is the
            // runtime table name minus its first three characters.
            if ( auditTableName.substring( 0, 3 ).equals( "DA_" ) )
            {
            	// DC Object audit table.
            	String objectName = tableName.substring( 3 );
            	
            	// Each column is altered only when isFieldTypeBigint reports it is not yet bigint,
            	// so rerunning the step issues no alter for a column already widened.
            	if ( ! isFieldTypeBigint( 
                	dbc, 
                	auditTableName, 
                	"dc_instance_key" ) )
                {
                    String sql =
                        "alter table " + auditTableName
                        + " alter column dc_instance_key"
                        + " bigint not null";
                    logger.logDebug(
                        StackTrace.make( this ),
                        sql
                    );
                    dbc.execute( sql );                	
                }

            	if ( ! isFieldTypeBigint( 
                	dbc, 
                	auditTableName, 
                	"object_key" ) )
                {
                    String sql =
                        "alter table " + auditTableName
                        + " alter column object_key"
                        + " bigint not null";
                    logger.logDebug(
                        StackTrace.make( this ),
                        sql
                    );
                    dbc.execute( sql );                	
                }

            	
	            rebuildDCSAuditTableIndexes( 
	                dbc, 
	                auditTableName,
	                objectName
	            );
            }
            else
            {
            	//
            	// UDA audit table.
            	//
            	String udaName = tableName.substring( 4 );
            	
            	// In the UDA branch the name passed on is the runtime table name minus its first
            	// four characters, and object_key and last_modifier_key are widened instead of
            	// dc_instance_key.
            	if ( ! isFieldTypeBigint( 
                	dbc, 
                	auditTableName, 
                	"object_key" ) )
                {
                    String sql =
                        "alter table " + auditTableName
                        + " alter column object_key"
                        + " bigint not null";
                    logger.logDebug(
                        StackTrace.make( this ),
                        sql
                    );
                    dbc.execute( sql );                	
                }           	
            	
            	if ( ! isFieldTypeBigint( 
                	dbc, 
                	auditTableName, 
                	"last_modifier_key" ) )
                {
                    String sql =
                        "alter table " + auditTableName
                        + " alter column last_modifier_key"
                        + " bigint not null";
                    logger.logDebug(
                        StackTrace.make( this ),
                        sql
                    );
                    dbc.execute( sql );                	
                }
            	
                // Indexes are rebuilt only after the alters, because they were dropped above and
                // the column types may have changed since.
                rebuildUDAAuditTableIndexes( 
                	dbc, 
                	udaName,
                	auditTableName
                );
            }
        }	// End of processTable()        
    }	// End of class MigrateRuntimeAuditTables

    
    /**
     * Does to each runtime table of DCS_TABLE_SERIES what MigrateRuntimeAuditTables does to DC
     * audit tables: drops indexes and constraints, widens dc_instance_key and object_key, and
     * rebuilds indexes.
     */
    class MigrateDCTables extends SqlRuntimeTableUtils
    {

		MigrateDCTables( DBConnectionAdmin dbu )
			throws SQLException, Exception
		{
			super( dbu, DCS_TABLE_SERIES );
		}

		
        protected void processTable( DBConnectionAdmin dbc, String runtimeTableName )
            throws SQLException, Exception
        {
            // The name given to rebuildDCSTableIndexes is the table name without its first three
            // characters.
            String objectName = runtimeTableName.substring( 3 );

            CommonHelperUtils.dropIndexesAndConstraints( 
                    dbc, 
                    logger, 
                    runtimeTableName
                );

            // Altering a column's type is refused while an index or constraint depends on that
            // column, which is why the drop above comes first.
            if ( ! isFieldTypeBigint( 
            	dbc, 
            	runtimeTableName, 
            	"dc_instance_key" ) )
            {
                StringBuffer sql = new StringBuffer( 4096 );
                sql.append( "alter table " );
                sql.append( runtimeTableName );
                sql.append( " alter column " );
                sql.append( "dc_instance_key" );
                sql.append( " bigint not null" );
                
                dbc.execute( sql.toString() );                	
            }

            if ( ! isFieldTypeBigint( 
            	dbc, 
            	runtimeTableName, 
            	"object_key" ) )
            {
                StringBuffer sql = new StringBuffer( 4096 );
                sql.append( "alter table " );
                sql.append( runtimeTableName );
                sql.append( " alter column " );
                sql.append( "object_key" );
                sql.append( " bigint not null" );
                
                dbc.execute( sql.toString() );                	
            }

		   	// Rebuilds using both the full table name and the object name taken above.
		   	rebuildDCSTableIndexes( dbc, runtimeTableName, objectName );
        }	// End of processTable()

    }	// End of class MigrateDCTables
}	// End of Migrate53026000()
