/*
 * Sets default values on BOM item, lot, consumed part and TBOM part list tables, moves the
 * reference designators that runtime BOM items use from REFERENCE_DESIGNATOR into
 * TBOM_REFERENCE_DESIGNATOR, and builds fixed test data sets for those tables. Each public update
 * method builds one UPDATE statement with no WHERE clause and opens its own admin connection from
 * the inherited dbc's usage type and URL. It passes the statement, table name, key column and a
 * number to CommonHelperUtils.executeHAUpdate, then closes that connection. The private debug
 * methods write literal rows through dbc in SQL Server syntax (getdate, isnull, bracketed names),
 * and several read tables that another one fills, so their call order matters. No code here undoes
 * earlier statements when a later one throws.
 */
package com.allevia.plantops.admin.dcfScripts.sql.historical.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.ResultSet;

/**
 * Has no fields of its own and works through the inherited dbc connection and logger, so every
 * method needs both to be set before it runs; each public method stands alone and can be called in
 * any order relative to the others.
 */
public class Migrate61247000 extends CommandFileHelper {
	/**
	 * Adds nothing beyond the base constructor, so all setup of dbc and logger is left to
	 * CommandFileHelper.
	 */
	public Migrate61247000() {
		super();
	}
	
	/**
	 * Keeps the base pre-script behaviour unchanged; any code added here should keep the super
	 * call so the base class still does its own preparation first.
	 */
	public void preCommandScript() throws Exception {
		super.preCommandScript();
	}
	
