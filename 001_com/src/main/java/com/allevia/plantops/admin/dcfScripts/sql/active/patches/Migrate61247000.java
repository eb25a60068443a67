/*
 * Runs database migration steps: public methods fill new columns with fixed defaults, move
 * reference designators out of REFERENCE_DESIGNATOR into TBOM_REFERENCE_DESIGNATOR, and derive
 * part_association_type for runtime BOM items. Private methods wipe and reseed BOM, TBOM, LOT and
 * reference designator tables with fixed rows whose keys line up across tables. Each public step
 * opens its own admin connection from the inherited dbc's usage type and URL, works there, and
 * closes it. The default-value steps build an UPDATE template and hand it, with a table, key
 * column and integer, to CommonHelperUtils.executeHAUpdate. The runtime seeding methods copy rows
 * the buildtime seeding wrote, so those must run first.
 */
package com.allevia.plantops.admin.dcfScripts.sql.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

/**
 * No fields are declared here; every method reaches the database through the inherited dbc and
 * logs through the inherited logger, and each public step re-reads the data it needs, so the steps
 * keep no state between calls.
 */
public class Migrate61247000 extends CommandFileHelper
{
    
    /**
     * Adds nothing of its own; the super call must stay so the base class's pre-script handling
     * still runs.
     */
    @Override
    public void preCommandScript() throws Exception 
    {
        //This is the place we could do all common script level manipulation
    
        super.preCommandScript();
    }

    /**
     * Chooses a branch by exact, case-sensitive match on tableName, and any other name does
     * nothing; a null tableName throws NullPointerException from equals. The "TBOM_PART_LIST"
     * branch copies from BOM and BOM_PART_LIST, so it only yields rows after the "BOM_PART_LIST"
     * branch, or other data, has filled them.
     */
    private void debugPopulateBOMAndBomItems(String tableName) throws Exception {
        String  sqlStmt = null;

        if (tableName.equals("BOM_PART_LIST")) {
            //bom
            dbc.execute("delete from BOM");

            // Square brackets are T-SQL identifier quoting, and getdate() stamps creation and
            // modification times with the database server's clock rather than the JVM's.
            sqlStmt = "INSERT INTO BOM("
                    + "[bom_key], [site_num], [bom_name], [bom_revision], [description], [category], [image_key], [inst_list_key], [bom_type], "
                    + "[creator_key], [creation_time], [last_modifier_key], [last_modified_time], [uda_0], [uda_1], [uda_2], [uda_3], [uda_4], "
                    + "[xfr_insert_pid], [xfr_update_pid], [trx_id]) "
                    + "VALUES(10, 2, 'bom', '1', null, null, -1, -1, 'type', 2, getdate(), 2, getdate(), null, null, null, null, null, 2, 2, 'trx_id')";
            dbc.execute(sqlStmt);

            //bom part list
            dbc.execute("delete from " + tableName);

            // The three item rows differ only in key (-1, -2, -3), part_number and bom_item_name;
            // all hang off bom_key 10 inserted above and carry reference_designator_key -1.
            sqlStmt = "INSERT INTO BOM_PART_LIST ("
                    + "[bom_part_list_key], [site_num], [bom_key], [part_number], [quantity], [unit_of_measure], [description], [category], [record_consumption], [uda_0], [uda_1], [uda_2], [uda_3], [uda_4], [xfr_insert_pid], [xfr_update_pid], [part_revision], [reference_designator_key], [enforce_effective_consumption], [trx_id], [last_modified_time], [bom_item_name], [upper_boundary_quantity], [lower_boundary_quantity]) "
                    + "VALUES(-1, 2, 10, 'part1', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', getdate(), 'bomItem1', null, null)";
            dbc.execute(sqlStmt);

            sqlStmt = "INSERT INTO BOM_PART_LIST ("
                    + "[bom_part_list_key], [site_num], [bom_key], [part_number], [quantity], [unit_of_measure], [description], [category], [record_consumption], [uda_0], [uda_1], [uda_2], [uda_3], [uda_4], [xfr_insert_pid], [xfr_update_pid], [part_revision], [reference_designator_key], [enforce_effective_consumption], [trx_id], [last_modified_time], [bom_item_name], [upper_boundary_quantity], [lower_boundary_quantity]) "
                    + "VALUES(-2, 2, 10, 'part2', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', getdate(), 'bomItem2', null, null)";
            dbc.execute(sqlStmt);

            sqlStmt = "INSERT INTO BOM_PART_LIST ("
                    + "[bom_part_list_key], [site_num], [bom_key], [part_number], [quantity], [unit_of_measure], [description], [category], [record_consumption], [uda_0], [uda_1], [uda_2], [uda_3], [uda_4], [xfr_insert_pid], [xfr_update_pid], [part_revision], [reference_designator_key], [enforce_effective_consumption], [trx_id], [last_modified_time], [bom_item_name], [upper_boundary_quantity], [lower_boundary_quantity]) "
                    + "VALUES(-3, 2, 10, 'part3', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', getdate(), 'bomItem3', null, null)";
            dbc.execute(sqlStmt);
        } else if (tableName.equals("TBOM_PART_LIST")) {
            //tbom
            dbc.execute("delete from TBOM");

            // INSERT ... SELECT makes one TBOM row per BOM row, reusing bom_key as tbom_key; the
            // Java concatenation only inlines constants, producing SQL text such as "select
            // bom_key, site_num, bom_name, bom_revision, 1000, 'tobjType', 'bomType', ...".
            sqlStmt = "INSERT INTO TBOM(tbom_key, site_num, bom_name, bom_revision, tobj_key, tobj_type, bom_type, creation_time, last_modified_time, xfr_insert_pid, xfr_update_pid, trx_id) "
                    + "select bom_key, site_num, bom_name, bom_revision, "
                    + 1000 + ", '" + "tobjType" + "', '" + "bomType" + "', getdate(), getdate(), 2, 2, " + "'trx_id' from BOM";
            dbc.execute(sqlStmt);

            // Each buildtime item becomes a runtime item with the same key, its bom_key as
            // tbom_key, part_key 10, tobj_key 1000 and tbom_reference_designator_key -1; with the
            // seed above this gives items -1, -2, -3 under TBOM 10.
            sqlStmt = "insert into TBOM_PART_LIST (tbom_part_list_key, site_num, tbom_key, part_key, tobj_key, tobj_type, "
                    + "status, consumption_type, creation_time, last_modified_time, tbom_reference_designator_key, enforce_effective_consumption, trx_id, bom_item_name) "
                    + "select bom_part_list_key, site_num, bom_key, " + 10 + ", " + 1000 + ", '" + "tobjType" + "', '" + "status" + "', '"
                                      + "consType" + "', getdate(), getdate(), " + -1 + ", " + 0 + ", '" + "trx_id" + "', bom_item_name from BOM_PART_LIST";
            dbc.execute(sqlStmt);
        }
    }

