/*
 * Provides the SQL Server forms of the table and index operations declared by RuntimeTableUtils.
 * It includes queries that list the runtime tables (DC_, AT_, UDA_, HN_, STA instance and audit
 * tables). It also rebuilds a CREATE TABLE statement and a column list from the catalog, and
 * recreates primary keys and indexes on a shared table. Each rebuild method builds a statement
 * string, usually passes it through tmt.replace, often logs it at debug level, and executes it on
 * the given agent. Which indexes are created depends on agent.getDbUsageType(): DB_ACTIVE and
 * DB_HISTORICAL get different sets, and several DB_HISTORICAL indexes are attempted with
 * SQLException ignored.
 */
package com.allevia.plantops.admin.dcfScripts.sql;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.RuntimeTableUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class SqlRuntimeTableUtils extends RuntimeTableUtils {
    /**
     * Hands the connection and table series straight to the parent constructor; the logger and tmt
     * fields used below are not declared here and come from the parent.
     */
    public SqlRuntimeTableUtils(final DBConnectionAdmin dba, final short tableSeries) throws SQLException, Exception {
        super(dba, tableSeries);
    }
    
    /**
     * Rebuilds a CREATE TABLE statement for an existing table by reading one definition string per
     * column from the SQL Server catalog, in colid order. Example: rows 'a int not null' and 'b
     * bigint null' for table T give 'create table T ( a int not null, b bigint null )'. When the
     * catalog returns no rows, the result is 'create table T (  )'.
     */
    @Override
    protected String getCreateTableStatement(final DBConnectionAdmin agent, final String tableName) throws SQLException, Exception {
        final StringBuffer createStatement = new StringBuffer(4096);
        createStatement.append("create table ").append(tableName).append(" ( ");

        final StringBuffer columnQuery = new StringBuffer(2048);
        // Each row is the whole text for one column: name, a space, the type name, a precision
        // suffix in parentheses only for the four xtype codes listed, then ' not null' or ' null'
        // taken from isnullable.
        columnQuery.append("select syscolumns.name + ' ' + systypes.name ");
        columnQuery.append("+ case( syscolumns.xtype ) when 231 then '(' + cast( syscolumns.prec as nvarchar ) + ')' ");
        columnQuery.append("when 167 then '(' + cast( syscolumns.prec as nvarchar ) + ')' ");
        columnQuery.append("when 239 then '(' + cast( syscolumns.prec as nvarchar ) + ')' ");
        columnQuery.append("when 175 then '(' + cast( syscolumns.prec as nvarchar ) + ')' else '' end ");
        columnQuery.append("+ case( isnullable ) when 0 then ' not null' else ' null' end ");
        columnQuery.append("from syscolumns join systypes ");
        columnQuery.append("on syscolumns.xtype = systypes.xtype ");
        // For xtype 231 only systypes rows with usertype 0 take part in the join, while every
        // other xtype joins on xtype alone.
        columnQuery.append("and (systypes.xtype != 231 or (systypes.xtype = 231 and systypes.usertype = 0 )) ");
        // The extra join to sys.types with is_user_defined = 0 drops rows whose systypes name is a
        // user-defined type.
        columnQuery.append("join sys.types on sys.types.name = systypes.name ");
        // The table name is placed inside the quotes as given, and object_id resolves it for the
        // current connection.
        columnQuery.append("where syscolumns.id = object_id('").append(tableName).append("') and sys.types.is_user_defined = 0 order by syscolumns.colid");
        
        final ResultSet rs = agent.executeQuery(columnQuery.toString());
        
        // foundRecord puts the ', ' separator before every column except the first.
        boolean foundRecord = false;
        while (rs.next()) {
            if (foundRecord) {
                createStatement.append(", ");
            } else {
                foundRecord = true;
            }
            
            createStatement.append(rs.getString(1));
        }
        
        DBExecute.closeResultSet(rs);
        
        createStatement.append(" )");
        
        return createStatement.toString();
    }

    /**
     * Returns the table's column names as one comma-separated string in ORDINAL_POSITION order,
     * matching on TABLE_NAME only. Example: columns id, name, qty give 'id, name, qty'; a name
     * with no rows gives an empty string. The result is also logged at debug level.
     */
    @Override
    protected String getTableColumns(DBConnectionAdmin agent, String tableName) throws SQLException, Exception {
        StringBuffer query = new StringBuffer(512);
        StringBuffer columns = new StringBuffer(2000);
        query.append("select COLUMN_NAME from INFORMATION_SCHEMA.COLUMNS ");
        query.append("where TABLE_NAME = '");
        query.append(tableName);
        query.append("' order by ORDINAL_POSITION");

        ResultSet rs = agent.executeQuery(query.toString());
        // The first next() call consumes row one, which is appended with no separator; the loop
        // then adds ', ' before each later row.
        if (rs.next()) {
            columns.append(rs.getString(1));
        }

        while (rs.next()) {
            columns.append(", ");
            columns.append(rs.getString(1));
        }

        DBExecute.closeResultSet(rs);
        logger.logDebug(StackTrace.make(this), columns.toString());
        return columns.toString();
    }

    /**
     * Creates three or five indexes on the shared DC audit table, each named from a four-letter
     * prefix plus dcsName and placed in DSDCINDEX. Example: dcsName X, table S, usage type
     * DB_HISTORICAL builds 'create index DPKAX on S( dc_instance_key, site_num, audit_trx_id ) on
     * DSDCINDEX' before tmt.replace.
     */
    @Override
    protected void rebuildDCSAuditTableIndexes(DBConnectionAdmin agent, String fldSharedTableName, String dcsName) throws SQLException, Exception {
        // usage type 2 (AUDIT database) adds audit_trx_id to the key columns
        final String columns = "( dc_instance_key, site_num" + (agent.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL ? ", audit_trx_id" : "") + " ) on ";
        // create index on the key columns
        String statement = "create index DPKA" + dcsName + " on " + fldSharedTableName + columns + "DSDCINDEX";
        // The statement runs in the form returned by tmt.replace, and that same form is what gets
        // logged.
        statement = tmt.replace(statement);
        logger.logDebug(StackTrace.make(this), statement);
        // A failure in any of the first three statements propagates and stops the steps after it.
        agent.execute(statement);

        // create xfr_insert_pid index
        statement = "create index DXDA" + dcsName + " on " + fldSharedTableName + " ( xfr_insert_pid ) on " + "DSDCINDEX";
        statement = tmt.replace(statement);
        logger.logDebug(StackTrace.make(this), statement);
        agent.execute(statement);

        // create xfr_update_pid index
        statement = "create index DXDU" + dcsName + " on " + fldSharedTableName + " ( xfr_update_pid ) on " + "DSDCINDEX";
        statement = tmt.replace(statement);
        logger.logDebug(StackTrace.make(this), statement);
        agent.execute(statement);

        // if this is an AUDIT database, add the pd_xfr_update_pid and src_xfr_update_pid indexes
        if (agent.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL) {
            statement = "create index DXUP" + dcsName + " on " + fldSharedTableName + " ( pd_xfr_update_pid ) on " + "DSDCINDEX";
            statement = tmt.replace(statement);
            logger.logDebug(StackTrace.make(this), statement);
            // A SQLException here is caught and discarded, so the method moves on and can return
            // normally; other exception types still propagate.
            try {
                agent.execute(statement);
            } catch (SQLException e) {
            }

            statement = "create index DXSR" + dcsName + " on " + fldSharedTableName + " ( src_xfr_update_pid ) on " + "DSDCINDEX";
            statement = tmt.replace(statement);
            logger.logDebug(StackTrace.make(this), statement);
            try {
                agent.execute(statement);
            } catch (SQLException e) {
            }
        }
    }

    /**
     * Creates indexes on the shared UDA audit table. The key index goes on the second entry
     * returned by getTablespacesForUDATable, and every index name is built from objectName.
     */
    @Override
    protected void rebuildUDAAuditTableIndexes(DBConnectionAdmin agent, String fldTableName, String fldSharedTableName) throws SQLException, Exception {
        // determine which tablespace to use for the table and its indexes
        String[] tablespaces = getTablespacesForUDATable(agent, fldTableName);
        String dbName = tablespaces[0];
        String indexName = tablespaces[1];

        // Shared names longer than 26 characters keep their first 24 and last 2 characters, so
        // objectName is exactly 26 long. Example: a 30-character name keeps characters 0 to 23
        // plus 28 and 29. A name of 26 or fewer characters is used unchanged.
        String objectName = fldSharedTableName;
        if (fldSharedTableName.length() > 26) {
            String tempString = fldSharedTableName.substring(0, 24);
            objectName = tempString + fldSharedTableName.substring(fldSharedTableName.length() - 2, fldSharedTableName.length());
        }

        // create xfr_insert_pid index
        String statement = "create index DIX_" + objectName + " on " + fldSharedTableName + " ( xfr_insert_pid )";
        // These first two statements skip tmt.replace and have no 'on' placement clause, unlike
        // the ones that follow.
        logger.logDebug(StackTrace.make(this), statement);
        agent.execute(statement);

        // create xfr_update_pid index
        statement = "create index DIXU" + objectName + " on " + fldSharedTableName + " ( xfr_update_pid )";
        logger.logDebug(StackTrace.make(this), statement);
        agent.execute(statement);

        // The key index covers object_key and site_num, plus audit_trx_id when the usage type is
        // DB_HISTORICAL, and is placed on indexName.
        final String columns = "( object_key, site_num" + (agent.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL ? ", audit_trx_id" : "") + " ) on ";
        // create index on the key columns
        statement = "create index DPK_" + objectName + " on " + fldSharedTableName + columns + indexName;
        statement = tmt.replace(statement);
        logger.logDebug(StackTrace.make(this), statement);
        agent.execute(statement);

        // if this is an AUDIT database, add the pd_xfr_update_pid index
        if (agent.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL) {
            statement = "create index DUP_" + objectName + " on " + fldSharedTableName + " (pd_xfr_update_pid) on " + indexName;
            statement = tmt.replace(statement);
            logger.logDebug(StackTrace.make(this), statement);
            try {
                // A SQLException from this index is swallowed, so the src_xfr_update_pid index is
                // still attempted.
                agent.execute(statement);
            } catch (SQLException e) {
            }

            // add the src_xfr_update_pid index
            statement = "create index DSR_" + objectName + " on " + fldSharedTableName + " (src_xfr_update_pid) on " + indexName;
            statement = tmt.replace(statement);
            logger.logDebug(StackTrace.make(this), statement);
            try {
                agent.execute(statement);
            } catch (SQLException e) {
            }
        }
    }

    /**
     * Adds the DC table primary key (dc_instance_key, site_num) in DSDCTABLE. It then creates DXD0
     * to DXD2 for DB_ACTIVE or DXD3 and DXD5 for DB_HISTORICAL. The shared table name comes before
     * fldTableName in the parameter list, the reverse of the UDA and HN methods.
     */
    @Override
    protected void rebuildDCSTableIndexes(DBConnectionAdmin agent, String fldSharedTableName, String fldTableName) throws SQLException, Exception {
        // create primary key
        String statement = "alter table " + fldSharedTableName + " add constraint DPK_" + fldTableName + " primary key nonclustered ( dc_instance_key, site_num ) on " + "DSDCTABLE";
        statement = tmt.replace(statement);
        logger.logDebug(StackTrace.make(this), statement);
        // The primary key step runs for every usage type; if it fails, the method stops before any
        // index is created.
        agent.execute(statement);

        // create indexes for usage type 1
        if (agent.getDbUsageType() == IDBConfigConstants.DB_ACTIVE) {
            statement = "create index DXD0" + fldTableName + " on " + fldSharedTableName + " (xfr_update_pid, xfr_insert_pid) on " + "DSDCINDEX";
            statement = tmt.replace(statement);
            logger.logDebug(StackTrace.make(this), statement);
            agent.execute(statement);

            // create xfr_insert_pid index
            statement = "create index DXD1" + fldTableName + " on " + fldSharedTableName + " (xfr_insert_pid) on " + "DSDCINDEX";
            statement = tmt.replace(statement);
            logger.logDebug(StackTrace.make(this), statement);
            agent.execute(statement);

            // create object_key index
            statement = "create index DXD2" + fldTableName + " on " + fldSharedTableName + " (object_key) on " + "DSDCINDEX";
            statement = tmt.replace(statement);
            logger.logDebug(StackTrace.make(this), statement);
            agent.execute(statement);
        }

        // if this is an AUDIT database, add the pd_xfr_update_pid and src_xfr_update_pid indexes
        if (agent.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL) {
            statement = "create index DXD3" + fldTableName + " on " + fldSharedTableName + " (pd_xfr_update_pid) on " + "DSDCINDEX";
            statement = tmt.replace(statement);
            logger.logDebug(StackTrace.make(this), statement);
            try {
                // Ignored on SQLException, like the next statement, so the two historical indexes
                // are optional here.
                agent.execute(statement);
            } catch (SQLException e) {
            }

            // add the src_xfr_update_pid index
            statement = "create index DXD5" + fldTableName + " on " + fldSharedTableName + " (src_xfr_update_pid) on " + "DSDCINDEX";
            statement = tmt.replace(statement);
            logger.logDebug(StackTrace.make(this), statement);
            try {
                agent.execute(statement);
            } catch (SQLException e) {
            }
        }
    }

    /**
     * Uses both tablespace entries: the primary key goes on the first (dbName), every index on the
     * second (indexName). The constraint name uses the full shared table name, while the index
     * names use fldTableName. The DB_ACTIVE statements are not logged.
     */
    @Override
    protected void rebuildUDATableIndexes(DBConnectionAdmin agent, String fldTableName, String fldSharedTableName) throws SQLException, Exception {
        // determine which tablespace to use for the table and its indexes
        final String[] tablespaces = getTablespacesForUDATable(agent, fldTableName);
        final String dbName = tablespaces[0];
        final String indexName = tablespaces[1];

        // rebuild primary key
        String statement = "alter table " + fldSharedTableName + " add constraint DPK_" + fldSharedTableName + " primary key nonclustered ( object_key, site_num ) on " + dbName;
        statement = tmt.replace(statement);
        agent.execute(statement);

        // create indexes for usage type 1
        if (agent.getDbUsageType() == IDBConfigConstants.DB_ACTIVE) {
            statement = "create index DXU0" + fldTableName + " on " + fldSharedTableName + " (xfr_update_pid, xfr_insert_pid) on " + indexName;
            statement = tmt.replace(statement);
            agent.execute(statement);

            // create xfr_insert_pid index
            statement = "create index DXU1" + fldTableName + " on " + fldSharedTableName + " (xfr_insert_pid ) on " + indexName;
            statement = tmt.replace(statement);
            agent.execute(statement);
        }

        // if this is an AUDIT database, add the pd_xfr_update_pid index
        if (agent.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL) {
            statement = "create index DXU2" + fldTableName + " on " + fldSharedTableName + " (pd_xfr_update_pid ) on " + indexName;
            statement = tmt.replace(statement);
            logger.logDebug(StackTrace.make(this), statement);
            try {
                // A SQLException is discarded here, so the method still tries DXU4.
                agent.execute(statement);
            } catch (SQLException e) {
            }

            // add the src_xfr_update_pid index
            statement = "create index DXU4" + fldTableName + " on " + fldSharedTableName + " (src_xfr_update_pid) on " + indexName;
            statement = tmt.replace(statement);
            logger.logDebug(StackTrace.make(this), statement);
            try {
                agent.execute(statement);
            } catch (SQLException e) {
            }
        }
    }

    /**
     * Hierarchy tables get a single composite index on (xfr_insert_pid, xfr_update_pid) in
     * DSDCINDEX for any usage type. Its column order is the reverse of the DXD0, DXU0 and DXA0
     * indexes.
     */
    @Override
    protected void rebuildHNTableIndexes(DBConnectionAdmin agent, String fldTableName, String fldSharedTableName) throws SQLException, Exception {
        String statement = "create index DXH0" + fldTableName + " on " + fldSharedTableName + " (xfr_insert_pid, xfr_update_pid) on " + "DSDCINDEX";
        statement = tmt.replace(statement);
        agent.execute(statement);
    }

    /**
     * Lists 'DC_' + dcs_name for each DCS row whose table exists in sysobjects; DISTINCT leaves
     * one row per name if the join produces repeats.
     */
    @Override
    protected String getDCSTableQuery() {
        StringBuffer buff = new StringBuffer(2000);
        buff.append("SELECT distinct 'DC_' + dcs_name ");
        buff.append("FROM DCS, sysobjects where name = 'DC_' + dcs_name");
        return buff.toString();
    }

    /**
     * Same shape as the DC query: 'AT_' + at_name, kept only when an object of that name exists.
     */
    @Override
    protected String getAppTableQuery() {
        StringBuffer buff = new StringBuffer(2000);
        buff.append("SELECT distinct 'AT_' + at_name ");
        buff.append("FROM APP_TABLE, sysobjects where name = 'AT_' + at_name");
        return buff.toString();
    }

    /**
     * Returns the stored sta_instance_table_name values that exist in sys.objects, sorted by that
     * single column through 'order by 1'.
     */
    @Override
    protected String getSTATableQuery() {
        StringBuffer buff = new StringBuffer(2000);
        buff.append("SELECT distinct sta_instance_table_name ");
        buff.append("FROM STA_DEFINITION ");
        buff.append("join sys.objects on sys.objects.name = STA_DEFINITION.sta_instance_table_name ");
        buff.append("order by 1");
        return buff.toString();
    }

    // SQL Server
    @Override
    protected String getUDATableQuery() {
        // Yields 'UDA_' + object_type for each UDA type that CLASS_TABLE_MAP maps to an existing
        // object. The existence check is made on the mapped db_table_name, not on the UDA_ name.
        StringBuffer buff = new StringBuffer(2000);
        buff.append("SELECT DISTINCT 'UDA_'+object_type ");
        buff.append("FROM sysobjects so, CLASS_TABLE_MAP map, UDA ");
        buff.append("WHERE UDA.object_type = map.class_name ");
        buff.append("AND map.db_table_name = so.name");
        return buff.toString();
    }

    /**
     * Only hierarchies with transferred_by_middleware = 0 and an existing HN_ object are listed.
     */
    @Override
    protected String getHierarchyTableQuery() {
        StringBuffer buff = new StringBuffer(2000);
        buff.append("SELECT distinct 'HN_' + hierarchy_name ");
        buff.append("FROM HIERARCHY h, sysobjects so ");
        buff.append("where so.name = 'HN_' + h.hierarchy_name ");
        buff.append("and h.transferred_by_middleware = 0");
        return buff.toString();
    }

    /**
     * Joins three one-column queries with UNION ALL, so the column counts line up and names found
     * by more than one part are kept twice. No ORDER BY is applied, so the row order is not fixed.
     */
    @Override
    protected String getAuditTableQuery() {
        StringBuffer buff = new StringBuffer(2000);
        buff.append(getStaticAuditTableQuery());
        buff.append(" UNION ALL ");
        buff.append(getDCSTableQuery());
        buff.append(" UNION ALL ");
        buff.append(getUDATableQuery());
        return buff.toString();
    }

    /**
     * Picks XFR_SCHEMA_OBJECT names with audit_type above zero whose object exists in sysobjects.
     */
    @Override
    protected String getStaticAuditTableQuery() {
        StringBuffer buff = new StringBuffer(2000);
        buff.append("select xso.object_name from XFR_SCHEMA_OBJECT xso ");
        buff.append("join sysobjects so on so.name = xso.object_name ");
        buff.append("where xso.audit_type > 0 ");
        return buff.toString();
    }

    /**
     * Looks up DATA_TYPE in INFORMATION_SCHEMA.COLUMNS by column and table name only and returns
     * true when it equals 'bigint', ignoring case. If several rows match, only the first one read
     * decides. If none match, an Exception naming the column and table is thrown.
     */
    protected boolean isFieldTypeBigint(DBConnectionAdmin agent, String tableName, String fieldName) throws Exception {
        StringBuffer query = new StringBuffer(1024);
        String type = null;
        query.append("select DATA_TYPE from INFORMATION_SCHEMA.COLUMNS ");
        query.append("where COLUMN_NAME = '");
        query.append(fieldName);
        query.append("' and TABLE_NAME = '");
        query.append(tableName);
        query.append("'");
        ResultSet rs = agent.executeQuery(query.toString());
        if (rs.next()) {
            type = rs.getString(1);
        } else {
            throw new Exception("Problem determining datatype of " + fieldName + " column for table = " + tableName);
        }
        DBExecute.closeResultSet(rs);
        if (type.equalsIgnoreCase("bigint")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Performs only the primary key step of rebuildUDATableIndexes: DPK_ plus the shared name on
     * (object_key, site_num), placed on the first tablespace entry. It creates no indexes and logs
     * nothing.
     */
    protected void rebuildUDATableConstraint(DBConnectionAdmin agent, String fldTableName, String fldSharedTableName) throws SQLException, Exception {
        // determine which tablespace to use for the table and its indexes
        String[] tablespaces = getTablespacesForUDATable(agent, fldTableName);
        String dbName = tablespaces[0];
        String indexName = tablespaces[1];

        // rebuild primary key
        String statement = "alter table " + fldSharedTableName + " add constraint DPK_" + fldSharedTableName + " primary key nonclustered ( object_key, site_num ) on " + dbName;
        statement = tmt.replace(statement);
        agent.execute(statement);
    }

    /**
     * Adds primary key DPKB on (atr_key, site_num) in DSDCTABLE. For DB_ACTIVE it then creates
     * DXA0 to DXA2, plus DXA3 on atr_name only when isATExportable is true. For DB_HISTORICAL,
     * DXA3 is created regardless and its failure propagates, while DXA4 and DXA6 ignore
     * SQLException.
     */
    @Override
    protected void rebuildATTableIndexes(DBConnectionAdmin agent, String fldSharedTableName, String fldTableName) throws Exception {
        // create primary key
        String statement = "alter table " + fldSharedTableName + " add constraint DPKB" + fldTableName + " primary key nonclustered ( atr_key, site_num ) on " + "DSDCTABLE";
        statement = tmt.replace(statement);
        logger.logDebug(StackTrace.make(this), statement);
        agent.execute(statement);

        // create indexes for usage type 1
        if (agent.getDbUsageType() == IDBConfigConstants.DB_ACTIVE) {
            statement = "create index DXA0" + fldTableName + " on " + fldSharedTableName + " (xfr_update_pid, xfr_insert_pid) on " + "DSDCINDEX";
            statement = tmt.replace(statement);
            logger.logDebug(StackTrace.make(this), statement);
            agent.execute(statement);

            // create xfr_insert_pid index
            statement = "create index DXA1" + fldTableName + " on " + fldSharedTableName + " (xfr_insert_pid) on " + "DSDCINDEX";
            statement = tmt.replace(statement);
            logger.logDebug(StackTrace.make(this), statement);
            agent.execute(statement);

            // create parent_key index
            statement = "create index DXA2" + fldTableName + " on " + fldSharedTableName + " (parent_key) on " + "DSDCINDEX";
            statement = tmt.replace(statement);
            logger.logDebug(StackTrace.make(this), statement);
            agent.execute(statement);

            // add atr_name index if this is an exportable AT
            if (isATExportable(agent, fldTableName)) {
                statement = "create index DXA3" + fldTableName + " on " + fldSharedTableName + " (atr_name) on " + "DSDCINDEX";
                statement = tmt.replace(statement);
                logger.logDebug(StackTrace.make(this), statement);
                agent.execute(statement);
            }
        }

        // if this is an AUDIT database, add the atr_name, pd_xfr_update_pid and src_xfr_update_pid indexes
        if (agent.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL) {
            // add the atr_name index
            statement = "create index DXA3" + fldTableName + " on " + fldSharedTableName + " (atr_name) on " + "DSDCINDEX";
            statement = tmt.replace(statement);
            logger.logDebug(StackTrace.make(this), statement);
            agent.execute(statement);

            statement = "create index DXA4" + fldTableName + " on " + fldSharedTableName + " (pd_xfr_update_pid) on " + "DSDCINDEX";
            statement = tmt.replace(statement);
            logger.logDebug(StackTrace.make(this), statement);
            try {
                // A SQLException from DXA4 is discarded and DXA6 is still attempted.
                agent.execute(statement);
            } catch (SQLException e) {
            }

            // add the src_xfr_update_pid index
            statement = "create index DXA6" + fldTableName + " on " + fldSharedTableName + " (src_xfr_update_pid) on " + "DSDCINDEX";
            statement = tmt.replace(statement);
            logger.logDebug(StackTrace.make(this), statement);
            try {
                agent.execute(statement);
            } catch (SQLException e) {
            }
        }
    }

    /**
     * fldTableName is the table the indexes are built on, and attributeHistoryShared supplies only
     * the suffix of each index name. Example: suffix H, table T and DB_HISTORICAL build 'create
     * index DPKCH on T( atr_key, site_num, audit_trx_id ) on DSDCINDEX' before tmt.replace.
     */
    @Override
    protected void rebuildATAuditTableIndexes(DBConnectionAdmin agent, String fldTableName, String attributeHistoryShared) throws Exception {
        // create xfr_insert_pid index
        String statement = "create index DXAA" + attributeHistoryShared + " on " + fldTableName + " (xfr_insert_pid) on " + "DSDCINDEX";
        statement = tmt.replace(statement);
        logger.logDebug(StackTrace.make(this), statement);
        agent.execute(statement);

        // create xfr_update_pid index
        statement = "create index DXAU" + attributeHistoryShared + " on " + fldTableName + " (xfr_update_pid) on " + "DSDCINDEX";
        statement = tmt.replace(statement);
        logger.logDebug(StackTrace.make(this), statement);
        agent.execute(statement);

        final String columns = "( atr_key, site_num" + (agent.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL ? ", audit_trx_id" : "") + " ) on ";
        // create index on the key columns
        statement = "create index DPKC" + attributeHistoryShared + " on " + fldTableName + columns + "DSDCINDEX";
        statement = tmt.replace(statement);
        logger.logDebug(StackTrace.make(this), statement);
        agent.execute(statement);

        // if this is an AUDIT database, add the pd_xfr_update_pid and src_xfr_update_pid indexes
        if (agent.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL) {
            statement = "create index DXUA" + attributeHistoryShared + " on " + fldTableName + " ( pd_xfr_update_pid ) on " + "DSDCINDEX";
            statement = tmt.replace(statement);
            logger.logDebug(StackTrace.make(this), statement);
            try {
                // A SQLException from either historical index is swallowed, so the method returns
                // normally even if both fail.
                agent.execute(statement);
            } catch (SQLException e) {
            }

            statement = "create index DXSA" + attributeHistoryShared + " on " + fldTableName + " ( src_xfr_update_pid ) on " + "DSDCINDEX";
            statement = tmt.replace(statement);
            logger.logDebug(StackTrace.make(this), statement);
            try {
                agent.execute(statement);
            } catch (SQLException e) {
            }
        }
    }
}
