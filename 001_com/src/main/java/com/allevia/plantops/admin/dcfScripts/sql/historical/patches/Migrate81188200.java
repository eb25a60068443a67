package com.allevia.plantops.admin.dcfScripts.sql.historical.patches;

import com.allevia.admin.common.dbscripting.TablespaceMappingTable;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.ODSPdXfrUpdatePidStatus;
import com.allevia.plantops.admin.dcfScripts.sql.SqlRuntimeTableUtils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Adds pd_xfr_update_pid columns and indexes to static audit, AT, DC and UDA tables and rebuilds
 * static audit PK indexes.
 */
public class Migrate81188200 extends com.allevia.plantops.admin.dcfScripts.sql.Migrate81188200 {
	
	private TablespaceMappingTable tmt  =  null;
	
	/**
     * This private method lazily creates the tablespace mapping table on a duplicated connection and keeps it for use throughout the class.
	 * @throws Exception 
     */
    private TablespaceMappingTable getTmt() throws Exception{
    	// The mapping table is built once on a duplicated connection and reused by every index
    	// statement in this class and its inner classes.
    	if (tmt == null)
    		tmt =  new TablespaceMappingTable(dbc.dup());
    	return tmt;
    }
    
    /**
     * Sets the pd_xfr_update_pid status to "UnPopulated" after the upgrade. 
     */
    public void postCommandScript() throws Exception {
         super.postCommandScript();
         // The status is set only after the base post-script completes, so a failure there leaves
         // the status unchanged.
         ODSPdXfrUpdatePidStatus.setStatus(dbc, "UnPopulated");            
    }
	
	/**
     * This public method adds the pd_xfr_update_pid column to a table and creates its index in the given tablespace.
     * @param tn - Table Name
     * @param tbs - Tablespace for the index.
     * @throws Exception
     */
    public void addPdXfrUpdatePidAndIndex(String tn, String tbs) throws Exception{
        // The table name and tablespace are concatenated into the SQL unquoted, so callers must
        // pass plain identifiers.
        StringBuffer sbSQL = new StringBuffer(256);
        
        sbSQL.append("alter table ");
        sbSQL.append(tn);
        sbSQL.append(" add pd_xfr_update_pid int null");
        dbc.execute(sbSQL.toString());
        
        sbSQL = new StringBuffer(256);
        
        sbSQL.append("create index ");
        // The index name is DUPD_ plus the table name, so it stays unique only while table names
        // are unique.
        sbSQL.append("DUPD_");
        sbSQL.append(tn);
        sbSQL.append(" on ");
        sbSQL.append(tn);
        sbSQL.append(" ( pd_xfr_update_pid ) on ");
        sbSQL.append(tbs);
        // The tablespace text passes through the mapping table, so placeholder names in tbs are
        // resolved here.
        String sID = getTmt().replace(sbSQL.toString());
        logger.logDebug(StackTrace.make(this), sID);
        dbc.execute(sID);        
    }
    
        
    /**
     * This public method is used for calling all the static_audit_table upgrade.
     * @throws Exception
     */
    public void addPdXfrUpdatePidAndIndexToStaticAuditTables() throws Exception{ 
       new MigrStaticAuditPdXfrUpdate(dbc).process();
    }
    
    /**
     * This public method redoes the PK index of all the static audit tables.
     * @throws Exception
     */
    public void redoPKIndexForStaticAuditTables() throws Exception {
    	new MigrateStaticAuditPKIndex(dbc).process(); 
    }
    
    /**
     * This public method is used for calling all the runtime table upgrade.
     * @throws Exception
     */
    public void addPdXfrUpdatePidToRuntimeTables() throws Exception{
        new MigrateATTablesPdXfrUpdatePid(dbc).process();
        new MigrateDCTablesPdXfrUpdatePid(dbc).process();
        new MigrateUDATablesPdXfrUpdatePid(dbc).process();            
    }
    
    /**
     * This class is in charge of adding the pd_xfr_update_pid column and index to static_audit_table
     */
    class MigrStaticAuditPdXfrUpdate extends SqlRuntimeTableUtils {
        public MigrStaticAuditPdXfrUpdate(DBConnectionAdmin admin) throws Exception {
            // The short value picks which table category the utility base class iterates; the same
            // code 6 drives the PK rebuild below.
            super(admin, STATIC_AUDIT_TABLE_SERIES);
        }

