/*
 * Supplies the database-specific steps for the TBOM_PART_LIST key repair, each overriding a method
 * of Migrate70007001Base. The steps are: detect duplicate tbom_part_list_key values, read and
 * advance the key counter kept in ALLEVIA_SEQUENCE row seq_num_id 4, and report average BOM items
 * per tbom_key and per xfr_update_pid. For one record the repair queues four statements on a write
 * connection without running them. Keys come from the counter plus one per new record, and the
 * stored counter is left one past the last key used.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

public class Migrate70007001Active extends Migrate70007001Base
{
    /**
     * Counts the tbom_part_list_key values that appear on more than one row; if key 20 is used
     * twice and every other key once, the outer count is 1 and the result is true.
     */
    @Override
    protected boolean detectPTR22512Problem() throws Exception
    {
        boolean detected = false;

        // determine if this database has the old duplicate key issue.
        ResultSet rs = dbc.executeQuery("select count(*) from ( select tbom_part_list_key from TBOM_PART_LIST group by tbom_part_list_key having count(*) > 1 ) t");
        // An aggregate count normally returns exactly one row, so a missing row is treated as a
        // failed query rather than as zero.
        if (rs.next())
        {
            if (rs.getInt(1) > 0)
            {
                detected = true;
            }
        }
        else
        {
            // failed to count.
            throw new Exception("Exception determining if duplicate tbom_part_list_key values exist.");
        }
        DBExecute.closeResultSet(rs);

        return detected;
    }

    /**
     * Replaces CONSUMED_PART and TBOM_PART_LIST with a small fixed data set and sets the key
     * counter to 30, above the highest key (22) inserted. BOM 100 uses distinct keys 10 and 11.
     * The rows sharing key 20 belong to tobj 1001 and tobj 1002, and their consumed parts can be
     * told apart only by tobj_key.
     */
    @Override
    protected void debugPopulateTBPLAndCP() throws Exception
    {
        // populate data that will get reconciled.
        //     BOM 101 and BOM 102 both use TBPL key 20 for their first BOM Item.

        String timestamp = null;
        // Each database needs its own current-time expression. On any other server timestamp stays
        // null, so the concatenation yields "null, null" and both time columns are inserted as SQL
        // NULL.
        if (dbc.isOracleServer())
        {
            timestamp = "SYSDATE";
        }
        else if (dbc.isSQLServer())
        {
            timestamp = "getdate()";
        }
        String dualTimestamp = timestamp + ", " + timestamp;

        String tbpl1 = "insert into TBOM_PART_LIST (tbom_part_list_key, site_num, tbom_key, part_key, tobj_key, tobj_type, status, consumption_type, creation_time, last_modified_time, tbom_reference_designator_key, enforce_effective_consumption, trx_id, bom_item_name, decimal_scale, processing_type, max_percent_enforcement_type, replacement_type, part_association_type, alternate_change_flag)";
        String cp1  = "insert into CONSUMED_PART (consumed_part_key, site_num, tobj_type, tobj_key, creation_time, last_modified_time, status, tbom_part_list_key, consumption_type, trx_id, creator_name, last_modifier_name, tbom_alternate_bom_item_key, scaled_quantity, quantity)";

        // Delete stuff to be re-created.
        dbc.execute( "delete from CONSUMED_PART");
        // Both tables are emptied, CONSUMED_PART first, so the inserts below start from a known
        // state.
        dbc.execute( "delete from TBOM_PART_LIST");

        // BOM 100
        String bom100_1 = " values (10, 2, 100, 1, 1000, 'Unit', 'status', 'consType', " + dualTimestamp + ", -1, 0, 'trxId', 'bomItem1', 5, 0, 0, 0, 0, 0)";
        dbc.execute( tbpl1 + bom100_1);
        String bom100_2 = " values (11, 2, 100, 2, 1000, 'Unit', 'status', 'consType', " + dualTimestamp + ", -1, 0, 'trxId', 'bomItem2', 5, 0, 0, 0, 0, 0)";
        dbc.execute( tbpl1 + bom100_2);

        String cp1_1 = " values (10000, 2, 'Unit', 1000, " + dualTimestamp + ", 'status', 10, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)"; 
        dbc.execute( cp1 + cp1_1);
        String cp1_2 = " values (10001, 2, 'Unit', 1000, " + dualTimestamp + ", 'status', 10, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)"; 
        dbc.execute( cp1 + cp1_2);
        String cp1_3 = " values (10002, 2, 'Unit', 1000, " + dualTimestamp + ", 'status', 11, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)"; 
        dbc.execute( cp1 + cp1_3);

        // BOM 101
        String bom101_1 = " values (20, 2, 101, 1, 1001, 'Unit', 'status', 'consType', " + dualTimestamp + ", -1, 0, 'trxId', 'bomItem1', 5, 0, 0, 0, 0, 0)";
        dbc.execute( tbpl1 + bom101_1);
        String bom101_2 = " values (21, 2, 101, 2, 1001, 'Unit', 'status', 'consType', " + dualTimestamp + ", -1, 0, 'trxId', 'bomItem2', 5, 0, 0, 0, 0, 0)";
        dbc.execute( tbpl1 + bom101_2);

        String cp2_1 = " values (20000, 2, 'Unit', 1001, " + dualTimestamp + ", 'status', 20, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)"; 
        dbc.execute( cp1 + cp2_1);
        String cp2_2 = " values (20001, 2, 'Unit', 1001, " + dualTimestamp + ", 'status', 20, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)"; 
        dbc.execute( cp1 + cp2_2);

        // BOM 102
        String bom102_1 = " values (20, 2, 102, 1, 1002, 'Unit', 'status', 'consType', " + dualTimestamp + ", -1, 0, 'trxId', 'bomItem1', 5, 0, 0, 0, 0, 0)";
        dbc.execute( tbpl1 + bom102_1);
        String bom102_2 = " values (22, 2, 102, 2, 1002, 'Unit', 'status', 'consType', " + dualTimestamp + ", -1, 0, 'trxId', 'bomItem2', 5, 0, 0, 0, 0, 0)";
        dbc.execute( tbpl1 + bom102_2);

        String cp3_1 = " values (20002, 2, 'Unit', 1002, " + dualTimestamp + ", 'status', 20, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)"; 
        dbc.execute( cp1 + cp3_1);
        String cp3_2 = " values (20003, 2, 'Unit', 1002, " + dualTimestamp + ", 'status', 20, 1, 'trxId', 'cName', 'lmName', -1, 1.0, 1.0)"; 
        dbc.execute( cp1 + cp3_2);

        // ensure sequence is primed.
        dbc.execute( "update ALLEVIA_SEQUENCE set sequence_number = 30 where seq_num_id = 4");
    }

    /**
     * Returns the current counter from ALLEVIA_SEQUENCE row 4, which becomes the first
     * prevKeyValue passed to nextTBPLKeyValue. An absent row raises an exception rather than
     * returning -1.
     */
    @Override
    protected long getTBPLKeyInitialValue() throws Exception
    {
        long curVal = -1;

        // fetch TBPL key from the database.
        ResultSet rs = dbc.executeQuery( "select sequence_number from ALLEVIA_SEQUENCE where seq_num_id = 4");
        if (rs.next())
        {
            curVal = rs.getLong(1);
        }
        else
        {
            // failed to fetch.
            throw new Exception( "Error fetching tbom_part_list_key starting value.");
        }
        DBExecute.closeResultSet( rs);

        return curVal;
    }

    /**
     * Stores the value one past finalVal, so after keys 31 and 32 are handed out the counter reads
     * 33. A negative finalVal means no key was issued, and the counter is left unchanged.
     */
    @Override
    protected void saveTBPLKeyFinalValue( long finalVal) throws Exception
    {
        // nothing new was created.
        if (finalVal < 0)
        {
            return;
        }

        // update the database.
        long nextVal = finalVal + 1;
        StringBuffer sql = new StringBuffer(256);
        sql.append( "update ALLEVIA_SEQUENCE set sequence_number = ");
        sql.append( nextVal);
        sql.append( " where seq_num_id = 4");
        dbc.execute( sql.toString());
    }

    /**
     * Keys are issued consecutively, so starting from 30 the first new key is 31.
     */
    @Override
    protected long nextTBPLKeyValue( long prevKeyValue) throws Exception
    {
        return prevKeyValue + 1;
    }

    /**
     * Averages the number of TBOM_PART_LIST rows per tbom_key; counts of 2, 2 and 3 average about
     * 2.33, and getInt reads a whole number. On an empty table avg is SQL NULL, which getInt
     * returns as 0; -1 stays only if no row comes back.
     */
    @Override
    protected int getAvgNumOfBomItemsPerBom() throws Exception
    {
        int numPerBom = -1;
        StringBuffer sb = new StringBuffer(512);
        sb.append("select avg(theCount) from ( ");
        sb.append("select tbom_key, count(*) as theCount from TBOM_PART_LIST ");
        sb.append("group by tbom_key ) t");
        ResultSet rs = dbc.executeQuery( sb.toString());
        while (rs.next())
        {
            numPerBom = rs.getInt( 1);
        }
        DBExecute.closeResultSet(rs);
        return numPerBom;
    }

    /**
     * Same calculation as getAvgNumOfBomItemsPerBom but grouped by xfr_update_pid; rows with a
     * null pid form one group of their own.
     */
    @Override
    protected int getAvgNumOfBomItemsPerPID() throws Exception
    {
        int numPerPid = -1;
        StringBuffer sb = new StringBuffer(512);
        sb.append("select avg(theCount) from ( ");
        sb.append("select xfr_update_pid, count(*) as theCount from TBOM_PART_LIST ");
        sb.append("group by xfr_update_pid ) t");
        ResultSet rs = dbc.executeQuery( sb.toString());
        while (rs.next())
        {
            numPerPid = rs.getInt( 1);
        }
        DBExecute.closeResultSet(rs);
        return numPerPid;
    }

    /**
     * Queues four statements for one duplicated key, in this order: log a deletion for the BOM,
     * mark all of the BOM's items with currentPid, move the one row from oldKey to newKey, and
     * repoint consumed parts of tobjKey. It returns 4, the number of statements it queued. With
     * newKey 31, oldKey 20, tbomKey 102 and tobjKey 1002, only the BOM 102 row becomes 31, and
     * only consumed parts 20002 and 20003 follow it.
     */
    @Override
    protected int repairDataForOneTBPLRecord( DBConnectionAdmin writeConn, long newKey, long oldKey, long tbomKey, long tobjKey, int siteNum, int currentPid) throws Exception
    {
        logDeletion( writeConn, tbomKey, siteNum, currentPid);
        updateTBPLAsInserts( writeConn, tbomKey, currentPid);
        updateSpecificTBPLRecord( writeConn, newKey, oldKey, tbomKey);
        updateCP( writeConn, newKey, oldKey, tobjKey, currentPid);
        return 4;
    }

    /**
     * Records a deletion entry for the whole BOM, naming tbom_key as the key column and tbomKey as
     * its value, with currentPid as both insert and update pid.
     */
    private void logDeletion( DBConnectionAdmin writeConn, long tbomKey, int siteNum, int currentPid) throws Exception
    {
        // log the TBPL modification
        StringBuffer sb = new StringBuffer(512);
        sb.append("insert into XFR_DELETION_LOG (dstable_name, site_num, key_column, key_value, xfr_insert_pid, xfr_update_pid) ");
        sb.append(" values ( 'TBOM_PART_LIST', ");
        sb.append( siteNum);
        sb.append( ", 'tbom_key', ");
        sb.append( tbomKey);
        sb.append( ", ");
        sb.append( currentPid);
        sb.append( ", ");
        sb.append( currentPid);
        sb.append( " )");
        writeConn.batchUpdateStmt(sb.toString());
    }

    /**
     * Every item of the BOM is stamped with currentPid as both insert and update pid, not just the
     * rekeyed row.
     */
    private void updateTBPLAsInserts( DBConnectionAdmin writeConn, long tbomKey, int currentPid) throws Exception
    {
        // mark the BOM's items as inserted by the current PID.
        StringBuffer sb = new StringBuffer(512);
        sb.append("update TBOM_PART_LIST set xfr_insert_pid = ");
        sb.append( currentPid);
        sb.append( ", xfr_update_pid = ");
        sb.append( currentPid);
        sb.append( " where tbom_key = ");
        sb.append( tbomKey);
        writeConn.batchUpdateStmt(sb.toString());
    }

    /**
     * Matching on both oldKey and tbomKey changes only this BOM's row, leaving the other BOM that
     * shares oldKey on the old key.
     */
    private void updateSpecificTBPLRecord( DBConnectionAdmin writeConn, long newKey, long oldKey, long tbomKey)
    {
        // update TBPL key
        StringBuffer sb = new StringBuffer(512);
        sb.append("update TBOM_PART_LIST set tbom_part_list_key = ");
        sb.append( newKey);
        sb.append( " where tbom_part_list_key = ");
        sb.append( oldKey);
        sb.append( " and tbom_key = ");
        sb.append( tbomKey);
        writeConn.batchUpdateStmt(sb.toString());
    }

    /**
     * Only consumed parts of tobjKey that still point at oldKey are moved, so parts of the other
     * BOM sharing the old key keep it.
     */
    private void updateCP( DBConnectionAdmin writeConn, long newKey, long oldKey, long tobjKey, int currentPid)
    {
        // update CONSUMED_PART TBPL key
        StringBuffer sb = new StringBuffer(512);
        sb.append("update CONSUMED_PART set tbom_part_list_key = ");
        sb.append( newKey);
        sb.append( ", xfr_update_pid = ");
        sb.append( currentPid);
        sb.append( " where tobj_key = ");
        sb.append( tobjKey);
        sb.append( " and tbom_part_list_key = ");
        sb.append( oldKey);
        writeConn.batchUpdateStmt(sb.toString());
    }

    /**
     * Returns the value from CommonHelperUtils.getCurrentPid for a DB_ACTIVE database and throws
     * otherwise, so the initial 0 is never returned.
     */
    @Override
    protected int getCurrentPid() throws Exception
    {
        int newPid = 0;
        // only a production database (usage type 1) has a current PID.
        if (dbc.getDbUsageType() == IDBConfigConstants.DB_ACTIVE)
        {
            newPid = CommonHelperUtils.getCurrentPid( dbc);
        }
        else
        {
            throw new Exception( "Attempting to retrieve current PID in a non-production database.");
        }

        return newPid;
    }
}
