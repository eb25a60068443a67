/*
 * Runs database upgrade steps as a command-file helper, issuing SQL through the inherited
 * connection dbc and, for schema changes and per-row updates, through a second admin or duplicated
 * connection. preCommandScript runs the inherited pre-tasks and then normalizes part-list status
 * values. Each other public method is a separate step: raising sequence row 2 above existing user
 * keys, rebuilding RESOURCE_STEP and RESOURCE_STEP_A from mig_ staging tables with generated keys,
 * filling unit-of-measure defaults, and clearing placeholder container values.
 * populateResourceStepAudit reads RESOURCE_STEP as populateResourceStep leaves it, so it must run
 * after that method.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

public class Migrate71008000Base extends CommandFileHelper {

    /**
     * Number of queued updates that fixLotContainerAttributes sends per batch; any remaining
     * partial batch is sent after its loop.
     */
    private static final int BATCH_SIZE = 500;

    @Override
    public void preCommandScript() throws Exception {
        //We need to always perform these preCommandScript tasks prior to
        // running the commands of the upgrade, so call the appropriate super method:
        super.preCommandScript();
        // Runs after the inherited pre-tasks and before any upgrade command, so later commands see
        // only the 'Deleted' spelling.
        fixOldVersionBadData();
    }

    private void fixOldVersionBadData() throws Exception {
        //Normalizes lower-case 'deleted' status values of TBOM_PART_LIST
        // entries left by older versions.

        dbc.execute(" update TBOM_PART_LIST set status = 'Deleted' WHERE status = 'deleted' ");
    }

    /**
     * Moves sequence row 2 above every APP_USER_GROUP_LIST user_key by adding the gap plus one.
     * For example, a max user_key of 120 and a sequence of 100 add 21, giving 121, while a
     * sequence of 150 is left alone. On an empty table max() is NULL, which getLong reads as 0.
     */
    public void adjustRuntimeSequenceForAUGL() throws Exception {
        long maxUserKey, seqNumber;
        ResultSet rs;

        rs = dbc.executeQuery("select max(user_key) from APP_USER_GROUP_LIST");
        if(rs.next()) {
            maxUserKey = rs.getLong(1);
        } else {
            throw new Exception("Problems fetching max(user_key).");
        }
        DBExecute.closeResultSet(rs);

        rs = dbc.executeQuery("select sequence_number from ALLEVIA_SEQUENCE where seq_num_id = 2");
        if(rs.next()) {
            seqNumber = rs.getLong(1);
            DBExecute.closeResultSet(rs);
            // Equality also triggers the bump, so afterwards the sequence is strictly greater than
            // maxUserKey.
            if(maxUserKey >= seqNumber) {
                dbc.execute("update ALLEVIA_SEQUENCE set sequence_number = sequence_number + " +
                        Long.toString(maxUserKey - seqNumber + 1L) + " where seq_num_id = 2");
            }
        } else {
            throw new Exception("Problems fetching runtime sequence.");
        }
    }

    /**
     * Copies mig_RESOURCE_STEP into RESOURCE_STEP with generated resource_step_key values, drops
     * the staging table, then replaces old step numbers in RESOURCE_ARC and RESOURCE_QUEUE_LINK
     * with the new keys. The admin connection is opened with the same usage type and URL as dbc
     * and is closed at the end.
     */
    public void populateResourceStep() throws Exception {

        DBConnectionAdmin dbca;
        StringBuffer sbAlter, sbSelect;
        ResultSet rs;
        // lastPk and lastSiteNum identify the current route/site group; lastMaxPk tracks the
        // largest generated key and stays -1 if the staging table is empty.
        long pk, lastPk = -1L, lastMaxPk = -1L;
        // Position within the current group; it is reset to 0 on a group change and incremented
        // before each key is built.
        long keyBlocker = 0L;
        int siteNum, lastSiteNum = -1, rStep, lastResourceStep = -1;

        dbca = DBConnectionFactory.openAdminConnection(dbc
                .getDbUsageType(), dbc.getDbUrl());

        /* Step 1. We add new PK column (bigint, 19) to record table */
        sbAlter = null;
        // Only SQL Server and Oracle syntax is provided; any other server stops the migration
        // before any table is changed.
        if (dbc.isSQLServer()) {
            sbAlter = new StringBuffer(
                    "alter table mig_RESOURCE_STEP add new_pk bigint null");
        } else if (dbc.isOracleServer()) {
            sbAlter = new StringBuffer(
                    "alter table mig_RESOURCE_STEP add ( new_pk NUMBER(19, 0) null )");
        } else {
            throw new Exception("Unknown DB Server");
        }
        dbca.execute(sbAlter.toString());

        /*
         * Step 2. We need to generate Primary Keys
         */
        sbSelect = new StringBuffer(
                "select resource_route_key, resource_step, site_num");
        sbSelect.append(" from mig_RESOURCE_STEP");
        // Sorting by site, then route key, then step keeps each route/site group contiguous, which
        // the counter reset below depends on, and numbers steps in ascending order.
        sbSelect.append(" order by 3, 1, 2");

        rs = dbc.executeQuery(sbSelect.toString());
        while (rs.next()) {
            long resource_route_key = rs.getLong(1);
            rStep = rs.getInt(2);
            siteNum = rs.getInt(3);
            // A change in either the route key or the site starts a new group.
            if (resource_route_key != lastPk || siteNum != lastSiteNum) {
                keyBlocker = 0L;
                lastPk = resource_route_key;
                lastSiteNum = siteNum;
            }
            keyBlocker++;
            // Key is the route key times 100 plus the position: route 7 at site 1 with steps 10,
            // 20 and 30 gets 701, 702 and 703.
            pk = resource_route_key * 100 + keyBlocker;
            lastMaxPk = Math.max(lastMaxPk, pk);
            StringBuffer upSql = new StringBuffer(
                    "update mig_RESOURCE_STEP set new_pk = ");
            upSql.append(pk);
            upSql.append(" where resource_route_key = ");
            upSql.append(resource_route_key);
            upSql.append(" and resource_step = ");
            upSql.append(rStep);
            upSql.append(" and site_num = ");
            upSql.append(siteNum);
            dbca.execute(upSql.toString());
        }
        DBExecute.closeResultSet(rs);

        /*
         * Step 3. Copy all records into new table
         */
        StringBuffer sbInsertNew = new StringBuffer(
                "insert into RESOURCE_STEP ( resource_step_key, ");
        sbInsertNew.append("allow_finish, allow_new_start, allow_processing, border_flag, ");
        sbInsertNew.append("category, dcs_list_key, description, enforcement, failure, ");
        sbInsertNew.append("form_key, inst_list_key, label_width, last_modified_time, ");
        sbInsertNew.append("pixel_x, pixel_y, reasons, repair, resource_condition_key, ");
        sbInsertNew.append("resource_route_key, resource_step, resource_step_name, site_num, ");
        sbInsertNew.append("trx_id, uda_0, uda_1, uda_2, uda_3, uda_4, ");
        sbInsertNew.append("xfr_insert_pid, xfr_update_pid ) ");
        sbInsertNew.append("select new_pk, ");
        sbInsertNew.append("allow_finish, allow_new_start, allow_processing, border_flag, ");
        sbInsertNew.append("category, dcs_list_key, description, enforcement, failure, ");
        sbInsertNew.append("form_key, inst_list_key, label_width, last_modified_time, ");
        sbInsertNew.append("pixel_x, pixel_y, reasons, repair, resource_condition_key, ");
        sbInsertNew.append("resource_route_key, resource_step, resource_step_name, site_num, ");
        sbInsertNew.append("trx_id, uda_0, uda_1, uda_2, uda_3, uda_4, ");
        sbInsertNew.append("xfr_insert_pid, xfr_update_pid ");
        sbInsertNew.append("from mig_RESOURCE_STEP");
        // new_pk becomes resource_step_key and every other column is copied unchanged; this has to
        // precede the drop below, which removes the staging data.
        dbc.execute(sbInsertNew.toString());

        /*
         * Step 4.Drop table mig_RESOURCE_STEP with old data
         */
        sbAlter = new StringBuffer("drop table mig_RESOURCE_STEP");
        dbca.execute(sbAlter.toString());

        /*
         * Step 5. make up ResourceArc and ResourceQueueLink
         */
        StringBuffer sbResStep = new StringBuffer(
                "select resource_step_key, resource_route_key, resource_step, site_num");
        sbResStep.append(" from RESOURCE_STEP");

        // In the copied rows resource_step still holds the old step number, which the two updates
        // match on to write the new key into the referencing tables.
        rs = dbc.executeQuery(sbResStep.toString());
        while (rs.next()) {
            long new_key = rs.getLong(1);
            long rrk = rs.getLong(2);
            rStep = rs.getInt(3);
            siteNum = rs.getInt(4);
            /*
             * Adjust ResourceArc
             */
            StringBuffer sb = new StringBuffer(
                    "update RESOURCE_ARC set from_resource_step = ");
            sb.append(new_key);
            sb.append(" where resource_route_key = ");
            sb.append(rrk);
            sb.append(" and from_resource_step = ");
            sb.append(rStep);
            sb.append(" and site_num = ");
            sb.append(siteNum);
            dbca.execute(sb.toString());
            sb = new StringBuffer(
                    "update RESOURCE_QUEUE_LINK set resource_step = ");
            sb.append(new_key);
            sb.append(" where resource_route_key = ");
            sb.append(rrk);
            sb.append(" and resource_step = ");
            sb.append(rStep);
            sb.append(" and site_num = ");
            sb.append(siteNum);
            dbca.execute(sb.toString());
        }
        DBExecute.closeResultSet(rs);

        /*
         * Step 6. if installation type is "Build time" we need to check
         * sequence
         */
        if (dbc.getDbUsageType() == IDBConfigConstants.DB_ACTIVE) {
            // The check runs only for the active usage type; other usage types leave sequence row
            // 2 untouched.
            long s = 0L;
            StringBuffer s1 = new StringBuffer(
                    "select sequence_number from ALLEVIA_SEQUENCE where seq_num_id = 2");
            ResultSet rsSeq = dbc.executeQuery(s1.toString());
            if (rsSeq.next()) {
                s = rsSeq.getLong(1);
            } else {
                throw new Exception("Problems selecting buildtime sequence value.");
            }
            DBExecute.closeResultSet(rsSeq);
            // The highest generated key must stay below the build-time sequence; it is set to one
            // past lastMaxPk so new keys start after the generated ones. lastMaxPk is the largest
            // generated key.
            if (lastMaxPk >= s) {
                // we need to update it
                lastMaxPk++;
                // Example: a largest key of 703 with a sequence of 500 writes 704, and a sequence
                // of 800 is left alone. With no staged rows, lastMaxPk stays -1 and a non-negative
                // sequence is not changed.
                StringBuffer s2 = new StringBuffer(
                        "update ALLEVIA_SEQUENCE set sequence_number = ");
                s2.append(lastMaxPk);
                s2.append(" where seq_num_id = 2");
                dbc.execute(s2.toString());
            }
        }
        dbca.close();
    }


    /**
     * Copies mig_RESOURCE_STEP_A into RESOURCE_STEP_A, giving each audit row the resource_step_key
     * of the current step with the same route, step and site. It then rewrites step references in
     * the audit arc and queue-link tables and in both step tables. It relies on
     * RESOURCE_STEP.resource_step still holding old step numbers and overwrites them in its last
     * step.
     */
    public void populateResourceStepAudit() throws Exception {
        DBConnectionAdmin dbca;
        StringBuffer sb, sbResStep;
        ResultSet rs1;

        dbca = DBConnectionFactory.openAdminConnection(dbc
                .getDbUsageType(), dbc.getDbUrl());
        /* Step 1. We add new PK column (bigint, 19) to record table */
        sb = null;
        if (dbc.isSQLServer()) {
            sb = new StringBuffer(
                    "alter table mig_RESOURCE_STEP_A add new_pk bigint null");
        } else if (dbc.isOracleServer()) {
            sb = new StringBuffer(
                    "alter table mig_RESOURCE_STEP_A add ( new_pk NUMBER(19, 0) null )");
        } else {
            throw new Exception("Unknown DB Server");
        }
        dbc.execute(sb.toString());

        /*
         * Step 2. make new non unique index
         */
        StringBuffer indx = new StringBuffer(
                "create index dix_mrsa on mig_RESOURCE_STEP_A ( resource_route_key, resource_step, site_num )");
        // Non-unique index on the triple that the per-row updates of the next two steps filter on,
        // since audit rows can repeat a triple.
        dbc.execute(indx.toString());

        /*
         * Step 3. make new_pk
         */
        StringBuffer sa = new StringBuffer(
                "select resource_step_key, resource_route_key, resource_step, site_num from RESOURCE_STEP");

        // Each current step's key is written onto every audit row with the same route, step and
        // site.
        rs1 = dbc.executeQuery(sa.toString());
        while (rs1.next()) {
            sb = new StringBuffer("update mig_RESOURCE_STEP_A set new_pk = ");
            sb.append(rs1.getLong(1));
            sb.append(" where resource_route_key = ");
            sb.append(rs1.getLong(2));
            sb.append(" and resource_step = ");
            sb.append(rs1.getInt(3));
            sb.append(" and site_num = ");
            sb.append(rs1.getInt(4));
            dbca.execute(sb.toString());
        }
        DBExecute.closeResultSet(rs1);

        /*
         * Step 4. fill up all empty RESOURCE_STEP_KEY
         */
        StringBuffer s0 = new StringBuffer(
                "select distinct resource_route_key, resource_step, site_num");
        s0.append(" from mig_RESOURCE_STEP_A where new_pk is null");
        rs1 = dbc.executeQuery(s0.toString());
        // Audit rows whose triple has no current step get keys counting down from -1, one per
        // distinct triple. For example, two deleted steps get -1 and -2, and all audit rows of
        // each step share its key.
        int nextPk = -1;
        while (rs1.next()) {
            sb = new StringBuffer("update mig_RESOURCE_STEP_A set new_pk = ");
            sb.append(nextPk--);
            sb.append(" where resource_route_key = ");
            sb.append(rs1.getLong(1));
            sb.append(" and resource_step = ");
            sb.append(rs1.getInt(2));
            sb.append(" and site_num = ");
            sb.append(rs1.getInt(3));
            dbca.execute(sb.toString());
        }
        DBExecute.closeResultSet(rs1);

        /*
         * Step 5. Copy all records into new table
         */
        StringBuffer sbInsertNew = new StringBuffer(
                "insert into RESOURCE_STEP_A ( audit_trx_id, audit_trx_time,  resource_step_key, ");
        sbInsertNew.append("allow_finish, allow_new_start, allow_processing, border_flag, ");
        sbInsertNew.append("category, dcs_list_key, description, enforcement, failure, ");
        sbInsertNew.append("form_key, inst_list_key, label_width, last_modified_time, ");
        sbInsertNew.append("pixel_x, pixel_y, reasons, repair, resource_condition_key, ");
        sbInsertNew.append("resource_route_key, resource_step, resource_step_name, site_num, ");
        sbInsertNew.append("trx_id, uda_0, uda_1, uda_2, uda_3, uda_4, ");
        sbInsertNew.append("xfr_insert_pid, xfr_update_pid ) ");
        sbInsertNew.append("select audit_trx_id, audit_trx_time, new_pk, ");
        sbInsertNew.append("allow_finish, allow_new_start, allow_processing, border_flag, ");
        sbInsertNew.append("category, dcs_list_key, description, enforcement, failure, ");
        sbInsertNew.append("form_key, inst_list_key, label_width, last_modified_time, ");
        sbInsertNew.append("pixel_x, pixel_y, reasons, repair, resource_condition_key, ");
        sbInsertNew.append("resource_route_key, resource_step, resource_step_name, site_num, ");
        sbInsertNew.append("trx_id, uda_0, uda_1, uda_2, uda_3, uda_4, ");
        sbInsertNew.append("xfr_insert_pid, xfr_update_pid ");
        sbInsertNew.append("from mig_RESOURCE_STEP_A");
        // Audit transaction id and time are carried over, and new_pk again becomes
        // resource_step_key.
        dbc.execute(sbInsertNew.toString());

        /*
         * Step 6. make up ResourceArc and ResourceStep
         */
        long new_key;
        int rStep;
        long rrk;
        int siteNum;
        StringBuffer ss = new StringBuffer(
                "select resource_step_key, resource_route_key, resource_step, site_num");
        ss.append(" from RESOURCE_STEP_A");
        ss.append(" union ");
        ss.append("select resource_step_key, resource_route_key, resource_step, site_num");
        ss.append(" from RESOURCE_STEP");
        // The union adds steps that exist only in the audit table, including those with negative
        // keys, and yields a quadruple found in both tables only once.
        rs1 = dbc.executeQuery(ss.toString());
        while (rs1.next()) {
            new_key = rs1.getLong(1);
            rrk = rs1.getLong(2);
            rStep = rs1.getInt(3);
            siteNum = rs1.getInt(4);
            /*
             * 1. adjust ResourceArcA
             */
            StringBuffer sb2 = new StringBuffer(
                    "update RESOURCE_ARC_A set from_resource_step = ");
            sb2.append(new_key);
            sb2.append(" where resource_route_key = ");
            sb2.append(rrk);
            sb2.append(" and from_resource_step = ");
            sb2.append(rStep);
            sb2.append(" and site_num = ");
            sb2.append(siteNum);
            dbca.execute(sb2.toString());
            /*
             * 2. adjust RESOURCE_QUEUE_LINK_A
             */
            StringBuffer sbQueue = new StringBuffer(
                    "update RESOURCE_QUEUE_LINK_A set resource_step = ");
            sbQueue.append(new_key);
            sbQueue.append(" where resource_route_key = ");
            sbQueue.append(rrk);
            sbQueue.append(" and resource_step = ");
            sbQueue.append(rStep);
            sbQueue.append(" and site_num = ");
            sbQueue.append(siteNum);
            dbca.execute(sbQueue.toString());
            /*
             * 3.Adjust resource_step_a
             */
            StringBuffer sbq = new StringBuffer(
                    "update RESOURCE_STEP_A set resource_step = ");
            sbq.append(new_key);
            sbq.append(" where resource_route_key = ");
            sbq.append(rrk);
            sbq.append(" and resource_step = ");
            sbq.append(rStep);
            sbq.append(" and site_num = ");
            sbq.append(siteNum);
            dbca.execute(sbq.toString());
            /*
             * 4. Adjust resource_step
             */
            StringBuffer sbr = new StringBuffer(
                    "update RESOURCE_STEP set resource_step = ");
            sbr.append(new_key);
            sbr.append(" where resource_route_key = ");
            sbr.append(rrk);
            sbr.append(" and resource_step = ");
            sbr.append(rStep);
            sbr.append(" and site_num = ");
            sbr.append(siteNum);
            // After these updates resource_step equals resource_step_key in both step tables, so
            // the old step numbers that populateResourceStep matched on are gone.
            dbca.execute(sbr.toString());
        }
        DBExecute.closeResultSet(rs1);
        dbca.close();
    }
   
    /**
     * Both populate steps hand the inherited connection to a defaults helper and call its populate
     * method.
     */
    public void populateUnitOfMeasure() throws Exception {
        UnitOfMeasureDefaults gen = new UnitOfMeasureDefaults(dbc);
        gen.populate();
    }

    public void populateUOMConversion() throws Exception {
        UOMConversionDefaults gen = new UOMConversionDefaults(dbc);
        gen.populate();
    }

    /**
     * On rows with a negative container_key whose container_name is the literal text 'null', sets
     * container_name and container_type to SQL NULL.
     */
    public void fixLotContainerAttributes() throws Exception {
        DBConnectionAdmin dbca;
        StringBuffer sb = null;
        long lot_key = 0;
        long tobj_stat_key = 0;
        int siteNum = 0;
        int n = 0;

        // Updates are queued on the connection from dbc.dup() while the select's result set stays
        // open on dbc.
        dbca = dbc.dup();
        sb = new StringBuffer(256);
        sb.append("select lot_key, tobj_status_key ");

        // Site number is only selected for DB usage type 2.

        if (dbc.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL) {
            sb.append(", site_num ");
        }
        sb.append("from LOT_FLOW_TRACKING where container_key < 0 and container_name = 'null'");

        ResultSet rs = dbc.executeQuery(sb.toString());
        while (rs.next()) {
            lot_key = rs.getLong(1);
            tobj_stat_key = rs.getLong(2);
            // The same usage-type test guards reading column 3 and adding the site filter, keeping
            // both in step with the select built above.
            if (dbc.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL) {
                siteNum = rs.getInt(3);
            }
            // Reuses the select's buffer; that query has already been sent, so its text is no
            // longer needed.
            sb.setLength(0);
            sb.append("update LOT_FLOW_TRACKING set container_name = null, ");
            sb.append("container_type = null ");
            sb.append("where lot_key = ").append(lot_key);
            sb.append(" and tobj_status_key = ").append(tobj_stat_key);
            if (dbc.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL) {
                sb.append(" and site_num = ").append(siteNum);
            }
            dbca.batchUpdateStmt(sb.toString());
            n++;
            // Sends the queue every 500 updates: 1,234 rows flush at 500 and 1,000, and the call
            // after the loop sends the last 234.
            if (n % BATCH_SIZE == 0) {
                DBExecute.executeBatchStmts(dbca);
            }
        }
        DBExecute.executeBatchStmts(dbca);
        DBExecute.closeResultSet(rs);
    }
}