        protected void processTable(DBConnectionAdmin admin, String tableName) throws Exception {   
            String auditTableName = getAuditTableName(tableName);
            String auditTableIndexName = getAuditTableIndexName(tableName, "PdXfrUpdPid");
            // Element 1 of the returned array is the index tablespace; an empty string means the
            // index goes in the default location.
            String tbs = getTablespacesForAuditTable(dbc, auditTableName)[1];
            
            //the audit table named by getAuditTableName may not exist in the DB, so check
            //for it before altering the table and skip it when it is missing.
            
            StringBuffer sbSQL = new StringBuffer(256);
            sbSQL.append("select name from sys.objects where object_id = object_id('[dbo].[");
            sbSQL.append(auditTableName);
            sbSQL.append("]') and type = 'U'");
            ResultSet rs = dbc.executeQuery(sbSQL.toString());
            boolean alterTable = false;
            // A row in sys.objects with type U means a user table exists with this name in dbo.
            if (rs.next()) alterTable = true;
            DBExecute.closeResultSet(rs);
            if (!alterTable)
                return;
            
            sbSQL = new StringBuffer(256);
            sbSQL.append("alter table ");
            sbSQL.append(auditTableName);
            sbSQL.append(" add pd_xfr_update_pid int null");
            logger.logDebug(StackTrace.make(this), sbSQL.toString());
            dbc.execute(sbSQL.toString());
            
            sbSQL = new StringBuffer(256);
            sbSQL.append("create index ");
            sbSQL.append(auditTableIndexName);
            sbSQL.append(" on ");
            sbSQL.append(auditTableName);
            sbSQL.append(" ( pd_xfr_update_pid )");
            // The ON clause is added only when a tablespace is known; an empty string leaves it
            // out.
            if (tbs.length() > 0) {
                sbSQL.append(" on ");
                sbSQL.append(tbs);
            }
            String sID = getTmt().replace(sbSQL.toString());
            logger.logDebug(StackTrace.make(this), sID);
            dbc.execute(sID);
        }
    }
    
    /**
     * This class is in charge of redoing the PK index from static_audit_table
     */
    class MigrateStaticAuditPKIndex extends SqlRuntimeTableUtils {
    	public MigrateStaticAuditPKIndex(DBConnectionAdmin admin) throws Exception {
            super(admin, STATIC_AUDIT_TABLE_SERIES);
        }

        protected void processTable(DBConnectionAdmin admin, String tableName) throws Exception {   
            String auditTableName = getAuditTableName(tableName);
            String auditTableIndexName = getAuditTableIndexName(tableName, "Primary");
            String tbs = getTablespacesForAuditTable(dbc, auditTableName)[1];
            
            //the audit table named by getAuditTableName may not exist in the DB, so check
            //for it before altering the table and skip it when it is missing.
            
            StringBuffer sbSQL = new StringBuffer(256);
            sbSQL.append("select name from sys.objects where object_id = object_id('[dbo].[");
            sbSQL.append(auditTableName);
            sbSQL.append("]') and type = 'U'");
            ResultSet rs = dbc.executeQuery(sbSQL.toString());
            boolean alterTable = false;
            if (rs.next()) alterTable = true;
            DBExecute.closeResultSet(rs);
            if (!alterTable)
                return;
            
            //First we like to cache all old index's column information
            ArrayList<String> columns = new ArrayList<String>();
            //Let us query out the column that compose of old index and save them to the arraylist for future use.
            sbSQL = new StringBuffer(256);
            sbSQL.append("select ");
            sbSQL.append("col_name(sik.id, sik.colid) ");  //ordered by sik.keyno so the index columns keep their order
            sbSQL.append("from sysindexkeys sik ");
            sbSQL.append("join INFORMATION_SCHEMA.TABLES t ");
            sbSQL.append("on object_name(id) = t.TABLE_NAME ");
            sbSQL.append("and t.TABLE_TYPE = 'BASE TABLE' ");
            sbSQL.append("join sysindexes si on sik.id = si.id ");
            sbSQL.append("and sik.indid = si.indid ");
            sbSQL.append("where object_name(sik.id) = ");
            sbSQL.append("'"+auditTableName+"'");
            sbSQL.append(" and si.name = '");
            sbSQL.append(auditTableIndexName);
            // Ordering by keyno keeps the rebuilt index's leading columns in the original key
            // order.
            sbSQL.append("' order by sik.keyno");

            rs = dbc.executeQuery(sbSQL.toString());
            
            while (rs.next()) {   
                columns.add(rs.getString(1));
            }             
            DBExecute.closeResultSet(rs);
            
            // When no index by this name exists, nothing is dropped or created, so the table keeps
            // whatever indexes it had.
            if (columns.size() == 0)
                return;
            
            sbSQL = new StringBuffer(256);
            sbSQL.append("drop index ");
            sbSQL.append(auditTableIndexName);
            sbSQL.append(" on ");
            sbSQL.append(auditTableName);
            logger.logDebug(StackTrace.make(this), sbSQL.toString());
            // The index is dropped and recreated under the same name, because an existing index
            // cannot gain a column in place.
            dbc.execute(sbSQL.toString());
            
            // add audit_trx_id column when we create index for static_audit_table
            sbSQL = new StringBuffer(256);
            sbSQL.append("create index ");
            sbSQL.append(auditTableIndexName);
            sbSQL.append(" on ");
            sbSQL.append(auditTableName);
            sbSQL.append(" ( ");
            for (int index = 0; index < columns.size(); index++) {
                if (index > 0) sbSQL.append(", ");
                sbSQL.append(columns.get(index));
            }
            // audit_trx_id is appended as the last key column; running this twice would list it
            // twice, since the read columns would already include it.
            sbSQL.append(", audit_trx_id )");
            if (tbs.length() > 0) {
                sbSQL.append(" on ");
                sbSQL.append(tbs);
            }
            String sID = getTmt().replace(sbSQL.toString());
            logger.logDebug(StackTrace.make(this), sID);
            dbc.execute(sID);
       }
    }
       
