/*
 * Provides the steps of a schema migration, each run against the inherited dbc connection. Three
 * steps hand whole table groups to migrator classes that do their work in process(). Two hand
 * index, constraint and foreign key drops to CommonHelperUtils. Two copy checklist rows and their
 * audit rows from the TOBJ_CHECKLIST tables into the CHECKLIST_INSTANCE tables with insert-select
 * statements. The last drops extra indexes on audit tables through a separate admin connection.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.historical.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;
import com.allevia.plantops.admin.dcfScripts.oracle.MigrateDCTables53026000;
import com.allevia.plantops.admin.dcfScripts.oracle.MigrateRuntimeAuditTables53026000;
import com.allevia.plantops.admin.dcfScripts.oracle.MigrateUDATables53026000;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Migrate53026000 extends CommandFileHelper {

    /**
     * Migrate DC tables
     * 
     * @throws SQLException
     * @throws Exception
     */
    public void migrateDCTables() throws SQLException, Exception
    {
        // The migrator is built on the shared connection and does all of its work inside
        // process().
        MigrateDCTables53026000 migrator = new MigrateDCTables53026000(dbc);
        migrator.process();
    }

    /**
     * Migrate UDA tables
     * 
     * @throws SQLException
     * @throws Exception
     */
    public void migrateUDATables() throws SQLException, Exception
    {
        MigrateUDATables53026000 migrator = new MigrateUDATables53026000(dbc);
        migrator.process();
    }

    /**
     * Migrate runtime audit tables
     * 
     * @throws SQLException
     * @throws Exception
     */
    public void migrateRuntimeAuditTables() throws SQLException, Exception
    {
        MigrateRuntimeAuditTables53026000 migrator = new MigrateRuntimeAuditTables53026000(dbc);
        migrator.process();
    }

    /**
     * Drops the indexes and constraints on a given table.
     * 
     * @param tableName
     * @throws Exception
     */
    public void dropIndexesAndConstraints(String tableName) throws Exception
    {
        // Passes the logger along with the connection, so the helper can report what it drops.
        CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, tableName);
    }

    /**
     * Drops all foreign keys.
     * 
     * @throws Exception
     */
    public void dropForeignKeys() throws Exception 
    {
        CommonHelperUtils.dropForeignKeys(dbc, logger);
    }

    /**
     * Copy from TOBJ_CHECKLIST_ITEM to CHECKLIST_INSTANCE_ITEM
     * 
     * @throws Exception
     */
    public void migChecklistInstanceItem() throws Exception
    {
        StringBuffer sqlStmt = new StringBuffer(4096);

        sqlStmt.append("insert into /*+ APPEND */ CHECKLIST_INSTANCE_ITEM (");
        sqlStmt.append(" checklist_instance_item_key,");
        sqlStmt.append(" checklist_instance_key,");
        sqlStmt.append(" object_key,");
        sqlStmt.append(" site_num,");
        sqlStmt.append(" checklist_item,");
        sqlStmt.append(" description,");
        sqlStmt.append(" checkoff,");
        sqlStmt.append(" dscomment,");
        sqlStmt.append(" data_name,");
        sqlStmt.append(" item_order,");
        sqlStmt.append(" data_1,");
        sqlStmt.append(" data_2,");
        sqlStmt.append(" data_3,");
        sqlStmt.append(" data_4,");
        sqlStmt.append(" data_5,");
        sqlStmt.append(" xfr_insert_pid,");
        sqlStmt.append(" xfr_update_pid,");
        sqlStmt.append(" object_type,");
        sqlStmt.append(" trx_id,");
        sqlStmt.append(" last_modified_time");
        sqlStmt.append(" ) select");
        // The new item key is derived as checklist key times 100 plus item_order. For example, key
        // 57 with item_order 3 gives 5703. Keys stay distinct only while item_order is between 0
        // and 99: key 57 with order 100 gives 5800, the same as key 58 with order 0.
        sqlStmt.append(" (tobj_checklist_key * 100) + item_order,");
        // The old checklist key becomes checklist_instance_key, tobj_key becomes object_key, and
        // tobj_type further down becomes object_type.
        sqlStmt.append(" tobj_checklist_key,");
        sqlStmt.append(" tobj_key,");
        sqlStmt.append(" site_num,");
        sqlStmt.append(" checklist_item,");
        sqlStmt.append(" description,");
        sqlStmt.append(" checkoff,");
        sqlStmt.append(" dscomment,");
        sqlStmt.append(" data_name,");
        sqlStmt.append(" item_order,");
        sqlStmt.append(" data_1,");
        sqlStmt.append(" data_2,");
        sqlStmt.append(" data_3,");
        sqlStmt.append(" data_4,");
        sqlStmt.append(" data_5,");
        sqlStmt.append(" xfr_insert_pid,");
        sqlStmt.append(" xfr_update_pid,");
        sqlStmt.append(" tobj_type,");
        sqlStmt.append(" trx_id,");
        sqlStmt.append(" last_modified_time");
        sqlStmt.append(" from TOBJ_CHECKLIST_ITEM");
        // The sort only sets the order in which rows are inserted; none of the inserted values
        // depend on it.
        sqlStmt.append(" order by xfr_insert_pid, tobj_checklist_key, item_order");

        // The full statement is logged at debug level before it runs, so a failing insert's SQL
        // can be found in the log.
        logger.logDebug(StackTrace.make(this), sqlStmt.toString());

        dbc.execute(sqlStmt.toString());
    }

    /**
     * Populate checklist instance & item audit tables
     * 
     * @throws Exception
     */
    public void populateChecklistInstanceAuditTables() throws Exception
    {
        /**
         * For checklist_instance_a table
         */
        StringBuffer sqlStmt = new StringBuffer(4096);

        // audit_trx_id and audit_trx_time are carried over unchanged, so the migrated audit
        // history keeps its original transactions and times.
        sqlStmt.append("INSERT into /*+ APPEND */ CHECKLIST_INSTANCE_A (");
        sqlStmt.append("audit_trx_id, audit_trx_time, ");
        sqlStmt.append("checklist_instance_key, site_num, object_key, route_key, ");
        sqlStmt.append("route_step_name, checklist_name, description, category, ");
        sqlStmt.append("checkbox_count, data_item_count, id_heading, description_heading, ");
        sqlStmt.append("checkbox_1_heading, checkbox_2_heading, data_1_heading, ");
        sqlStmt.append("data_2_heading, data_3_heading, data_4_heading, ");
        sqlStmt.append("data_5_heading, comment_heading, user_name, xfr_insert_pid, ");
        sqlStmt.append("xfr_update_pid, creation_time, last_modified_time, object_type, ");
        sqlStmt.append("trx_id, creator_key, last_modifier_key)");

        sqlStmt.append(" SELECT audit_trx_id, audit_trx_time, ");
        sqlStmt.append("tobj_checklist_key, site_num, tobj_key, route_key, ");
        sqlStmt.append("route_step_name, checklist_name, description, category, ");
        sqlStmt.append("checkbox_count, data_item_count, id_heading, description_heading, ");
        sqlStmt.append("checkbox_1_heading, checkbox_2_heading, data_1_heading, ");
        sqlStmt.append("data_2_heading, data_3_heading, data_4_heading, ");
        sqlStmt.append("data_5_heading, comment_heading, user_name, xfr_insert_pid, ");
        sqlStmt.append("xfr_update_pid, creation_time, last_modified_time, tobj_type, ");
        // TOBJ_CHECKLIST_A has no source for creator_key or last_modifier_key, so every copied
        // audit row gets null in both.
        sqlStmt.append("trx_id, null, null");

        sqlStmt.append(" FROM TOBJ_CHECKLIST_A");

        logger.logDebug(StackTrace.make(this), sqlStmt.toString());

        dbc.execute(sqlStmt.toString());

        /**
         * For checklist_instance_item_a table
         */
        sqlStmt = new StringBuffer(4096);

        sqlStmt.append("INSERT into /*+ APPEND */ CHECKLIST_INSTANCE_ITEM_A (");
        sqlStmt.append("audit_trx_id, audit_trx_time, ");
        sqlStmt.append("checklist_instance_item_key, checklist_instance_key, object_key, ");
        sqlStmt.append("site_num, checklist_item, description, checkoff, dscomment, ");
        sqlStmt.append("data_name, item_order, data_1, data_2, data_3, data_4, data_5, ");
        sqlStmt.append("xfr_insert_pid, xfr_update_pid, object_type, trx_id, ");
        sqlStmt.append("last_modified_time)");

        sqlStmt.append(" SELECT audit_trx_id, audit_trx_time, ");
        // This uses the same key formula as migChecklistInstanceItem, so each audit item key
        // matches the key of the live item it describes.
        sqlStmt.append("(tobj_checklist_key * 100) + item_order, tobj_checklist_key, ");
        sqlStmt.append("tobj_key, site_num, checklist_item, description, checkoff, ");
        sqlStmt.append("dscomment, data_name, item_order, data_1, data_2, data_3, ");
        sqlStmt.append("data_4, data_5, xfr_insert_pid, xfr_update_pid, ");
        sqlStmt.append("tobj_type, trx_id, last_modified_time");

        sqlStmt.append(" FROM TOBJ_CHECKLIST_ITEM_A");

        logger.logDebug(StackTrace.make(this), sqlStmt.toString());

        dbc.execute(sqlStmt.toString());
    }

    /**
     * Drop indexes on audit tables, except the DIX_ and DPK_ ones
     * 
     * @throws Exception
     */
    public void dropIndexesOnAuditTables() throws Exception
    {
        StringBuffer sqlStmt = new StringBuffer(1024);

        // Finds indexes on every table named by dsGetAuditTableName for XFR_SCHEMA_OBJECT rows
        // with audit_type above 0. Only the indexes named exactly DIX_ or DPK_ followed by the
        // table name are kept. For a table LOT_A, DPK_LOT_A survives and an index named LOT_A_IX2
        // is dropped.
        sqlStmt.append("select index_name ");
        sqlStmt.append("from USER_INDEXES ");
        sqlStmt.append("where table_name in ( ");
        sqlStmt.append("select dsGetAuditTableName( object_name ) ");
        sqlStmt.append("from XFR_SCHEMA_OBJECT ");
        sqlStmt.append("where audit_type > 0 ");
        sqlStmt.append(") ");
        sqlStmt.append("and index_name <> 'DIX_' || table_name ");
        sqlStmt.append("and index_name <> 'DPK_' || table_name ");

        // The admin connection uses the same usage type and URL as dbc. The drops run through it
        // while the query's result set on dbc is still being read.
        DBConnectionAdmin dbcAdmin = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());

        ResultSet rs = dbc.executeQuery(sqlStmt.toString());

        while (rs.next()) {
            // Each returned index name is appended directly to the drop statement.
            dbcAdmin.execute("drop index " + rs.getString(1));
        }

        // The result set is closed first, then the admin connection.
        DBExecute.closeResultSet(rs);
        dbcAdmin.close();
    }
}
