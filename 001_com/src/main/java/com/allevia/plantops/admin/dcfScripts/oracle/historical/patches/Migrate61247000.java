/*
 * Fills default values into BOM part list, lot, runtime part list and consumed part tables, and
 * moves reference designator rows that runtime part lists point at into TBOM_REFERENCE_DESIGNATOR.
 * Each public default-value method builds one UPDATE with no WHERE clause. It opens its own admin
 * connection, hands the statement, table name, key column and key value to
 * CommonHelperUtils.executeHAUpdate, and then closes that connection. The private debug methods
 * wipe tables and seed small fixed data sets at sites 2 and 3 so the public methods have rows to
 * act on. Queries and debug inserts use the inherited dbc connection, while updates and batches go
 * through separate admin connections.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.historical.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.ResultSet;

/**
 * Extends CommandFileHelper, from which the unqualified dbc connection and logger used throughout
 * are inherited.
 */
public class Migrate61247000 extends CommandFileHelper
{
	   
	 /**
	  * Overrides the pre-script hook but only delegates to the superclass; if steps are added
	  * here, keep the super call so the inherited setup still runs.
	  */
	 @Override
	    public void preCommandScript() throws Exception {

	        super.preCommandScript();        	        
	    }
	 
	
	
	    
	/**
	 * Seeds test data chosen by the table name given; any other name does nothing, and a null
	 * argument fails at the first equals call. The TBOM_PART_LIST branch copies from BOM and
	 * BOM_PART_LIST, so it expects the BOM_PART_LIST branch to have run first.
	 */
	private void debugPopulateBOMAndBomItems(String argString) throws Exception 
	{
		String tableName = argString;
		String sql = null;
		
		if(tableName.equals("BOM_PART_LIST"))
		{
			// BOM is cleared and refilled before the part list so the part rows below find bom_key
			// 10 at both sites.
			sql = "delete from BOM";
			dbc.execute(sql);
			// The same bom_key 10 is inserted at sites 2 and 3, so a key is only unique together
			// with site_num.
			sql = "INSERT INTO BOM(bom_key, site_num, bom_name, bom_revision, description, category, image_key, inst_list_key, bom_type, creator_key, creation_time, last_modifier_key, last_modified_time, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, trx_id) VALUES(10, 2, 'bom', '1', null, null, -1, -1, 'type', 2, sysdate, 2, sysdate, null, null, null, null, null, 2, 2, 'trx_id')";
			dbc.execute(sql);
			sql = "INSERT INTO BOM(bom_key, site_num, bom_name, bom_revision, description, category, image_key, inst_list_key, bom_type, creator_key, creation_time, last_modifier_key, last_modified_time, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, trx_id) VALUES(10, 3, 'bom', '1', null, null, -1, -1, 'type', 2, sysdate, 2, sysdate, null, null, null, null, null, 2, 2, 'trx_id')";
			dbc.execute(sql);
			
			// Here tableName can only be "BOM_PART_LIST", so this clears the build-time part list.
			sql = "delete from " + tableName;
			dbc.execute(sql);
			// Four part rows are seeded: key -1 at sites 2 and 3, and keys -2 and -3 at site 2
			// only, all under bom_key 10 with reference_designator_key -1.
			sql = "INSERT INTO BOM_PART_LIST (bom_part_list_key, site_num, bom_key, part_number, quantity, unit_of_measure, description, category, record_consumption, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, part_revision, reference_designator_key, enforce_effective_consumption, trx_id, last_modified_time, bom_item_name, upper_boundary_quantity, lower_boundary_quantity) VALUES(-1, 2, 10, 'part1', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', sysdate, 'bomItem1', null, null)";
			dbc.execute(sql);
			sql = "INSERT INTO BOM_PART_LIST (bom_part_list_key, site_num, bom_key, part_number, quantity, unit_of_measure, description, category, record_consumption, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, part_revision, reference_designator_key, enforce_effective_consumption, trx_id, last_modified_time, bom_item_name, upper_boundary_quantity, lower_boundary_quantity) VALUES(-1, 3, 10, 'part1', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', sysdate, 'bomItem1', null, null)";
			dbc.execute(sql);
			sql = "INSERT INTO BOM_PART_LIST (bom_part_list_key, site_num, bom_key, part_number, quantity, unit_of_measure, description, category, record_consumption, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, part_revision, reference_designator_key, enforce_effective_consumption, trx_id, last_modified_time, bom_item_name, upper_boundary_quantity, lower_boundary_quantity) VALUES(-2, 2, 10, 'part2', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', sysdate, 'bomItem2', null, null)";
			dbc.execute(sql);
			sql = "INSERT INTO BOM_PART_LIST (bom_part_list_key, site_num, bom_key, part_number, quantity, unit_of_measure, description, category, record_consumption, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, part_revision, reference_designator_key, enforce_effective_consumption, trx_id, last_modified_time, bom_item_name, upper_boundary_quantity, lower_boundary_quantity) VALUES(-3, 2, 10, 'part3', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', sysdate, 'bomItem3', null, null)";
			dbc.execute(sql);
		
		}
		else if(tableName.equals("TBOM_PART_LIST"))
		{
			// Only TBOM is cleared in this branch; TBOM_PART_LIST rows already present stay
			// alongside the copies inserted below.
			sql = "delete from TBOM";
			dbc.execute(sql);
			// Every BOM row becomes a TBOM row with tbom_key equal to bom_key and a fixed tobj_key
			// of 1000, for example (10, site 2) gives tbom_key 10 at site 2.
			sql = "INSERT INTO TBOM(tbom_key, site_num, bom_name, bom_revision, tobj_key, tobj_type, bom_type, creation_time, last_modified_time, xfr_insert_pid, xfr_update_pid, trx_id) select bom_key, site_num, bom_name, bom_revision, 1000, 'tobjType', 'bomType', sysdate, sysdate, 2, 2, 'trx_id' from BOM";
			dbc.execute(sql);
			// Part list keys and bom keys are reused unchanged, so each runtime part row points at
			// the TBOM row copied from its own BOM; the designator key is set to -1.
			sql = "insert into TBOM_PART_LIST (tbom_part_list_key, site_num, tbom_key, part_key, tobj_key, tobj_type, status, consumption_type, creation_time, last_modified_time, tbom_reference_designator_key, enforce_effective_consumption, trx_id, bom_item_name) select bom_part_list_key, site_num, bom_key, 10, 1000, 'tobjType', 'status', 'consType', sysdate, sysdate, -1, 0, 'trx_id', bom_item_name from BOM_PART_LIST";
			dbc.execute(sql);
		}
	}		
	
