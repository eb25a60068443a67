package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

/**
 * Base class for pre-and-post script methods that migrate the
 *      data for PTR22512. This script class is intended to
 *      be utilized as a pre-command script-class for the database
 *      command-file that makes structural changes in support of the
 *      correction for PTR22512.
 */
public abstract class Migrate70007001Base
        extends CommandFileHelper
{
    public Migrate70007001Base()
    {
        super();
    }

    /**
     * Repair duplicate TBOM_PART_LIST keys before the command file
     *      is executed.
     */
    @Override
    public void preCommandScript()
            throws Exception
    {
        super.preCommandScript();

        // The detection query runs before any temporary table is created, so a clean database
        // never builds or drops PTR22583_DUP_TBPL_KEY and never opens the extra admin connections.
        if (detectPTR22512Problem() == true)
        {
            repairPTR22512Data();
        }
    }

    /**
     * Detect if PTR22512 condition was encountered at the customer's
     *      site.
     * @return True if there is a problem in the data that needs to
     *      be fixed, false otherwise.
     */
    protected abstract boolean detectPTR22512Problem()
            throws Exception;

    /**
     * Populate TBOM_PART_LIST and CONSUMED_PART tables with test-data
     *      for the unit-tests re-creating and verifying the conditions
     *      from PTR22512.
     */
    protected abstract void debugPopulateTBPLAndCP()
            throws Exception;

    /**
     * Determine the initial value of the TBOM_PART_LIST.tbom_part_list_key that
     *      will be used to replace the errant TBOM_PART_LIST.tbom_part_list_key
     *      values.
     * @return The seed value.
     */
    protected abstract long getTBPLKeyInitialValue()
            throws Exception;

    /**
     * Save the latest-encountered value of the TBOM_PART_LIST.tbom_part_list_key
     *      cursor at the close of migration processing.
     * @param finalValue The latest-generated key value.
     */
    protected abstract void saveTBPLKeyFinalValue(long finalValue)
            throws Exception;

    /**
     * Advance the TBOM_PART_LIST.tbom_part_list_key cursor.
     *
     * @param prevValue Previously seeded (or generated) candidate
     *      next key-value.
     * @return  The next TBPL record-key value.
     */
    protected abstract long nextTBPLKeyValue(long prevValue)
            throws Exception;

    /**
     * Repair the TBPL/CP data for a specific TBPL record.
     *
     * @param admin Administrative connection into which the
     *      TBPL and CP updates should be placed for execution
     *      as a batch.
     * @param tbplKeyValue Candidate new tbom_part_list_key value
     *      that can be used for repairing the TBPL record
     *      referenced by the other three arguments.
     * @param errantKeyValue The value of the tbom_part_list_key
     *      column that is not unique.
     * @param tbomKeyValue TBOM_PART_LIST.tbom_key column
     *      value for the record being corrected.
     * @param tobjKey CP key value associated with the
     *      CP that needs to be repaired. Value may be zero
     *      if no CP is associated with the TBPL record being
     *      corrected.
     * @return The number of update statements place in the
     *      cache/buffer storing pending SQL commands for this
     *      pass through the code.
     */
    protected abstract int repairDataForOneTBPLRecord(DBConnectionAdmin admin,
            long tbplKeyValue,
            long errantKeyValue,
            long tbomKeyValue,
            long tobjKey,
            int siteNum,
            int currentPID)
            throws Exception;


    /**
     * Determine the average number of configuration items found in
     *      each BOM.
     *
     * @return The average number of bom items per BOM record.
     */
    protected abstract int getAvgNumOfBomItemsPerBom()
            throws Exception;

    /**
     * Determine the average number of configuration items found in
     *      each PID record.
     *
     * @return The average number of bom items per PID record.
     */
    protected abstract int getAvgNumOfBomItemsPerPID()
            throws Exception;

    /**
     * Determine what the current PID value is.
     * @return The current PID value.
     */
    protected abstract int getCurrentPid()
            throws Exception;

    /**
     * Fix-up the TBOM_PART_LIST table values that have duplicate
     *      tbom_part_list_key values.
     */
    private void repairPTR22512Data()
            throws Exception
    {
        long originalKeyValue;
        long newKeyValue;
        long tbomKey;
        long tobjKey;
        int siteNum;
        int recsThisTime;
        int bomItemsPerBom;

        // -1 doubles as the "not yet seeded" marker checked in the loop, so the seed, averages and
        // key cursor are fetched only once, on the first duplicate group.
        originalKeyValue = -1L;
        newKeyValue = -1L;
        tbomKey = -1L;
        tobjKey = -1L;
        siteNum = -1;
        recsThisTime = 0;
        bomItemsPerBom = 0;

        int bomItemsPerPID = 0,  currentPid;
        int bomItemsPidTracker = 0;

        currentPid = getCurrentPid();

        DBConnectionAdmin adminConn = null;
        ResultSet rSet;
        ResultSet badRows;
        DBConnectionAdmin dbcQuery = null;

        try
        {
        adminConn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(),
                dbc.getDbUrl());

        // A second connection reads the bad rows while adminConn collects batched updates, so
        // executing a batch never disturbs the open result-set being walked.
        dbcQuery = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(),
                dbc.getDbUrl());

        /*
         * Walk each row in the temporary table that identifies a
         *      duplicated TBPL key and give every row sharing that
         *      key, except the one with the lowest tbom_key, a new
         *      key value.
         */
        rSet = generateDupTBPLKeyList();
        while (rSet.next() == true)
        {
            /*
             * When the first duplicate is encountered, seed the
             *      TBPL key value.
             */
            if (originalKeyValue == -1L)
            {
                originalKeyValue = getTBPLKeyInitialValue();

                bomItemsPerBom = getAvgNumOfBomItemsPerBom();

                bomItemsPerPID = getAvgNumOfBomItemsPerPID();
            }

            // Columns are key, lowest tbom_key and site, matching the select in
            // generateDupTBPLKeyList; the row with the lowest tbom_key keeps its key and only the
            // others are returned.
            badRows =
                    dbcQuery.executeQuery(selectBadTBPLRows(rSet.getLong(1),
                            rSet.getLong(2),
                            rSet.getInt(3)));

            // Correct the duplicates.

            while (badRows.next() == true)
            {
                // The current cursor value is consumed here and advanced right after, so each
                // repaired row gets a distinct key; with the historical subclass the first row
                // gets -1, the next -2, and so on.
                recsThisTime += repairDataForOneTBPLRecord(adminConn,
                        originalKeyValue,
                        badRows.getLong(1),
                        badRows.getLong(2),
                        badRows.getLong(3),
                        badRows.getInt(4),
                        currentPid);

                originalKeyValue = nextTBPLKeyValue(originalKeyValue);

                // Execute the pending updates in small batches.

                if (recsThisTime > 20)
                {
                    // The batch runs once more than 20 statements are pending; with two statements
                    // per row that is after the eleventh row, giving 22 statements.
                    recsThisTime = 0;

                    DBExecute.executeBatchStmts(adminConn);
                }

                // Move on to the next PID once enough bom items have been counted for the current one.
                bomItemsPidTracker += bomItemsPerBom;
                // With both averages at zero the tracker stays 0 and never exceeds the threshold,
                // so currentPid keeps its starting value.
                if (bomItemsPidTracker > bomItemsPerPID)
                {
                    bomItemsPidTracker = 0;
                    currentPid++;
                }
            }

            // Flushes the remainder for this duplicate group before its result-set is closed, so
            // no updates are left pending between groups.
            DBExecute.executeBatchStmts(adminConn);

            DBExecute.closeResultSet(badRows);
        }

        DBExecute.closeResultSet(rSet);

        // Receives the cursor already advanced past the last key used, i.e. the next unused value;
        // if no duplicates were found it is still -1.
        saveTBPLKeyFinalValue(originalKeyValue);

        /**
         * Drop the table identifying all of the duplicate
         *      keys.
         */
        dropDupTBPLKeyList();
        }
        finally
        {
            try
            {
                if (dbcQuery != null)
                {
                    dbcQuery.close();
                }
            }
            finally
            {
                if (adminConn != null)
                {
                    adminConn.close();
                }
            }
        }
    }

    /**
     * Generate a temporary table that contains the keys for
     *      all of the TBOM_PART_LIST rows that have duplicate
     *      key values. Return those rows in the form of
     *      a result-set that the caller can use as a
     *      cursor to efficiently walk through the duplicate
     *      key rows.
     *
     * @return The result-set containing an
     *      indication of all of the duplicate
     *      TBOM_PART_LIST keys.
     */
    private ResultSet generateDupTBPLKeyList()
            throws Exception
    {
        StringBuffer stepTwoSQL;
        String tableDecl;

        tableDecl = null;

        // Dropping first lets a run that stopped midway be repeated without the create failing on
        // a leftover table.
        dropDupTBPLKeyList();

        if (dbc.isSQLServer())
        {
            tableDecl =
                    "create table PTR22583_DUP_TBPL_KEY ( tbom_part_list_key bigint not null, min_tbom_key bigint not null, site_num int not null )";
        }
        else if (dbc.isOracleServer())
        {
            tableDecl =
                    "create table PTR22583_DUP_TBPL_KEY ( tbom_part_list_key NUMBER(19,0) not null, min_tbom_key NUMBER(19,0) not null, site_num NUMBER(10,0) not null )";
        }

        // Only SQL Server and Oracle get a declaration; on any other server tableDecl stays null
        // when it is executed.
        dbc.execute(tableDecl);

        stepTwoSQL =
                new StringBuffer("insert into PTR22583_DUP_TBPL_KEY(tbom_part_list_key, min_tbom_key, site_num) ");
        stepTwoSQL
                .append("select tbom_part_list_key, min(tbom_key), site_num from TBOM_PART_LIST ");
        stepTwoSQL
                .append("group BY tbom_part_list_key, site_num ");
        // Grouping by key and site means the same key on two different sites is not a duplicate;
        // only repeats within one site are listed.
        stepTwoSQL.append("having count(*)>=2");

        dbc.execute(stepTwoSQL.toString());

        dbc.execute("create index PTR22583_DUP_TBPL_KEY_IDX on PTR22583_DUP_TBPL_KEY ( tbom_part_list_key )");

        // Ordered by site then key, so each site's duplicates are repaired together in ascending
        // key order.
        return dbc.executeQuery("select tbom_part_list_key, min_tbom_key, site_num from PTR22583_DUP_TBPL_KEY order by 3, 1");
    }

    /**
     * Drop the PTR22583 duplicate TBPL key list.
     */
    private void dropDupTBPLKeyList()
            throws Exception
    {
        CommonHelperUtils.dropTableIfPresent(dbc,
                logger,
                "PTR22583_DUP_TBPL_KEY");
    }

    /**
     * Select the rows in the TBPL table that have the specified
     *      duplicate key value but not the lowest tbom_key value.
     *
     * @param tbplKey The TBOM_PART_LIST key value that needs to
     *      be changed.
     * @param lowestTBOMKey The TBOM_PART_LIST.tbom_key column value
     *      of the record that should NOT be changed.
     * @param siteNum The site_num value for the TBPL record.
     *
     * @return The statement that returns the rows which uniquely
     *      identify all of the TBOM_PART_LIST rows that SHOULD
     *      BE MODIFIED to correct the data problem from PTR22512.
     */
    private String selectBadTBPLRows(long tbplKey, long lowestTBOMKey, int siteNum)
    {
        String stem;
        StringBuffer rStem;

        stem = "select tbom_part_list_key, tbom_key, tobj_key, site_num from TBOM_PART_LIST where tbom_part_list_key = ";

        rStem = new StringBuffer(1024);

        rStem.append(stem);
        rStem.append(tbplKey);
        rStem.append(" and tbom_key <> ");
        rStem.append(lowestTBOMKey);

        rStem.append(" and site_num = ");
        rStem.append(siteNum);

        return rStem.toString();
    }
}
