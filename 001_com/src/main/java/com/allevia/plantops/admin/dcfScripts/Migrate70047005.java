package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

/**
 * Fix the LOT_FLOW_TRACKING container attributes of lots that
 *      have no container (container_key negative or NULL):
 *
 *          container_key and container_sub_type are set to -1.
 */
public class Migrate70047005
        extends CommandFileHelper
{
    /**
     * One batch execution per BATCH_SIZE updates.
     */
    private static final int BATCH_SIZE = 500;

    public Migrate70047005()
    {
        super();
    }

    /**
     * Change the container-attributes of each LOT_FLOW_TRACKING
     *      record without an active container so that both the
     *      CK and CSK are -1.
     */
    public void repairLotContainerAttributes()
            throws Exception
    {
        long lotKey, tosKey;
        long containerKey;
        int siteNum, recsThisTime, containerSubType;
        boolean siteIsExplicit;

        lotKey = 0;
        tosKey = 0;
        containerKey = 0;
        siteNum = 0;
        containerSubType = 0;
        recsThisTime = 0;

        DBConnectionAdmin adminSet = dbc.dup();
        ResultSet rSet;
        StringBuffer updSQL;
        StringBuffer stmtStem;

        /**
         * Build the search statement to choose the lots to process.
         *      A NULL container_key is read as -2.
         */

        stmtStem = new StringBuffer(256);

        // site_num is always selected, but only used to narrow the update when usage type 2 keys
        // rows by site.
        siteIsExplicit = (dbc.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL);

        stmtStem.append("select ");
        stmtStem.append(dbc.getIsNullFunction());
        stmtStem.append("( container_key, -2 ), container_sub_type, lot_key, ");
        stmtStem.append("tobj_status_key, site_num ");

        stmtStem.append("from LOT_FLOW_TRACKING where ");
        stmtStem.append(dbc.getIsNullFunction());
        // Mapping NULL to -2 lets one test catch both negative and missing keys, and lets the loop
        // tell the two cases apart.
        stmtStem.append("( container_key, -2 ) < 0");

        rSet = dbc.executeQuery(stmtStem.toString());

        while (rSet.next() == true)
        {
            // containerSubType is only used as a placeholder and has no meaning

            containerKey = rSet.getLong(1);
            containerSubType = rSet.getInt(2);
            lotKey = rSet.getLong(3);
            tosKey = rSet.getLong(4);
            siteNum = rSet.getInt(5);

            // A key of -1 is already correct, so only the sub type is reset; -2 means NULL, so the
            // key is set to -1 as well.
            if (containerKey == -1L)
            {
                updSQL =
                        new StringBuffer("update LOT_FLOW_TRACKING set container_sub_type = -1 ");
            }
            else
            if (containerKey == -2L)
            {
                updSQL =
                        new StringBuffer("update LOT_FLOW_TRACKING set container_key = -1, "
                        + "container_sub_type = -1 ");
            }
            else
            {
                // Any other negative key stops the whole migration rather than being guessed at;
                // statements already executed in earlier batches are not undone here.
                throw new Exception("repairLotContainerAttributes: invalid container_key. lot_key=" +
                        lotKey);
            }

            updSQL.append("where lot_key = ");
            updSQL.append(lotKey);
            updSQL.append(" and tobj_status_key = ");
            updSQL.append(tosKey);
            if (siteIsExplicit == true)
            {
                updSQL.append(" and site_num = ");
                updSQL.append(siteNum);
            }

            adminSet.batchUpdateStmt(updSQL.toString());

            ++recsThisTime;

            if (recsThisTime % BATCH_SIZE == 0)
            {
                DBExecute.executeBatchStmts(adminSet);
            }
        }

        DBExecute.executeBatchStmts(adminSet);

        DBExecute.closeResultSet(rSet);
    }
}