	/**
	 * Sets five BOM item columns to fixed defaults through executeHAUpdate; argString1 carries the
	 * key value as text. For table "BOM_PART_LIST" the statement is "update BOM_PART_LIST set
	 * decimal_scale = 9, max_percent_enforcement_type = 0, replacement_type = 1, processing_type =
	 * 0, alternate_change_flag = 0 ".
	 */
	public void setDefaultBomItemValues(String tableName,String keyColumnName,String argString1) throws Exception
    {  
		// Parsing happens before any connection is opened, so a null or non-numeric argument
		// throws NumberFormatException with nothing changed; "2000" becomes 2000.
		int keyValue = Integer.valueOf(argString1);
		// The table name is concatenated straight into the SQL text, so it must be a bare table
		// name.
		StringBuffer sqlTemplate = new StringBuffer(1024);
		
		sqlTemplate.append("update ");
		sqlTemplate.append(tableName);
		sqlTemplate.append(" set decimal_scale = ");
		sqlTemplate.append(9);
		sqlTemplate.append(", ");
		sqlTemplate.append("max_percent_enforcement_type = ");
		sqlTemplate.append(0);
		sqlTemplate.append(", ");
		sqlTemplate.append("replacement_type = ");
		sqlTemplate.append(1);
		sqlTemplate.append(", ");
		sqlTemplate.append("processing_type = ");
		sqlTemplate.append(0);
		sqlTemplate.append(", ");
		sqlTemplate.append("alternate_change_flag = ");
		sqlTemplate.append(0);
		// The statement ends with a space and carries no WHERE clause; any narrowing of rows can
		// only come from the key column and key value given to the helper.
		sqlTemplate.append(" ");
        
        
        // The SQL text is finished here, before the connection is opened, so the helper receives
        // the complete statement.
        String sqlStr = sqlTemplate.toString();
        
		// open HA database connection
		DBConnectionAdmin adminConn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(),dbc.getDbUrl());