	/**
	 * Fills BOM and BOM_PART_LIST with test rows, or copies them into
	 * TBOM and TBOM_PART_LIST, depending on the table given.
	 * 
	 * @throws Exception
	 */	
	private void debugPopulateBOMAndBomItems(String whichTable) throws Exception {
  	// sql1 holds each statement in turn and is reused after every execute; sql2 is only used for
  	// the part-list copy in the TBOM_PART_LIST branch.
  	String sql1 = null;
  	String sql2 = null;
		
		// Only two exact, case-sensitive values do anything: "BOM_PART_LIST" rebuilds the
		// build-time test data and "TBOM_PART_LIST" copies it into the runtime tables. Any other
		// string runs no statement at all, and a null argument throws NullPointerException from
		// equals. The TBOM branch reads BOM and BOM_PART_LIST, so it must be called after a
		// "BOM_PART_LIST" call; on empty source tables its copies insert nothing.
		if (whichTable.equals("BOM_PART_LIST")){
      // BOM is emptied first so that rerunning this branch does not add a second copy of bom_key
      // 10 at each site on top of the first.
      dbc.execute("delete from BOM");
  		// The two BOM rows differ only in site_num (2 here, 3 in the next insert), so header 10
  		// exists once per site and the items below can reference it at either site.
  		sql1 = "INSERT INTO BOM(" + 
        "[bom_key], " +
        "[site_num], [bom_name], [bom_revision], [description], [category], " +
        "[image_key], [inst_list_key], [bom_type], [creator_key], [creation_time], " +
        "[last_modifier_key], [last_modified_time], " + 
        "[uda_0], [uda_1], [uda_2], [uda_3], [uda_4], " +
        "[xfr_insert_pid], [xfr_update_pid], [trx_id]) " +
        "VALUES(" +
        "10, " +
        "2, " +                  //site_num
        "'bom', " +             //bom_name
        "'1', " +               //bom_revision
        "null, " +              //description
        "null, " +              //category
        "-1, " +             //image_key
        "-1, " +             //inst_list_key
        "'type', " +            //bom_type
        "2, " +                //creator_key
        "getdate(), " + //creation_time
        "2, " +                //last_modifier_key
        "getdate(), " +         //last_modified_time
        "null, " +              //uda_0
        "null, " +              //uda_1
        "null, " +              //uda_2
        "null, " +              //uda_3
        "null, " +              //uda_4
        "2, " +                //xfr_insert_pid
        "2, " +                //xfr_update_pid
        "'trx_id'" +            //trx_id
        ")";
      // Runs the site 2 header before sql1 is overwritten with the site 3 version.
      dbc.execute(sql1);
  		sql1 = "INSERT INTO BOM(" + 
        "[bom_key], " +
        "[site_num], [bom_name], [bom_revision], [description], [category], " +
        "[image_key], [inst_list_key], [bom_type], [creator_key], [creation_time], " +
        "[last_modifier_key], [last_modified_time], " + 
        "[uda_0], [uda_1], [uda_2], [uda_3], [uda_4], " +
        "[xfr_insert_pid], [xfr_update_pid], [trx_id]) " +
        "VALUES(" +
        "10, " +
        "3, " +                  //site_num
        "'bom', " +             //bom_name
        "'1', " +               //bom_revision
        "null, " +              //description
        "null, " +              //category
        "-1, " +             //image_key
        "-1, " +             //inst_list_key
        "'type', " +            //bom_type
        "2, " +                //creator_key
        "getdate(), " + //creation_time
        "2, " +                //last_modifier_key
        "getdate(), " +         //last_modified_time
        "null, " +              //uda_0
        "null, " +              //uda_1
        "null, " +              //uda_2
        "null, " +              //uda_3
        "null, " +              //uda_4
        "2, " +                //xfr_insert_pid
        "2, " +                //xfr_update_pid
        "'trx_id'" +            //trx_id
        ")";
      // After this insert BOM holds exactly two rows, bom_key 10 at sites 2 and 3.
      dbc.execute(sql1);
  		
  		// whichTable is "BOM_PART_LIST" on this branch, so this empties the part list after the
  		// headers are written; the four inserts that follow all use bom_key 10.
  		dbc.execute("delete from " + whichTable);

  		// Four items follow: key -1 at site 2, key -1 at site 3, key -2 at site 2 and key -3 at
  		// site 2, named bomItem1, bomItem1, bomItem2 and bomItem3. Site 3 therefore gets one item
  		// while site 2 gets three, and each row has quantity 1.0 in 'ea' and
  		// reference_designator_key -1. These rows set none of the five default columns that
  		// setDefaultBomItemValues fills.
  		sql1 = "INSERT INTO BOM_PART_LIST (" +
        "[bom_part_list_key], [site_num], [bom_key], [part_number], [quantity], " +
        "[unit_of_measure], [description], [category], [record_consumption], " +
        "[uda_0], [uda_1], [uda_2], [uda_3], [uda_4], [xfr_insert_pid], " +
        "[xfr_update_pid], [part_revision], [reference_designator_key], " +
        "[enforce_effective_consumption], [trx_id], [last_modified_time], " +
        "[bom_item_name], [upper_boundary_quantity], [lower_boundary_quantity]" +
        ") VALUES(" +
        "-1, " + //bomPartListKey
        "2, " + //site_num
        "10, " + //bom_key
        "'part1', " + //part_number
        "1.0, " + //quantity
        "'ea', " + //unit_of_measure
        "null, " + //description
        "null, " + //category
        "1, " + //record_consumption
        "null, " + //uda_0
        "null, " + //uda_1
        "null, " + //uda_2
        "null, " + //uda_3
        "null, " + //uda_4
        "2, " + //xfr_insert_pid
        "2, " + //xfr_update_pid
        "null, " + //part_revision
        "-1, " + //reference_designator_key
        "0, " + //enforce_effective_consumption
        "'yo', " + //trx_id
        "getdate(), " + //last_modified_time
        "'bomItem1', " + //bom_item_name
        "null, " + //upper_boundary_quantity
        "null" + //lower_boundary_quantity
        ")";
      dbc.execute(sql1);
  		// Same values as the previous row apart from site_num 3, so key -1 appears once per site.
  		sql1 = "INSERT INTO BOM_PART_LIST (" +
        "[bom_part_list_key], [site_num], [bom_key], [part_number], [quantity], " +
        "[unit_of_measure], [description], [category], [record_consumption], " +
        "[uda_0], [uda_1], [uda_2], [uda_3], [uda_4], [xfr_insert_pid], " +
        "[xfr_update_pid], [part_revision], [reference_designator_key], " +
        "[enforce_effective_consumption], [trx_id], [last_modified_time], " +
        "[bom_item_name], [upper_boundary_quantity], [lower_boundary_quantity]" +
        ") VALUES(" +
        "-1, " + //bomPartListKey
        "3, " + //site_num
        "10, " + //bom_key
        "'part1', " + //part_number
        "1.0, " + //quantity
        "'ea', " + //unit_of_measure
        "null, " + //description
        "null, " + //category
        "1, " + //record_consumption
        "null, " + //uda_0
        "null, " + //uda_1
        "null, " + //uda_2
        "null, " + //uda_3
        "null, " + //uda_4
        "2, " + //xfr_insert_pid
        "2, " + //xfr_update_pid
        "null, " + //part_revision
        "-1, " + //reference_designator_key
        "0, " + //enforce_effective_consumption
        "'yo', " + //trx_id
        "getdate(), " + //last_modified_time
        "'bomItem1', " + //bom_item_name
        "null, " + //upper_boundary_quantity
        "null" + //lower_boundary_quantity
        ")";
      dbc.execute(sql1);
  		// Key -2 is written for site 2 only, with part2 and bomItem2.
  		sql1 = "INSERT INTO BOM_PART_LIST (" +
        "[bom_part_list_key], [site_num], [bom_key], [part_number], [quantity], " +
        "[unit_of_measure], [description], [category], [record_consumption], " +
        "[uda_0], [uda_1], [uda_2], [uda_3], [uda_4], [xfr_insert_pid], " +
        "[xfr_update_pid], [part_revision], [reference_designator_key], " +
        "[enforce_effective_consumption], [trx_id], [last_modified_time], " +
        "[bom_item_name], [upper_boundary_quantity], [lower_boundary_quantity]" +
        ") VALUES(" +
        "-2, " + //bomPartListKey
        "2, " + //site_num
        "10, " + //bom_key
        "'part2', " + //part_number
        "1.0, " + //quantity
        "'ea', " + //unit_of_measure
        "null, " + //description
        "null, " + //category
        "1, " + //record_consumption
        "null, " + //uda_0
        "null, " + //uda_1
        "null, " + //uda_2
        "null, " + //uda_3
        "null, " + //uda_4
        "2, " + //xfr_insert_pid
        "2, " + //xfr_update_pid
        "null, " + //part_revision
        "-1, " + //reference_designator_key
        "0, " + //enforce_effective_consumption
        "'yo', " + //trx_id
        "getdate(), " + //last_modified_time
        "'bomItem2', " + //bom_item_name
        "null, " + //upper_boundary_quantity
        "null" + //lower_boundary_quantity
        ")";
      dbc.execute(sql1);
  		// Key -3 is also written for site 2 only, completing bomItem1 to bomItem3 at that site.
  		sql1 = "INSERT INTO BOM_PART_LIST (" +
        "[bom_part_list_key], [site_num], [bom_key], [part_number], [quantity], " +
        "[unit_of_measure], [description], [category], [record_consumption], " +
        "[uda_0], [uda_1], [uda_2], [uda_3], [uda_4], [xfr_insert_pid], " +
        "[xfr_update_pid], [part_revision], [reference_designator_key], " +
        "[enforce_effective_consumption], [trx_id], [last_modified_time], " +
        "[bom_item_name], [upper_boundary_quantity], [lower_boundary_quantity]" +
        ") VALUES(" +
        "-3, " + //bomPartListKey
        "2, " + //site_num
        "10, " + //bom_key
        "'part3', " + //part_number
        "1.0, " + //quantity
        "'ea', " + //unit_of_measure
        "null, " + //description
        "null, " + //category
        "1, " + //record_consumption
        "null, " + //uda_0
        "null, " + //uda_1
        "null, " + //uda_2
        "null, " + //uda_3
        "null, " + //uda_4
        "2, " + //xfr_insert_pid
        "2, " + //xfr_update_pid
        "null, " + //part_revision
        "-1, " + //reference_designator_key
        "0, " + //enforce_effective_consumption
        "'yo', " + //trx_id
        "getdate(), " + //last_modified_time
        "'bomItem3', " + //bom_item_name
        "null, " + //upper_boundary_quantity
        "null" + //lower_boundary_quantity
        ")";
      dbc.execute(sql1);
		} else if (whichTable.equals("TBOM_PART_LIST")){
      // Only TBOM is emptied on this branch; TBOM_PART_LIST keeps any rows it already holds, so
      // the item copy at the end of the branch adds to them.
      dbc.execute("delete from TBOM");
      // INSERT ... SELECT copies every BOM row, reusing bom_key as tbom_key and keeping site_num,
      // and fills the runtime-only columns with constants such as tobj_key 1000. After a
      // "BOM_PART_LIST" call this yields two TBOM rows, key 10 at sites 2 and 3.
      sql1 = "INSERT INTO TBOM(" + 
        "tbom_key, " +
        "site_num, " +
        "bom_name, " +
        "bom_revision, " +
        "tobj_key, " +
        "tobj_type, " +
        "bom_type, " +
        "creation_time, " + 
        "last_modified_time, " + 
        "xfr_insert_pid, " + 
        "xfr_update_pid, " + 
        "trx_id) " +
        "select " +
        "bom_key, " +
        "site_num, " +
        "bom_name, " +
        "bom_revision, " +
        "1000, " + //tobj_key
        "'tobjType', " + //tobj_type
        "'bomType', " + //bom_type
        "getdate(), " + //creation_time
        "getdate(), " + //last_modified_time
        "2, " +                //xfr_insert_pid
        "2, " +                //xfr_update_pid
        "'trx_id' " +           //trx_id
        "from BOM";
      // Headers are copied before items so the tbom_key values the items carry already exist in
      // TBOM.
      dbc.execute(sql1);
      
      // Each build-time item becomes one runtime item with the same key, site and bom_item_name,
      // and bom_key is carried over as tbom_key, which matches the TBOM rows just written because
      // they reuse bom_key too. part_key is fixed at 10 and tbom_reference_designator_key at -1
      // for every row. With the four test items this writes four rows, two of them with key -1.
      sql2 = "insert into TBOM_PART_LIST (" +
              "tbom_part_list_key, " +
              "site_num, " +
              "tbom_key, " +
              "part_key, " +
              "tobj_key, " +
              "tobj_type, " +
              "status, " +
              "consumption_type, " +
              "creation_time, " +
              "last_modified_time, " +
              "tbom_reference_designator_key, " +
              "enforce_effective_consumption, " +
              "trx_id, " + 
              "bom_item_name) " +
              "select " +
              "bom_part_list_key, " + 
              "site_num, " +
              "bom_key, " +
              "10, " + //part_key
              "1000, " + //tobj_key
              "'tobjType', " +
              "'status', " +
              "'consType', " +
              "getdate(), " +
              "getdate(), " +
              "-1, " +
              "0, " +
              "'trx_id', " +
              "bom_item_name " +
              "from BOM_PART_LIST";
      // The branch ends here; it returns nothing, and callers see only the table contents.
      dbc.execute(sql2);
		}
	}
	
	
	/**
	 * Set the default values on the BOM Item table.
	 * 
	 * @param tableName
	 * @param strID name of the key column
	 * @param strLimit
	 * @throws Exception
	 */
	public void setDefaultBomItemValues(String tableName, String strID, String strLimit) throws Exception {
		// Integer.valueOf throws NumberFormatException when strLimit is null or not a whole
		// decimal number, before any connection is opened, so a bad argument leaves the table
		// untouched.
		int intLimit = Integer.valueOf(strLimit).intValue();
		
		// 1024 is only the starting capacity; the buffer grows if a long tableName pushes the
		// statement past it.
		StringBuffer builder = new StringBuffer(1024);
		
		// Builds one UPDATE with no WHERE clause, so every row gets the new values. For tableName
		// BOM_PART_LIST the text is "update BOM_PART_LIST set decimal_scale = 9,
		// max_percent_enforcement_type = 0, replacement_type = 1, processing_type = 0,
		// alternate_change_flag = 0 ". tableName is concatenated as it is, so it must be a plain
		// table name containing all five columns.
		builder.append("update ");
		builder.append(tableName);
		builder.append(" set ");
		builder.append("decimal_scale = ");
		// append(int) writes the decimal digits, so 9 becomes the literal 9 in the SQL text rather
		// than a bound parameter.
		builder.append(9);
		builder.append(", ");
		builder.append("max_percent_enforcement_type = ");
		builder.append(0);
		builder.append(", ");
		builder.append("replacement_type = ");
		// replacement_type is set to 1 here, while the build-time test rows in
		// debugPopulateBuildtimeBOMAndBomItems insert 0 for the same column.
		builder.append(1);
		builder.append(", ");
		builder.append("processing_type = ");
		builder.append(0);
		builder.append(", ");
		builder.append("alternate_change_flag = ");
		builder.append(0);
		builder.append(" ");
		
		// The statement is fixed at this point; only the helper call below decides how it is
		// applied across the table's rows.
		String toExecute = builder.toString();
		// A separate admin connection is opened from the same usage type and URL as dbc, so the
		// update does not run on dbc's own connection; it is closed right after the helper
		// returns.
		DBConnectionAdmin con = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
		// strID names the key column and intLimit is the parsed limit; both are passed through
		// unchanged, so the caller chooses them, and strID must name a column that exists in
		// tableName.
		CommonHelperUtils.executeHAUpdate(con, logger, 
				                              toExecute, tableName, strID, intLimit);
		con.close();
	}

