package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBConverter;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.common.utility.VersioningRulesCheckingUtil;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * PS 80.08 to 81.00 migration Scripts.
 * 
 * 
 */
public class Migrate80088100 extends CommandFileHelper {

    /**
     * transaction id for migration scripts.
     */
    private static final String TRX_ID = "PART + PBOM Migration";

    /**
     * Default versioning fsm config item key.
     */
    private long fsmConfigItemKey;

    /**
     * Default versioning fsm key.
     */
    private long fsmKey;

    /**
     * default initial state key.
     */
    private long stateKey;

    /**
     * default site num for object state default data.
     */
    private int siteNum;

    /**
     * default process id for object state default data.
     */
    private int pid;

    /**
     * state name for default object state.
     */
    private String stateName;

    /**
     * object type.
     */
    private int objectType;

    /**
     * admin user name.
     */
    private String adminName;

    /**
     * default sequence value used by both object state and object state
     * history.
     */
    private static long defaultSeqVal = -1;

    /**
     * Ensure config repository for versioning wf/state/FSM is in default
     * config.
     * 
     * @throws Exception
     */
    public void ensureFlexibleStateModelDefaultConfiguration() throws Exception {
        FlexibleStateModelDefaultConfig config = new FlexibleStateModelDefaultConfig(dbc);
        config.process();
    }

    /**
     * Ensure the config repository for Part & Bom state models exist.
     * 
     * @throws Exception
     */
    public void installPartAndBomCompatibilityFSM() throws Exception {
        FlexibleStateModelDefaultConfig config = new FlexibleStateModelDefaultConfig(dbc);
        config.installPartAndBomCompatibilityFSM();
    }