		// execute the statement in HAMode
		CommonHelperUtils.executeHAUpdate(adminConn, logger, sqlStr, tableName, keyColumnName, keyValue);
		
		// The admin connection is opened and closed inside each call rather than kept on the
		// object, so every default-value method works on a fresh connection.
		adminConn.close(); 		        
    }
	
    /**
     * Clears LOT and inserts six lots: keys -1, -2 and -3 named lot1 to lot3 at site 2, then the
     * same three keys and names at site 3.
     */
    private void debugPopulateLot() throws Exception 
    {
    	String sql;
    	sql = "delete from LOT";
    	dbc.execute(sql);
    	
    	// Mother, split parent, order and supplier keys use -1 and every quantity starts at 0.0,
    	// so the rows reference no other table.
    	sql = "INSERT INTO LOT (creation_time, inventory_status, last_modified_time, lot_key, lot_name, mother_lot_key, on_hand_status, order_item_key, order_key, original_lot_type, owner_account_key, quantity_consumed, quantity_sampled, quantity_scrapped_consumed, quantity_serialized, rework_count, rework_flag, site_num, split_parent_lot_key, stand_alone, supplier_account_key, trx_id) values (sysdate, -1, sysdate, -1, 'lot1', -1, 0, -1, -1, 0, 2, 0.0, 0.0, 0.0, 0.0, 0, 0, 2, -1, 0, -1, 'trxid')";
    	dbc.execute(sql);
    	sql = "INSERT INTO LOT (creation_time, inventory_status, last_modified_time, lot_key, lot_name, mother_lot_key, on_hand_status, order_item_key, order_key, original_lot_type, owner_account_key, quantity_consumed, quantity_sampled, quantity_scrapped_consumed, quantity_serialized, rework_count, rework_flag, site_num, split_parent_lot_key, stand_alone, supplier_account_key, trx_id) values (sysdate, -1, sysdate, -2, 'lot2', -1, 0, -1, -1, 0, 2, 0.0, 0.0, 0.0, 0.0, 0, 0, 2, -1, 0, -1, 'trxid')";
    	dbc.execute(sql);
    	sql = "INSERT INTO LOT (creation_time, inventory_status, last_modified_time, lot_key, lot_name, mother_lot_key, on_hand_status, order_item_key, order_key, original_lot_type, owner_account_key, quantity_consumed, quantity_sampled, quantity_scrapped_consumed, quantity_serialized, rework_count, rework_flag, site_num, split_parent_lot_key, stand_alone, supplier_account_key, trx_id) values (sysdate, -1, sysdate, -3, 'lot3', -1, 0, -1, -1, 0, 2, 0.0, 0.0, 0.0, 0.0, 0, 0, 2, -1, 0, -1, 'trxid')";
    	dbc.execute(sql);
    	
    	// The second group repeats the site 2 rows with site_num 3, so each lot_key appears once
    	// per site.
    	sql = "INSERT INTO LOT (creation_time, inventory_status, last_modified_time, lot_key, lot_name, mother_lot_key, on_hand_status, order_item_key, order_key, original_lot_type, owner_account_key, quantity_consumed, quantity_sampled, quantity_scrapped_consumed, quantity_serialized, rework_count, rework_flag, site_num, split_parent_lot_key, stand_alone, supplier_account_key, trx_id) values (sysdate, -1, sysdate, -1, 'lot1', -1, 0, -1, -1, 0, 2, 0.0, 0.0, 0.0, 0.0, 0, 0, 3, -1, 0, -1, 'trxid')";
    	dbc.execute(sql);
    	sql = "INSERT INTO LOT (creation_time, inventory_status, last_modified_time, lot_key, lot_name, mother_lot_key, on_hand_status, order_item_key, order_key, original_lot_type, owner_account_key, quantity_consumed, quantity_sampled, quantity_scrapped_consumed, quantity_serialized, rework_count, rework_flag, site_num, split_parent_lot_key, stand_alone, supplier_account_key, trx_id) values (sysdate, -1, sysdate, -2, 'lot2', -1, 0, -1, -1, 0, 2, 0.0, 0.0, 0.0, 0.0, 0, 0, 3, -1, 0, -1, 'trxid')";
    	dbc.execute(sql);
    	sql = "INSERT INTO LOT (creation_time, inventory_status, last_modified_time, lot_key, lot_name, mother_lot_key, on_hand_status, order_item_key, order_key, original_lot_type, owner_account_key, quantity_consumed, quantity_sampled, quantity_scrapped_consumed, quantity_serialized, rework_count, rework_flag, site_num, split_parent_lot_key, stand_alone, supplier_account_key, trx_id) values (sysdate, -1, sysdate, -3, 'lot3', -1, 0, -1, -1, 0, 2, 0.0, 0.0, 0.0, 0.0, 0, 0, 3, -1, 0, -1, 'trxid')";    	
    	dbc.execute(sql);
    	
    }

	/**
	 * Sets the three output_lot columns to -1 in the given table, producing "update LOT set
	 * output_lot_tbom_part_list_key = -1, output_lot_parent_lot_key = -1,
	 * output_lot_source_lot_key = -1 " when tableName is "LOT".
	 */
	public void setDefaultLotValues(String tableName,String argString1) throws Exception
    {  
		int keyValue = Integer.valueOf(argString1);
		// Unlike setDefaultBomItemValues, the key column is fixed to lot_key, so callers supply
		// only the table and the key value.
		String keyColumnName = "lot_key";
		StringBuffer sqlTemplate = new StringBuffer(1024);
		
		sqlTemplate.append("update ");
		sqlTemplate.append(tableName);
		sqlTemplate.append(" set output_lot_tbom_part_list_key = ");
		sqlTemplate.append(-1);
		sqlTemplate.append(", ");
		sqlTemplate.append("output_lot_parent_lot_key = ");
		sqlTemplate.append(-1);
		sqlTemplate.append(", ");
		sqlTemplate.append("output_lot_source_lot_key = ");
		sqlTemplate.append(-1);
		sqlTemplate.append(" ");			
        
        // As in the other updates, the trailing space and missing WHERE clause leave row selection
        // to the helper's key column and value.
        String sqlStr = sqlTemplate.toString();
        
		// open HA database connection
		DBConnectionAdmin adminConn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(),dbc.getDbUrl());

		// execute the statement in HAMode
		CommonHelperUtils.executeHAUpdate(adminConn, logger, sqlStr, tableName, keyColumnName, keyValue);
		
		adminConn.close();
    }
	
	
	/**
	 * Builds a case for segregateReferenceDesignators: runtime part rows point at designator 100,
	 * build-time part rows point at designator 101, and both designators exist at sites 2 and 3.
	 */
	private void debugPopulateRefernceDesignators() throws Exception
	{
		String sql; 
		
    	// The three tables are emptied before any insert so the fixed keys below do not meet rows
    	// from earlier runs; BOM is cleared further down.
    	dbc.execute("delete from TBOM_PART_LIST"); 
		dbc.execute("delete from REFERENCE_DESIGNATOR"); 
     	dbc.execute("delete from BOM_PART_LIST"); 

		// Runtime rows -1 and -2 are each inserted at sites 2 and 3, and all four carry
		// tbom_reference_designator_key 100.
		sql = "insert into TBOM_PART_LIST (tbom_part_list_key, site_num, tbom_key, part_key, tobj_key, tobj_type, status, consumption_type, creation_time, last_modified_time , tbom_reference_designator_key, enforce_effective_consumption, trx_id, bom_item_name) values ( -1, 2, 10, 11, 12, 'TobjType', 'Status', 'ConsType', sysdate, sysdate, 100, 0, 'trx_id', 'bomItem1' )";						
		dbc.execute(sql);
		
		sql = "insert into TBOM_PART_LIST (tbom_part_list_key, site_num, tbom_key, part_key, tobj_key, tobj_type, status, consumption_type, creation_time, last_modified_time , tbom_reference_designator_key, enforce_effective_consumption, trx_id, bom_item_name) values ( -1, 3, 10, 11, 12, 'TobjType', 'Status', 'ConsType', sysdate, sysdate, 100, 0, 'trx_id', 'bomItem1' )";						
		dbc.execute(sql);
		
		sql = "insert into TBOM_PART_LIST (tbom_part_list_key, site_num, tbom_key, part_key, tobj_key, tobj_type, status, consumption_type, creation_time, last_modified_time , tbom_reference_designator_key, enforce_effective_consumption, trx_id, bom_item_name) values ( -2, 2, 13, 11, 14, 'TobjType', 'Status', 'ConsType', sysdate, sysdate, 100, 0, 'trx_id', 'bomItem1')";						
		dbc.execute(sql);
	
		sql = "insert into TBOM_PART_LIST (tbom_part_list_key, site_num, tbom_key, part_key, tobj_key, tobj_type, status, consumption_type, creation_time, last_modified_time , tbom_reference_designator_key, enforce_effective_consumption, trx_id, bom_item_name) values ( -2, 3, 13, 11, 14, 'TobjType', 'Status', 'ConsType', sysdate, sysdate, 100, 0, 'trx_id', 'bomItem1')";						
		dbc.execute(sql);
		
		// BOM is cleared only after the part list tables, and refilled with bom_key 200 at both
		// sites for the build-time rows below.
		sql = "delete from BOM";
		dbc.execute(sql);
		sql = "INSERT INTO BOM(bom_key, site_num, bom_name, bom_revision, bom_type, creator_key, creation_time, last_modifier_key, last_modified_time, trx_id) VALUES (200, 2, 'bom', '1', 'type', 2, sysdate, 2, sysdate, 'trx_id')";
		dbc.execute(sql);
		sql = "INSERT INTO BOM(bom_key, site_num, bom_name, bom_revision, bom_type, creator_key, creation_time, last_modifier_key, last_modified_time, trx_id) VALUES (200, 3, 'bom', '1', 'type', 2, sysdate, 2, sysdate, 'trx_id')";
		dbc.execute(sql);
					
		// Build-time rows use reference_designator_key 101 and set the five BOM item columns
		// explicitly to 0.
		sql = "insert into BOM_PART_LIST (bom_part_list_key, site_num, bom_key, part_number, reference_designator_key, enforce_effective_consumption, trx_id, last_modified_time, bom_item_name, decimal_scale, processing_type, max_percent_enforcement_type, replacement_type, alternate_change_flag ) values ( -1, 2, 200, 'part1', 101, 0, 'bt_trx_id', sysdate, 'bomitem1', 0, 0, 0, 0, 0 )";						
		dbc.execute(sql);
		sql = "insert into BOM_PART_LIST (bom_part_list_key, site_num, bom_key, part_number, reference_designator_key, enforce_effective_consumption, trx_id, last_modified_time, bom_item_name, decimal_scale, processing_type, max_percent_enforcement_type, replacement_type, alternate_change_flag ) values ( -1, 3, 200, 'part1', 101, 0, 'bt_trx_id', sysdate, 'bomitem1', 0, 0, 0, 0, 0 )";						
		dbc.execute(sql);
		
		// This insert lists no columns, so its seven values must match the column order of
		// REFERENCE_DESIGNATOR.
		sql = "insert into REFERENCE_DESIGNATOR values (100, 2, 2, 2, 'runtime ref des', 'yo', sysdate)";						
		dbc.execute(sql);
		sql = "insert into REFERENCE_DESIGNATOR values (100, 3, 2, 2, 'runtime ref des', 'yo', sysdate)";						
		dbc.execute(sql);
		
		// Key 101 is referenced only by BOM_PART_LIST, so the segregation step leaves these two
		// rows in place.
		sql = "insert into REFERENCE_DESIGNATOR values (101, 2, 2, 2, 'buildtime ref des', 'yo', sysdate)";						
		dbc.execute(sql);
		sql = "insert into REFERENCE_DESIGNATOR values (101, 3, 2, 2, 'buildtime ref des', 'yo', sysdate)";						
		dbc.execute(sql);
	}

    /**
     * Moves each designator referenced by a runtime part row into TBOM_REFERENCE_DESIGNATOR and
     * deletes it from REFERENCE_DESIGNATOR, one (key, site) pair at a time. With the debug data,
     * the query yields (100, 2) and (100, 3); both rows are copied and removed, while key 101
     * stays.
     */
    public void segregateReferenceDesignators() throws Exception
    {
    	
		// Union all joins positive keys from both TBOM_PART_LIST and TBOM_PART_LIST_A, and the
		// outer distinct collapses repeats, so a pair used by many rows is moved once; keys of -1
		// or 0 are skipped.
		String sql = "select distinct t.tbom_reference_designator_key, t.site_num from ( select tbom_reference_designator_key, site_num from TBOM_PART_LIST where tbom_reference_designator_key > 0 union all select tbom_reference_designator_key, site_num from TBOM_PART_LIST_A where tbom_reference_designator_key > 0 ) t";
			
		// Copies the matching designator row. nvl puts 2 in place of a null reference_designator,
		// xfr_insert_pid or xfr_update_pid, and the key condition is appended per row.
		String sqlInsert = "insert into TBOM_REFERENCE_DESIGNATOR "
							+"(tbom_reference_designator_key, site_num, reference_designator, trx_id, xfr_insert_pid, xfr_update_pid ) " 
							+"select reference_designator_key, site_num, nvl(reference_designator, 2), trx_id, nvl(xfr_insert_pid, 2), nvl(xfr_update_pid, 2) from REFERENCE_DESIGNATOR where reference_designator_key = ";
		
		// The delete text is completed with the same key and site condition as the insert, so both
		// statements target the same row.
		String sqlDelete = "delete from REFERENCE_DESIGNATOR where reference_designator_key = ";
		int batchCount = 0;
		ResultSet rs = null;
		
		 // Inserts and deletes are queued on two separate admin connections so each kind can be
		 // run as its own batch; the query itself runs on dbc.
		 DBConnectionAdmin admin = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
		 DBConnectionAdmin admin1 = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());

		rs = dbc.executeQuery(sql);
		while (rs.next())
		{
			// A fresh buffer per row; for key 100 at site 2 it holds "100 and site_num = 2", which
			// turns the insert's tail into "where reference_designator_key = 100 and site_num =
			// 2".
			StringBuffer strBuf  = new StringBuffer(128);
			String rDesignatorKey = null;
													
			strBuf.append(rs.getLong(1));
			strBuf.append(" and site_num = ");
			strBuf.append(rs.getInt(2));
			rDesignatorKey  = strBuf.toString();
				
			admin.batchUpdateStmt(sqlInsert+rDesignatorKey);
			admin1.batchUpdateStmt(sqlDelete+rDesignatorKey);
			// Counts queued insert and delete pairs, which drives the flush below.
			batchCount++ ;
			
			// execute batch statements
			if (batchCount % 1000 == 0)
			{
				// Flushes every 1000 pairs, inserts before deletes, because the insert reads the
				// rows the delete removes. With 2500 pairs, flushes happen at 1000 and 2000, and
				// the last 500 run after the loop.
				DBExecute.executeBatchStmts(admin);
				DBExecute.executeBatchStmts(admin1);
			}
		}
		// Runs whatever is left below 1000 pairs, again inserts first and then deletes.
		DBExecute.executeBatchStmts(admin);
		DBExecute.executeBatchStmts(admin1);
		DBExecute.closeResultSet(rs);
		
		admin.close();
		admin1.close();

    }
    
	/**
	 * Inserts build-time data without clearing any table first, leaving that to the caller: BOM 10
	 * at sites 2 and 3, each with part rows 1, 2 and 3, decimal_scale 9 and the other new columns
	 * set to 0.
	 */
	private void debugPopulateBuildtimeBOMAndBomItems() throws Exception
	{
		 DBConnectionAdmin admin = null;
		
		dbc.execute("INSERT INTO BOM(bom_key, site_num, bom_name, bom_revision, description, category, image_key, inst_list_key, bom_type, creator_key, creation_time, last_modifier_key, last_modified_time, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, trx_id) VALUES(10, 2, 'bom', '1', null, null, -1, -1, 'type', 2, sysdate, 2, sysdate, null, null, null, null, null, 2, 2, 'trx_id')");
		dbc.execute("INSERT INTO BOM_PART_LIST (bom_part_list_key, site_num, bom_key, part_number, quantity, unit_of_measure, description, category, record_consumption, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, part_revision, reference_designator_key, enforce_effective_consumption, trx_id, last_modified_time, bom_item_name, upper_boundary_quantity, lower_boundary_quantity, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag) VALUES(1, 2, 10, 'part1', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', sysdate, 'bomItem1', null, null, 9, 0, 0, 0, 0)");
		dbc.execute("INSERT INTO BOM_PART_LIST (bom_part_list_key, site_num, bom_key, part_number, quantity, unit_of_measure, description, category, record_consumption, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, part_revision, reference_designator_key, enforce_effective_consumption, trx_id, last_modified_time, bom_item_name, upper_boundary_quantity, lower_boundary_quantity, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag) VALUES(2, 2, 10, 'part2', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', sysdate, 'bomItem2', null, null, 9, 0, 0, 0, 0)");
		dbc.execute("INSERT INTO BOM_PART_LIST (bom_part_list_key, site_num, bom_key, part_number, quantity, unit_of_measure, description, category, record_consumption, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, part_revision, reference_designator_key, enforce_effective_consumption, trx_id, last_modified_time, bom_item_name, upper_boundary_quantity, lower_boundary_quantity, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag) VALUES(3, 2, 10, 'part3', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', sysdate, 'bomItem3', null, null, 9, 0, 0, 0, 0)");					
		
		dbc.execute("INSERT INTO BOM(bom_key, site_num, bom_name, bom_revision, description, category, image_key, inst_list_key, bom_type, creator_key, creation_time, last_modifier_key, last_modified_time, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, trx_id) VALUES(10, 3, 'bom', '1', null, null, -1, -1, 'type', 2, sysdate, 2, sysdate, null, null, null, null, null, 2, 2, 'trx_id')");
		dbc.execute("INSERT INTO BOM_PART_LIST (bom_part_list_key, site_num, bom_key, part_number, quantity, unit_of_measure, description, category, record_consumption, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, part_revision, reference_designator_key, enforce_effective_consumption, trx_id, last_modified_time, bom_item_name, upper_boundary_quantity, lower_boundary_quantity, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag) VALUES(1, 3, 10, 'part1', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', sysdate, 'bomItem1', null, null, 9, 0, 0, 0, 0)");
		dbc.execute("INSERT INTO BOM_PART_LIST (bom_part_list_key, site_num, bom_key, part_number, quantity, unit_of_measure, description, category, record_consumption, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, part_revision, reference_designator_key, enforce_effective_consumption, trx_id, last_modified_time, bom_item_name, upper_boundary_quantity, lower_boundary_quantity, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag) VALUES(2, 3, 10, 'part2', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', sysdate, 'bomItem2', null, null, 9, 0, 0, 0, 0)");
		dbc.execute("INSERT INTO BOM_PART_LIST (bom_part_list_key, site_num, bom_key, part_number, quantity, unit_of_measure, description, category, record_consumption, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, part_revision, reference_designator_key, enforce_effective_consumption, trx_id, last_modified_time, bom_item_name, upper_boundary_quantity, lower_boundary_quantity, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag) VALUES(3, 3, 10, 'part3', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', sysdate, 'bomItem3', null, null, 9, 0, 0, 0, 0)");					
		
	}
	
	/**
	 * Builds runtime data from the current BOM and BOM_PART_LIST rows, so the build-time rows must
	 * already exist. Each BOM row is copied twice.
	 */
	private void debugPopulateRuntimeBOMAndBomItems() throws Exception
	{
		 DBConnectionAdmin admin = null;
		
		// The first copy keeps the keys and uses tobj_key 1000, so part rows 1 to 3 end up under
		// tbom_key 10 at each site.
		dbc.execute("INSERT INTO TBOM(tbom_key, site_num, bom_name, bom_revision, tobj_key, tobj_type, bom_type, creation_time, last_modified_time, xfr_insert_pid, xfr_update_pid, trx_id) select bom_key, site_num, bom_name, bom_revision, 1000, 'tobjType', 'bomType', sysdate, sysdate, 2, 2, 'trx_id' from BOM");
		dbc.execute("insert into TBOM_PART_LIST (tbom_part_list_key, site_num, tbom_key, part_key, tobj_key, tobj_type, status, consumption_type, creation_time, last_modified_time, tbom_reference_designator_key, enforce_effective_consumption, trx_id, bom_item_name, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag) select bom_part_list_key, site_num, bom_key, 10, 1000, 'tobjType', 'status', 'consType', sysdate, sysdate, -1, 0, 'trx_id', bom_item_name, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag from BOM_PART_LIST");
		
		// The second copy shifts keys, with tbom_key = bom_key + 1 and tobj_key 1001. Part keys
		// are shifted by 3, so build-time parts 1 to 3 become runtime parts 4 to 6 under tbom_key
		// 11.
		dbc.execute("INSERT INTO TBOM(tbom_key, site_num, bom_name, bom_revision, tobj_key, tobj_type, bom_type, creation_time, last_modified_time, xfr_insert_pid, xfr_update_pid, trx_id) select bom_key + 1, site_num, bom_name, bom_revision, 1001, 'tobjType', 'bomType', sysdate, sysdate, 2, 2, 'trx_id' from BOM");
		dbc.execute("insert into TBOM_PART_LIST (tbom_part_list_key, site_num, tbom_key, part_key, tobj_key, tobj_type, status, consumption_type, creation_time, last_modified_time, tbom_reference_designator_key, enforce_effective_consumption, trx_id, bom_item_name, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag) select bom_part_list_key + 3, site_num, bom_key + 1, 10, 1001, 'tobjType', 'status', 'consType', sysdate, sysdate, -1, 0, 'trx_id', bom_item_name, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag from BOM_PART_LIST");
		
	}	
	
	/**
	 * Clears the runtime and build-time tables, each child table before its parent, then fills
	 * build-time data before runtime data, because the runtime method selects from the build-time
	 * tables.
	 */
	private void debugBomItemPartAssociation() throws Exception
	{
	    dbc.execute("delete from TBOM_PART_LIST");
	    dbc.execute("delete from TBOM");	
		dbc.execute("delete from BOM_PART_LIST");
		dbc.execute("delete from BOM");
		
		debugPopulateBuildtimeBOMAndBomItems();
		debugPopulateRuntimeBOMAndBomItems();
	}
	
	/**
	 * Sets part_association_type to 0 on TBOM_PART_LIST through executeHAUpdate. It takes no
	 * arguments, so the table, key column tbom_part_list_key and key value 2000 are all fixed
	 * here.
	 */
	public void setPartAssociationType() throws Exception
    {  
		int keyValue = 2000;
		String keyColumnName = "tbom_part_list_key";
		String tableName = "TBOM_PART_LIST";
		
		// The table named in this SQL must stay the same as tableName above, since both reach the
		// helper separately.
		String sqlStr = "update TBOM_PART_LIST set part_association_type = 0 ";
        
		// open HA database connection
		DBConnectionAdmin adminConn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(),dbc.getDbUrl());

		// execute the statement in HAMode
		CommonHelperUtils.executeHAUpdate(adminConn, logger, sqlStr, tableName, keyColumnName, keyValue);
		adminConn.close();
    }
	
	/**
	 * Does the same as setPartAssociationType but on TBOM_PART_LIST_A, with the same fixed key
	 * column and key value 2000.
	 */
	public void setPartAssociationTypeForAudit() throws Exception
    {  
		int keyValue = 2000;
		String keyColumnName = "tbom_part_list_key";
		String tableName = "TBOM_PART_LIST_A";
		
		// As above, the table in the SQL text and the tableName argument name the same table and
		// must be changed together.
		String sqlStr = "update TBOM_PART_LIST_A set part_association_type = 0 "; 
        
		// open HA database connection
		DBConnectionAdmin adminConn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(),dbc.getDbUrl());

		// execute the statement in HAMode
		CommonHelperUtils.executeHAUpdate(adminConn, logger, sqlStr, tableName, keyColumnName, keyValue);
		adminConn.close();
    }
	
	/**
	 * Sets tbom_alternate_bom_item_key to -1 and copies each row's quantity into scaled_quantity
	 * in the given table, keyed on consumed_part_key. A row with quantity 2.5 gets scaled_quantity
	 * 2.5.
	 */
	public void setDefaultConsumedPartValues(String tableName,String argString1) throws Exception
    {  
		int keyValue = Integer.valueOf(argString1);
		String keyColumnName = "consumed_part_key";		
		
		// scaled_quantity takes the row's own quantity column, so a null quantity stays null in
		// scaled_quantity.
		String sqlStr = "update " + tableName + " set tbom_alternate_bom_item_key = -1, scaled_quantity = quantity ";
        
		// open HA database connection
		DBConnectionAdmin adminConn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(),dbc.getDbUrl());

		// execute the statement in HAMode
		CommonHelperUtils.executeHAUpdate(adminConn, logger, sqlStr, tableName, keyColumnName, keyValue);
		
		adminConn.close();
    }
}