	/**
	 * Replaces the LOT table contents with test rows.
	 * 
	 * @throws Exception
	 */
	private void debugPopulateLot() throws Exception {
      // LOT is emptied first so the six inserts give a known table: lot keys -1, -2 and -3, named
      // lot1 to lot3, once at site 2 and once at site 3.
      dbc.execute("delete from LOT");
      // Values are positional against the column list. -1 goes to inventory_status, lot_key,
      // mother_lot_key, order_item_key, order_key, split_parent_lot_key and supplier_account_key.
      // 0 goes to on_hand_status, original_lot_type, rework_count, rework_flag and stand_alone,
      // 0.0 to the four quantity columns and 2 to owner_account_key. Any edit must keep both lists
      // in the same order.
      dbc.execute("INSERT INTO LOT (creation_time, inventory_status, " +
                                  "last_modified_time, lot_key, lot_name, mother_lot_key, " +
                                  "on_hand_status, order_item_key, order_key, original_lot_type, " +
                                  "owner_account_key, quantity_consumed, quantity_sampled, " +
                                  "quantity_scrapped_consumed, quantity_serialized, rework_count, " +
                                  "rework_flag, site_num, split_parent_lot_key, stand_alone, " +
                                  "supplier_account_key, trx_id) " +
                    "values (getdate(), " +
                            "-1, " +
                            "getdate(), " +
                            "-1, " +//lot_key
                            "'lot1', " +
                            "-1, " +
                            "0, " + //on_hand_status
                            "-1, " +
                            "-1, " + //order_key
                            "0, " +
                            "2, " + //owner_account_key
                            "0.0, " +
                            "0.0, " +
                            "0.0, " +
                            "0.0, " +
                            "0, " +
                            "0, " +
                            "2, " +//site_num
                            "-1, " +
                            "0, " +
                            "-1, " +
                            "'trxid')");
      // Lot -2 differs from lot -1 only in key and name.
      dbc.execute("INSERT INTO LOT (creation_time, inventory_status, " +
                                  "last_modified_time, lot_key, lot_name, mother_lot_key, " +
                                  "on_hand_status, order_item_key, order_key, original_lot_type, " +
                                  "owner_account_key, quantity_consumed, quantity_sampled, " +
                                  "quantity_scrapped_consumed, quantity_serialized, rework_count, " +
                                  "rework_flag, site_num, split_parent_lot_key, stand_alone, " +
                                  "supplier_account_key, trx_id) " +
                    "values (getdate(), " +
                            "-1, " +
                            "getdate(), " +
                            "-2, " +//lot_key
                            "'lot2', " +
                            "-1, " +
                            "0, " + //on_hand_status
                            "-1, " +
                            "-1, " + //order_key
                            "0, " +
                            "2, " + //owner_account_key
                            "0.0, " +
                            "0.0, " +
                            "0.0, " +
                            "0.0, " +
                            "0, " +
                            "0, " +
                            "2, " +//site_num
                            "-1, " +
                            "0, " +
                            "-1, " +
                            "'trxid')");
      dbc.execute("INSERT INTO LOT (creation_time, inventory_status, " +
                                  "last_modified_time, lot_key, lot_name, mother_lot_key, " +
                                  "on_hand_status, order_item_key, order_key, original_lot_type, " +
                                  "owner_account_key, quantity_consumed, quantity_sampled, " +
                                  "quantity_scrapped_consumed, quantity_serialized, rework_count, " +
                                  "rework_flag, site_num, split_parent_lot_key, stand_alone, " +
                                  "supplier_account_key, trx_id) " +
                    "values (getdate(), " +
                            "-1, " +
                            "getdate(), " +
                            "-3, " +//lot_key
                            "'lot3', " +
                            "-1, " +
                            "0, " + //on_hand_status
                            "-1, " +
                            "-1, " + //order_key
                            "0, " +
                            "2, " + //owner_account_key
                            "0.0, " +
                            "0.0, " +
                            "0.0, " +
                            "0.0, " +
                            "0, " +
                            "0, " +
                            "2, " +//site_num
                            "-1, " +
                            "0, " +
                            "-1, " +
                            "'trxid')");
      // The same three lots now repeat with site_num 3; only that column differs from the first
      // three inserts, so each key appears once per site.
      dbc.execute("INSERT INTO LOT (creation_time, inventory_status, " +
                                  "last_modified_time, lot_key, lot_name, mother_lot_key, " +
                                  "on_hand_status, order_item_key, order_key, original_lot_type, " +
                                  "owner_account_key, quantity_consumed, quantity_sampled, " +
                                  "quantity_scrapped_consumed, quantity_serialized, rework_count, " +
                                  "rework_flag, site_num, split_parent_lot_key, stand_alone, " +
                                  "supplier_account_key, trx_id) " +
                    "values (getdate(), " +
                            "-1, " +
                            "getdate(), " +
                            "-1, " +//lot_key
                            "'lot1', " +
                            "-1, " +
                            "0, " + //on_hand_status
                            "-1, " +
                            "-1, " + //order_key
                            "0, " +
                            "2, " + //owner_account_key
                            "0.0, " +
                            "0.0, " +
                            "0.0, " +
                            "0.0, " +
                            "0, " +
                            "0, " +
                            "3, " +//site_num
                            "-1, " +
                            "0, " +
                            "-1, " +
                            "'trxid')");
      dbc.execute("INSERT INTO LOT (creation_time, inventory_status, " +
                                  "last_modified_time, lot_key, lot_name, mother_lot_key, " +
                                  "on_hand_status, order_item_key, order_key, original_lot_type, " +
                                  "owner_account_key, quantity_consumed, quantity_sampled, " +
                                  "quantity_scrapped_consumed, quantity_serialized, rework_count, " +
                                  "rework_flag, site_num, split_parent_lot_key, stand_alone, " +
                                  "supplier_account_key, trx_id) " +
                    "values (getdate(), " +
                            "-1, " +
                            "getdate(), " +
                            "-2, " +//lot_key
                            "'lot2', " +
                            "-1, " +
                            "0, " + //on_hand_status
                            "-1, " +
                            "-1, " + //order_key
                            "0, " +
                            "2, " + //owner_account_key
                            "0.0, " +
                            "0.0, " +
                            "0.0, " +
                            "0.0, " +
                            "0, " +
                            "0, " +
                            "3, " +//site_num
                            "-1, " +
                            "0, " +
                            "-1, " +
                            "'trxid')");
      dbc.execute("INSERT INTO LOT (creation_time, inventory_status, " +
                                  "last_modified_time, lot_key, lot_name, mother_lot_key, " +
                                  "on_hand_status, order_item_key, order_key, original_lot_type, " +
                                  "owner_account_key, quantity_consumed, quantity_sampled, " +
                                  "quantity_scrapped_consumed, quantity_serialized, rework_count, " +
                                  "rework_flag, site_num, split_parent_lot_key, stand_alone, " +
                                  "supplier_account_key, trx_id) " +
                    "values (getdate(), " +
                            "-1, " +
                            "getdate(), " +
                            "-3, " +//lot_key
                            "'lot3', " +
                            "-1, " +
                            "0, " + //on_hand_status
                            "-1, " +
                            "-1, " + //order_key
                            "0, " +
                            "2, " + //owner_account_key
                            "0.0, " +
                            "0.0, " +
                            "0.0, " +
                            "0.0, " +
                            "0, " +
                            "0, " +
                            "3, " +//site_num
                            "-1, " +
                            "0, " +
                            "-1, " +
                            "'trxid')");
	}	