    /**
     * Sets decimal_scale 9, replacement_type 1 and the other three new columns to 0 on tableName,
     * keyed on keyName. keyValue is parsed with Integer.valueOf before any connection opens, so a
     * non-numeric or null string throws there and nothing is updated; how rows are split by the
     * key column and that integer is left to executeHAUpdate.
     */
    public void setDefaultBomItemValues(String tableName, String keyName, String keyValue) throws Exception {
        String  keyColumnName = keyName;
        int     startingBatchByKeyValue = Integer.valueOf(keyValue);
        StringBuffer sbuf = new StringBuffer(1024);

        // The template has no WHERE clause and ends in a space, e.g. "update BOM_PART_LIST set
        // decimal_scale = 9, max_percent_enforcement_type = 0, replacement_type = 1,
        // processing_type = 0, alternate_change_flag = 0 ", so text appended after it stays a
        // separate token.
        sbuf.append("update "). append(tableName);
        sbuf.append(" set decimal_scale = ").append(9);
        sbuf.append(", max_percent_enforcement_type = ").append(0);
        sbuf.append(", replacement_type = ").append(1);
        sbuf.append(", processing_type = ").append(0);
        sbuf.append(", alternate_change_flag = ").append(0).append(" ");

        String sqlTemplate = sbuf.toString();

        // A dedicated admin connection is opened on the same usage type and URL as dbc, used only
        // for this update, and closed once the helper returns.
        DBConnectionAdmin dbAdminConn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
        CommonHelperUtils.executeHAUpdate(dbAdminConn, logger, sqlTemplate, tableName, keyColumnName, startingBatchByKeyValue);
        dbAdminConn.close(); 
    }