    /**
     * This class is in charge of adding pd_xfr_update_pid column to all the user defined attribute tables
     */
    class MigrateUDATablesPdXfrUpdatePid extends SqlRuntimeTableUtils {
        public MigrateUDATablesPdXfrUpdatePid(DBConnectionAdmin admin) throws Exception {
            // UDA tables may have no audit table, so the second alter is skipped when the audit
            // name is null.
            super(admin, UDA_TABLE_SERIES);
        }

        protected void processTable(DBConnectionAdmin admin, String tableName) throws SQLException, Exception { 
            String auditTableName = getAuditTableName(tableName);                
            StringBuffer sbSQL = new StringBuffer(256);
            sbSQL.append("alter table ");
            sbSQL.append(tableName);
            sbSQL.append(" add pd_xfr_update_pid int null");
            String addColumn = sbSQL.toString();
            logger.logDebug(StackTrace.make(this), addColumn);
            // These runtime classes run on the admin connection passed in, not on the outer dbc,
            // unlike the static-audit classes.
            admin.execute(addColumn);

            if (auditTableName == null)
                return;

            sbSQL = new StringBuffer(256);
            sbSQL.append("alter table ");
            sbSQL.append(auditTableName);
            sbSQL.append(" add pd_xfr_update_pid int null");
            String addColumnAudit = sbSQL.toString();
            logger.logDebug(StackTrace.make(this), addColumnAudit);
            admin.execute(addColumnAudit);
        }
    }
    

    class MigrateDCTablesPdXfrUpdatePid extends SqlRuntimeTableUtils {
        public MigrateDCTablesPdXfrUpdatePid(DBConnectionAdmin admin) throws Exception {
            super(admin, DCS_TABLE_SERIES);
        }

        protected void processTable(DBConnectionAdmin admin, String tableName) throws Exception {
            String auditTableName = getAuditTableName(tableName);
            StringBuffer sbSQL = new StringBuffer(256);
            sbSQL.append("alter table ");
            sbSQL.append(tableName);
            sbSQL.append(" add pd_xfr_update_pid int null");
            String addColumn = sbSQL.toString();
            logger.logDebug(StackTrace.make(this), addColumn);
            admin.execute(addColumn);
            
            sbSQL = new StringBuffer(256);
            sbSQL.append("alter table ");
            // No null check is made here; these tables are expected to always have an audit table.
            sbSQL.append(auditTableName);
            sbSQL.append(" add pd_xfr_update_pid int null");
            String addColumnAudit = sbSQL.toString();
            logger.logDebug(StackTrace.make(this), addColumnAudit);
            admin.execute(addColumnAudit);
        }
    }
    

    class MigrateATTablesPdXfrUpdatePid extends SqlRuntimeTableUtils {
        public MigrateATTablesPdXfrUpdatePid(DBConnectionAdmin admin) throws Exception {
            super(admin, APP_TABLE_SERIES);
        }

        protected void processTable(DBConnectionAdmin admin, String tableName) throws SQLException, Exception { 
            String auditTableName = getAuditTableName(tableName);                
            StringBuffer sbSQL = new StringBuffer(256);
            sbSQL.append("alter table ");
            sbSQL.append(tableName);
            sbSQL.append(" add pd_xfr_update_pid int null");
            String addColumn = sbSQL.toString();
            logger.logDebug(StackTrace.make(this), addColumn);
            admin.execute(addColumn);

            sbSQL = new StringBuffer(256);
            sbSQL.append("alter table ");
            sbSQL.append(auditTableName);
            sbSQL.append(" add pd_xfr_update_pid int null");
            String addColumnAudit = sbSQL.toString();
            logger.logDebug(StackTrace.make(this), addColumnAudit);
            admin.execute(addColumnAudit);
        }
    }
}