	/**
	 * Set the default values for the Lot table.
	 * 
	 * @param tableName
	 * @param strEnforceConsumption
	 * @throws Exception
	 */
	public void setDefaultLotValues(String tableName, String strEnforceConsumption) throws Exception {
		// The key column is fixed to lot_key, whereas setDefaultBomItemValues lets the caller name
		// it, so tableName must be a table that has a lot_key column.
		String idName = "lot_key"; 
		// strEnforceConsumption is parsed with Integer.valueOf, which throws NumberFormatException
		// on null or non-numeric text before any SQL runs. The resulting number goes in the
		// argument position where the other update methods pass their row limit, and nothing else
		// in this method reads it.
		int intEnforceConsumption = Integer.valueOf(strEnforceConsumption).intValue();
		
		StringBuffer builder = new StringBuffer(1024);
		
		// Builds "update <tableName> set output_lot_tbom_part_list_key = -1,
		// output_lot_parent_lot_key = -1, output_lot_source_lot_key = -1 " with no WHERE clause,
		// so every row receives -1 in the three output_lot columns.
		builder.append("update ");
		builder.append(tableName);
		builder.append(" set ");
		
		builder.append("output_lot_tbom_part_list_key = ");
		builder.append(-1);
		builder.append(", ");
		
		builder.append("output_lot_parent_lot_key = ");
		builder.append(-1);
		builder.append(", ");
		
		builder.append("output_lot_source_lot_key = ");
		builder.append(-1);
		// The statement ends with a space after the last value, matching setDefaultBomItemValues.
		builder.append(" ");
		
		String toExecute = builder.toString();
		// As in the other update methods, a separate admin connection built from dbc's usage type
		// and URL carries the update and is closed after the helper returns.
		DBConnectionAdmin con = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
		CommonHelperUtils.executeHAUpdate(con, logger, 
				toExecute, tableName, idName, intEnforceConsumption);
		con.close();
	}


	/**
	 * Fills TBOM_PART_LIST, BOM, BOM_PART_LIST and REFERENCE_DESIGNATOR
	 * with test rows.
	 * 
	 * @throws Exception
	 */	
	private void debugPopulateRefernceDesignators() throws Exception {
      // TBOM_PART_LIST, REFERENCE_DESIGNATOR and BOM_PART_LIST are emptied first, and BOM is
      // emptied later, just before its own inserts. TBOM and TBOM_PART_LIST_A are not touched, so
      // any rows they hold stay in place.
      dbc.execute("delete from TBOM_PART_LIST");
      dbc.execute("delete from REFERENCE_DESIGNATOR");
      dbc.execute("delete from BOM_PART_LIST");
      // Four runtime items follow: key -1 with tbom_key 10 and key -2 with tbom_key 13, each at
      // sites 2 and 3. All four point at tbom_reference_designator_key 100, use part_key 11 and
      // bom_item_name bomItem1. No TBOM rows are written for tbom_key 10 or 13.
      dbc.execute("insert into TBOM_PART_LIST (" +
                                                                     "tbom_part_list_key, site_num, " +
                                                                     "tbom_key, part_key, " +
                                                                     "tobj_key, tobj_type, " +
                                                                     "status, consumption_type, " +
                                                                     "creation_time, last_modified_time , " +
                                                                     "tbom_reference_designator_key, enforce_effective_consumption, " +
                                                                     "trx_id, bom_item_name" +
                                                                     ") " +
                                                            "values ( " +
                                                                     "-1, 2, " +
                                                                     "10, 11, " +
                                                                     "12, 'TobjType', " +
                                                                     "'Status', 'ConsType', " +
                                                                     "getdate(), getdate(), " +
                                                                     "100, 0, " +
                                                                     "'trx_id', 'bomItem1' " +
                                                                     ")");
      // The same item -1 for site 3, so designator 100 is referenced at both sites.
      dbc.execute("insert into TBOM_PART_LIST (" +
                                                                     "tbom_part_list_key, site_num, " +
                                                                     "tbom_key, part_key, " +
                                                                     "tobj_key, tobj_type, " +
                                                                     "status, consumption_type, " +
                                                                     "creation_time, last_modified_time , " +
                                                                     "tbom_reference_designator_key, enforce_effective_consumption, " +
                                                                     "trx_id, bom_item_name" +
                                                                     ") " +
                                                            "values ( " +
                                                                     "-1, 3, " +
                                                                     "10, 11, " +
                                                                     "12, 'TobjType', " +
                                                                     "'Status', 'ConsType', " +
                                                                     "getdate(), getdate(), " +
                                                                     "100, 0, " +
                                                                     "'trx_id', 'bomItem1' " +
                                                                     ")");

      // Item -2 uses tbom_key 13 and tobj_key 14 but the same designator key 100, so the distinct
      // query in segregateReferenceDesignators still finds only one (100, 2) pair.
      dbc.execute("insert into TBOM_PART_LIST (" +
                                                         "tbom_part_list_key, site_num, " +
                                                         "tbom_key, part_key, " +
                                                         "tobj_key, tobj_type, " +
                                                         "status, consumption_type, " +
                                                         "creation_time, last_modified_time , " +
                                                         "tbom_reference_designator_key, enforce_effective_consumption, " +
                                                         "trx_id, bom_item_name" +
                                                         ") " +
                                                "values ( " +
                                                         "-2, 2, " +
                                                         "13, 11, " +
                                                         "14, 'TobjType', " +
                                                         "'Status', 'ConsType', " +
                                                         "getdate(), getdate(), " +
                                                         "100, 0, " +
                                                         "'trx_id', 'bomItem1'" +
                                                         ")");
      // Site 3 copy of item -2; after it, TBOM_PART_LIST holds four rows.
      dbc.execute("insert into TBOM_PART_LIST (" +
                                                         "tbom_part_list_key, site_num, " +
                                                         "tbom_key, part_key, " +
                                                         "tobj_key, tobj_type, " +
                                                         "status, consumption_type, " +
                                                         "creation_time, last_modified_time , " +
                                                         "tbom_reference_designator_key, enforce_effective_consumption, " +
                                                         "trx_id, bom_item_name" +
                                                         ") " +
                                                "values ( " +
                                                         "-2, 3, " +
                                                         "13, 11, " +
                                                         "14, 'TobjType', " +
                                                         "'Status', 'ConsType', " +
                                                         "getdate(), getdate(), " +
                                                         "100, 0, " +
                                                         "'trx_id', 'bomItem1'" +
                                                         ")");

    // BOM gets header 200 at sites 2 and 3, the bom_key that the two BOM_PART_LIST rows inserted
    // next refer to.
    dbc.execute("delete from BOM");
    dbc.execute("INSERT INTO BOM(" + 
                  "bom_key, site_num, bom_name, bom_revision, " + 
                  "bom_type, creator_key, creation_time, " +
                  "last_modifier_key, last_modified_time, trx_id" +
                  ") VALUES (" + 
                  "200, 2, 'bom', '1', " + //bom_name
                  "'type', 2, getdate(), " + //bom_type, creator_key, creation_time
                  "2, getdate(), 'trx_id'" + //last_modifier_key, last_modified_time
                  ")");
    // Site 3 copy of header 200, with the same values apart from site_num.
    dbc.execute("INSERT INTO BOM(" + 
                                              "bom_key, site_num, bom_name, bom_revision, " + 
                                              "bom_type, creator_key, creation_time, " +
                                              "last_modifier_key, last_modified_time, trx_id" +
                                              ") VALUES (" + 
                                              "200, 3, 'bom', '1', " + //bom_name
                                              "'type', 2, getdate(), " + //bom_type, creator_key, creation_time
                                              "2, getdate(), 'trx_id'" + //last_modifier_key, last_modified_time
                                              ")");

	  // Build-time item -1, at sites 2 and 3, points at reference_designator_key 101, unlike the
	  // runtime items above, which use 100. Its five default columns are written as 0 explicitly.
	  dbc.execute("insert into BOM_PART_LIST (" +
	                                                                 "bom_part_list_key, site_num, " +
	                                                                 "bom_key, part_number, " +
	                                                                 "reference_designator_key, enforce_effective_consumption, " +
	                                                                 "trx_id, last_modified_time, bom_item_name, " +
	                                                                 "decimal_scale, processing_type, max_percent_enforcement_type, " +
	                                                                 "replacement_type, alternate_change_flag " +
	                                                                 ") " +
	                                                        "values ( " +
	                                                                 "-1, 2, " +
	                                                                 "200, 'part1', " +
	                                                                 "101, 0, " +
	                                                                 "'bt_trx_id', getdate(), 'bomitem1', " +
	                                                                 "0, 0, 0, " +
	                                                                 "0, 0 " + 
	                                                                 ")");
	  // Site 3 copy of the build-time item, again pointing at designator 101.
	  dbc.execute("insert into BOM_PART_LIST (" +
                                                                   "bom_part_list_key, site_num, " +
                                                                   "bom_key, part_number, " +
                                                                   "reference_designator_key, enforce_effective_consumption, " +
                                                                   "trx_id, last_modified_time, bom_item_name, " +
                                                                   "decimal_scale, processing_type, max_percent_enforcement_type, " +
                                                                   "replacement_type, alternate_change_flag " +
                                                                   ") " +
                                                          "values ( " +
                                                                   "-1, 3, " +
                                                                   "200, 'part1', " +
                                                                   "101, 0, " +
                                                                   "'bt_trx_id', getdate(), 'bomitem1', " +
                                                                   "0, 0, 0, " +
                                                                   "0, 0 " + 
                                                                   ")");

    
	  // No column list is given, so the seven values must follow REFERENCE_DESIGNATOR's column
	  // order exactly, and a change to that table's columns breaks these inserts. Each key is
	  // written once per site. Run on this data, segregateReferenceDesignators finds (100, 2) and
	  // (100, 3) in TBOM_PART_LIST and moves them, while both 101 rows stay. This assumes
	  // TBOM_PART_LIST_A contributes no other keys.
	  dbc.execute("insert into REFERENCE_DESIGNATOR values " +
                  	"(100, 2, 2, 2, 'runtime ref des', 'yo', getdate())");
	  dbc.execute("insert into REFERENCE_DESIGNATOR values " +
                	"(100, 3, 2, 2, 'runtime ref des', 'yo', getdate())");

	  // Key 101 is the designator only the build-time item uses, so both of its rows remain in
	  // REFERENCE_DESIGNATOR after segregation.
	  dbc.execute("insert into REFERENCE_DESIGNATOR values " +
                  	"(101, 2, 2, 2, 'buildtime ref des', 'yo', getdate())");
	  dbc.execute("insert into REFERENCE_DESIGNATOR values " +
                	"(101, 3, 2, 2, 'buildtime ref des', 'yo', getdate())");
	}
	