    /**
     * Update Part extended revision to be same as part revision.
     * 
     * @param tableName table name
     * @param keyName key name
     * @param partitionNumStr numeric string value of partition number for
     *            combined database
     * @throws Exception
     */
    public void setPartExtendedRevision(String tableName, String keyName, String partitionNumStr) throws Exception {
        // partitionNumStr must parse as an int; a non-numeric value throws NumberFormatException
        // before any connection is opened.
        int partitionNum = Integer.valueOf(partitionNumStr).intValue();
        StringBuffer buf = new StringBuffer(1024);
        buf.append("update ");
        buf.append(tableName);
        buf.append(" set part_ext_revision = part_revision ");

        // Uses its own admin connection rather than dbc, and closes it once the update helper
        // returns.
        DBConnectionAdmin dbConnectionAdmin = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(),
                dbc.getDbUrl());
        // general helper for HA supported procedure
        CommonHelperUtils.executeHAUpdate(dbConnectionAdmin, logger, buf.toString(), tableName, keyName, partitionNum);
        dbConnectionAdmin.close();
    }

    /**
     * Insert required object state information to both object state and object
     * state history table for part.
     * 
     * @param batchSize batch size for object state insertion
     * @throws Exception
     */
    public void installPartObjectStateInfo(String batchSize) throws Exception {
        // objectType must be set before the shared installer runs, because the FSM lookup query
        // and every inserted row read it.
        this.objectType = 21;
        installObjectStateInfo(batchSize, "select part_key, part_number, part_revision, part_ext_revision from PART");
    }

    /**
     * Install object state information of the current object row to object
     * state and object state history table.
     * 
     * @param adminConn connection used for the batched inserts
     * @param rs result set positioned on the object row
     * @throws Exception
     */
    private void installObjectStateInfo(DBConnectionAdmin adminConn, ResultSet rs) throws Exception {
        // Column order is fixed by the select: 1 key, 2 name, 3 revision, 4 extended revision.
        long objectKey = rs.getLong(1);
        // The history row is built first so its key can be stored in the object state row that
        // points to it.
        long objectStateHistoryKey = insertObjectStateHistory(adminConn, objectKey, rs.getString(2), rs.getString(3), rs
                .getString(4));
        insertObjectState(adminConn, objectKey, objectStateHistoryKey);
    }

    /**
     * Insert one object state into object state table.
     * 
     * @param objectKey object key
     * @param historyKey object state history key
     * @throws Exception
     */
    private void insertObjectState(DBConnectionAdmin adminConn, long objectKey, long historyKey) throws Exception {
        // generate object state record
        StringBuffer buf = new StringBuffer(1024);
        buf.append("insert into OBJECT_STATE ( ");
        buf.append("object_state_key, ");
        buf.append("site_num, ");
        buf.append("object_key, ");
        buf.append("object_type, ");
        buf.append("fsm_config_item_key, ");
        buf.append("fsm_key, ");
        buf.append("state_key, ");
        buf.append("entry_time, ");
        buf.append("object_state_history_key, ");
        buf.append("xfr_insert_pid, ");
        buf.append("xfr_update_pid, ");
        buf.append("trx_id, ");
        buf.append("last_modified_time ");
        buf.append(")");

        buf.append(" values (");
        // Draws from the same in-memory counter as the history key, so the two keys of one object
        // are never equal.
        buf.append(getNextDefaultSequenceValue());
        buf.append(", ");
        buf.append(siteNum);
        buf.append(", ");
        buf.append(objectKey);
        buf.append(", ");
        buf.append(objectType);
        buf.append(", ");
        buf.append(fsmConfigItemKey);
        buf.append(", ");
        buf.append(fsmKey);
        buf.append(", ");
        buf.append(stateKey);
        buf.append(", ");
        // The SQL Server and Oracle current-time functions differ; the timestamp is taken by the
        // database when the batch runs.
        buf.append(dbc.isSQLServer() ? "getdate()" : "sysdate");
        buf.append(", ");
        buf.append(historyKey);
        buf.append(", ");
        buf.append(pid);
        buf.append(", ");
        buf.append(pid);
        buf.append(", ");
        buf.append("'" + TRX_ID + "'");
        buf.append(", ");
        buf.append(dbc.isSQLServer() ? "getdate()" : "sysdate");
        buf.append(")");

        // Only queued; nothing reaches the database until the caller executes the batch.
        adminConn.batchUpdateStmt(buf.toString());
    }

    /**
     * Insert one default History record into history tablbe.
     * 
     * @param objectKey object key
     * @param name name of dependency holder
     * @param revision object revision
     * @param extRevision object extended revision
     * @return the object state history key
     * @throws Exception
     */
    private long insertObjectStateHistory(DBConnectionAdmin adminConn, long objectKey, String name, String revision,
            String extRevision) throws Exception {
        long historyKey = getNextDefaultSequenceValue();

        StringBuffer buf = new StringBuffer(1024);
        buf.append("insert into OBJECT_STATE_HISTORY (");
        buf.append("object_state_history_key, ");
        buf.append("site_num, ");
        buf.append("object_key, ");
        buf.append("object_name, ");
        buf.append("object_type, ");
        buf.append("fsm_key, ");
        buf.append("transition_key, ");
        buf.append("state_key, ");
        buf.append("state_name, ");
        buf.append("fsm_config_item_key, ");
        buf.append("fsm_relationship_name, ");
        buf.append("entry_time, ");
        buf.append("entry_user_name, ");
        buf.append("prev_history_key, ");
        buf.append("next_history_key, ");
        buf.append("xfr_insert_pid, ");
        buf.append("xfr_update_pid, ");
        buf.append("trx_id, ");
        buf.append("last_modified_time, ");
        buf.append("revision, ");
        buf.append("ext_revision ");
        buf.append(")");

        buf.append(" values (");
        buf.append(historyKey);
        buf.append(", ");
        buf.append(siteNum);
        buf.append(", ");
        buf.append(objectKey);
        buf.append(", ");
        buf.append(DBConverter.toDBString(name, adminConn.getServerType()));
        buf.append(", ");
        buf.append(objectType);
        buf.append(", ");
        buf.append(fsmKey);
        buf.append(", ");
        // -1 as transition key because the object enters its initial state without a transition.
        buf.append(-1);
        buf.append(", ");
        buf.append(stateKey);
        buf.append(", ");
        buf.append(DBConverter.toDBString(stateName, adminConn.getServerType()));
        buf.append(", ");
        buf.append(fsmConfigItemKey);
        buf.append(", ");
        buf.append("'" + VersioningRulesCheckingUtil.VERSIONING_RESERVED_RELATIONSHIP_NAME + "'");
        buf.append(", ");
        buf.append(dbc.isSQLServer() ? "getdate()" : "sysdate");
        buf.append(", ");
        buf.append(DBConverter.toDBString(adminName, adminConn.getServerType()));
        buf.append(", ");
        // 0 for both links marks this as the only history entry of the object.
        buf.append("0, 0"); // pre and next key
        buf.append(", ");
        buf.append(pid);
        buf.append(", ");
        buf.append(pid);
        buf.append(", ");
        buf.append("'" + TRX_ID + "'");
        buf.append(", ");
        buf.append(dbc.isSQLServer() ? "getdate()" : "sysdate");
        buf.append(", ");
        buf.append(DBConverter.toDBString(revision, adminConn.getServerType()));
        buf.append(", ");
        buf.append(DBConverter.toDBString(extRevision, adminConn.getServerType()));
        buf.append(")");

        adminConn.batchUpdateStmt(buf.toString());

        return historyKey;
    }

    /**
     * Get next default sequence value.
     * 
     * @return next default sequence value
     */
    private long getNextDefaultSequenceValue() throws Exception {
        // The counter is static, so it outlives one run: the first call reads ALLEVIA_SEQUENCE,
        // and later calls, even from a second install run, continue in memory without rereading.
        if (defaultSeqVal < 0) {
            // first time
            ResultSet rs = dbc.executeQuery("select sequence_number from ALLEVIA_SEQUENCE where seq_num_id = 0");
            if (rs.next()) {
                defaultSeqVal = rs.getLong(1);
            } else {
                throw new Exception("Unable to get default sequence value.");
            }
            DBExecute.closeResultSet(rs);
            // The stored value is skipped before the first use; with a stored 500 the first key
            // returned is 502.
            defaultSeqVal++;
        }

        defaultSeqVal++;
        return defaultSeqVal;
    }

    /**
     * Save default sequence value back after object/history insertion.
     * 
     * @throws Exception
     */
    private void saveDefaultSequenceValue() throws Exception {
        // Writes back one past the last key issued, so if 510 was the last key the table holds
        // 511. Nothing is written while no key has been drawn.
        if (defaultSeqVal > 0) {
            defaultSeqVal++;
            dbc.execute("update ALLEVIA_SEQUENCE set sequence_number = " + defaultSeqVal + " where seq_num_id = 0");
        }
    }

    /**
     * Install process bom object state information to both object state and
     * object state history table.
     * 
     * @param batchSize batch size for object state insertion
     * @throws Exception
     */
    public void installProcessBOMObjectStateInfo(String batchSize) throws Exception {
        this.objectType = 109;
        installObjectStateInfo(batchSize, "select bom_key, bom_name, bom_revision, bom_ext_revision from PROCESS_BOM");
    }

    /**
     * Install object state information to both object state and object state
     * history table.
     * 
     * @param existingObjinfoQuery query for selecting object information like
     *            part/bom
     * @param batchSize batch size for object state insertion
     * @throws Exception
     */
    private void installObjectStateInfo(String batchSize, String existingObjinfoQuery) throws Exception {
        // batchSize must parse to a positive int; 0 makes the modulo below throw
        // ArithmeticException.
        int commitCount = Integer.valueOf(batchSize).intValue();
        // Separate read and write connections keep the object cursor open while batches run on the
        // other connection.
        DBConnectionAdmin readConn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
        DBConnectionAdmin writeConn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());

        // Query fsm config items for part/bom versioning state model
        StringBuffer buf = new StringBuffer(1024);
        buf.append("select FSM_CONFIG_ITEM.fsm_config_item_key, ");
        buf.append("FSM_CONFIG_ITEM.fsm_key, ");
        buf.append("STATE.state_key, ");
        buf.append("STATE.site_num, ");
        buf.append("STATE.xfr_insert_pid, ");
        buf.append("STATE.state_name ");
        buf.append("from FSM_CONFIG_ITEM join FSM_CONFIG ");
        buf.append("on FSM_CONFIG_ITEM.fsm_config_key = FSM_CONFIG.fsm_config_key ");
        buf.append("join STATE ");
        buf.append("on FSM_CONFIG_ITEM.fsm_key = STATE.fsm_key ");
        buf.append("where FSM_CONFIG.object_type = ");
        buf.append(objectType);
        buf.append(" and FSM_CONFIG_ITEM.fsm_relationship_name = '");
        buf.append(VersioningRulesCheckingUtil.VERSIONING_RESERVED_RELATIONSHIP_NAME);
        buf.append("'");

        ResultSet rs = dbc.executeQuery(buf.toString());
        // Only the first matching row is used; every object gets the state, FSM and site from that
        // row.
        if (rs.next()) {
            fsmConfigItemKey = rs.getLong(1);
            fsmKey = rs.getLong(2);
            stateKey = rs.getLong(3);
            siteNum = rs.getInt(4);
            pid = rs.getInt(5);
            stateName = rs.getString(6);
        } else {
            throw new Exception("Unable to select versioning FSM configration");
        }
        DBExecute.closeResultSet(rs);

        // query user name
        long adminUserKey = CommonHelperUtils.getAdminUserKey(dbc);
        rs = dbc.executeQuery("select user_name from APP_USER where user_key = " + adminUserKey);
        if (rs.next()) {
            adminName = rs.getString(1);
        } else {
            throw new Exception("Unable to select admin user name.");
        }
        DBExecute.closeResultSet(rs);

        // Query existing object information
        ResultSet existingObjRS = readConn.executeQuery(existingObjinfoQuery);
        int count = 0;
        while (existingObjRS.next()) {
            installObjectStateInfo(writeConn, existingObjRS);
            // batch commit
            count++;
            // With a batch size of 100 and 250 objects, batches run after rows 100 and 200, and
            // the last 50 run after the loop.
            if ((count % commitCount) == 0) {
                DBExecute.executeBatchStmts(writeConn);
            }
        }

        // commit final batch
        DBExecute.executeBatchStmts(writeConn);

        DBExecute.closeResultSet(existingObjRS);
        writeConn.close();
        readConn.close();

        // save default sequence value
        saveDefaultSequenceValue();
    }

    /**
     * Repair the default route before create relationship.
     * 
     * @param tableName table name for join relationship
     * @param routeKeyName route key
     * @param routeNameName route name
     * @throws Exception
     */
    public void updateRouteKeyForTable(String tableName, String routeKeyName, String routeNameName) throws Exception {
        DBConnectionAdmin dbconn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
        // select potential duplicated route
        String selectSql = "SELECT DISTINCT route_name, site_num FROM ROUTE GROUP BY route_name, site_num HAVING COUNT(*) > 1";
        ResultSet rs = dbconn.executeQuery(selectSql);
        while (rs.next()) {
            String name = rs.getString(1);
            int siteNum = rs.getInt(2);
            // Duplicates not referenced by the table are skipped, leaving its rows untouched.
            if (isDuplicatedRouteUsed(tableName, routeNameName, name, siteNum, dbconn)) {
                updateRouteKeyByCreationTime(tableName, routeKeyName, routeNameName, name, siteNum, dbconn);
            }
        }
        DBExecute.closeResultSet(rs);
        dbconn.close();
    }

    /**
     * Check if the duplicated route is used.
     * @param tableName table name
     * @param routeNameName route name column name
     * @param dupRouteName duplicated route name
     * @param siteNum site num
     * @param dbconn database connection
     * @return <tt>true</tt> some duplicated route used
     * @throws Exception
     */
    private boolean isDuplicatedRouteUsed(String tableName, String routeNameName, String dupRouteName, int siteNum,
            DBConnectionAdmin dbconn) throws Exception {
        boolean isUsed = false;
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append("SELECT 1 FROM ");
        sqlBuf.append(tableName);
        sqlBuf.append(" WHERE ");
        sqlBuf.append(routeNameName);
        sqlBuf.append(" = ");
        sqlBuf.append(DBConverter.toDBString(dupRouteName, dbconn.getServerType()));
        sqlBuf.append(" AND site_num = ");
        sqlBuf.append(siteNum);

        ResultSet rs = dbconn.executeQuery(sqlBuf.toString());
        if (rs.next()) {
            isUsed = true;
        }
        DBExecute.closeResultSet(rs);
        return isUsed;
    }

    /**
     * Update the duplicated route based on the creation time of route.
     * @param tableName table name
     * @param routeKeyName route key column name
     * @param routeNameName route name column name
     * @param dupRouteName duplicated route name
     * @param siteNum site num
     * @param dbconn database connection
     * @throws Exception
     */
    private void updateRouteKeyByCreationTime(String tableName, String routeKeyName, String routeNameName,
            String dupRouteName, int siteNum, DBConnectionAdmin dbconn) throws Exception {
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append("SELECT route_key, creation_time ");
        sqlBuf.append(" FROM ROUTE WHERE route_name = ");
        sqlBuf.append(DBConverter.toDBString(dupRouteName, dbconn.getServerType()));
        sqlBuf.append(" AND site_num = ");
        sqlBuf.append(siteNum);
        // Ascending order makes each route's creation time the lower bound of the interval given
        // to it.
        sqlBuf.append(" ORDER BY creation_time ASC");

        ResultSet rs = dbconn.executeQuery(sqlBuf.toString());
        ArrayList listTimestamp = new ArrayList();
        // add all route and their creation time to array list
        ArrayList listRoutekey = new ArrayList();
        int icount = 0;
        while (rs.next()) {
            long routekey = rs.getLong(1);
            Calendar creationTime = DBConverter.timestampToCalendar(rs.getTimestamp(2), null);
            listRoutekey.add(new Long(routekey));
            listTimestamp.add(creationTime);
            icount++;
        }
        DBExecute.closeResultSet(rs);

        // the current time is the upper bound of the last interval
        listTimestamp.add(Calendar.getInstance());

        // update the table key to the proper value by creation time
        for (int i = 0; i < icount; i++) {
            long routekey = ((Long) listRoutekey.get(i)).longValue();
            Calendar creationTimeBefore = (Calendar) listTimestamp.get(i);
            Calendar creationTimeEnd = (Calendar) listTimestamp.get(i + 1);

            StringBuffer updateStmt = new StringBuffer();
            updateStmt.append("UPDATE ");
            updateStmt.append(tableName);
            updateStmt.append(" SET ");
            updateStmt.append(routeKeyName);
            updateStmt.append(" = ");
            updateStmt.append(routekey);
            updateStmt.append(" WHERE ");
            updateStmt.append(routeNameName);
            updateStmt.append(" = ");
            updateStmt.append(DBConverter.toDBString(dupRouteName, dbconn.getServerType()));
            updateStmt.append(" AND site_num = ");
            updateStmt.append(siteNum);
            updateStmt.append(" AND creation_time >= ");
            updateStmt.append(DBConverter.toDBString(creationTimeBefore, dbconn.getServerType()));
            updateStmt.append(" AND creation_time < ");
            updateStmt.append(DBConverter.toDBString(creationTimeEnd, dbconn.getServerType()));

            dbconn.execute(updateStmt.toString());
        }
    }
}