    /**
     * Empties LOT and inserts lots -1, -2, -3 named lot1 to lot3, alike apart from key and name:
     * site 2, owner account 2, every other key column -1 and every quantity 0.0.
     */
    private void debugPopulateLot() throws Exception {
        String  sqlStmt = null;

        //lot
        dbc.execute("delete from LOT");

        sqlStmt = "INSERT INTO LOT (creation_time, inventory_status, last_modified_time, lot_key, lot_name, mother_lot_key, "
                + "on_hand_status, order_item_key, order_key, original_lot_type, owner_account_key, quantity_consumed, quantity_sampled, "
                + "quantity_scrapped_consumed, quantity_serialized, rework_count, rework_flag, site_num, split_parent_lot_key, "
                + "stand_alone, supplier_account_key, trx_id) "
                + "values (getdate(), -1, getdate(), -1, 'lot1', -1, "
                + "0, -1, -1, 0, 2, 0.0, 0.0, "
                + "0.0, 0.0, 0, 0, 2, -1, "
                + "0, -1, 'trxid')";
        dbc.execute(sqlStmt);

        sqlStmt = "INSERT INTO LOT (creation_time, inventory_status, last_modified_time, lot_key, lot_name, mother_lot_key, "
                + "on_hand_status, order_item_key, order_key, original_lot_type, owner_account_key, quantity_consumed, quantity_sampled, "
                + "quantity_scrapped_consumed, quantity_serialized, rework_count, rework_flag, site_num, split_parent_lot_key, "
                + "stand_alone, supplier_account_key, trx_id) "
                + "values (getdate(), -1, getdate(), -2, 'lot2', -1, "
                + "0, -1, -1, 0, 2, 0.0, 0.0, "
                + "0.0, 0.0, 0, 0, 2, -1, "
                + "0, -1, 'trxid')";
        dbc.execute(sqlStmt);

        sqlStmt = "INSERT INTO LOT (creation_time, inventory_status, last_modified_time, lot_key, lot_name, mother_lot_key, "
                + "on_hand_status, order_item_key, order_key, original_lot_type, owner_account_key, quantity_consumed, quantity_sampled, "
                + "quantity_scrapped_consumed, quantity_serialized, rework_count, rework_flag, site_num, split_parent_lot_key, "
                + "stand_alone, supplier_account_key, trx_id) "
                + "values (getdate(), -1, getdate(), -3, 'lot3', -1, "
                + "0, -1, -1, 0, 2, 0.0, 0.0, "
                + "0.0, 0.0, 0, 0, 2, -1, "
                + "0, -1, 'trxid')";
        dbc.execute(sqlStmt);
    }

    /**
     * Same pattern as setDefaultBomItemValues, but the key column is fixed to lot_key and the
     * three output_lot_* link columns are all set to -1.
     */
    public void setDefaultLotValues(String tableName, String keyValue) throws Exception {
        String  keyColumnName = "lot_key";
        int     startingBatchByKeyValue = Integer.valueOf(keyValue);
        StringBuffer sbuf = new StringBuffer(1024);

        // For tableName LOT this builds "update LOT set output_lot_tbom_part_list_key = -1,
        // output_lot_parent_lot_key = -1, output_lot_source_lot_key = -1 ".
        sbuf.append("update "). append(tableName);
        sbuf.append(" set output_lot_tbom_part_list_key = ").append(-1).append(", ");
        sbuf.append("output_lot_parent_lot_key = ").append(-1).append(", ");
        sbuf.append("output_lot_source_lot_key = ").append(-1).append(" ");

        String sqlTemplate = sbuf.toString();

        DBConnectionAdmin dbAdminConn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
        CommonHelperUtils.executeHAUpdate(dbAdminConn, logger, sqlTemplate, tableName, keyColumnName, startingBatchByKeyValue);
        dbAdminConn.close(); 
    }

