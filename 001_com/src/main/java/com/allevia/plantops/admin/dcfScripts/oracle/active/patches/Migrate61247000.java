package com.allevia.plantops.admin.dcfScripts.oracle.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class Migrate61247000 extends CommandFileHelper {
  /**
   * {@inheritDoc}
   */
  @Override
  public void preCommandScript() throws Exception
  {
    // Keeps the base class's pre-command setup.
    super.preCommandScript();
    // nothing to add here yet.
  }

  private void debugPopulateBOMAndBomItems(String bomPartList) throws Exception
  {
    // For pre-setting data in table BOM and BOM_PART_LIST to verify other script.
    String sql = null;

    // Anything other than "BOM_PART_LIST" or "TBOM_PART_LIST" does nothing.
    if (bomPartList.equals("BOM_PART_LIST"))
    {
      // prepare data for BOM_PART_LIST
      dbc.execute("delete from BOM");
      sql = "INSERT INTO BOM(bom_key, site_num, bom_name, bom_revision, description, category, image_key, inst_list_key, bom_type, creator_key, creation_time, last_modifier_key, last_modified_time, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, trx_id) VALUES(10, 2, 'bom', '1', null, null, -1, -1, 'type', 2, sysdate, 2, sysdate, null, null, null, null, null, 2, 2, 'trx_id')";
      dbc.execute(sql);

      dbc.execute("delete from " + bomPartList);
      sql = "INSERT INTO BOM_PART_LIST (bom_part_list_key, site_num, bom_key, part_number, quantity, unit_of_measure, description, category, record_consumption, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, part_revision, reference_designator_key, enforce_effective_consumption, trx_id, last_modified_time, bom_item_name, upper_boundary_quantity, lower_boundary_quantity) VALUES(-1, 2, 10, 'part1', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', sysdate, 'bomItem1', null, null)";
      dbc.execute(sql);
      sql = "INSERT INTO BOM_PART_LIST (bom_part_list_key, site_num, bom_key, part_number, quantity, unit_of_measure, description, category, record_consumption, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, part_revision, reference_designator_key, enforce_effective_consumption, trx_id, last_modified_time, bom_item_name, upper_boundary_quantity, lower_boundary_quantity) VALUES(-2, 2, 10, 'part2', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', sysdate, 'bomItem2', null, null)";
      dbc.execute(sql);
      sql = "INSERT INTO BOM_PART_LIST (bom_part_list_key, site_num, bom_key, part_number, quantity, unit_of_measure, description, category, record_consumption, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, part_revision, reference_designator_key, enforce_effective_consumption, trx_id, last_modified_time, bom_item_name, upper_boundary_quantity, lower_boundary_quantity) VALUES(-3, 2, 10, 'part3', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', sysdate, 'bomItem3', null, null)";
      dbc.execute(sql);
    }
    else if (bomPartList.equals("TBOM_PART_LIST"))
    {
      // prepare data for TBOM_PART_LIST
      dbc.execute("delete from TBOM");
      // The TBOM rows reuse bom_key as tbom_key. The TBOM branch therefore needs the BOM branch to
      // have run first.
      sql = "INSERT INTO TBOM(tbom_key, site_num, bom_name, bom_revision, tobj_key, tobj_type, bom_type, creation_time, last_modified_time, xfr_insert_pid, xfr_update_pid, trx_id) " +
            "select bom_key, site_num, bom_name, bom_revision, 1000, 'tobjType', 'bomType', sysdate, sysdate, 2, 2, 'trx_id' from BOM";
      dbc.execute(sql);

      // Part-list keys and bom_key are carried over as tbom_part_list_key and tbom_key, so each
      // copied row points at the TBOM row inserted above.
      sql = "insert into TBOM_PART_LIST " +
            "(tbom_part_list_key, site_num, tbom_key, part_key, tobj_key, tobj_type, status, consumption_type, creation_time, last_modified_time, tbom_reference_designator_key, enforce_effective_consumption, trx_id, bom_item_name) " +
            "select bom_part_list_key, site_num, bom_key, 10, 1000, 'tobjType', 'status', 'consType', sysdate, sysdate, -1, 0, 'trx_id', bom_item_name from BOM_PART_LIST";
      dbc.execute(sql);
    }
  }

  /* --------------------------------------------------------------------------------------------------------------------------------------------
   * Method Name: setDefaultBomItemValues
   * Description : This post command script SQL statement to insert default values into the BOM_PART_LIST table
   * after upgrade.
   * 
   *  @param String tableName, the name of the table whose new columns are to be updated
   *  @param String pkColName, the name of the primary key column of the table
   *  @param String bigValue, maximum allowed number of rows to be updated at a time 
   *  
   * @throws Exception passed up from CommonHelperUtils.executeHAUpdate
   * -------------------------------------------------------------------------------------------------------------------------------------------- */
  public void setDefaultBomItemValues(String tableName, String pkColName, String bigValue) throws Exception {
  
      int maxRow;

	    // A non-numeric bigValue throws NumberFormatException before any connection is opened.
	    maxRow = (Integer.valueOf(bigValue)).intValue();

	    StringBuffer sbSQLStatement = new StringBuffer(1024);

	    sbSQLStatement.append("update ");
      sbSQLStatement.append(tableName);
      //constant used for decimal scale is 9
      sbSQLStatement.append(" set decimal_scale = 9, ");      
      sbSQLStatement.append("max_percent_enforcement_type = ");
      //constant used for EnforcementType is 0
      sbSQLStatement.append(0);
      sbSQLStatement.append(", replacement_type = ");
      //constant used for BOMReplacementType is 1
      sbSQLStatement.append(1);
      sbSQLStatement.append(", processing_type = ");
      //constant used for BOMProcessingType is 0
      sbSQLStatement.append(0);
      sbSQLStatement.append(", alternate_change_flag = 0 ");
      // The built text has no where clause, so every row of tableName is updated; executeHAUpdate
      // receives the chunk size and the key column.
      String sqlStatement = sbSQLStatement.toString();
	    
	    // Each of these update methods opens its own admin connection and hands the update and the
	    // chunk size to executeHAUpdate. The connection is closed only on success.
	    DBConnectionAdmin OraDBCA = DBConnectionFactory.openAdminConnection(this.dbc.getDbUsageType(), this.dbc.getDbUrl());
	    CommonHelperUtils.executeHAUpdate(OraDBCA, logger, sqlStatement, tableName, pkColName, maxRow);
	    
	    OraDBCA.close();
}

  /**
   * For pre-setting data in table LOT.
   */
  private void debugPopulateLot() throws Exception
  {
    String sql = null;
    // prepare data for LOT
    dbc.execute("delete from LOT");
    sql = "INSERT INTO LOT (creation_time, inventory_status, last_modified_time, lot_key, lot_name, mother_lot_key, on_hand_status, order_item_key, order_key, original_lot_type, owner_account_key, quantity_consumed, quantity_sampled, quantity_scrapped_consumed, quantity_serialized, rework_count, rework_flag, site_num, split_parent_lot_key, stand_alone, supplier_account_key, trx_id)" +
          " values (sysdate, -1, sysdate, -1, 'lot1', -1, 0, -1, -1, 0, 2, 0.0, 0.0, 0.0, 0.0, 0, 0, 2, -1, 0, -1, 'trxid')";
    dbc.execute(sql);
    sql = "INSERT INTO LOT (creation_time, inventory_status, last_modified_time, lot_key, lot_name, mother_lot_key, on_hand_status, order_item_key, order_key, original_lot_type, owner_account_key, quantity_consumed, quantity_sampled, quantity_scrapped_consumed, quantity_serialized, rework_count, rework_flag, site_num, split_parent_lot_key, stand_alone, supplier_account_key, trx_id)" +
          " values (sysdate, -1, sysdate, -2, 'lot2', -1, 0, -1, -1, 0, 2, 0.0, 0.0, 0.0, 0.0, 0, 0, 2, -1, 0, -1, 'trxid')";
    dbc.execute(sql);
    sql = "INSERT INTO LOT (creation_time, inventory_status, last_modified_time, lot_key, lot_name, mother_lot_key, on_hand_status, order_item_key, order_key, original_lot_type, owner_account_key, quantity_consumed, quantity_sampled, quantity_scrapped_consumed, quantity_serialized, rework_count, rework_flag, site_num, split_parent_lot_key, stand_alone, supplier_account_key, trx_id)" +
          " values (sysdate, -1, sysdate, -3, 'lot3', -1, 0, -1, -1, 0, 2, 0.0, 0.0, 0.0, 0.0, 0, 0, 2, -1, 0, -1, 'trxid')";
    dbc.execute(sql);
  }

  /* --------------------------------------------------------------------------------------------------------------------------------------------
   * Method Name: setDefaultLotValues
   * Description : This post command script SQL statement to insert default values into the LOT table after upgrade.
   * 
   *  @param String tableName         the name of the table whose new columns are to be updated 
   *  @param String chunksize         maximum allowed number of rows to be updated at a time 
   *  
   * @throws Exception passed up from CommonHelperUtils.executeHAUpdate
   * -------------------------------------------------------------------------------------------------------------------------------------------- */
  public void setDefaultLotValues(String tableName, String chunksize) throws Exception {
    // A non-numeric chunksize throws NumberFormatException before any connection is opened.
    int maxRow = Integer.valueOf(chunksize).intValue();

    String pkColName = "lot_key";
    StringBuffer sbSQLStatement = new StringBuffer(1024);

    // Sets the three output_lot key columns to -1 on every row; lot_key is passed below as the key
    // column.
    sbSQLStatement.append("update ").append(tableName).append(" set output_lot_tbom_part_list_key = -1, ").append("output_lot_parent_lot_key = -1, ").append("output_lot_source_lot_key = -1 ");
    String sqlStatement = sbSQLStatement.toString();

    DBConnectionAdmin OraDBCA = DBConnectionFactory.openAdminConnection(this.dbc.getDbUsageType(), this.dbc.getDbUrl());
    CommonHelperUtils.executeHAUpdate(OraDBCA, logger, sqlStatement, tableName, pkColName, maxRow);

    OraDBCA.close();
  }

  /**
   * Re-create the sequence DS_TBOM_SEQ to make sure the maximum value in the sequence is greater than the maximum value of column tbom_reference_designator_key in table TBOM_REFERENCE_DESIGNATOR. This method will drop the
   * sequence DS_TBOM_SEQ and re-create it. The start value for the re-created sequence is the (maximum value of tbom_reference_designator_key of all records + 1).
   */
  public void recreateTBOMSequence() throws Exception
  {
    String sql = null;
    ResultSet rs = null;
    long startNumber = -1;

    // nvl makes an empty table yield 1, so the new sequence then starts at 2. The guard below
    // fires only for a maximum of 0 or below.
    sql = "select nvl(max(tbom_reference_designator_key), 1) from TBOM_REFERENCE_DESIGNATOR";
    rs = dbc.executeQuery(sql);
    if (rs.next())
    {
      startNumber = rs.getLong(1);
    }
    DBExecute.closeResultSet(rs);
    // A non-positive start value stops the method before the drop, so the existing sequence is
    // left in place.
    if (startNumber <= 0)
    {
      String message = "Error re-creating DS_TBOM_SEQ.";
      throw new Exception(message);
    }
    // The drop must come before the create because the name is reused. If the create fails, the
    // sequence no longer exists.
    dbc.execute("drop sequence DS_TBOM_SEQ");
    // Starts one above the current maximum key. For example, a maximum of 500 gives "start with
    // 501".
    sql = "create sequence DS_TBOM_SEQ start with " + Long.toString(startNumber + 1) + " increment by 1";
    dbc.execute(sql);
  }

  /**
   * For pre-setting data in table REFERENCE_DESIGNATOR, TBOM_PART_LIST, BOM_PART_LIST to verify the Java script to segregate reference designators.
   */
  private void debugPopulateRefernceDesignators() throws Exception
  {
    String sql = null;

    dbc.execute("delete from TBOM_PART_LIST");
    dbc.execute("delete from REFERENCE_DESIGNATOR");
    dbc.execute("delete from BOM_PART_LIST");

    // Both rows use tbom_reference_designator_key 100, which the segregation query should report
    // once.
    sql = "insert into TBOM_PART_LIST (tbom_part_list_key, site_num, tbom_key, part_key, tobj_key, tobj_type, status, consumption_type, creation_time, last_modified_time" +
          " , tbom_reference_designator_key, enforce_effective_consumption, trx_id, bom_item_name)" +
          " values ( -1, 2, 10, 11, 12, 'TobjType', 'Status', 'ConsType', sysdate, sysdate, 100, 0, 'trx_id', 'bomItem1' )";
    dbc.execute(sql);
    sql = "insert into TBOM_PART_LIST (tbom_part_list_key, site_num, tbom_key, part_key, tobj_key, tobj_type, status, consumption_type, creation_time, last_modified_time" +
          " , tbom_reference_designator_key, enforce_effective_consumption, trx_id, bom_item_name)" +
          " values ( -2, 2, 13, 11, 14, 'TobjType', 'Status', 'ConsType', sysdate, sysdate, 100, 0, 'trx_id', 'bomItem1')";
    dbc.execute(sql);

    dbc.execute("delete from BOM");
    sql = "INSERT INTO BOM(bom_key, site_num, bom_name, bom_revision, bom_type, creator_key, creation_time, last_modifier_key, last_modified_time, trx_id)" +
          " VALUES (200, 2, 'bom', '1', 'type', 2, sysdate, 2, sysdate, 'trx_id')";
    dbc.execute(sql);

    sql = "insert into BOM_PART_LIST (bom_part_list_key, site_num, bom_key, part_number, reference_designator_key, enforce_effective_consumption, trx_id" +
          ", last_modified_time, bom_item_name, decimal_scale, processing_type, max_percent_enforcement_type, replacement_type, alternate_change_flag" +
          " ) values ( -1, 2, 200, 'part1', 101, 0, 'bt_trx_id', sysdate, 'bomitem1', 0, 0, 0, 0, 0 )";
    // The build-time row refers to designator 101, which is not in TBOM_PART_LIST, so segregation
    // leaves row 101 in REFERENCE_DESIGNATOR.
    dbc.execute(sql);

    sql = "insert into REFERENCE_DESIGNATOR values (100, 2, 2, 2, 'runtime ref des', 'yo', sysdate)";
    dbc.execute(sql);
    sql = "insert into REFERENCE_DESIGNATOR values (101, 2, 2, 2, 'buildtime ref des', 'yo', sysdate)";
    dbc.execute(sql);
  }

  /**
   * This method will do the segregation of the reference designators in TBOM_PART_LIST and BOM_PART_LIST. The method will read distinct reference designator keys from TBOM_PART_LIST and TBOM_PART_LIST_A tables and
   * insert them into TBOM_REFERENCE_DESIGNATOR tables. And then reference_designator records corresponding to the distinct keys are deleted from REFERENCE_DESIGNATOR table.
   */
  public void segregateReferenceDesignators() throws Exception
  {
    String sql = null;
    String sqlPartList = null;
    String sqlReferenceDesignator = null;
    DBConnectionAdmin adminPartList = null;
    DBConnectionAdmin adminReferenceDesignator = null;
    ResultSet rs = null;
    long refDesKey = -1;
    int counter = 0;

    // Keys of 0 or below are excluded. distinct means each reference designator is moved once even
    // if both the part list and its audit table refer to it.
    sql = "select distinct t.tbom_reference_designator_key from " +
          "( select tbom_reference_designator_key from TBOM_PART_LIST where tbom_reference_designator_key > 0 " +
          "union all " +
          "select tbom_reference_designator_key from TBOM_PART_LIST_A where tbom_reference_designator_key > 0 ) t";

    // The key is appended to this text for each row. Each insert copies one REFERENCE_DESIGNATOR
    // row, and its null reference_designator and pid values are replaced by 2.
    sqlPartList = "insert into TBOM_REFERENCE_DESIGNATOR (tbom_reference_designator_key, site_num, reference_designator, trx_id, xfr_insert_pid, xfr_update_pid ) " +
                  "select reference_designator_key, site_num, nvl(reference_designator, 2), trx_id, nvl(xfr_insert_pid, 2), nvl(xfr_update_pid, 2) from REFERENCE_DESIGNATOR " +
                  "where reference_designator_key = ";

    sqlReferenceDesignator = "delete from REFERENCE_DESIGNATOR where reference_designator_key = ";

    // The inserts and the deletes run on two separate connections, so the order in which their
    // batches run matters.
    adminPartList = DBConnectionFactory.openAdminConnection(this.dbc.getDbUsageType(), this.dbc.getDbUrl());
    adminReferenceDesignator = DBConnectionFactory.openAdminConnection(this.dbc.getDbUsageType(), this.dbc.getDbUrl());

    rs = dbc.executeQuery(sql);
    while (rs.next())
    {
      refDesKey = rs.getLong(1);
      adminPartList.batchUpdateStmt(sqlPartList + Long.toString(refDesKey));
      adminReferenceDesignator.batchUpdateStmt(sqlReferenceDesignator + Long.toString(refDesKey));
      counter++;
      if (counter % 1000 == 0)
      {
        // Every 1000 keys the insert batch is flushed before the delete batch, so each row is
        // copied before it is removed.
        DBExecute.executeBatchStmts(adminPartList);
        DBExecute.executeBatchStmts(adminReferenceDesignator);
      }
    }
    // Flushes the keys left over after the last multiple of 1000, again inserts before deletes.
    DBExecute.executeBatchStmts(adminPartList);
    DBExecute.executeBatchStmts(adminReferenceDesignator);

    DBExecute.closeResultSet(rs);
    adminPartList.close();
    adminReferenceDesignator.close();
  }

  /**
   * For pre-setting data in table BOM and BOM_PART_LIST.
   */
  private void debugPopulateBuildtimeBOMAndBomItems() throws Exception
  {
    // prepare data for BOM_PART_LIST
    dbc.execute("INSERT INTO BOM(bom_key, site_num, bom_name, bom_revision, description, category, image_key, inst_list_key, bom_type, creator_key, creation_time, last_modifier_key, last_modified_time, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, trx_id) VALUES(10, 2, 'bom', '1', null, null, -1, -1, 'type', 2, sysdate, 2, sysdate, null, null, null, null, null, 2, 2, 'trx_id')");
    dbc.execute("INSERT INTO BOM_PART_LIST (bom_part_list_key, site_num, bom_key, part_number, quantity, unit_of_measure, description, category, record_consumption, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, part_revision, reference_designator_key, enforce_effective_consumption, trx_id, last_modified_time, bom_item_name, upper_boundary_quantity, lower_boundary_quantity, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag) VALUES(1, 2, 10, 'part1', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', sysdate, 'bomItem1', null, null, 9, 0, 0, 0, 0)");
    dbc.execute("INSERT INTO BOM_PART_LIST (bom_part_list_key, site_num, bom_key, part_number, quantity, unit_of_measure, description, category, record_consumption, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, part_revision, reference_designator_key, enforce_effective_consumption, trx_id, last_modified_time, bom_item_name, upper_boundary_quantity, lower_boundary_quantity, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag) VALUES(2, 2, 10, 'part2', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', sysdate, 'bomItem2', null, null, 9, 0, 0, 0, 0)");
    dbc.execute("INSERT INTO BOM_PART_LIST (bom_part_list_key, site_num, bom_key, part_number, quantity, unit_of_measure, description, category, record_consumption, uda_0, uda_1, uda_2, uda_3, uda_4, xfr_insert_pid, xfr_update_pid, part_revision, reference_designator_key, enforce_effective_consumption, trx_id, last_modified_time, bom_item_name, upper_boundary_quantity, lower_boundary_quantity, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag) VALUES(3, 2, 10, 'part3', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', sysdate, 'bomItem3', null, null, 9, 0, 0, 0, 0)");
  }

  /**
   * For pre-setting data in table TBOM and TBOM_PART_LIST, copied from BOM and BOM_PART_LIST.
   */
  private void debugPopulateRuntimeBOMAndBomItems() throws Exception
  {
    String sql = null;

    // prepare data for TBOM_PART_LIST
    sql = "INSERT INTO TBOM(tbom_key, site_num, bom_name, bom_revision, tobj_key, tobj_type, bom_type, creation_time, last_modified_time, xfr_insert_pid, xfr_update_pid, trx_id) " +
          "select bom_key, site_num, bom_name, bom_revision, 1000, 'tobjType', 'bomType', sysdate, sysdate, 2, 2, 'trx_id' from BOM";
    dbc.execute(sql);

    sql = "insert into TBOM_PART_LIST " +
          "(tbom_part_list_key, site_num, tbom_key, part_key, tobj_key, tobj_type, status, consumption_type, creation_time, last_modified_time, tbom_reference_designator_key, enforce_effective_consumption, trx_id, bom_item_name, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag) " +
          "select bom_part_list_key, site_num, bom_key, 10, 1000, 'tobjType', 'status', 'consType', sysdate, sysdate, -1, 0, 'trx_id', bom_item_name, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag from BOM_PART_LIST";
    dbc.execute(sql);

    // A second runtime copy shifts the keys: tbom_key = bom_key + 1 (11) and tbom_part_list_key =
    // bom_part_list_key + 3 (4 to 6). This keeps them from clashing with the first copy's keys 10
    // and 1 to 3.
    sql = "INSERT INTO TBOM(tbom_key, site_num, bom_name, bom_revision, tobj_key, tobj_type, bom_type, creation_time, last_modified_time, xfr_insert_pid, xfr_update_pid, trx_id) " +
          "select bom_key + 1, site_num, bom_name, bom_revision, 1001, 'tobjType', 'bomType', sysdate, sysdate, 2, 2, 'trx_id' from BOM";
    dbc.execute(sql);

    sql = "insert into TBOM_PART_LIST " +
          "(tbom_part_list_key, site_num, tbom_key, part_key, tobj_key, tobj_type, status, consumption_type, creation_time, last_modified_time, tbom_reference_designator_key, enforce_effective_consumption, trx_id, bom_item_name, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag) " +
          "select bom_part_list_key + 3, site_num, bom_key + 1, 10, 1001, 'tobjType', 'status', 'consType', sysdate, sysdate, -1, 0, 'trx_id', bom_item_name, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag from BOM_PART_LIST";
    dbc.execute(sql);
  }

  /**
   * Pre-set data in table BOM, BOM_PART_LIST, TBOM and TBOM_PART_LIST.
   */
  private void debugBomItemPartAssociation() throws Exception
  {
    // Child part lists are cleared before their parent BOMs, and build-time rows are populated
    // before the runtime copies that select from them.
    dbc.execute("delete from TBOM_PART_LIST");
    dbc.execute("delete from TBOM");
    dbc.execute("delete from BOM_PART_LIST");
    dbc.execute("delete from BOM");

    debugPopulateBuildtimeBOMAndBomItems();
    debugPopulateRuntimeBOMAndBomItems();
  }

  /**
   * The method setPartAssociationType sets the part association type of each record in the TBOM_PART_LIST table. If no BOM_PART_LIST record has a
   * null part_revision, all records get 1. If all BOM_PART_LIST records have a null part_revision, all records get 0. Otherwise the value is taken
   * from the view MIG_PART_ASSOC_TYPE_V, defaulting to 0, updated per tbom_key in key ranges. Finally, records whose tbom_key has no TBOM record are set to 0.
   */
  public void setPartAssociationType() throws Exception
  {
    // --------------------------------------------------------------------------------------------
    // Decalration of variables.
    // --------------------------------------------------------------------------------------------
    int CHUNK_SIZE = 2000;
    String sqlMinMax = "select min(tbom_key), max(tbom_key) from TBOM";
    long minKey = -1;
    long maxKey = -1;
    ResultSet rs = null;
    String sqlRange = null, sqlUpdateRange = null;
    PreparedStatement psRange = null;
    ResultSet rsRange = null;
    PreparedStatement psUpdateRange = null;
    int cntStmt = 0;
    String sqlOrphan = null;
    PreparedStatement psOrphan = null, psUpdateOrphan = null;
    ResultSet rsOrphan = null;
    String sqlUpdate = null;
    // ----------------------------------------------------------------------------------------------
    // Step 1 : Get the min and the max value of the TBOM_KEY from TBOM table!
    // ----------------------------------------------------------------------------------------------
    DBConnectionAdmin adminConn = null;

    long startTime = System.currentTimeMillis();
    adminConn = DBConnectionFactory.openAdminConnection(this.dbc.getDbUsageType(), this.dbc.getDbUrl());

    rs = adminConn.executeQuery(sqlMinMax);
    // An aggregate query always returns one row, so this branch always runs; minKey and maxKey
    // keep -1 only if that row is missing.
    if (rs.next())
    {
      minKey = rs.getLong(1);
      maxKey = rs.getLong(2);
    }
    rs.close();

    logger.logDebug(StackTrace.make(this), "Max key : " + maxKey + ", min key : " + minKey);

    // Count the BOM_PART_LIST records without a part revision
    long bomPartListRecCount = 0;
    sqlUpdate = "select count(*) from BOM_PART_LIST where part_revision is null";
    rs = adminConn.executeQuery(sqlUpdate);
    if (rs.next())
    {
      bomPartListRecCount = rs.getLong(1);
    }
    rs.close();

    // When no BOM_PART_LIST row lacks a part revision, every TBOM_PART_LIST row gets 1 in one
    // statement. This includes the case where BOM_PART_LIST is empty.
    if (bomPartListRecCount == 0)
    {
      sqlUpdate = "update TBOM_PART_LIST set part_association_type = 1";

      adminConn.execute(sqlUpdate);
      logger.logDebug(StackTrace.make(this), "Execute..SQL :\"" + sqlUpdate + "\": " + (System.currentTimeMillis() - startTime) + " ms(" + CommonHelperUtils.formatDateTimeToString(System.currentTimeMillis() - startTime)
          + ")");
    }
    else
    {
      // Step 2 : Find out count of records in BOM_PART_LIST
      long bomPartListCount = 0;
      sqlUpdate = "select count(*) from BOM_PART_LIST";
      rs = adminConn.executeQuery(sqlUpdate);
      if (rs.next())
      {
        bomPartListCount = rs.getLong(1);
      }
      rs.close();

      // When every BOM_PART_LIST row lacks a part revision, all rows get 0 and the per-range view
      // lookup is skipped. This branch is reached only when that count is non-zero.
      if (bomPartListCount == bomPartListRecCount)
      {
        sqlUpdate = "update TBOM_PART_LIST set part_association_type = 0";
        adminConn.execute(sqlUpdate);
        logger.logDebug(StackTrace.make(this), "Execute..SQL :\"" + sqlUpdate + "\": " + (System.currentTimeMillis() - startTime) + " ms("
            + CommonHelperUtils.formatDateTimeToString(System.currentTimeMillis() - startTime) + ")");
      }
      else
      {
        // -----------------------------------------------------------------------------------------------------------------------------------------------------------------------
        // Step 3 : Get the tbom_keys in range and then run the update query in range mode.
        // -----------------------------------------------------------------------------------------------------------------------------------------------------------------------
        sqlRange = "select tbom_key from TBOM where tbom_key>= ? and tbom_key< ? ";
        // The view lookup is matched on both tbom_part_list_key and tbom_key. A part-list row that
        // has no matching view row gets 0 through nvl.
        sqlUpdateRange = "update TBOM_PART_LIST set (part_association_type) = " + "nvl((select MIG_PART_ASSOC_TYPE_V.associationType from MIG_PART_ASSOC_TYPE_V where "
            + "MIG_PART_ASSOC_TYPE_V.tbom_part_list_key = TBOM_PART_LIST.tbom_part_list_key and " + "MIG_PART_ASSOC_TYPE_V.tbom_key = TBOM_PART_LIST.tbom_key), 0) where "
            + "TBOM_PART_LIST.tbom_key = ? ";

        // Auto-commit is turned off, so the range updates and the later orphan updates are only
        // made permanent by the single commit at the end of the method.
        adminConn.getConnection().setAutoCommit(false);
        psRange = adminConn.getConnection().prepareStatement(sqlRange);
        psUpdateRange = adminConn.getConnection().prepareStatement(sqlUpdateRange);

        // Walks TBOM keys in half-open windows [minKey, minKey + CHUNK_SIZE) until the window
        // passes maxKey. For example, with min 1, max 4500 and CHUNK_SIZE 2000, the windows are
        // [1,2001), [2001,4001) and [4001,6001). If TBOM is empty, min and max come back as SQL
        // null, getLong reads them as 0, and one empty window [0,2000) runs.
        while (minKey < (maxKey + 1))
        {
          psRange.setLong(1, minKey);
          psRange.setLong(2, minKey + CHUNK_SIZE);
          rsRange = psRange.executeQuery();
          while (rsRange.next())
          {
            psUpdateRange.setLong(1, rsRange.getLong(1));
            psUpdateRange.addBatch();
            cntStmt++;
          }
          // Runs once per key window, even when the window found no keys. The batch therefore
          // never holds more than one window's worth of tbom_keys.
          psUpdateRange.executeBatch();
          rsRange.close();
          minKey = minKey + CHUNK_SIZE;
          logger.logDebug(StackTrace.make(this), "execute statements count: " + cntStmt + " time(s), " + "total execution time = " + (System.currentTimeMillis() - startTime) + " ms");

        }
        psUpdateRange.close();
        psRange.close();
      }
    }

    // --------------------------------------------------------------------------------------------------------------------------------------------
    // Step 4 : Find out the orphan TBOMS, the tbom keys in the TBOM_PART_LIST table without a record in the TBOM table.
    // --------------------------------------------------------------------------------------------------------------------------------------------
    sqlOrphan = "select distinct tbom_key from TBOM_PART_LIST " + "where tbom_key not in (select tbom_key from TBOM)";
    sqlUpdate = "update TBOM_PART_LIST set part_association_type = 0 where tbom_key = ? ";
    psOrphan = adminConn.getConnection().prepareStatement(sqlOrphan);
    psUpdateOrphan = adminConn.getConnection().prepareStatement(sqlUpdate);

    rsOrphan = psOrphan.executeQuery();
    int counter = 0;
    while (rsOrphan.next())
    {
      psUpdateOrphan.setLong(1, rsOrphan.getLong(1));
      psUpdateOrphan.addBatch();
      counter++;
      // Sends the batch every 1000 orphan keys so the batch stays bounded. The executeBatch after
      // the loop sends the remainder; for 2500 keys that is flushes at 1000 and 2000, then 500
      // more.
      if (counter % 1000 == 0)
      {
        psUpdateOrphan.executeBatch();
      }
    }
    psUpdateOrphan.executeBatch();
    rsOrphan.close();
    psOrphan.close();
    psUpdateOrphan.close();
    // This is the only commit for the setPartAssociationType work done on this connection. An
    // exception before this point leaves that work uncommitted, and the connection is not closed.
    adminConn.getConnection().commit();

    adminConn.close();
    long endTime = System.currentTimeMillis();
    logger.logDebug(StackTrace.make(this), "Execution time = " + (endTime - startTime) + " ms(" + CommonHelperUtils.formatDateTimeToString(endTime - startTime) + ")");
  }

  /**
   * The method setPartAssociationTypeForAudit is used to set the partAssociationType value as 0 for all records in TBOM_PART_LIST_A audit table.
   */
  public void setPartAssociationTypeForAudit() throws Exception
  {
    int chunksize = 2000;
    String tableName = "TBOM_PART_LIST_A";
    String pkColNames = "tbom_part_list_key";
    // Sets 0 on every audit row, with 2000 as the chunk size and tbom_part_list_key as the key
    // column.
    String sqlStatement = "update TBOM_PART_LIST_A set part_association_type = 0 ";

    DBConnectionAdmin OraDBCA = DBConnectionFactory.openAdminConnection(this.dbc.getDbUsageType(), this.dbc.getDbUrl());
    CommonHelperUtils.executeHAUpdate(OraDBCA, logger, sqlStatement, tableName, pkColNames, chunksize);

    OraDBCA.close();
  }

  /* --------------------------------------------------------------------------------------------------------------------------------------------
   * Method Name: setDefaultConsumedPartValues
   * Description : This post command script SQL statement to insert default values into the CONSUMED_PART table
   * after upgrade.
   * 
   *  @param String tableName, the name of the table whose new columns are to be updated
   *  @param String bigValue, maximum allowed number of rows to be updated at a time 
   *  
   * @throws Exception passed up from CommonHelperUtils.executeHAUpdate
   * -------------------------------------------------------------------------------------------------------------------------------------------- */
  public void setDefaultConsumedPartValues(String tableName, String bigValue) throws Exception {
  
    String pkColName;
 
    String sqlStatement;
    DBConnectionAdmin OraDBCA;
 
    int                                                     maxRow;
 
    // A non-numeric bigValue throws NumberFormatException before any connection is opened.
    maxRow = (Integer.valueOf(bigValue)).intValue();
    pkColName = "consumed_part_key";
    // scaled_quantity is filled from each row's own quantity column.
    sqlStatement = "update " + tableName + " set tbom_alternate_bom_item_key = -1"
        + ", scaled_quantity = quantity ";
    OraDBCA = DBConnectionFactory.openAdminConnection(this.dbc.getDbUsageType(), this.dbc.getDbUrl());
    CommonHelperUtils.executeHAUpdate(OraDBCA, logger, sqlStatement, tableName, pkColName, maxRow);
    OraDBCA.close();
}

}