	/**
	 * Copies the reference designators used by runtime BOM items from
	 * REFERENCE_DESIGNATOR to TBOM_REFERENCE_DESIGNATOR and deletes them
	 * from REFERENCE_DESIGNATOR.
	 * @throws Exception
	 */
	public void segregateReferenceDesignators() throws Exception {
		String allRuntimeRefDesKeysquery;
		// The union gathers every positive designator key, with its site, that TBOM_PART_LIST or
		// TBOM_PART_LIST_A references. UNION ALL keeps duplicates from both sides, and the outer
		// DISTINCT leaves one row per (key, site) pair, so each pair is copied and deleted once.
		// Keys of 0 or below, such as the -1 in the runtime test items, are left out.
		allRuntimeRefDesKeysquery = "select distinct t.tbom_reference_designator_key, t.site_num from " +
		    "( select tbom_reference_designator_key, site_num from TBOM_PART_LIST " +
                     "where tbom_reference_designator_key > 0 " + 
			"union all select tbom_reference_designator_key, site_num from TBOM_PART_LIST_A " +
	                     "where tbom_reference_designator_key > 0 ) t";
		
		// An INSERT ... SELECT prefix ending in "reference_designator_key = ", which each result
		// row completes with its key and site. isnull replaces a null reference_designator,
		// xfr_insert_pid or xfr_update_pid with 2; the key, site and trx_id are copied as they
		// are.
		String toInsertInto = 
			"insert into TBOM_REFERENCE_DESIGNATOR (" + 
	                  "tbom_reference_designator_key, site_num, " + 
	                  "reference_designator, " +
	                  "trx_id, xfr_insert_pid, xfr_update_pid " +
	                  ") select " +
	                  "reference_designator_key, site_num, " + 
	                  "isnull(reference_designator, 2), " + //reference_designator
	                  "trx_id, isnull(xfr_insert_pid, 2), isnull(xfr_update_pid, 2) " +
	                  "from REFERENCE_DESIGNATOR where reference_designator_key = ";
		// Ends the same way as the insert prefix, so both statements get the same key-and-site
		// suffix and the delete matches exactly the rows the insert copies.
		String deleteReferenceDesignator = "delete from REFERENCE_DESIGNATOR where reference_designator_key = ";

		// Two admin connections keep the two kinds of statement apart: con receives only inserts
		// and con2 only deletes, which lets the code order their execution per chunk.
		DBConnectionAdmin con = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl() );
		DBConnectionAdmin con2 = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl() );
		ResultSet rs = null;
		// The key list is read through dbc, not con or con2, and the result set stays open while
		// both connections are filled and flushed.
		rs = dbc.executeQuery(allRuntimeRefDesKeysquery);
		int counter = 0;
		while ( rs.next() ) { 			    	
			// For key 100 at site 2 the suffix is "100 and site_num = 2", which makes the insert
			// end "... where reference_designator_key = 100 and site_num = 2".
			StringBuffer nextBuffer = new StringBuffer(128);
			// getLong reads the key and getInt the site, matching the column order of the distinct
			// query.
			nextBuffer.append(rs.getLong(1));
			nextBuffer.append(" and site_num = ");
			nextBuffer.append(rs.getInt(2));
			// The full insert goes to con and the matching delete to con2, one pair per result
			// row.
			con.batchUpdateStmt(toInsertInto + nextBuffer.toString());
			con2.batchUpdateStmt(deleteReferenceDesignator + nextBuffer.toString());
			// counter counts pairs read so far, and it alone decides when the chunk flush below
			// fires.
			counter++;
			// Every 1000 pairs both connections are flushed, con first, so a chunk's rows are
			// copied into TBOM_REFERENCE_DESIGNATOR before its deletes run against
			// REFERENCE_DESIGNATOR. With 2500 pairs, flushes follow pairs 1000 and 2000, and the
			// last 500 go in the flush after the loop.
			if (counter % 1000 == 0){ 
				DBExecute.executeBatchStmts(con);
				DBExecute.executeBatchStmts(con2);
			}
		}
		// Runs whatever is left after the last full chunk, again inserts before deletes. It is
		// needed whenever the count is not a multiple of 1000, and it is the only flush when fewer
		// than 1000 pairs are found.
		DBExecute.executeBatchStmts(con);
		DBExecute.executeBatchStmts(con2);
		// The result set is released before both admin connections are closed.
		DBExecute.closeResultSet(rs);
		con.close(); 
		con2.close();
	}

	/**
	 * Inserts BOM header 10 and items 1, 2 and 3 (part1 to part3, bomItem1 to bomItem3) for site
	 * 2, then the same set for site 3, without deleting anything first. Each item already carries
	 * decimal_scale 9 and 0 for max_percent_enforcement_type, replacement_type, processing_type
	 * and alternate_change_flag. The tables should be empty beforehand, as
	 * debugBomItemPartAssociation ensures, or these keys are written a second time alongside
	 * existing rows.
	 */
	private void debugPopulateBuildtimeBOMAndBomItems() throws Exception {
        String sql1 = null;
      
      sql1 = "INSERT INTO BOM(" + 
        "[bom_key], " +
        "[site_num], [bom_name], [bom_revision], [description], [category], " +
        "[image_key], [inst_list_key], [bom_type], [creator_key], [creation_time], " +
        "[last_modifier_key], [last_modified_time], " + 
        "[uda_0], [uda_1], [uda_2], [uda_3], [uda_4], " +
        "[xfr_insert_pid], [xfr_update_pid], [trx_id]) " +
        "VALUES(" +
        "10, " +
        "2, " +                  //site_num
        "'bom', " +             //bom_name
        "'1', " +               //bom_revision
        "null, " +              //description
        "null, " +              //category
        "-1, " +             //image_key
        "-1, " +             //inst_list_key
        "'type', " +            //bom_type
        "2, " +                //creator_key
        "getdate(), " + //creation_time
        "2, " +                //last_modifier_key
        "getdate(), " +         //last_modified_time
        "null, " +              //uda_0
        "null, " +              //uda_1
        "null, " +              //uda_2
        "null, " +              //uda_3
        "null, " +              //uda_4
        "2, " +                //xfr_insert_pid
        "2, " +                //xfr_update_pid
        "'trx_id'" +            //trx_id
        ")";
      dbc.execute(sql1);
      
      // Unlike the items in debugPopulateBOMAndBomItems, these keys are positive, 1 to 3, and the
      // row sets the five default columns, which debugPopulateRuntimeBOMAndBomItems copies into
      // TBOM_PART_LIST.
      sql1 = "INSERT INTO BOM_PART_LIST (" +
        "[bom_part_list_key], [site_num], [bom_key], [part_number], [quantity], " +
        "[unit_of_measure], [description], [category], [record_consumption], " +
        "[uda_0], [uda_1], [uda_2], [uda_3], [uda_4], [xfr_insert_pid], " +
        "[xfr_update_pid], [part_revision], [reference_designator_key], " +
        "[enforce_effective_consumption], [trx_id], [last_modified_time], " +
        "[bom_item_name], [upper_boundary_quantity], [lower_boundary_quantity], decimal_scale, " +
        "max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag" +
        ") VALUES(" +
        "1, " + //bomPartListKey
        "2, " + //site_num
        "10, " + //bom_key
        "'part1', " + //part_number
        "1.0, " + //quantity
        "'ea', " + //unit_of_measure
        "null, " + //description
        "null, " + //category
        "1, " + //record_consumption
        "null, " + //uda_0
        "null, " + //uda_1
        "null, " + //uda_2
        "null, " + //uda_3
        "null, " + //uda_4
        "2, " + //xfr_insert_pid
        "2, " + //xfr_update_pid
        "null, " + //part_revision
        "-1, " + //reference_designator_key
        "0, " + //enforce_effective_consumption
        "'yo', " + //trx_id
        "getdate(), " + //last_modified_time
        "'bomItem1', " + //bom_item_name
        "null, " + //upper_boundary_quantity
        "null, " +//lower_boundary_quantity
        "9, " +  //decimal_scale
        "0, " +  //max_percent_enforcement_type
        "0, " +   //replacement_type
        "0, " +   //processing_type
        "0"  + //alternate_change_flag
        ")";
      // Item 1 at site 2 is written before sql1 is rebuilt for item 2.
      dbc.execute(sql1);
      sql1 = "INSERT INTO BOM_PART_LIST (" +
        "[bom_part_list_key], [site_num], [bom_key], [part_number], [quantity], " +
        "[unit_of_measure], [description], [category], [record_consumption], " +
        "[uda_0], [uda_1], [uda_2], [uda_3], [uda_4], [xfr_insert_pid], " +
        "[xfr_update_pid], [part_revision], [reference_designator_key], " +
        "[enforce_effective_consumption], [trx_id], [last_modified_time], " +
        "[bom_item_name], [upper_boundary_quantity], [lower_boundary_quantity], decimal_scale, " +
        "max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag" +
        ") VALUES(" +
        "2, " + //bomPartListKey
        "2, " + //site_num
        "10, " + //bom_key
        "'part2', " + //part_number
        "1.0, " + //quantity
        "'ea', " + //unit_of_measure
        "null, " + //description
        "null, " + //category
        "1, " + //record_consumption
        "null, " + //uda_0
        "null, " + //uda_1
        "null, " + //uda_2
        "null, " + //uda_3
        "null, " + //uda_4
        "2, " + //xfr_insert_pid
        "2, " + //xfr_update_pid
        "null, " + //part_revision
        "-1, " + //reference_designator_key
        "0, " + //enforce_effective_consumption
        "'yo', " + //trx_id
        "getdate(), " + //last_modified_time
        "'bomItem2', " + //bom_item_name
        "null, " + //upper_boundary_quantity
        "null, " +//lower_boundary_quantity
        "9, " +  //decimal_scale
        "0, " +  //max_percent_enforcement_type
        "0, " +   //replacement_type
        "0, " +   //processing_type
        "0"  + //alternate_change_flag
        ")";
      dbc.execute(sql1);
      sql1 = "INSERT INTO BOM_PART_LIST (" +
        "[bom_part_list_key], [site_num], [bom_key], [part_number], [quantity], " +
        "[unit_of_measure], [description], [category], [record_consumption], " +
        "[uda_0], [uda_1], [uda_2], [uda_3], [uda_4], [xfr_insert_pid], " +
        "[xfr_update_pid], [part_revision], [reference_designator_key], " +
        "[enforce_effective_consumption], [trx_id], [last_modified_time], " +
        "[bom_item_name], [upper_boundary_quantity], [lower_boundary_quantity], decimal_scale, " +
        "max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag" +
        ") VALUES(" +
        "3, " + //bomPartListKey
        "2, " + //site_num
        "10, " + //bom_key
        "'part3', " + //part_number
        "1.0, " + //quantity
        "'ea', " + //unit_of_measure
        "null, " + //description
        "null, " + //category
        "1, " + //record_consumption
        "null, " + //uda_0
        "null, " + //uda_1
        "null, " + //uda_2
        "null, " + //uda_3
        "null, " + //uda_4
        "2, " + //xfr_insert_pid
        "2, " + //xfr_update_pid
        "null, " + //part_revision
        "-1, " + //reference_designator_key
        "0, " + //enforce_effective_consumption
        "'yo', " + //trx_id
        "getdate(), " + //last_modified_time
        "'bomItem3', " + //bom_item_name
        "null, " + //upper_boundary_quantity
        "null, " +//lower_boundary_quantity
        "9, " +  //decimal_scale
        "0, " +  //max_percent_enforcement_type
        "0, " +   //replacement_type
        "0, " +   //processing_type
        "0"  + //alternate_change_flag
        ")";
      dbc.execute(sql1);


      // The second block repeats the header and the three items for site 3; keys and names match
      // the site 2 block, so only site_num tells the two sets apart.
      sql1 = "INSERT INTO BOM(" + 
        "[bom_key], " +
        "[site_num], [bom_name], [bom_revision], [description], [category], " +
        "[image_key], [inst_list_key], [bom_type], [creator_key], [creation_time], " +
        "[last_modifier_key], [last_modified_time], " + 
        "[uda_0], [uda_1], [uda_2], [uda_3], [uda_4], " +
        "[xfr_insert_pid], [xfr_update_pid], [trx_id]) " +
        "VALUES(" +
        "10, " +
        "3, " +                  //site_num
        "'bom', " +             //bom_name
        "'1', " +               //bom_revision
        "null, " +              //description
        "null, " +              //category
        "-1, " +             //image_key
        "-1, " +             //inst_list_key
        "'type', " +            //bom_type
        "2, " +                //creator_key
        "getdate(), " + //creation_time
        "2, " +                //last_modifier_key
        "getdate(), " +         //last_modified_time
        "null, " +              //uda_0
        "null, " +              //uda_1
        "null, " +              //uda_2
        "null, " +              //uda_3
        "null, " +              //uda_4
        "2, " +                //xfr_insert_pid
        "2, " +                //xfr_update_pid
        "'trx_id'" +            //trx_id
        ")";
      // Header 10 for site 3 goes in before its items, as for site 2.
      dbc.execute(sql1);
      sql1 = "INSERT INTO BOM_PART_LIST (" +
        "[bom_part_list_key], [site_num], [bom_key], [part_number], [quantity], " +
        "[unit_of_measure], [description], [category], [record_consumption], " +
        "[uda_0], [uda_1], [uda_2], [uda_3], [uda_4], [xfr_insert_pid], " +
        "[xfr_update_pid], [part_revision], [reference_designator_key], " +
        "[enforce_effective_consumption], [trx_id], [last_modified_time], " +
        "[bom_item_name], [upper_boundary_quantity], [lower_boundary_quantity], decimal_scale, " +
        "max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag" +
        ") VALUES(" +
        "1, " + //bomPartListKey
        "3, " + //site_num
        "10, " + //bom_key
        "'part1', " + //part_number
        "1.0, " + //quantity
        "'ea', " + //unit_of_measure
        "null, " + //description
        "null, " + //category
        "1, " + //record_consumption
        "null, " + //uda_0
        "null, " + //uda_1
        "null, " + //uda_2
        "null, " + //uda_3
        "null, " + //uda_4
        "2, " + //xfr_insert_pid
        "2, " + //xfr_update_pid
        "null, " + //part_revision
        "-1, " + //reference_designator_key
        "0, " + //enforce_effective_consumption
        "'yo', " + //trx_id
        "getdate(), " + //last_modified_time
        "'bomItem1', " + //bom_item_name
        "null, " + //upper_boundary_quantity
        "null, " +//lower_boundary_quantity
        "9, " +  //decimal_scale
        "0, " +  //max_percent_enforcement_type
        "0, " +   //replacement_type
        "0, " +   //processing_type
        "0"  + //alternate_change_flag
        ")";
      dbc.execute(sql1);
      sql1 = "INSERT INTO BOM_PART_LIST (" +
        "[bom_part_list_key], [site_num], [bom_key], [part_number], [quantity], " +
        "[unit_of_measure], [description], [category], [record_consumption], " +
        "[uda_0], [uda_1], [uda_2], [uda_3], [uda_4], [xfr_insert_pid], " +
        "[xfr_update_pid], [part_revision], [reference_designator_key], " +
        "[enforce_effective_consumption], [trx_id], [last_modified_time], " +
        "[bom_item_name], [upper_boundary_quantity], [lower_boundary_quantity], decimal_scale, " +
        "max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag" +
        ") VALUES(" +
        "2, " + //bomPartListKey
        "3, " + //site_num
        "10, " + //bom_key
        "'part2', " + //part_number
        "1.0, " + //quantity
        "'ea', " + //unit_of_measure
        "null, " + //description
        "null, " + //category
        "1, " + //record_consumption
        "null, " + //uda_0
        "null, " + //uda_1
        "null, " + //uda_2
        "null, " + //uda_3
        "null, " + //uda_4
        "2, " + //xfr_insert_pid
        "2, " + //xfr_update_pid
        "null, " + //part_revision
        "-1, " + //reference_designator_key
        "0, " + //enforce_effective_consumption
        "'yo', " + //trx_id
        "getdate(), " + //last_modified_time
        "'bomItem2', " + //bom_item_name
        "null, " + //upper_boundary_quantity
        "null, " +//lower_boundary_quantity
        "9, " +  //decimal_scale
        "0, " +  //max_percent_enforcement_type
        "0, " +   //replacement_type
        "0, " +   //processing_type
        "0"  + //alternate_change_flag
        ")";
      dbc.execute(sql1);
      sql1 = "INSERT INTO BOM_PART_LIST (" +
        "[bom_part_list_key], [site_num], [bom_key], [part_number], [quantity], " +
        "[unit_of_measure], [description], [category], [record_consumption], " +
        "[uda_0], [uda_1], [uda_2], [uda_3], [uda_4], [xfr_insert_pid], " +
        "[xfr_update_pid], [part_revision], [reference_designator_key], " +
        "[enforce_effective_consumption], [trx_id], [last_modified_time], " +
        "[bom_item_name], [upper_boundary_quantity], [lower_boundary_quantity], decimal_scale, " +
        "max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag" +
        ") VALUES(" +
        "3, " + //bomPartListKey
        "3, " + //site_num
        "10, " + //bom_key
        "'part3', " + //part_number
        "1.0, " + //quantity
        "'ea', " + //unit_of_measure
        "null, " + //description
        "null, " + //category
        "1, " + //record_consumption
        "null, " + //uda_0
        "null, " + //uda_1
        "null, " + //uda_2
        "null, " + //uda_3
        "null, " + //uda_4
        "2, " + //xfr_insert_pid
        "2, " + //xfr_update_pid
        "null, " + //part_revision
        "-1, " + //reference_designator_key
        "0, " + //enforce_effective_consumption
        "'yo', " + //trx_id
        "getdate(), " + //last_modified_time
        "'bomItem3', " + //bom_item_name
        "null, " + //upper_boundary_quantity
        "null, " +//lower_boundary_quantity
        "9, " +  //decimal_scale
        "0, " +  //max_percent_enforcement_type
        "0, " +   //replacement_type
        "0, " +   //processing_type
        "0"  + //alternate_change_flag
        ")";
      dbc.execute(sql1);

	}

	/**
	 * Copies the build-time tables into TBOM and TBOM_PART_LIST twice and reads BOM and
	 * BOM_PART_LIST, so debugPopulateBuildtimeBOMAndBomItems must run first. The first copy keeps
	 * the keys and uses tobj_key 1000. The second adds 1 to tbom_key and 3 to tbom_part_list_key
	 * and uses tobj_key 1001, so each site ends with two runtime BOMs built from one build-time
	 * BOM.
	 */
	private void debugPopulateRuntimeBOMAndBomItems() throws Exception {
    String sql1 = null;
    String sql2 = null;
    
    // First copy: tbom_key equals bom_key, so header 10 becomes TBOM 10 at sites 2 and 3.
    sql1 = "INSERT INTO TBOM(" + 
      "tbom_key, " +
      "site_num, " +
      "bom_name, " +
      "bom_revision, " +
      "tobj_key, " +
      "tobj_type, " +
      "bom_type, " +
      "creation_time, " + 
      "last_modified_time, " + 
      "xfr_insert_pid, " + 
      "xfr_update_pid, " + 
      "trx_id) " +
      "select " +
      "bom_key, " +
      "site_num, " +
      "bom_name, " +
      "bom_revision, " +
      "1000, " + //tobj_key
      "'tobjType', " + //tobj_type
      "'bomType', " + //bom_type
      "getdate(), " + //creation_time
      "getdate(), " + //last_modified_time
      "2, " +                //xfr_insert_pid
      "2, " +                //xfr_update_pid
      "'trx_id' " +           //trx_id
      "from BOM";
    dbc.execute(sql1);
    
    // Items keep bom_part_list_key as tbom_part_list_key and bom_key as tbom_key, and carry the
    // five default columns across unchanged. tbom_reference_designator_key is fixed at -1, which
    // the segregation query skips because it only takes keys above 0.
    sql2 = "insert into TBOM_PART_LIST (" +
            "tbom_part_list_key, " +
            "site_num, " +
            "tbom_key, " +
            "part_key, " +
            "tobj_key, " +
            "tobj_type, " +
            "status, " +
            "consumption_type, " +
            "creation_time, " +
            "last_modified_time, " +
            "tbom_reference_designator_key, " +
            "enforce_effective_consumption, " +
            "trx_id, " + 
            "bom_item_name, " +
            "decimal_scale, " +
            "max_percent_enforcement_type, " +
            "replacement_type, " +
            "processing_type, " +
            "alternate_change_flag" +
            ") " +
            "select " +
            "bom_part_list_key, " + 
            "site_num, " +
            "bom_key, " +
            "10, " + //part_key
            "1000, " + //tobj_key
            "'tobjType', " +
            "'status', " +
            "'consType', " +
            "getdate(), " +
            "getdate(), " +
            "-1, " +
            "0, " +
            "'trx_id', " +
            "bom_item_name, " +
            "decimal_scale, " +
            "max_percent_enforcement_type, " +
            "replacement_type, " +
            "processing_type, " +
            "alternate_change_flag " +
            "from BOM_PART_LIST";
    dbc.execute(sql2);

    // Second copy: bom_key + 1 turns header 10 into TBOM 11 at each site, so these rows do not
    // repeat the keys of the first copy.
    sql1 = "INSERT INTO TBOM(" + 
      "tbom_key, " +
      "site_num, " +
      "bom_name, " +
      "bom_revision, " +
      "tobj_key, " +
      "tobj_type, " +
      "bom_type, " +
      "creation_time, " + 
      "last_modified_time, " + 
      "xfr_insert_pid, " + 
      "xfr_update_pid, " + 
      "trx_id) " +
      "select " +
      "bom_key + 1, " +
      "site_num, " +
      "bom_name, " +
      "bom_revision, " +
      "1001, " + //tobj_key
      "'tobjType', " + //tobj_type
      "'bomType', " + //bom_type
      "getdate(), " + //creation_time
      "getdate(), " + //last_modified_time
      "2, " +                //xfr_insert_pid
      "2, " +                //xfr_update_pid
      "'trx_id' " +           //trx_id
      "from BOM";
    dbc.execute(sql1);
    
    // bom_part_list_key + 3 maps items 1, 2 and 3 to 4, 5 and 6, and bom_key + 1 ties them to TBOM
    // 11. The offset of 3 keeps them apart from the first copy only while build-time item keys
    // stay within 1 to 3. After both copies each site holds items 1 to 6, twelve TBOM_PART_LIST
    // rows in all.
    sql2 = "insert into TBOM_PART_LIST (" +
            "tbom_part_list_key, " +
            "site_num, " +
            "tbom_key, " +
            "part_key, " +
            "tobj_key, " +
            "tobj_type, " +
            "status, " +
            "consumption_type, " +
            "creation_time, " +
            "last_modified_time, " +
            "tbom_reference_designator_key, " +
            "enforce_effective_consumption, " +
            "trx_id, " + 
            "bom_item_name, " +
            "decimal_scale, " +
            "max_percent_enforcement_type, " +
            "replacement_type, " +
            "processing_type, " +
            "alternate_change_flag" +
            ") " +
            "select " +
            "bom_part_list_key + 3, " + 
            "site_num, " +
            "bom_key + 1, " +
            "10, " + //part_key
            "1001, " + //tobj_key
            "'tobjType', " +
            "'status', " +
            "'consType', " +
            "getdate(), " +
            "getdate(), " +
            "-1, " +
            "0, " +
            "'trx_id', " +
            "bom_item_name, " +
            "decimal_scale, " +
            "max_percent_enforcement_type, " +
            "replacement_type, " +
            "processing_type, " +
            "alternate_change_flag " +
            "from BOM_PART_LIST";
    dbc.execute(sql2);
	}
	
	
	/**
	 * Clears the BOM tables and refills them with build-time and runtime
	 * test data.
	 * 
	 * @throws Exception
	 */
	private void debugBomItemPartAssociation() throws Exception {
      // Deletes run from the part-list tables to the header tables whose keys they store, runtime
      // before build-time, so no item row is left referring to a header that is already gone.
      dbc.execute("delete from TBOM_PART_LIST");
      dbc.execute("delete from TBOM");
      dbc.execute("delete from BOM_PART_LIST");
      dbc.execute("delete from BOM");

      // Build-time data must be in place before the runtime copy, which selects from BOM and
      // BOM_PART_LIST; swapping these two calls would leave TBOM and TBOM_PART_LIST empty, because
      // the source tables were just emptied.
      this.debugPopulateBuildtimeBOMAndBomItems();
      this.debugPopulateRuntimeBOMAndBomItems();
	}

    /**
     * Sets the part association type to 0 on the TBOM_PART_LIST table.
     * @throws Exception
     */
    public void setPartAssociationType() throws Exception {
        // The limit is fixed at 2000 and parsed from a string literal, so this parse cannot fail
        // at run time.
        int intLimit = Integer.valueOf("2000").intValue();
        String tableName = "TBOM_PART_LIST";
        String idName = "tbom_part_list_key"; 
        // With no WHERE clause, every row is set to part_association_type 0; the helper also
        // receives the key column tbom_part_list_key and the limit.
        String toExecute = "update " + tableName + " set part_association_type = 0 ";
        DBConnectionAdmin con = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
        CommonHelperUtils.executeHAUpdate(con, logger,
                                          toExecute, tableName, idName, intLimit);
        // The admin connection opened for this call is closed once the helper returns.
        con.close();
    }

    /**
     * Sets the part association type to 0 on the TBOM_PART_LIST_A table.
     * @throws Exception
     */
    public void setPartAssociationTypeForAudit() throws Exception {
        // Same limit, key column and statement as setPartAssociationType but aimed at
        // TBOM_PART_LIST_A, so both methods must be called to cover both tables.
        int intLimit = Integer.valueOf("2000").intValue();
        String tableName = "TBOM_PART_LIST_A";
        String idName = "tbom_part_list_key"; 
        String toExecute = "update " + tableName + " set part_association_type = 0 ";
        DBConnectionAdmin con = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
        CommonHelperUtils.executeHAUpdate(con, logger,
                                          toExecute, tableName, idName, intLimit);
        con.close();
    }
        
    /**
     * Sets the default values on the Consumed Part table.
     * @param tableName
     * @param strLimit
     * @throws Exception
     */
    public void setDefaultConsumedPartValues(String tableName, String strLimit) throws Exception {
        // NumberFormatException is thrown here for a null or non-numeric strLimit, before a
        // connection is opened.
        int intLimit = Integer.valueOf(strLimit).intValue();
        // The key column is fixed to consumed_part_key, so tableName must be a table that has it.
        String idName = "consumed_part_key"; 
        // scaled_quantity = quantity copies each row's own quantity, because the right side is
        // evaluated per row, and a row with a null quantity gets null. tbom_alternate_bom_item_key
        // becomes -1 everywhere. For example, a row with quantity 4.5 ends with scaled_quantity
        // 4.5.
        String toExecute = "update " + tableName + " set tbom_alternate_bom_item_key = -1, "+ 
            "scaled_quantity = quantity " ;
        // Same connection pattern as the other update methods: one admin connection per call,
        // closed after the helper returns.
        DBConnectionAdmin con = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
        CommonHelperUtils.executeHAUpdate(con, logger, 
                                          toExecute, tableName, idName, intLimit);
        con.close();
    }
}