    /**
     * Builds data for segregateReferenceDesignators: two runtime items both naming designator 100,
     * one buildtime item naming 101, and designators 100 and 101 themselves. Part-list tables are
     * emptied along with REFERENCE_DESIGNATOR up front, while BOM is emptied only just before its
     * own insert.
     */
    private void debugPopulateRefernceDesignators() throws Exception {
        String  sqlStmt = null;

        dbc.execute("delete from TBOM_PART_LIST");
        dbc.execute("delete from REFERENCE_DESIGNATOR");
        dbc.execute("delete from BOM_PART_LIST");

        //TBOM PART LIST
        sqlStmt = "insert into TBOM_PART_LIST ("
                + "tbom_part_list_key, site_num, tbom_key, part_key, tobj_key, tobj_type, "
                + "status, consumption_type, creation_time, last_modified_time , "
                + "tbom_reference_designator_key, enforce_effective_consumption, trx_id, bom_item_name) "
                + "values ( -1, 2, 10, 11, 12, 'TobjType', "
                + "'Status', 'ConsType', getdate(), getdate(), "
                + "100, 0, 'trx_id', 'bomItem1' )";
        // Both runtime rows use tbom_reference_designator_key 100, so the distinct query in
        // segregateReferenceDesignators returns 100 once and it is moved once.
        dbc.execute(sqlStmt);

        sqlStmt = "insert into TBOM_PART_LIST ("
                + "tbom_part_list_key, site_num, tbom_key, part_key, tobj_key, tobj_type, "
                + "status, consumption_type, creation_time, last_modified_time , "
                + "tbom_reference_designator_key, enforce_effective_consumption, trx_id, bom_item_name) "
                + "values ( -2, 2, 13, 11, 14, 'TobjType', "
                + "'Status', 'ConsType', getdate(), getdate(), "
                + "100, 0, 'trx_id', 'bomItem1')";
        dbc.execute(sqlStmt);

        //BOM
        dbc.execute("delete from BOM");

        sqlStmt = "INSERT INTO BOM("
                + "bom_key, site_num, bom_name, bom_revision, "
                + "bom_type, creator_key, creation_time, last_modifier_key, "
                + "last_modified_time, trx_id) "
                + "VALUES (200, 2, 'bom', '1', "
                + "'type', 2, getdate(), 2, "
                + "getdate(), 'trx_id')";
        // BOM 200 is the parent of the buildtime item inserted next; it does not match the
        // tbom_key values 10 and 13 used above.
        dbc.execute(sqlStmt);

        //BOM PART LIST
        sqlStmt = "insert into BOM_PART_LIST ("
                + "bom_part_list_key, site_num, bom_key, part_number, "
                + "reference_designator_key, enforce_effective_consumption, trx_id, last_modified_time, "
                + "bom_item_name, decimal_scale, processing_type, max_percent_enforcement_type, "
                + "replacement_type, alternate_change_flag ) "
                + "values ( -1, 2, 200, 'part1', "
                + "101, 0, 'bt_trx_id', getdate(), 'bomitem1', 0, 0, 0, 0, 0 )";
        // Designator 101 appears only on this buildtime row, which segregateReferenceDesignators
        // does not read, so after that step 101 stays in REFERENCE_DESIGNATOR while 100 is moved.
        dbc.execute(sqlStmt);

        //REFERENCE DESIGNATOR
        sqlStmt = "insert into REFERENCE_DESIGNATOR values (100, 2, 2, 2, 'runtime ref des', 'yo', getdate())";
        // No column list is given, so the seven values must match REFERENCE_DESIGNATOR's column
        // order.
        dbc.execute(sqlStmt);

        sqlStmt = "insert into REFERENCE_DESIGNATOR values (101, 2, 2, 2, 'buildtime ref des', 'yo', getdate())";
        dbc.execute(sqlStmt);
    }

    /**
     * Move reference designator keys now stored on the part association record to their own table linked on part association key.
     * 
     * @throws Exception
     */
    public void segregateReferenceDesignators() throws Exception {
        // Collects each positive designator key used by current or audit runtime items; union all
        // keeps duplicates across both tables and distinct then collapses them, while keys of 0 or
        // below, such as the -1 default, never qualify.
        java.lang.String  distinctRefDesignators = "select distinct t.tbom_reference_designator_key from ( select tbom_reference_designator_key from TBOM_PART_LIST where tbom_reference_designator_key > 0 union all select tbom_reference_designator_key from TBOM_PART_LIST_A where tbom_reference_designator_key > 0 ) t";
        java.lang.String  insertColumns = "tbom_reference_designator_key, site_num, reference_designator, trx_id, xfr_insert_pid, xfr_update_pid ";
        // isnull substitutes 2 for a null reference_designator, xfr_insert_pid or xfr_update_pid;
        // whereClause ends at "= " so a key appended later completes each statement, e.g. "...
        // from REFERENCE_DESIGNATOR where reference_designator_key = 100".
        java.lang.String  selectColumns = "reference_designator_key, site_num, isnull(reference_designator, 2), trx_id, isnull(xfr_insert_pid, 2), isnull(xfr_update_pid, 2) ";
        java.lang.String  whereClause = "reference_designator_key = ";
        java.lang.String  insertSQL = "insert into TBOM_REFERENCE_DESIGNATOR (" + insertColumns + ") select " + selectColumns + "from REFERENCE_DESIGNATOR where " + whereClause;
        java.lang.String  deleteSQL = "delete from REFERENCE_DESIGNATOR where " + whereClause;

        // Inserts and deletes queue on separate connections; each chunk's insert batch is executed
        // before its delete batch, and that order matters because the inserts select the very rows
        // the deletes remove.
        DBConnectionAdmin insertConn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
        DBConnectionAdmin deleteConn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());

        long tbom_reference_designator_key = -1;

