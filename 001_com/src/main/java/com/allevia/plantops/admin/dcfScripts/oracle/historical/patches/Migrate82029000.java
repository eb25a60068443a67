/*
 * Oracle migration steps that add a src_xfr_update_pid column (and, for new spec tables,
 * pd_xfr_update_pid) with an index to runtime tables, their audit tables and static audit tables,
 * and that add last_modified_time columns to AT/AA tables. Public methods either run DDL directly
 * or build an inner OracleRuntimeTableUtils helper on the shared connection dbc and call its
 * process(), whose processTable override does the per-table work. Each column is added nullable
 * first. When getPdXfrUpdatePidStatus() reports "Populated", it is then filled through
 * getSrcXfrPidUpdateStatement and haUpdate or a single execute, and only then made NOT NULL. The
 * index is created last.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.historical.patches;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.oracle.OracleRuntimeTableUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

//
// Oracle Version of the Migrate8202 Base Updates
//
public class Migrate82029000 extends com.allevia.plantops.admin.dcfScripts.oracle.Migrate82029000 {

    /**
     * Ensures every AT table and its matching AA table carry last_modified_time,
     * last_modified_time_u and last_modified_time_z; see MigrateATTables for the column check.
     */
    public void migrateATTables() throws SQLException, Exception
    {
        MigrateATTables mat = new MigrateATTables(dbc);
        mat.process();
    }

    /*
     * This method will add the src_xfr_update_pid along with an index to all runtime tables
     */
    public void addPdXfrUpdatePidToRuntimeTables() throws Exception
    {
        // Runs the AT, DC and UDA series in that order. Each helper names its index with its own
        // prefix (DXA6, DXD5, DXU4), so the three series produce distinct index names for the same
        // suffix.
        MigrateATTablesSrcXfrUpdatePid atMigrSrcXfrUpd = new MigrateATTablesSrcXfrUpdatePid(dbc);
        atMigrSrcXfrUpd.process();
        MigrateDCTablesSrcXfrUpdatePid dcMigrSrcXfrUpd = new MigrateDCTablesSrcXfrUpdatePid(dbc);
        dcMigrSrcXfrUpd.process();
        MigrateUDATablesSrcXfrUpdatePid udaMigrSrcXfrUpd = new MigrateUDATablesSrcXfrUpdatePid(dbc);
        udaMigrSrcXfrUpd.process();
    }
    
    /*
     * For the data collection data storage specs that introduced a new table for the spec, 
     * this method will add the pd_xfr_update_pid and src_xfr_update_pid columns along with an index
     */
    public void addSrcAndPdUpdatePidColumnsForNewTable(String tableName, String tablespace) throws Exception
    {
        // Both columns get the same NUMBER(10,0) type. Index names pair by position with the
        // columns, e.g. tableName "DS_X" gives index DUPD_DS_X on pd_xfr_update_pid and DUSR_DS_X
        // on src_xfr_update_pid.
        String[] newColumns = new String[2];
        
        newColumns[0] = "pd_xfr_update_pid";
        newColumns[1] = "src_xfr_update_pid";
        
        int count = newColumns.length;
        String[] indexNames = new String[count];

        indexNames[0] = "DUPD_" + tableName;
        indexNames[1] = "DUSR_" + tableName;
        String datatype = "NUMBER(10,0)";
        for(int i = 0; i<count; i++)
        {
            String name = newColumns[i];
            addNullableColumn(tableName, name, datatype);
            // Under "Populated" the column is switched to NOT NULL right after being added, with
            // no populate step in between. Under any other status it stays nullable.
            if(getPdXfrUpdatePidStatus().equals("Populated"))
            {
                alterColumnToNotNull(tableName, name, datatype);            
            }
            createIndex(tableName, indexNames[i], name, tablespace);
        }
    }

    /*
     * For the data collection data storage specs that directly embedded the columns 
     * in the spec's table, this method will add the src_xfr_update_pid column along 
     * with an index
     */
    public void addSrcXfrUpdatePidAndIndex(String tableName, String tablespace, String pkColumn,
                                           String confPropCommitSize) throws Exception
    {
        // Only the exact value "UnPopulated" leaves the column nullable and empty. Any other
        // status, including "Populated", takes the add-fill-NOT NULL path.
        if(getPdXfrUpdatePidStatus().equals("UnPopulated"))
        {
            addNullableColumn(tableName, "src_xfr_update_pid", "NUMBER(10,0)");            
        }
        else //The tables are populated
        {
            addPopulatedSrcXfrUpdatePid(tableName, pkColumn, confPropCommitSize);
        }
        String indexName = "DUSR_" + tableName; // This gives the unique across tables index name
        createIndex(tableName, indexName, "src_xfr_update_pid", tablespace);
    }

    /*
     * Add the populated src_xfr_update_pid column and index for 82 tables
     */
    public void addSrcXfrUpdatePidAndIndexFor82Table(String tableName, String tablespace, String pkColumn,
                                                     String confPropCommitSize) throws Exception
    {
        // Unlike addSrcXfrUpdatePidAndIndex, this ignores the pd_xfr_update_pid status and always
        // fills the column and makes it NOT NULL.
        addPopulatedSrcXfrUpdatePid(tableName, pkColumn, confPropCommitSize);
        String indexName = "DUSR_" + tableName; // This gives the unique across tables index name
        createIndex(tableName, indexName, "src_xfr_update_pid", tablespace);
    }

    /**
     * Builds "create index <index> on <table> ( <column> )" and appends " tablespace <ts>" only
     * when tablespace is non-null and non-empty, so an empty string leaves placement to the schema
     * default. Example: ("AT_ORDER","DXA6ORDER","src_xfr_update_pid","DSDCINDEX") gives "create
     * index DXA6ORDER on AT_ORDER ( src_xfr_update_pid )  tablespace DSDCINDEX".
     */
    private void createIndex(String tableName, String index, String column, String tablespace) throws Exception
    {
        StringBuffer sb = new StringBuffer(256);
        sb.append("create index "); sb.append(index);
        sb.append(" on "); sb.append(tableName);
        sb.append(" ( "); sb.append(column); sb.append(" ) ");
        if(tablespace != null && tablespace.length() > 0){
            sb.append(" tablespace "); sb.append(tablespace);
        }
        // Unlike the alter statements, the index DDL passes through getTmt().replace before use.
        // The returned text, not the raw buffer, is what gets logged and executed.
        String stmt = getTmt().replace(sb.toString());
        logger.logDebug(StackTrace.make(this), stmt);
        dbc.execute(stmt);
    }

    /**
     * Emits "alter table <table> add ( <column> <datatype> null )". Adding as nullable lets the
     * column go onto a table that already has rows, before any values exist.
     */
    private void addNullableColumn(String tableName, String column, String datatype) throws Exception
    {
        StringBuffer sb = new StringBuffer(256);
        sb.append("alter table "); sb.append(tableName);
        sb.append(" add ( "); sb.append(column); sb.append(" "); sb.append(datatype); sb.append(" null )");
        logger.logDebug(StackTrace.make(this), sb.toString());
        dbc.execute(sb.toString());
    }

    /**
     * The order matters. Oracle rejects MODIFY ... NOT NULL while any row still holds null, so the
     * fill through haUpdate must complete before alterColumnToNotNull. confPropCommitSize is
     * handed to haUpdate unchanged, as the inner classes do with keys like
     * "82.02.90.00.SRC_XFR_UPD_PID.commit_size".
     */
    private void addPopulatedSrcXfrUpdatePid(String tableName, String pkColumn, 
                                             String confPropCommitSize) throws Exception
    {
        String datatype = "NUMBER(10,0)";
        addNullableColumn(tableName, "src_xfr_update_pid", datatype);
        String stmt = getSrcXfrPidUpdateStatement(tableName);
        haUpdate(stmt, tableName, pkColumn, confPropCommitSize);
        alterColumnToNotNull(tableName, "src_xfr_update_pid", datatype);            
    }
    
    /**
     * Emits "alter table <table> modify ( <column> <datatype> not null )". Callers run it only
     * after the column has been filled.
     */
    private void alterColumnToNotNull(String tableName, String column, 
                                      String datatype) throws Exception
    {
        StringBuffer sb = new StringBuffer(256);
        sb.append("alter table "); sb.append(tableName);
        sb.append(" modify ( "); sb.append(column); sb.append(" "); sb.append(datatype); sb.append(" not null )");
        logger.logDebug(StackTrace.make(this), sb.toString());
        dbc.execute(sb.toString());
    }
    
    public void addSrcXfrUpdatePidAndIndexToStaticAuditTables(
            String confPropCommitSize) throws Exception
    {
        // this will get all the static audit tables and their corresponding
        // parent tables
        MigrStaticAuditSrcXfrUpdate motd = new MigrStaticAuditSrcXfrUpdate(
                                                    dbc, confPropCommitSize);
        // process() handles the tables of STATIC_AUDIT_TABLE_SERIES. PARAMETER and
        // PARAMETER_ROUTE_STEP_REL are then run explicitly through the same processTable.
        motd.process();

        // process the parameter tables as well
        motd.processParamterTables();
    }
    
    /**
     * Looks up, in the current user's data dictionary, the first column (column_position = 1) of
     * the index behind the table's primary-key constraint ('P'). The name is upper-cased to match
     * how the dictionary stores unquoted names. Only the first row is read. Null is returned when
     * no row is found, and callers then run the fill as one plain statement instead of haUpdate.
     */
    private String getPKColName(DBConnectionAdmin admin, String tableName) throws Exception
    {
        StringBuffer theQuery = new StringBuffer(256);
        String colName = null;
        theQuery.append("select USER_IND_COLUMNS.COLUMN_NAME ");
        theQuery.append("from USER_CONSTRAINTS ");
        theQuery.append("join USER_IND_COLUMNS ");
        theQuery.append("  on USER_CONSTRAINTS.table_name = USER_IND_COLUMNS.table_name ");
        theQuery.append(" and USER_CONSTRAINTS.index_name = USER_IND_COLUMNS.index_name ");
        theQuery.append(" and USER_CONSTRAINTS.constraint_type = 'P' ");
        theQuery.append(" and user_ind_columns.column_position = 1");
        theQuery.append("where USER_CONSTRAINTS.table_name = '");
        theQuery.append(tableName.toUpperCase());
        theQuery.append("'");
        ResultSet rs = admin.executeQuery(theQuery.toString());
        if(rs.next()){
            colName = rs.getString(1);
        }
        // The result set is closed before returning so the dictionary cursor is not left open
        // across the many tables a migration visits.
        DBExecute.closeResultSet(rs);
        return colName;
    }

    @Override
    public void reIndexesRuntimeTables() throws Exception
    {
        // Reindexing is delegated to Migrate81188200. setDBConnection must run before
        // reindexRuntimeTables so it works on this migration's dbc.
        Migrate81188200 m = new Migrate81188200();
        m.setDBConnection(dbc);
        m.reindexRuntimeTables();
    }

    /*
     * Update all the tables which are based on AT* table and add the source_xfr_update_pid column
     */
    class MigrateATTablesSrcXfrUpdatePid extends OracleRuntimeTableUtils 
    {
        /**
         * APP_TABLE_SERIES selects the AT-based runtime tables for this helper.
         */
        MigrateATTablesSrcXfrUpdatePid(DBConnectionAdmin admin) throws Exception{
            super(admin,APP_TABLE_SERIES);
        }
        
        /**
         * Works on the base table first and then on its audit table, with the same add,
         * conditional fill, NOT NULL and index steps. The primary-key column is read once from the
         * base table and reused for the audit table's haUpdate. Audit updates use the "_A"
         * commit-size key, separate from the base-table key.
         */
        protected void processTable(DBConnectionAdmin admin, String tableName) throws Exception
        {
            String indexPrefix = "DXA";
            String pkColName = getPKColName(admin, tableName);
            // add the source_xfr_update_pid column to AT table
            String datatype = "NUMBER(10,0)";
            addNullableColumn(tableName, "src_xfr_update_pid", datatype);

            // update it
            if(getPdXfrUpdatePidStatus().equals("Populated"))
            {
                String stmt = getSrcXfrPidUpdateStatement(tableName);
                // A table with no primary key is filled by one statement on the admin connection.
                // Otherwise haUpdate is given the key column and the commit-size key.
                if(pkColName == null) {
                    logger.logDebug(StackTrace.make(this), stmt);
                    admin.execute(stmt);
                }
                else {
                    haUpdate(stmt, tableName, pkColName, 
                             "82.02.90.00.SRC_XFR_UPD_PID.commit_size");
                }
                // alter the column to set it to not null
                alterColumnToNotNull(tableName, "src_xfr_update_pid", datatype);
            }
            // create the index for the table
            String index = indexPrefix + "6" + tableName.substring(3);
            // Index name drops the first three characters of the table name, e.g. "AT_ORDER" gives
            // "DXA6ORDER". Tablespace is fixed at DSDCINDEX for both base and audit indexes.
            createIndex(tableName, index, "src_xfr_update_pid", "DSDCINDEX");

            // Get the audit table
            String auditTableName = getAuditTableName(tableName);

            // add the source_xfr_update_pid column to audit table
            addNullableColumn(auditTableName, "src_xfr_update_pid", datatype);

            // update it
            if(getPdXfrUpdatePidStatus().equals("Populated"))
            {
                String stmt = getSrcXfrPidUpdateStatement(auditTableName);
                // pkColName still comes from the base table, so the audit update is keyed on the
                // base table's primary-key column name.
                if(pkColName == null){
                    logger.logDebug(StackTrace.make(this),stmt);
                    admin.execute(stmt);
                }
                else {
                    haUpdate(stmt, auditTableName, pkColName, 
                             "82.02.90.00.SRC_XFR_UPD_PID_A.commit_size");
                }
                // alter the column to set it to not null
                alterColumnToNotNull(auditTableName, "src_xfr_update_pid", datatype);
            }

            // The audit index name comes from getAuditTableIndexName with the "SrcXfrUpdPid" tag
            // rather than from the DXA prefix scheme.
            String auditIndex = getAuditTableIndexName(tableName,
                                                       "SrcXfrUpdPid");
            createIndex(auditTableName, auditIndex, "src_xfr_update_pid",
                          "DSDCINDEX");
        }
    }

    /*
     * Update all the tables which are based on DC* table and add the source_xfr_update_pid column
     */
    class MigrateDCTablesSrcXfrUpdatePid extends OracleRuntimeTableUtils 
    {
        MigrateDCTablesSrcXfrUpdatePid(DBConnectionAdmin admin) throws Exception{
            // DCS_TABLE_SERIES selects the DC-based runtime tables.
            super(admin,DCS_TABLE_SERIES);
        }
        
        /**
         * Same sequence as the AT helper. Only the index prefix changes, e.g. "DC_BATCH" gives
         * index "DXD5BATCH".
         */
        protected void processTable(DBConnectionAdmin admin, String tableName) throws Exception
        {
            String indexPrefix = "DXD";
            String pkColName = getPKColName(admin, tableName);
            // add the source_xfr_update_pid column to DC table
            String datatype = "NUMBER(10,0)";
            addNullableColumn(tableName, "src_xfr_update_pid", datatype);

            // update it
            if(getPdXfrUpdatePidStatus().equals("Populated"))
            {
                String stmt = getSrcXfrPidUpdateStatement(tableName);
                if(pkColName == null){
                    logger.logDebug(StackTrace.make(this), stmt);
                    admin.execute(stmt);
                }
                else {
                    haUpdate(stmt, tableName, pkColName, 
                             "82.02.90.00.SRC_XFR_UPD_PID.commit_size");
                }
                // alter the column to set it to not null
                alterColumnToNotNull(tableName, "src_xfr_update_pid", datatype);
            }

            // create the index for the table
            String index = indexPrefix + "5" + tableName.substring(3);
            createIndex(tableName, index, "src_xfr_update_pid", "DSDCINDEX");

            // Get the audit table
            String auditTableName = getAuditTableName(tableName);

            // add the source_xfr_update_pid column to audit table
            addNullableColumn(auditTableName, "src_xfr_update_pid", datatype);

            // update it
            if(getPdXfrUpdatePidStatus().equals("Populated"))
            {
                String stmt = getSrcXfrPidUpdateStatement(auditTableName);
                if(pkColName == null) {
                    logger.logDebug(StackTrace.make(this),stmt);
                    admin.execute(stmt);
                }
                else {
                    haUpdate(stmt, auditTableName, pkColName,
                             "82.02.90.00.SRC_XFR_UPD_PID_A.commit_size");
                }
                // alter the column to set it to not null
                alterColumnToNotNull(auditTableName, "src_xfr_update_pid", datatype);
            }

            String auditIndex = getAuditTableIndexName(tableName,"SrcXfrUpdPid");
            createIndex(auditTableName, auditIndex, "src_xfr_update_pid", "DSDCINDEX"); 
        }
    }

    /*
     * Update all the tables which are based on UDA table and add the source_xfr_update_pid column
     */
    class MigrateUDATablesSrcXfrUpdatePid extends OracleRuntimeTableUtils 
    {
        MigrateUDATablesSrcXfrUpdatePid(DBConnectionAdmin admin) throws Exception{
            // UDA_TABLE_SERIES selects the UDA tables.
            super(admin,UDA_TABLE_SERIES);
        }
        
        /**
         * Unlike the AT and DC helpers, tablespaces come from the UDA table's own suffix rather
         * than a fixed name. A missing audit table is tolerated here.
         */
        protected void processTable(DBConnectionAdmin admin, String tableName) throws Exception
        {
            // Get the PK column
            String pkColName = getPKColName(admin, tableName);
            // Get the suffix of the table name
            String postFix = tableName.substring(4);
            // Get the data&index tablespaces for the UDA table
            String[] tablespaces = getTablespacesForUDATable(admin,postFix);

            // The suffix is everything after the first four characters, e.g. "UDA_PART" gives
            // "PART". It feeds both the tablespace lookup and the index name "DXU4PART".
            String datatype = "NUMBER(10,0)";
            addNullableColumn(tableName, "src_xfr_update_pid", datatype);

            // update it
            if(getPdXfrUpdatePidStatus().equals("Populated"))
            {
                String stmt = getSrcXfrPidUpdateStatement(tableName);
                if(pkColName == null) {
                    logger.logDebug(StackTrace.make(this), stmt);
                    admin.execute(stmt);
                }
                else {
                    haUpdate(stmt, tableName, pkColName, 
                             "82.02.90.00.SRC_XFR_UPD_PID.commit_size");
                }
                // alter the column to set it to not null
                alterColumnToNotNull(tableName, "src_xfr_update_pid", datatype);
            }

            // create the index for the table
            String index = "DXU4" + postFix;
            // Element 1 of the tablespace pair is used for indexes, both here and for the audit
            // index below.
            createIndex(tableName, index, "src_xfr_update_pid", tablespaces[1]);

            // Get the audit table for the UDA table, if there is any
            String auditTableName = getAuditTableName(tableName);
            // With no audit table, the method returns after the base table, so no audit column or
            // audit index is created.
            if (auditTableName==null) { return; }

            // add the source_xfr_update_pid column to audit table
            addNullableColumn(auditTableName, "src_xfr_update_pid", datatype);

            // update it
            if(getPdXfrUpdatePidStatus().equals("Populated"))
            {
                String stmt = getSrcXfrPidUpdateStatement(auditTableName);
                if(pkColName == null) {
                    logger.logDebug(StackTrace.make(this),stmt);
                    admin.execute(stmt);
                }
                else {
                    haUpdate(stmt, auditTableName, pkColName,
                             "82.02.90.00.SRC_XFR_UPD_PID_A.commit_size");
                }
                // alter the column to set it to not null
                alterColumnToNotNull(auditTableName, "src_xfr_update_pid", datatype);
            }

            String auditIndex = getAuditTableIndexName(tableName,
                                                         "SrcXfrUpdPid");
            createIndex(auditTableName, auditIndex, "src_xfr_update_pid",
                          tablespaces[1]);                     
        }
    }

    /**
     * Only the audit tables get the new column; the static base tables are read solely for their
     * primary-key column. The commit-size key is supplied by the caller instead of hard-coded as
     * in the runtime helpers.
     */
    class MigrStaticAuditSrcXfrUpdate extends OracleRuntimeTableUtils {
        private String confPropCommitSize;

        public MigrStaticAuditSrcXfrUpdate(DBConnectionAdmin admin, 
                                           String confPropCommitSize) throws Exception {
            super(admin, STATIC_AUDIT_TABLE_SERIES);
            this.confPropCommitSize = confPropCommitSize;
        }

        public void processParamterTables() throws Exception {
            // A duplicate of dbc is passed as admin for the two extra tables. The existence check
            // and tablespace lookup inside processTable still use dbc itself.
            DBConnectionAdmin admin = dbc.dup();
            processTable(admin,"PARAMETER");
            processTable(admin,"PARAMETER_ROUTE_STEP_REL");
        }

        /**
         * Does nothing when the audit table is absent from USER_TABLES. The check runs before any
         * DDL, so tables without an audit table are skipped silently.
         */
        protected void processTable(DBConnectionAdmin admin, String tableName)
                                                    throws Exception {
            String auditTableName = getAuditTableName(tableName);
            String index = getAuditTableIndexName(tableName,"SrcXfrUpdPid");

            // The audit index tablespace (element 1) is looked up before the existence check, so
            // this call also runs for tables whose audit table turns out not to exist.
            String auditIndexTablespace = getTablespacesForAuditTable(dbc,
                                                                 auditTableName)[1];

            StringBuffer theQuery = new StringBuffer(256);
            theQuery.append("select table_name from USER_TABLES where table_name = upper('");
            theQuery.append(auditTableName);
            theQuery.append("')");
            ResultSet rs = dbc.executeQuery(theQuery.toString());
            boolean tableExists = false;
            if(rs.next()){
                tableExists = true;
            }
            DBExecute.closeResultSet(rs);
            if(!tableExists) {
                return;
            }
            String datatype = "NUMBER(10,0)";
            addNullableColumn(auditTableName, "src_xfr_update_pid", datatype);

            // now update the column
            if(getPdXfrUpdatePidStatus().equals("Populated") ||
                    tableName.equals("WORK_CENTER_CLASS") ||
                    tableName.equals("WORK_CENTER_CLASS_WC")){
                // Reached when the status is "Populated", and also for WORK_CENTER_CLASS and
                // WORK_CENTER_CLASS_WC whatever the status, so those two audit tables always end
                // up filled and NOT NULL.
                String stmt = getSrcXfrPidUpdateStatement(auditTableName);
                // The key column is read from the base table, not the audit table, and then used
                // for the audit table's haUpdate.
                String pkColName = getPKColName(admin, tableName);

                if(pkColName == null){
                    logger.logDebug(StackTrace.make(this), stmt);
                    admin.execute(stmt);
                }
                else {
                    haUpdate(stmt, auditTableName, pkColName, confPropCommitSize);
                }
                alterColumnToNotNull(auditTableName, "src_xfr_update_pid", datatype);
            }

            // The index is created whether or not the column was filled.
            createIndex(auditTableName, index, "src_xfr_update_pid", auditIndexTablespace);
        }   
    }

    /**
     * For each AT table, the matching AA table is derived by replacing the first two characters,
     * e.g. "AT_ORDER" gives "AA_ORDER", and both go through the same column check.
     */
    public class MigrateATTables extends OracleRuntimeTableUtils
    {
        public MigrateATTables(DBConnectionAdmin admin) throws SQLException, Exception
        {
            super(admin, APP_TABLE_SERIES);
        }

        protected void processTable(DBConnectionAdmin admin, String tableName) throws SQLException, Exception
        {
            String aaTableName = "AA" + tableName.substring(2);
            
            //process the at_ table
            process(admin,tableName);
            //process its corresponding AA_ table
            process(admin,aaTableName);
        }
        
        /**
         * The table and column names are compared upper-cased. Only a LAST_MODIFIED_TIME column
         * typed DATE or TIMESTAMP(3) counts as present.
         */
        private void process(DBConnectionAdmin admin, String tableName) throws SQLException, Exception
        {
            StringBuffer selectStmtBuf = new StringBuffer("select column_name from USER_TAB_COLS ");
            selectStmtBuf.append("where UPPER(TABLE_NAME) = UPPER('");
            selectStmtBuf.append(tableName);
            selectStmtBuf.append("') AND UPPER(COLUMN_NAME) = 'LAST_MODIFIED_TIME' AND UPPER(DATA_TYPE) IN('DATE','TIMESTAMP(3)')");
            //Query the table to check if last_modified_time column exists or not
            ResultSet rs = dbc.executeQuery(selectStmtBuf.toString());
            
            // An empty result means the column is absent. The three DATE/DATE/VARCHAR2(64) columns
            // are then added together in one nullable alter so existing rows need no values.
            boolean columnMissing = !rs.next();
            if (columnMissing)
            {
                logger.logInfo(StackTrace.make(this),"The last_modified_time missing in table " + tableName + ".");
                
                StringBuffer alterStmtBuf = new StringBuffer("alter table ");
                alterStmtBuf.append(tableName); 
                alterStmtBuf.append(" add (last_modified_time DATE null,");
                alterStmtBuf.append("      last_modified_time_u DATE null,");
                alterStmtBuf.append("      last_modified_time_z VARCHAR2(64) null)");
                dbc.execute(alterStmtBuf.toString());
                
                logger.logInfo(StackTrace.make(this),"Successfully add the last_modified_time and corresponding _u, _z columns for table " + tableName + ".");
            }
            // The result set is closed only after the optional alter has run, so it stays open
            // during the DDL.
            DBExecute.closeResultSet(rs);
        }

    }
    
}
