package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

/**
 * Fix the LOT_FLOW_TRACKING container attributes of lots without
 *      a container whose container name holds the text 'null':
 *      their container_name and container_type are set to NULL.
 */
public class Migrate70017002
        extends CommandFileHelper
{
    private static final int BATCH_SIZE = 500;

    public Migrate70017002()
    {
        super();
    }

    @Override
    public void postCommandScript()
            throws Exception
    {
        super.postCommandScript();

        fixLotContainerAttributes();
    }

    /**
     * Updates the CONTAINER_NAME and CONTAINER_TYPE attributes to have null values
     *      if no container is involved with the lots. The lot rows are read first
     *      and the update statements are executed in batches.
     */
    public void fixLotContainerAttributes()
            throws Exception
    {
        long lotKey, tosKey;
        int curSite;
        int recsThisTime;

        lotKey = 0;
        tosKey = 0;
        curSite = 0;
        recsThisTime = 0;

        StringBuffer updSQL;

        // Updates are batched on a duplicate of the connection so the query's result-set stays
        // open on dbc while batches run.
        DBConnectionAdmin adminSet = dbc.dup();
        ResultSet rSet;

        /*
         * Build the search statement to choose the lots to process.
         */

        StringBuffer stmtStem = new StringBuffer(256);

        stmtStem.append("select lot_key, tobj_status_key ");
        // Usage type 2 keys rows by site as well, so site_num is read and added to the WHERE
        // clause only in that mode.
        if (dbc.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL)
        {
            stmtStem.append(", site_num ");
        }

        // Matches the literal text 'null', not SQL NULL; rows whose container_name is already NULL
        // are not selected.
        stmtStem.append("from LOT_FLOW_TRACKING where container_key < 0 and container_name = 'null'");

        rSet = dbc.executeQuery(stmtStem.toString());

        while (rSet.next() == true)
        {
            lotKey = rSet.getLong(1);
            tosKey = rSet.getLong(2);

            if (dbc.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL)
            {
                curSite = rSet.getInt(3);
            }

            /*
             * Set the attributes to the correct values for all
             * of the rows satisfying the original selection
             * criterion.
             */

            updSQL = new StringBuffer("update LOT_FLOW_TRACKING set container_name = null, ");
            updSQL.append("container_type = null ");
            updSQL.append("where lot_key = ");
            updSQL.append(lotKey);
            updSQL.append(" and tobj_status_key = ");
            updSQL.append(tosKey);

            if (dbc.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL)
            {
                updSQL.append(" and site_num = ");
                updSQL.append(curSite);
            }

            adminSet.batchUpdateStmt(updSQL.toString());

            ++recsThisTime;

            // Runs a batch every 500 rows; the final call after the loop flushes the remainder,
            // which is harmless when it is empty.
            if (recsThisTime % BATCH_SIZE == 0)
            {
                DBExecute.executeBatchStmts(adminSet);
            }
        }

        DBExecute.executeBatchStmts(adminSet);

        DBExecute.closeResultSet(rSet);
    }
}