        // retrieve distinct reference designator keys and segregate
        java.sql.ResultSet keys = dbc.executeQuery(distinctRefDesignators);
        // i counts keys read; it triggers the one-time IDENTITY_INSERT switch on the first key and
        // the 1000-key flushes.
        int  i = 0;
        while (keys.next()) {
            if (i == 0) {
                // IDENTITY_INSERT is per session in SQL Server, so it is set on the insert
                // connection, letting the original key values be written into
                // TBOM_REFERENCE_DESIGNATOR's identity column.
                insertConn.execute("set IDENTITY_INSERT TBOM_REFERENCE_DESIGNATOR ON");
            }
            tbom_reference_designator_key = keys.getLong(1);
            insertConn.batchUpdateStmt(insertSQL + java.lang.Long.toString(tbom_reference_designator_key));
            deleteConn.batchUpdateStmt(deleteSQL+ java.lang.Long.toString(tbom_reference_designator_key));

            // Flushes both batches every 1000 keys; with 2500 keys flushes happen after 1000 and
            // 2000, and the last 500 go through the flush after the loop.
            if ((++i % 1000) == 0) {
                DBExecute.executeBatchStmts(insertConn);
                DBExecute.executeBatchStmts(deleteConn);
            }
        }
        // Runs unconditionally to send the partial last chunk; with no keys at all both batches
        // are empty.
        DBExecute.executeBatchStmts(insertConn);
        DBExecute.executeBatchStmts(deleteConn);

        // Switched off only when it was switched on, since i stays 0 when the query returns no
        // keys.
        if (i > 0) {
            insertConn.execute("set IDENTITY_INSERT TBOM_REFERENCE_DESIGNATOR OFF");
        }

