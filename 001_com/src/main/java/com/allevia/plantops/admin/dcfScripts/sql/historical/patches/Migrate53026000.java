/*
 * Migrates data-collection, UDA and runtime audit tables to bigint keys, and copies checklist and
 * checklist audit rows from the TOBJ_CHECKLIST tables into the CHECKLIST_INSTANCE tables. Each
 * table-series step runs in an inner SqlRuntimeTableUtils subclass. For each table it drops
 * indexes and constraints, widens key columns to bigint only where they are not bigint already,
 * backfills a null xfr_update_pid from xfr_insert_pid, and rebuilds the indexes. The public
 * methods share only the connection and logger inherited from CommandFileHelper. Each checklist
 * item key is the checklist key times 100 plus the item order.
 */
package com.allevia.plantops.admin.dcfScripts.sql.historical.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;
import com.allevia.plantops.admin.dcfScripts.sql.MigrateUDATables53026000;
import com.allevia.plantops.admin.dcfScripts.sql.SqlRuntimeTableUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Migrate53026000 extends CommandFileHelper {
    public Migrate53026000() {
    }

    public void migrateDCTables() throws SQLException, Exception {
        MigrateDCTables mdc = new MigrateDCTables(dbc);
        mdc.process();
    }

    public void migrateUDATables() throws SQLException, Exception {
        MigrateUDATables53026000 muda = new MigrateUDATables53026000(dbc);
        muda.process();
    }

    public void migrateRuntimeAuditTables() throws SQLException, Exception {
        MigrateRuntimeAuditTables mrat = new MigrateRuntimeAuditTables(dbc);
        mrat.process();
    }

    /**
     * Public wrappers over CommonHelperUtils that pass in this script's connection and logger.
     */
    public void dropIndexesAndConstraints(String tableName) throws Exception {
        CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, tableName);
    }

    public void dropForeignKeys() throws Exception {
        CommonHelperUtils.dropForeignKeys(dbc, logger);
    }

    public void populateChecklistInstanceAuditTables() throws Exception {
        StringBuffer sql = new StringBuffer(4096);
        sql.append("INSERT into CHECKLIST_INSTANCE_A (audit_trx_id, audit_trx_time, ");
        sql.append("checklist_instance_key, site_num, object_key, route_key, route_step_name, ");
        sql.append("checklist_name, description, category, checkbox_count, data_item_count, ");
        sql.append("id_heading, description_heading, checkbox_1_heading, checkbox_2_heading, ");
        sql.append("data_1_heading, data_2_heading, data_3_heading, data_4_heading, ");
        sql.append("data_5_heading, comment_heading, user_name, xfr_insert_pid, xfr_update_pid, ");
        sql.append("creation_time, last_modified_time, object_type, trx_id, creator_key, ");
        sql.append("last_modifier_key) SELECT audit_trx_id, audit_trx_time, ");
        sql.append("tobj_checklist_key, site_num, tobj_key, route_key, route_step_name, ");
        sql.append("checklist_name, description, category, checkbox_count, data_item_count, ");
        sql.append("id_heading, description_heading, checkbox_1_heading, checkbox_2_heading, ");
        sql.append("data_1_heading, data_2_heading, data_3_heading, data_4_heading, ");
        sql.append("data_5_heading, comment_heading, user_name, xfr_insert_pid, xfr_update_pid, ");
        // Column names change on the way over: tobj_checklist_key becomes checklist_instance_key,
        // tobj_key becomes object_key and tobj_type becomes object_type. creator_key and
        // last_modifier_key are filled with null.
        sql.append("creation_time, last_modified_time, tobj_type, trx_id, null, null ");
        sql.append("FROM TOBJ_CHECKLIST_A");
        logger.logDebug(StackTrace.make(this), sql.toString());
        dbc.execute(sql.toString());
        // A new buffer is started so the second statement does not carry the first one's text.
        sql = new StringBuffer(4096);
        sql.append("INSERT into CHECKLIST_INSTANCE_ITEM_A (audit_trx_id, audit_trx_time, ");
        sql.append("checklist_instance_item_key, checklist_instance_key, object_key, ");
        sql.append("site_num, checklist_item, description, checkoff, dscomment, ");
        sql.append("data_name, item_order, data_1, data_2, data_3, data_4, data_5, ");
        sql.append("xfr_insert_pid, xfr_update_pid, object_type, trx_id, last_modified_time) ");
        sql.append("SELECT audit_trx_id, audit_trx_time, ");
        // Each item key is derived from its checklist: checklist 42 with item_order 3 gives 4203.
        // The keys of one checklist stay apart from the next checklist's keys only while
        // item_order lies between 0 and 99.
        sql.append("(tobj_checklist_key * 100) + item_order, tobj_checklist_key, tobj_key, ");
        sql.append("site_num, checklist_item, description, checkoff, dscomment, ");
        sql.append("data_name, item_order, data_1, data_2, data_3, data_4, data_5, ");
        sql.append("xfr_insert_pid, xfr_update_pid, tobj_type, trx_id, last_modified_time ");
        sql.append("FROM TOBJ_CHECKLIST_ITEM_A");
        logger.logDebug(StackTrace.make(this), sql.toString());
        dbc.execute(sql.toString());
    }

    public void migChecklistInstanceItem() throws Exception {
        StringBuffer sql = new StringBuffer(4096);
        sql.append("insert into CHECKLIST_INSTANCE_ITEM ( checklist_instance_item_key, ");
        sql.append("checklist_instance_key, object_key, site_num, checklist_item, ");
        sql.append("description, checkoff, dscomment, data_name, item_order, data_1, ");
        sql.append("data_2, data_3, data_4, data_5, xfr_insert_pid, xfr_update_pid, ");
        sql.append("object_type, trx_id, last_modified_time ) ");
        // Uses the same key formula as the audit copy above, so an item and its audit rows share
        // checklist_instance_item_key values.
        sql.append("select (tobj_checklist_key * 100) + item_order, ");
        sql.append("tobj_checklist_key, tobj_key, site_num, checklist_item, ");
        sql.append("description, checkoff, dscomment, data_name, item_order, data_1, ");
        sql.append("data_2, data_3, data_4, data_5, xfr_insert_pid, xfr_update_pid, ");
        sql.append("tobj_type, trx_id, last_modified_time ");
        sql.append("from TOBJ_CHECKLIST_ITEM ");
        // The order by makes rows go in by transfer insert PID, then by checklist, then by item
        // order.
        sql.append("order by xfr_insert_pid, tobj_checklist_key, item_order");
        logger.logDebug(StackTrace.make(this), sql.toString());
        dbc.execute(sql.toString());
    }

    public void dropIndexesOnAuditTables() throws Exception {
        StringBuffer sql = new StringBuffer(1024);
        // Each row comes back as "table.index", the form the drop index statement below takes.
        sql.append("select object_name(id) + '.' + name ");
        sql.append("from sysindexes ");
        sql.append("where id in ( ");
        // Only tables whose XFR_SCHEMA_OBJECT entry has an audit_type above 0 are searched, using
        // the audit table name that dsGetAuditTableName returns.
        sql.append("select object_id( [dbo].dsGetAuditTableName(object_name) ) from XFR_SCHEMA_OBJECT ");
        sql.append("where audit_type > 0 ");
        sql.append(")");
        // The DIX_ and DPK_ indexes named after each table are kept, as are indid 255 entries and
        // statistics, so only the other indexes are dropped.
        sql.append("and name <> 'DIX_' + object_name(id) ");
        sql.append("and name <> 'DPK_' + object_name(id) ");
        sql.append("and indid <> 255 ");
        sql.append("and indexproperty(id, name, 'IsStatistics') = 0");
        // The drops go through a second admin connection, opened with the same usage type and URL,
        // while dbc keeps the result set of index names open.
        DBConnectionAdmin dbcAdmin = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
        ResultSet rs = dbc.executeQuery(sql.toString());
        while (rs.next()) {
            dbcAdmin.execute("drop index " + rs.getString(1));
        }
        DBExecute.closeResultSet(rs);
        dbcAdmin.close();
    }

    class MigrateRuntimeAuditTables extends SqlRuntimeTableUtils {
        public MigrateRuntimeAuditTables(DBConnectionAdmin dbc) throws SQLException, Exception {
            super(dbc, RUNTIME_AUDITABLE_TABLE_SERIES);
        }

        protected void processTable(DBConnectionAdmin dbc, String tableName) throws SQLException, Exception {
            String tableAuditName;
            // A table with no audit table is skipped entirely.
            if ((tableAuditName = getAuditTableName(tableName)) == null) {
                return;
            }
            // Indexes and constraints come off first so that the alter column statements below can
            // change the key column types.
            CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, tableAuditName);
            // A "DA_" prefix on the audit table name marks a data-collection audit table; every
            // other name takes the UDA branch.
            if (tableAuditName.substring(0, 3).equals("DA_")) {
                //dc table
                String baseName = tableName.substring(3);
                // Each alter runs only when the column is not already bigint, so a repeated run
                // skips it.
                if (!isFieldTypeBigint(dbc, tableAuditName, "dc_instance_key")) {
                    StringBuffer sql = new StringBuffer("alter table ").append(
                            tableAuditName).append(" alter column dc_instance_key bigint not null");
                    logger.logDebug(StackTrace.make(this), sql.toString());
                    dbc.execute(sql.toString());
                }
                if (!isFieldTypeBigint(dbc, tableAuditName, "object_key")) {
                    StringBuffer sql = new StringBuffer("alter table ").append(
                            tableAuditName).append(" alter column object_key bigint null");
                    logger.logDebug(StackTrace.make(this), sql.toString());
                    dbc.execute(sql.toString());
                }
                rebuildDCSAuditTableIndexes(dbc, tableAuditName, baseName);
            } else {
                //uda table
                String baseName = tableName.substring(4);
                if (!isFieldTypeBigint(dbc, tableAuditName, "object_key")) {
                    StringBuffer sql = new StringBuffer("alter table ").append(
                            tableAuditName).append(" alter column object_key bigint not null");
                    logger.logDebug(StackTrace.make(this), sql.toString());
                    dbc.execute(sql.toString());
                }
                if (!isFieldTypeBigint(dbc, tableAuditName, "last_modifier_key")) {
                    StringBuffer sql = new StringBuffer("alter table ").append(
                            tableAuditName).append(" alter column last_modifier_key bigint not null");
                    logger.logDebug(StackTrace.make(this), sql.toString());
                    dbc.execute(sql.toString());
                }
                rebuildUDAAuditTableIndexes(dbc, baseName, tableAuditName);
            }
            // Runs for both branches after the indexes are rebuilt, filling xfr_update_pid from
            // xfr_insert_pid wherever it is null.
            StringBuffer sql = new StringBuffer("update ").append(
                    tableAuditName).append(" set xfr_update_pid = xfr_insert_pid where xfr_update_pid is null");
            dbc.execute(sql.toString());
        }
    }

    class MigrateDCTables extends SqlRuntimeTableUtils {
        MigrateDCTables(DBConnectionAdmin dbc) throws SQLException, Exception {
            super(dbc, DCS_TABLE_SERIES);
        }

        /**
         * Same steps as the runtime audit migration, but applied to the data-collection tables
         * themselves. Here the null xfr_update_pid backfill runs before the indexes are rebuilt.
         */
        protected void processTable(DBConnectionAdmin dbc, String tableName) throws SQLException, Exception {
            String baseName = tableName.substring(3);
            CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, tableName);
            if (!isFieldTypeBigint(dbc, tableName, "dc_instance_key")) {
                StringBuffer sql = new StringBuffer("alter table ").append(
                        tableName).append(" alter column dc_instance_key bigint not null");
                dbc.execute(sql.toString());
            }
            if (!isFieldTypeBigint(dbc, tableName, "object_key")) {
                StringBuffer sql = new StringBuffer("alter table ").append(
                        tableName).append(" alter column object_key bigint null");
                dbc.execute(sql.toString());
            }
            StringBuffer sql = new StringBuffer("update ").append(
                    tableName).append(" set xfr_update_pid = xfr_insert_pid where xfr_update_pid is null");
            dbc.execute(sql.toString());
            rebuildDCSTableIndexes(dbc, tableName, baseName);
        }
    }
}
