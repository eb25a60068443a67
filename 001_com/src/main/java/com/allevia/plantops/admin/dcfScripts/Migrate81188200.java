package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

/**
 * Migration steps from 81.18 to 82.00 version.
 */
public abstract class Migrate81188200 extends CommandFileHelper {
    /**
     * Migrate XFR_INTERVAL_ID table to get site_num and transaction pid.
     * 
     * @throws Exception on error
     */
    public void migrateXfrIntervalId() throws Exception {
        // 1. find all xfr_start_id from XFR_INTERVAL_ID
        int minId = 0;
        int maxId = 0;
        ResultSet resultSet = dbc.executeQuery("select count(*), min(xfr_start_id), max(xfr_start_id) from XFR_INTERVAL_ID");
        // On an empty table min and max stay 0, so the loop below runs once over [-1, 999) and
        // matches no rows.
        if (resultSet.next() && resultSet.getInt(1) > 0) {
            minId = resultSet.getInt(2);
            maxId = resultSet.getInt(3);
        }
        DBExecute.closeResultSet(resultSet);

        // 2. update site_num, xfr_insert_pid, xfr_update_pid by each 1000 xfr_start_id
        int siteNum = CommonHelperUtils.getSiteNumIfExists(dbc);
        int pid = CommonHelperUtils.getCurrentPid(dbc);
        // Starting at minId - 1 puts minId inside the first window; with ids 1 to 2500 the windows
        // are [0,1000), [1000,2000) and [2000,3000).
        for (int start = minId - 1; start <= maxId; start += 1000) {
            int end = start + 1000;
            StringBuffer updateStatement = new StringBuffer(256);
            updateStatement.append("update XFR_INTERVAL_ID set site_num = ");
            updateStatement.append(siteNum);
            updateStatement.append(", xfr_insert_pid = ");
            updateStatement.append(pid);
            updateStatement.append(", xfr_update_pid = ");
            updateStatement.append(pid);
            updateStatement.append(", trx_id = 'migrate81188200'");
            updateStatement.append(" where xfr_start_id >= ");
            updateStatement.append(start);
            updateStatement.append(" and xfr_start_id < ");
            updateStatement.append(end);
            logger.logDebug(StackTrace.make(this), updateStatement.toString());
            dbc.execute(updateStatement.toString());
            // Each window gets its own pid, one higher than the window before.
            pid++;
        }
    }

    /**
     * Migrates the AT row tables; the flag tells whether the public history is kept.
     * Vendor specific (sql / oracle).
     */
    public abstract void migrateATRowTables(String publicHistoryInd) throws Exception;

    /**
     * Drops and recreates the unique index idxName of tableName. Vendor specific.
     */
    public abstract void reCreateDIXU(String tableName, String idxName) throws Exception;
}