        // The keys were streamed from dbc while all writes went through the two admin connections,
        // so the result set is closed separately from them.
        DBExecute.closeResultSet(keys);
        insertConn.close();
        deleteConn.close();
    }

    // Populate buildtime BOM and BOM items.
    private void debugPopulateBuildtimeBOMAndBomItems() throws Exception {
        // Unlike debugPopulateBOMAndBomItems, nothing is deleted here; callers empty the tables
        // first, as debugBomItemPartAssociation does.
        String  sqlStmt = null;

        //bom
        sqlStmt = "INSERT INTO BOM("
                + "[bom_key], [site_num], [bom_name], [bom_revision], [description], [category], [image_key], [inst_list_key], [bom_type], "
                + "[creator_key], [creation_time], [last_modifier_key], [last_modified_time], [uda_0], [uda_1], [uda_2], [uda_3], [uda_4], "
                + "[xfr_insert_pid], [xfr_update_pid], [trx_id]) "
                + "VALUES(10, 2, 'bom', '1', null, null, -1, -1, 'type', 2, getdate(), 2, getdate(), null, null, null, null, null, 2, 2, 'trx_id')";
        dbc.execute(sqlStmt);

        //bom part list
        sqlStmt = "INSERT INTO BOM_PART_LIST ("
                + "[bom_part_list_key], [site_num], [bom_key], [part_number], [quantity], [unit_of_measure], [description], [category], [record_consumption], [uda_0], [uda_1], [uda_2], [uda_3], [uda_4], [xfr_insert_pid], [xfr_update_pid], [part_revision], [reference_designator_key], [enforce_effective_consumption], [trx_id], [last_modified_time], [bom_item_name], [upper_boundary_quantity], [lower_boundary_quantity], decimal_scale, max_percent_enforcement_type, "
                + "replacement_type, processing_type, alternate_change_flag) "
                + "VALUES(1, 2, 10, 'part1', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', getdate(), 'bomItem1', null, null, 9, 0, 0, 0, 0)";
        // Buildtime items get keys 1, 2, 3 and already carry the new defaults (decimal_scale 9,
        // the other four 0), so the runtime copies below can select them directly.
        dbc.execute(sqlStmt);

        sqlStmt = "INSERT INTO BOM_PART_LIST ("
                + "[bom_part_list_key], [site_num], [bom_key], [part_number], [quantity], [unit_of_measure], [description], [category], [record_consumption], [uda_0], [uda_1], [uda_2], [uda_3], [uda_4], [xfr_insert_pid], [xfr_update_pid], [part_revision], [reference_designator_key], [enforce_effective_consumption], [trx_id], [last_modified_time], [bom_item_name], [upper_boundary_quantity], [lower_boundary_quantity], decimal_scale, max_percent_enforcement_type, "
                + "replacement_type, processing_type, alternate_change_flag) "
                + "VALUES(2, 2, 10, 'part2', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', getdate(), 'bomItem2', null, null, 9, 0, 0, 0, 0)";
        dbc.execute(sqlStmt);

        sqlStmt = "INSERT INTO BOM_PART_LIST ("
                + "[bom_part_list_key], [site_num], [bom_key], [part_number], [quantity], [unit_of_measure], [description], [category], [record_consumption], [uda_0], [uda_1], [uda_2], [uda_3], [uda_4], [xfr_insert_pid], [xfr_update_pid], [part_revision], [reference_designator_key], [enforce_effective_consumption], [trx_id], [last_modified_time], [bom_item_name], [upper_boundary_quantity], [lower_boundary_quantity], decimal_scale, max_percent_enforcement_type, "
                + "replacement_type, processing_type, alternate_change_flag) "
                + "VALUES(3, 2, 10, 'part3', 1.0, 'ea', null, null, 1, null, null, null, null, null, 2, 2, null, -1, 0, 'yo', getdate(), 'bomItem3', null, null, 9, 0, 0, 0, 0)";
        dbc.execute(sqlStmt);
    }

    // Populate runtime BOMs and BOM items, two runtime copies of each buildtime BOM.
    private void debugPopulateRuntimeBOMAndBomItems() throws Exception {
        // Copies the buildtime rows twice: once with the same keys under tobj 1000, then with
        // bom_key + 1 and item key + 3 under tobj 1001. With BOM 10 and items 1 to 3 this yields
        // TBOM 10 and 11 and items 1 to 3 and 4 to 6; the offsets keep keys distinct for this seed
        // of one BOM and three items.
        String  sqlStmt = null;

        //tbom
        sqlStmt = "INSERT INTO TBOM(tbom_key, site_num, bom_name, bom_revision, tobj_key, tobj_type, bom_type, creation_time, last_modified_time, xfr_insert_pid, xfr_update_pid, trx_id) "
                + "select bom_key, site_num, bom_name, bom_revision, "
                + 1000 + ", '" + "tobjType" + "', '" + "bomType" + "', getdate(), getdate(), 2, 2, " + "'trx_id' from BOM";
        dbc.execute(sqlStmt);

        // The five new columns are selected from BOM_PART_LIST, so each runtime item inherits its
        // buildtime item's values.
        sqlStmt = "insert into TBOM_PART_LIST (tbom_part_list_key, site_num, tbom_key, part_key, tobj_key, tobj_type, status, consumption_type, creation_time, last_modified_time, tbom_reference_designator_key, enforce_effective_consumption, trx_id, bom_item_name, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag) "
                + "select bom_part_list_key, site_num, bom_key, " + 10 + ", " + 1000 + ", '" + "tobjType" + "', '" + "status" + "', '"
                                  + "consType" + "', getdate(), getdate(), " + -1 + ", " + 0 + ", '" + "trx_id" + "', bom_item_name, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag from BOM_PART_LIST";
        dbc.execute(sqlStmt);

        sqlStmt = "INSERT INTO TBOM(tbom_key, site_num, bom_name, bom_revision, tobj_key, tobj_type, bom_type, creation_time, last_modified_time, xfr_insert_pid, xfr_update_pid, trx_id) "
                + "select bom_key + 1, site_num, bom_name, bom_revision, "
                + 1001 + ", '" + "tobjType" + "', '" + "bomType" + "', getdate(), getdate(), 2, 2, " + "'trx_id' from BOM";
        dbc.execute(sqlStmt);

        sqlStmt = "insert into TBOM_PART_LIST (tbom_part_list_key, site_num, tbom_key, part_key, tobj_key, tobj_type, status, consumption_type, creation_time, last_modified_time, tbom_reference_designator_key, enforce_effective_consumption, trx_id, bom_item_name, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag) "
                + "select bom_part_list_key + 3, site_num, bom_key + 1, " + 10 + ", " + 1001 + ", '" + "tobjType" + "', '" + "status" + "', '"
                                  + "consType" + "', getdate(), getdate(), " + -1 + ", " + 0 + ", '" + "trx_id" + "', bom_item_name, decimal_scale, max_percent_enforcement_type, replacement_type, processing_type, alternate_change_flag from BOM_PART_LIST";
        dbc.execute(sqlStmt);
    }

    /**
     * throwaway
     * @throws Exception
     */
    private void debugBomItemPartAssociation() throws Exception {
        // Empties item tables before their parent tables, then seeds buildtime before runtime
        // because the runtime inserts select from BOM and BOM_PART_LIST.
        dbc.execute("delete from TBOM_PART_LIST");
        dbc.execute("delete from TBOM");
        dbc.execute("delete from BOM_PART_LIST");
        dbc.execute("delete from BOM");
        debugPopulateBuildtimeBOMAndBomItems();
        debugPopulateRuntimeBOMAndBomItems();
    }

    /**
     * Set part association type for BOM line.
     * 
     * @throws Exception
     */
    public void setPartAssociationType() throws Exception {
        // Picks one of three paths from BOM_PART_LIST counts: if no item has a null part_revision
        // every runtime item gets 1; if every item has one, all get 0; otherwise items are updated
        // TBOM by TBOM from MIG_PART_ASSOC_TYPE_V. On every path, items whose tbom_key has no TBOM
        // row end at 0.
        java.lang.String  queryMinMaxTBOMKey = "select min(tbom_key), max(tbom_key) from TBOM";
        java.lang.String  queryTBOMKeysBySites = "select tbom_key from TBOM where tbom_key>= ? and tbom_key< ? ";
        // The correlated subquery matches view rows on both item key and TBOM key, and isnull
        // turns a missing match into 0.
        java.lang.String  queryBuildTbImageByKey = "update TBOM_PART_LIST set part_association_type = isnull((select MIG_PART_ASSOC_TYPE_V.associationType from "
                + "MIG_PART_ASSOC_TYPE_V where MIG_PART_ASSOC_TYPE_V.tbom_part_list_key = TBOM_PART_LIST.tbom_part_list_key and "
                + "MIG_PART_ASSOC_TYPE_V.tbom_key = TBOM_PART_LIST.tbom_key), 0) where TBOM_PART_LIST.tbom_key = ? ";
        // NOLOCK reads TBOM without taking shared locks; not in picks out tbom_key values on items
        // whose TBOM row no longer exists.
        java.lang.String  querySQLOrphanIds = "select distinct tbom_key from TBOM_PART_LIST where tbom_key not in (select tbom_key from TBOM with (NOLOCK))";
        java.lang.String  queryUpdateOrphan = "update TBOM_PART_LIST set part_association_type = 0 where tbom_key = ? ";
        java.sql.PreparedStatement preparedQueryTBOMKeysBySites = null;
        java.sql.PreparedStatement preparedQueryPartKeysByTBOM = null;
        java.sql.ResultSet rsMinMaxTBOMKey = null;

        long minKey = -1;
        long maxKey = -1;
        long beginTotalTime = System.currentTimeMillis();
        long endLoopTime = 0;
        long bctCount = 0;
        // Width of each tbom_key range scanned on the mixed path, not a row count: each pass
        // covers keys from minKey up to but not including minKey + 2000.
        int historyBatchSize = 2000;
        int currentExecSize = 0;

        // get a connection to do the work with
        DBConnectionAdmin dbAdminConn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());

        // get the min and max TBOM keys in the table
        rsMinMaxTBOMKey = dbAdminConn.executeQuery(queryMinMaxTBOMKey);
        // An aggregate query always returns one row; on an empty TBOM min and max are SQL NULL,
        // which getLong reads as 0, so the range loop runs once over keys 0 to 1999.
        if (rsMinMaxTBOMKey.next()) {
            minKey = rsMinMaxTBOMKey.getLong(1);
            maxKey = rsMinMaxTBOMKey.getLong(2);
        }
        rsMinMaxTBOMKey.close();
        logger.logDebug(StackTrace.make(this),"Max key : " + maxKey + ", min key : " + minKey);

        long count = 0;
        // Counts items with a null part_revision; comparing it with zero and with the total count
        // chooses the path below.
        java.sql.ResultSet rs = dbAdminConn.executeQuery("select count(*) from BOM_PART_LIST where part_revision is null");
        if (rs.next()) {
            count = rs.getLong(1);
        }
        rs.close();

        // ! check first to see if we can use a single update. This will be the case on a system where there were no buildtimebom used.
        if (count == 0) {
            // One unkeyed update sets every runtime item to 1 in a single statement.
            java.lang.String  setAssociationType1 = "update TBOM_PART_LIST set part_association_type = 1";
            dbAdminConn.execute(setAssociationType1);
            logger.logDebug(StackTrace.make(this),"Execute..SQL :\"" + setAssociationType1 + "\": " + (System.currentTimeMillis() - beginTotalTime) + " ms(" + CommonHelperUtils.formatDateTimeToString(System.currentTimeMillis() - beginTotalTime) + ")");
        } else {
            long bomPartCount = 0;

            java.sql.ResultSet rs2 = dbAdminConn.executeQuery("select count(*) from BOM_PART_LIST");
            if (rs2.next()) {
                bomPartCount = rs2.getLong(1);
            }
            rs2.close();

            // here if we're certain we should only be setting the runtime type (= 0).
            if (bomPartCount == count) {
                java.lang.String  setAssociationType0 = "update TBOM_PART_LIST set part_association_type = 0";
                dbAdminConn.execute(setAssociationType0);
                logger.logDebug(StackTrace.make(this),"Execute..SQL :\"" + setAssociationType0 + "\": " + (System.currentTimeMillis() - beginTotalTime) + " ms(" + CommonHelperUtils.formatDateTimeToString(System.currentTimeMillis() - beginTotalTime) + ")");
            } else {

                preparedQueryTBOMKeysBySites = dbAdminConn.getConnection().prepareStatement(queryTBOMKeysBySites);
                preparedQueryPartKeysByTBOM = dbAdminConn.getConnection().prepareStatement(queryBuildTbImageByKey);

                // Loops while minKey <= maxKey; with min 5 and max 4100 passes start at 5, 2005
                // and 4005, and the last pass reaches past maxKey, which is harmless since no
                // larger keys exist.
                while (minKey < (maxKey + 1)) {
                    preparedQueryTBOMKeysBySites.setLong(1, minKey);
                    preparedQueryTBOMKeysBySites.setLong(2, minKey + historyBatchSize);
                    java.sql.ResultSet rs1 = preparedQueryTBOMKeysBySites.executeQuery();

                    while (rs1.next()) {
                        // now update all for this tbom.
                        preparedQueryPartKeysByTBOM.setLong(1, rs1.getLong(1));
                        preparedQueryPartKeysByTBOM.addBatch();
                        // currentExecSize is never reset, so the logged count is a running total
                        // across all passes.
                        currentExecSize++;
                    }

                    // The whole pass goes as one batch, one update per TBOM key found; a pass over
                    // a gap in the keys executes an empty batch.
                    preparedQueryPartKeysByTBOM.executeBatch();
                    rs1.close();

                    minKey = minKey + historyBatchSize;
                    endLoopTime = System.currentTimeMillis();
                    logger.logDebug(StackTrace.make(this),"execute statements count: " + currentExecSize + " , total execution time = " + (endLoopTime - beginTotalTime) + " ms");
                }
                preparedQueryPartKeysByTBOM.close();
                preparedQueryTBOMKeysBySites.close();

            }
        }

        // compute any left over orphans as 0's (= runtime)
        preparedQueryTBOMKeysBySites = dbAdminConn.getConnection().prepareStatement(querySQLOrphanIds);
        preparedQueryPartKeysByTBOM = dbAdminConn.getConnection().prepareStatement(queryUpdateOrphan);

        java.sql.ResultSet rsScre = preparedQueryTBOMKeysBySites.executeQuery();
        bctCount = 0;
        while (rsScre.next()) {
            // now update all for upd tbom.
            preparedQueryPartKeysByTBOM.setLong(1, rsScre.getLong(1));
            preparedQueryPartKeysByTBOM.addBatch();
            bctCount++;
            // Flushes every 1000 orphan TBOM keys; the executeBatch after the loop sends the
            // remainder, or an empty batch when there were no orphans.
            if (bctCount % 1000 == 0) {
                preparedQueryPartKeysByTBOM.executeBatch();
            }
        }

        preparedQueryPartKeysByTBOM.executeBatch();
        rsScre.close();
        preparedQueryTBOMKeysBySites.close();
        preparedQueryPartKeysByTBOM.close();

        // Statements and result sets opened on this connection are closed first, then the
        // connection itself.
        dbAdminConn.close();

        // log the time it took to move the data.
        endLoopTime = System.currentTimeMillis();
        logger.logDebug(StackTrace.make(this),"Execution time = " + (endLoopTime - beginTotalTime) + " ms(" + CommonHelperUtils.formatDateTimeToString(endLoopTime - beginTotalTime) + ")");

    }

    /**
     * Sets the part association type of all BOM line audit records to 0.
     * 
     * @throws Exception
     */
    public void setPartAssociationTypeForAudit() throws Exception {
        // Sets part_association_type to 0 on every audit row through executeHAUpdate keyed on
        // tbom_part_list_key; 2000 goes in the argument position where the other default setters
        // pass their parsed keyValue.
        int batchSize = 2000;
        String tableName = "TBOM_PART_LIST_A";
        String keyColumn = "tbom_part_list_key";
        String querySql = "update TBOM_PART_LIST_A set part_association_type = 0 ";
        DBConnectionAdmin dbAdminConn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
        CommonHelperUtils.executeHAUpdate(dbAdminConn, logger, querySql, tableName, keyColumn, batchSize);
        dbAdminConn.close();
    }

    /**
     * Sets tbom_alternate_bom_item_key to -1 and copies each row's own quantity into
     * scaled_quantity, so a row with quantity 2.5 gets scaled_quantity 2.5; the key column is
     * fixed to consumed_part_key and keyValue must parse as an int.
     */
    public void setDefaultConsumedPartValues(String tableName, String keyValue) throws Exception {
        String  keyColumnName = "consumed_part_key";
        int     startingBatchByKeyValue = Integer.valueOf(keyValue);
        StringBuffer sbuf = new StringBuffer(1024);

        sbuf.append("update "). append(tableName).append(" " );
        sbuf.append("set tbom_alternate_bom_item_key = ").append(-1).append(", ");
        sbuf.append("scaled_quantity = quantity ");

        String sqlTemplate = sbuf.toString();

        DBConnectionAdmin dbAdminConn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
        CommonHelperUtils.executeHAUpdate(dbAdminConn, logger, sqlTemplate, tableName, keyColumnName, startingBatchByKeyValue);
        dbAdminConn.close(); 
    }

}
