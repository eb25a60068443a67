package com.allevia.plantops.admin.dcfScripts;

import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

/**
 * Class for pre-and-post script methods that migrate the data
 * for PTR22512.
 */
public class Migrate70007001Historical
        extends Migrate70007001Base
{
    public Migrate70007001Historical()
    {
        super();
    }

    /**
     * Detect if PTR22512 condition was encountered at the customer's
     * site.
     *
     * @return True if there is a problem in the data that needs to
     * be fixed, false otherwise.
     */
    @Override
    protected boolean detectPTR22512Problem()
            throws Exception
    {
        // Counts duplicate groups with the same key-and-site grouping that generateDupTBPLKeyList
        // uses, so detection and repair agree on what a duplicate is.
        ResultSet rSet =
                dbc.executeQuery("select count(*) from ( select tbom_part_list_key, site_num from TBOM_PART_LIST "
                + "group by tbom_part_list_key, site_num having count(*) > 1 ) t");
        boolean rc;

        rc = false;

        // A count query always yields one row, so an empty result is treated as a failure rather
        // than as no duplicates.
        if (rSet.next() == false)
        {
            throw new Exception("Exception determining if duplicate tbom_part_list_key values exist.");
        }

        if (rSet.getInt(1) > 0)
        {
            rc = true;
        }

        DBExecute.closeResultSet(rSet);

        return rc;
    }

    /**
     * Populate TBOM_PART_LIST and CONSUMED_PART tables with test data
     * for the unit-tests re-creating and verifying the conditions
     * from PTR22512.
     */
    @Override
    protected void debugPopulateTBPLAndCP()
            throws Exception
    {
        String tblStatement, cpStatement, siteDefaultsTradeAttrs;
        String sysdateStr;

        sysdateStr = null;

        if (dbc.isOracleServer())
        {
            sysdateStr = "SYSDATE";
        }
        else if (dbc.isSQLServer())
        {
            sysdateStr = "getdate()";
        }

        siteDefaultsTradeAttrs = sysdateStr + ", " + sysdateStr;

        tblStatement =
                "insert into TBOM_PART_LIST (tbom_part_list_key, site_num, tbom_key, part_key, tobj_key, "
                + "tobj_type, status, consumption_type, creation_time, last_modified_time, tbom_reference_designator_key, "
                + "enforce_effective_consumption, trx_id, bom_item_name, decimal_scale, processing_type, max_percent_enforcement_type, "
                + "replacement_type, part_association_type, alternate_change_flag)";

        cpStatement =
                "insert into CONSUMED_PART (consumed_part_key, site_num, tobj_type, tobj_key, creation_time, "
                + "last_modified_time, status, tbom_part_list_key, consumption_type, trx_id, creator_name, last_modifier_name, "
                + "tbom_alternate_bom_item_key, scaled_quantity, quantity)";

        // Initialize the database with some test data.
        dbc.execute("delete from CONSUMED_PART");
        // CONSUMED_PART is cleared first because its rows reference TBOM_PART_LIST keys.
        dbc.execute("delete from TBOM_PART_LIST");

        /*
         * populate TBOM_PART_LIST
         */

        // Unique keys.
        String tblSet1 = " values (10, 2, 100, 1, 1000, 'Unit', 'status', 'consType', "
                + siteDefaultsTradeAttrs
                + ", -1, 0, 'trxId', 'bomItem1', 5, 0, 0, 0, 0, 0)";
        dbc.execute(tblStatement + tblSet1);
        String tblSet2 = " values (11, 2, 100, 2, 1000, 'Unit', 'status', 'consType', "
                + siteDefaultsTradeAttrs
                + ", -1, 0, 'trxId', 'bomItem2', 5, 0, 0, 0, 0, 0)";
        dbc.execute(tblStatement + tblSet2);
        String cpSet1 = " values (10000, 2, 'Unit', 1000, "
                + siteDefaultsTradeAttrs
                + ", 'status', 10, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)";
        dbc.execute(cpStatement + cpSet1);
        String cpSet2 = " values (10001, 2, 'Unit', 1000, "
                + siteDefaultsTradeAttrs
                + ", 'status', 10, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)";
        dbc.execute(cpStatement + cpSet2);
        String cpSet3 = " values (10002, 2, 'Unit', 1000, "
                + siteDefaultsTradeAttrs
                + ", 'status', 11, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)";
        dbc.execute(cpStatement + cpSet3);

        // Key 20 is duplicated across two BOMs.
        String tblSet3 = " values (20, 2, 101, 1, 1001, 'Unit', 'status', 'consType', "
                + siteDefaultsTradeAttrs
                + ", -1," + " 0, 'trxId', 'bomItem1', 5, 0, 0, 0, 0, 0)";
        dbc.execute(tblStatement + tblSet3);
        String tblSet4 = " values (21, 2, 101, 2, 1001, 'Unit', 'status', 'consType', "
                + siteDefaultsTradeAttrs
                + ", -1, 0, 'trxId', 'bomItem2', 5, 0, 0, 0, 0, 0)";
        dbc.execute(tblStatement + tblSet4);
        // Key 20 with tbom_key 102 is the row the repair must renumber; its consumed parts are
        // 20002 and 20003 with tobj_key 1002.
        String tblSet5 = " values (20, 2, 102, 1, 1002, 'Unit', 'status', 'consType', "
                + siteDefaultsTradeAttrs
                + ", -1, 0, 'trxId', 'bomItem1', 5, 0, 0, 0, 0, 0)";
        dbc.execute(tblStatement + tblSet5);
        String tblSet6 = " values (22, 2, 102, 2, 1002, 'Unit', 'status', 'consType', "
                + siteDefaultsTradeAttrs
                + ", -1, 0, 'trxId', 'bomItem2', 5, 0, 0, 0, 0, 0)";
        dbc.execute(tblStatement + tblSet6);

        String cpSet4 = " values (20000, 2, 'Unit', 1001, "
                + siteDefaultsTradeAttrs
                + ", 'status', 20, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)";
        dbc.execute(cpStatement + cpSet4);
        String cpSet5 = " values (20001, 2, 'Unit', 1001, "
                + siteDefaultsTradeAttrs
                + ", 'status', 20, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)";
        dbc.execute(cpStatement + cpSet5);
        String cpSet6 = " values (20002, 2, 'Unit', 1002, "
                + siteDefaultsTradeAttrs
                + ", 'status', 20, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)";
        dbc.execute(cpStatement + cpSet6);
        String cpSet7 = " values (20003, 2, 'Unit', 1002, "
                + siteDefaultsTradeAttrs
                + ", 'status', 20, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)";
        dbc.execute(cpStatement + cpSet7);

        // Unique keys.
        String tblSet7 = " values (10, 3, 100, 1, 1000, 'Unit', 'status', 'consType', "
                + siteDefaultsTradeAttrs
                + ", -1, 0, 'trxId', 'bomItem1', 5, 0, 0, 0, 0, 0)";
        dbc.execute(tblStatement + tblSet7);
        String tblSet8 = " values (11, 3, 100, 2, 1000, 'Unit', 'status', 'consType', "
                + siteDefaultsTradeAttrs
                + ", -1, 0, 'trxId', 'bomItem2', 5, 0, 0, 0, 0, 0)";
        dbc.execute(tblStatement + tblSet8);
        String cpSet8 = " values (10000, 3, 'Unit', 1000, "
                + siteDefaultsTradeAttrs
                + ", 'status', 10, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)";
        dbc.execute(cpStatement + cpSet8);
        String cpSet9 = " values (10001, 3, 'Unit', 1000, "
                + siteDefaultsTradeAttrs
                + ", 'status', 10, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)";
        dbc.execute(cpStatement + cpSet9);
        String cpSet10 = " values (10002, 3, 'Unit', 1000, "
                + siteDefaultsTradeAttrs
                + ", 'status', 11, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)";
        dbc.execute(cpStatement + cpSet10);

        // Key 20 is duplicated across two BOMs.
        String tblSet9 = " values (20, 3, 101, 1, 1001, 'Unit', 'status', 'consType', "
                + siteDefaultsTradeAttrs
                + ", -1, 0, 'trxId', 'bomItem1', 5, 0, 0, 0, 0, 0)";
        dbc.execute(tblStatement + tblSet9);
        String tblSet10 = " values (21, 3, 101, 2, 1001, 'Unit', 'status', 'consType', "
                + siteDefaultsTradeAttrs
                + ", -1, 0, 'trxId', 'bomItem2', 5, 0, 0, 0, 0, 0)";
        dbc.execute(tblStatement + tblSet10);
        String tblSet11 = " values (20, 3, 102, 1, 1002, 'Unit', 'status', 'consType', "
                + siteDefaultsTradeAttrs
                + ", -1, 0, 'trxId', 'bomItem1', 5, 0, 0, 0, 0, 0)";
        dbc.execute(tblStatement + tblSet11);
        String tblSet12 = " values (22, 3, 102, 2, 1002, 'Unit', 'status', 'consType', "
                + siteDefaultsTradeAttrs
                + ", -1, 0, 'trxId', 'bomItem2', 5, 0, 0, 0, 0, 0)";
        dbc.execute(tblStatement + tblSet12);

        String cpSet11 = " values (20000, 3, 'Unit', 1001, "
                + siteDefaultsTradeAttrs
                + ", 'status', 20, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)";
        dbc.execute(cpStatement + cpSet11);
        String cpSet12 = " values (20001, 3, 'Unit', 1001, "
                + siteDefaultsTradeAttrs
                + ", 'status', 20, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)";
        dbc.execute(cpStatement + cpSet12);
        String cpSet13 = " values (20002, 3, 'Unit', 1002, "
                + siteDefaultsTradeAttrs
                + ", 'status', 20, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)";
        dbc.execute(cpStatement + cpSet13);
        String cpSet14 = " values (20003, 3, 'Unit', 1002, "
                + siteDefaultsTradeAttrs
                + ", 'status', 20, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)";
        dbc.execute(cpStatement + cpSet14);
    }

    /**
     * Determine the initial value of the TBOM_PART_LIST.tbom_part_list_key that
     * will be used to replace the errant TBOM_PART_LIST.tbom_part_list_key
     * values.
     *
     * @return The seed value.
     */
    @Override
    protected long getTBPLKeyInitialValue()
            throws Exception
    {
        // New keys are drawn downward from -1 into the negative range, so they cannot collide with
        // existing positive keys.
        return -1L;
    }

    /**
     * Save the latest-encountered value of the TBOM_PART_LIST.tbom_part_list_key
     * cursor at the close of migration processing.
     *
     * @param finalValue The latest-generated key value.
     */
    @Override
    protected void saveTBPLKeyFinalValue(long finalValue)
            throws Exception
    {
        // No-op, the negative numbers are used as a cursor.
    }

    /**
     * Advance the TBOM_PART_LIST.tbom_part_list_key cursor.
     *
     * @param prevValue Previously seeded (or generated) candidate
     * next key-value.
     * @return The next TBPL record-key value. This is "prevValue -1"
     * because this method draws keys from the inclusive range
     * of -1 .. Long.MIN_VALUE.
     *
     */
    @Override
    protected long nextTBPLKeyValue(long prevValue)
            throws Exception
    {
        // Starting from -1 this yields -1, -2, -3, ...; the range is large enough that
        // Long.MIN_VALUE is never reached in practice.
        return prevValue - 1L;
    }

    /**
     * Repair the TBPL/CP data for a specific TBPL record.
     *
     * @param admin Administrative connection into which the
     * TBPL and CP updates should be placed for execution
     * as a batch.
     * @param tbplKeyValue Candidate new tbom_part_list_key value
     * that can be used for repairing the TBPL record
     * referenced by the other three arguments.
     * @param errantKeyValue The value of the tbom_part_list_key
     * column that is not unique.
     * @param tbomKeyValue TBOM_PART_LIST.tbom_key column
     * value for the record being corrected.
     * @param tobjKey CP key value associated with the
     * CP that needs to be repaired. Value may be zero
     * if no CP is associated with the TBPL record being
     * corrected.
     * @return The number of update statements place in the
     * cache/buffer storing pending SQL commands for this
     * pass through the code.
     */
    @Override
    protected int repairDataForOneTBPLRecord(DBConnectionAdmin admin,
            long tbplKeyValue,
            long errantKeyValue,
            long tbomKeyValue,
            long tobjKey,
            int siteNum,
            int currentPID)
            throws Exception
    {
        /**
         * Replace the TBPL row's duplicate tbom_part_list_key
         *      value with the next available key and point its
         *      consumed parts at the new key.
         */
        updateSpecificTBPLRecord(admin, tbplKeyValue, errantKeyValue, tbomKeyValue, siteNum);

        // Only consumed parts whose tobj_key matches the repaired row and that still hold the
        // duplicate key are moved, so parts of the row that kept the key are untouched; a tobj_key
        // of zero matches no normal part.
        updateCP(admin, tbplKeyValue, errantKeyValue, tobjKey, siteNum);

        // Always two statements queued, one TBPL update and one CP update, even when the CP update
        // touches no rows.
        return 2;
    }

    /**
     * Replace the duplicate TBOM_PART_LIST.tbom_part_list_key
     * value with the specified key_value.
     */
    private void updateSpecificTBPLRecord(DBConnectionAdmin adminSet,
            long newKeyValue,
            long oldKeyValue,
            long tbomKey,
            int siteNum)
    {
        StringBuffer updPTR;

        updPTR = new StringBuffer(512);

        // The row is picked by old key, tbom_key and site together, because the old key alone also
        // matches the row that keeps it.
        updPTR.append("update TBOM_PART_LIST set tbom_part_list_key = ");
        updPTR.append(newKeyValue);
        updPTR.append(" where tbom_part_list_key = ");
        updPTR.append(oldKeyValue);
        updPTR.append(" and tbom_key = ");
        updPTR.append(tbomKey);
        updPTR.append(" and site_num = ");
        updPTR.append(siteNum);

        adminSet.batchUpdateStmt(updPTR.toString());
    }

    /**
     * For each CP associated with the specified TBPL record,
     *      update its tbom_part_list_key value to the new key.
     */
    private void updateCP(DBConnectionAdmin adminSet,
            long newTBPLKeyValue,
            long errantKeyValue,
            long tobjKey,
            int siteNum)
    {
        StringBuffer updateBuffer;

        updateBuffer = new StringBuffer(512);

        updateBuffer.append("update CONSUMED_PART set tbom_part_list_key = ");
        updateBuffer.append(newTBPLKeyValue);
        updateBuffer.append(" where tobj_key = ");
        updateBuffer.append(tobjKey);
        updateBuffer.append(" and tbom_part_list_key = ");
        updateBuffer.append(errantKeyValue);
        updateBuffer.append(" and site_num = ");
        updateBuffer.append(siteNum);

        adminSet.batchUpdateStmt(updateBuffer.toString());
    }

    /**
     * Determine the average number of configuration items found in
     *      each BOM.
     *
     * @return The average number of bom items per BOM record.
     */
    @Override
    protected int getAvgNumOfBomItemsPerBom()
            throws Exception
    {
        // Returning zero for both averages keeps the PID tracking in the base class from ever
        // advancing the PID.
        return 0;
    }

    @Override
    protected int getAvgNumOfBomItemsPerPID()
            throws Exception
    {
        return 0;
    }

    @Override
    protected int getCurrentPid()
            throws Exception
    {
        return 0;
    }

}
