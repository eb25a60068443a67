/*
 * Adds an int src_xfr_update_pid column to runtime and audit tables and indexes it, and for new
 * tables also adds pd_xfr_update_pid. When getPdXfrUpdatePidStatus reads "Populated", the column
 * is filled from getSrcXfrPidUpdateStatement and then made not null. Each table follows the same
 * order: add the nullable column, fill it (directly when no primary key is found, otherwise
 * through haUpdate), alter it to not null, then create the index. The inner SqlRuntimeTableUtils
 * subclasses supply processTable for the table series named in their constructors, and all work
 * goes through the inherited dbc. A separate job adds last_modified_time columns to application
 * tables and their AA-prefixed audit tables.
 */
package com.allevia.plantops.admin.dcfScripts.sql.historical.patches;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.sql.SqlRuntimeTableUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Migrate82029000 extends com.allevia.plantops.admin.dcfScripts.sql.Migrate82029000 {
    
	public void migrateATTables() throws SQLException, Exception {
		MigrateATTables migrateATTables = new MigrateATTables(dbc); 
		migrateATTables.process();
	}
	
	/**
	 * Runs the application, data-collection and UDA series in that order, each sharing the
	 * inherited dbc.
	 */
	public void addPdXfrUpdatePidToRuntimeTables() throws Exception {
		MigrateATTablesSrcXfrUpdatePid mgrATTablesSrcXfrUpdatePid = new MigrateATTablesSrcXfrUpdatePid(dbc);
		mgrATTablesSrcXfrUpdatePid.process();
		
		MigrateDCTablesSrcXfrUpdatePid mgrDCTableSrcXfrUpdatePid = new MigrateDCTablesSrcXfrUpdatePid(dbc);
		mgrDCTableSrcXfrUpdatePid.process();
		
		MigrateUDATablesSrcXfrUpdatePid mgrUDATablesSrcXfrUpdatePid = new MigrateUDATablesSrcXfrUpdatePid(dbc); 
		mgrUDATablesSrcXfrUpdatePid.process();
	}
	
	/**
	 * Nothing fills either column before it is made not null, so the not-null step can only
	 * succeed on a table whose rows already satisfy it, such as an empty one.
	 */
	public void addSrcAndPdUpdatePidColumnsForNewTable(String tableName, String indexTSpace) throws Exception {
		String[] columns = {"pd_xfr_update_pid", "src_xfr_update_pid"};
		// The prefixes pair by position with columns: for table T this creates DUPD_T on
		// pd_xfr_update_pid and DUSR_T on src_xfr_update_pid.
		String[] indexes = {"DUPD_", "DUSR_"};
		String colType = "int";
		
		for (int i = 0; i < columns.length; i++) {
			String col = columns[i];
			addNullableColumn(tableName, col, colType);
			String pdXfr = getPdXfrUpdatePidStatus();
			if (pdXfr.equals("Populated")) {
				alterColumnToNotNull(tableName, col, colType);
			}
			createIndex(tableName, indexes[i] + tableName, col, indexTSpace);
		}
	}
	
	/**
	 * Only index statements pass through getTmt().replace before running; the column statements
	 * run as built. Example: ("T", "DUSR_T", "src_xfr_update_pid", "IDX") gives "create index
	 * DUSR_T on T ( src_xfr_update_pid )  on IDX", and a null or empty tspace drops the trailing
	 * clause.
	 */
	private void createIndex(String tableName, String indName, String column, String tspace) throws Exception {
		StringBuffer buf = new StringBuffer(256);
		buf.append("create index ").append(indName).append(" on ").append(tableName).append(" ( ").append(column).append(" ) ");
		if (tspace != null && tspace.length() > 0) {
			buf.append(" on ").append(tspace);
		}
		String sql = getTmt().replace(buf.toString());
		logger.logDebug(StackTrace.make(this), sql);
		dbc.execute(sql);
	}
	
	public void addSrcXfrUpdatePidAndIndex(String tableName, String indexTSpace, String pkName, String param)
		throws Exception {
		String pdXfr = getPdXfrUpdatePidStatus();
		// Only the exact value "UnPopulated" leaves the column nullable and empty; any other
		// status takes the fill-and-tighten path.
		if (pdXfr.equals("UnPopulated"))
			addNullableColumn(tableName, "src_xfr_update_pid", "int");
		else {
			addPopulatedSrcXfrUpdatePid(tableName, pkName, param);
		}
		
		createIndex(tableName, "DUSR_" + tableName, "src_xfr_update_pid", indexTSpace);
	}
	
	public void addSrcXfrUpdatePidAndIndexFor82Table(String tableName, String indexTSpace, String pkName, String param)
		throws Exception {
		
		// Add and populate the src_xfr_update_pid column regardless of the pd_xfr_update_pid status,
		// then create its index.
		addPopulatedSrcXfrUpdatePid(tableName, pkName, param);
		createIndex(tableName, "DUSR_" + tableName, "src_xfr_update_pid", indexTSpace);
	}
	
	/**
	 * The statement fails if the column already exists, and that exception propagates, so a rerun
	 * on a migrated table stops here.
	 */
	private void addNullableColumn(String tableName, String colName, String colType) throws Exception {
		StringBuffer buf = new StringBuffer(256);
		buf.append("alter table ").append(tableName);
		buf.append(" add ").append(colName).append(" ").append(colType).append(" null");
		logger.logDebug(StackTrace.make(this), buf.toString());
		dbc.execute(buf.toString());
	}
	
	private void alterColumnToNotNull(String tableName, String colName, String colType) throws Exception {
		// after all the records have been updated with the generated pid value, so we can
		// safely update the column to "not null".
		StringBuffer buf = new StringBuffer(256);
		buf.append("alter table ").append(tableName);
		buf.append(" alter column ").append(colName).append(" ").append(colType).append(" not null");
		logger.logDebug(StackTrace.make(this), buf.toString());
		dbc.execute(buf.toString());

	}
	
	/**
	 * The order is required: the update needs the column to exist, and the not-null alter needs
	 * every row filled first. param is passed to haUpdate unchanged.
	 */
	private void addPopulatedSrcXfrUpdatePid(String tableName, String pkName, String param) throws Exception {
		addNullableColumn(tableName, "src_xfr_update_pid", "int");
		String sql = getSrcXfrPidUpdateStatement(tableName);
		haUpdate(sql, tableName, pkName, param);
		alterColumnToNotNull(tableName, "src_xfr_update_pid", "int");
	}
	
	/**
	 * The caller's param becomes the commit-size property that haUpdate receives for every static
	 * audit table and for both parameter tables.
	 */
	public void addSrcXfrUpdatePidAndIndexToStaticAuditTables(String param) throws Exception {
		MigrStaticAuditSrcXfrUpdate migrStaticAudit = new MigrStaticAuditSrcXfrUpdate(dbc, param);
		migrStaticAudit.process();
		migrStaticAudit.processParamterTables();
	}
	
	/**
	 * Returns the first primary key column name for the given table, or null if there is none.
	 */
	private String getPKColName(DBConnectionAdmin dbc, String tblName) throws Exception {
		StringBuffer bf = new StringBuffer(256);
		String pkStr = null;
		
		// key_ordinal = 1 and is_primary_key keep only the leading column of the primary-key
		// index. A table without a primary key, or a name that object_id cannot resolve, returns
		// no row, so the method returns null.
		bf.append("select sys.columns.name ");
		bf.append("from sys.columns ");
		bf.append("join sys.index_columns ");
		bf.append("  on sys.columns.object_id = sys.index_columns.object_id ");
		bf.append(" and sys.columns.column_id = sys.index_columns.column_id ");
		bf.append(" and sys.index_columns.key_ordinal = 1 ");
		bf.append("join sys.indexes ");
		bf.append("  on sys.index_columns.object_id = sys.indexes.object_id ");
		bf.append(" and sys.index_columns.index_id = sys.indexes.index_id ");
		bf.append(" and sys.indexes.is_primary_key <> 0 ");
		bf.append("where sys.indexes.object_id = object_id( '").append(tblName).append("' )");
		
		ResultSet rs = dbc.executeQuery(bf.toString());
		if( rs.next() ) {
			pkStr = rs.getString(1);
		}
		DBExecute.closeResultSet(rs);
		
		return pkStr;
	}
	
	
	/**
	 * Reindexes all runtime tables.
	 */
	@Override
	public void reIndexesRuntimeTables() throws Exception {
		// Delegates to a fresh Migrate81188200 that shares this connection.
		Migrate81188200 job = new Migrate81188200();
		job.setDBConnection(dbc);
		job.reindexRuntimeTables();
	}

	/**
	 * Handles UDA_ tables and, when present, their audit tables. Tablespaces and index names come
	 * from the name without the prefix.
	 */
	class MigrateUDATablesSrcXfrUpdatePid extends SqlRuntimeTableUtils {
		
		MigrateUDATablesSrcXfrUpdatePid(DBConnectionAdmin dbc) throws Exception {
			super(dbc, UDA_TABLE_SERIES);
		}

		@Override
		protected void processTable(DBConnectionAdmin conn, String tableName) throws Exception {
			String pkName = getPKColName(conn, tableName);
			// Takes the name after the first four characters: "UDA_FOO" becomes "FOO", giving the
			// runtime index DXU4FOO.
			String uda = tableName.substring("UDA_".length());
			String[] tspaces = getTablespacesForUDATable(conn, uda);
			// Element 1 of the lookup is used as the index tablespace for both the runtime and the
			// audit index.
			String indTspace =  tspaces[1];
			
			// Migrate runtime table.
			addNullableColumn(tableName, "src_xfr_update_pid", "int");
			String pdXfr = getPdXfrUpdatePidStatus();
			if (pdXfr.equals("Populated")) {
				String sql = getSrcXfrPidUpdateStatement(tableName); 
				// With no primary key, the statement runs once directly on conn; with a key,
				// haUpdate receives the key column and a fixed commit-size property name.
				if (pkName == null) {
					logger.logDebug(StackTrace.make(this), sql);
					conn.execute(sql);
				} else {
					String param = "82.02.90.00.SRC_XFR_UPD_PID.commit_size";
					haUpdate(sql, tableName, pkName, param);
				}
				
				alterColumnToNotNull(tableName, "src_xfr_update_pid", "int");
			}
			
			String indName = "DXU4" + uda;
			createIndex(tableName, indName, "src_xfr_update_pid", indTspace);
			
			// Migrate related audit table.
			String  auditTableName = getAuditTableName(tableName);
			// A UDA table with no audit table stops after its runtime index; the data-collection
			// and application versions do not check for null.
			if(auditTableName == null)
				return;
			
			addNullableColumn(auditTableName, "src_xfr_update_pid", "int");
			// The status is read again here rather than reusing pdXfr.
			if (getPdXfrUpdatePidStatus().equals("Populated")) {
				String sql = getSrcXfrPidUpdateStatement(auditTableName);
				// The choice is based on the runtime table's key column, which is also passed to
				// haUpdate for the audit table.
				if (pkName == null) {
					logger.logDebug(StackTrace.make(this), sql);
					conn.execute(sql);
				} else {
					String param = "82.02.90.00.SRC_XFR_UPD_PID_A.commit_size";
					haUpdate(sql, auditTableName, pkName, param);
				}
				
				alterColumnToNotNull(auditTableName, "src_xfr_update_pid", "int");
			}
			
			// The audit index name is built from the stripped UDA name, while the other series
			// pass the full table name.
			String ind = getAuditTableIndexName(uda, "SrcXfrUpdPid");
			createIndex(auditTableName, ind, "src_xfr_update_pid", indTspace);
		}
	}

	class MigrateDCTablesSrcXfrUpdatePid extends SqlRuntimeTableUtils {
		
		MigrateDCTablesSrcXfrUpdatePid(DBConnectionAdmin dbc) throws Exception {
			super(dbc, DCS_TABLE_SERIES);
		}

		@Override
		protected void processTable(DBConnectionAdmin conn, String tableName) throws Exception {
			String pkName = getPKColName(conn, tableName);
			
			// Migrate runtime table.
			addNullableColumn(tableName, "src_xfr_update_pid", "int");
			String pdXfr = getPdXfrUpdatePidStatus();
			if (pdXfr.equals("Populated")) {
				String sql = getSrcXfrPidUpdateStatement(tableName); 
				if (pkName == null) {
					logger.logDebug(StackTrace.make(this), sql);
					conn.execute(sql);
				} else {
					String param = "82.02.90.00.SRC_XFR_UPD_PID.commit_size";
					haUpdate(sql, tableName, pkName, param);
				}
				
				alterColumnToNotNull(tableName, "src_xfr_update_pid", "int");
			}
			
			// Drops the first three characters: a table named ABCDEF gets index DXD5DEF. Both
			// indexes in this class go to the fixed DSDCINDEX tablespace.
			String indName = "DXD5" + tableName.substring(3);
			createIndex(tableName, indName, "src_xfr_update_pid", "DSDCINDEX");
			
			// Migrate related audit table.
			String  auditTableName = getAuditTableName(tableName);  
			addNullableColumn(auditTableName, "src_xfr_update_pid", "int");
			if (getPdXfrUpdatePidStatus().equals("Populated")) {
				String sql = getSrcXfrPidUpdateStatement(auditTableName);
				if (pkName == null) {
					logger.logDebug(StackTrace.make(this), sql);
					conn.execute(sql);
				} else {
					String param = "82.02.90.00.SRC_XFR_UPD_PID_A.commit_size";
					haUpdate(sql, auditTableName, pkName, param);
				}
				
				alterColumnToNotNull(auditTableName, "src_xfr_update_pid", "int");
			}
			
			String ind = getAuditTableIndexName(tableName, "SrcXfrUpdPid");
			createIndex(auditTableName, ind, "src_xfr_update_pid", "DSDCINDEX");
		}
	}
	
	/**
	 * Same sequence as the data-collection version, except the runtime index prefix is DXA6.
	 */
	class MigrateATTablesSrcXfrUpdatePid extends SqlRuntimeTableUtils {
		
		MigrateATTablesSrcXfrUpdatePid(DBConnectionAdmin dbc) throws Exception {
			super(dbc, APP_TABLE_SERIES);
		}

		@Override
		protected void processTable(DBConnectionAdmin conn, String tableName) throws Exception {
			String pkName = getPKColName(conn, tableName);
			
			// Migrate runtime table.
			addNullableColumn(tableName, "src_xfr_update_pid", "int");
			
			String pdXfr = getPdXfrUpdatePidStatus();
			
			if (pdXfr.equals("Populated")) {
				
				String sql = getSrcXfrPidUpdateStatement(tableName); 
				if (pkName == null) {
					logger.logDebug(StackTrace.make(this), sql);
					conn.execute(sql);
				} else {
					String param = "82.02.90.00.SRC_XFR_UPD_PID.commit_size";
					haUpdate(sql, tableName, pkName, param);
				}
				
				alterColumnToNotNull(tableName, "src_xfr_update_pid", "int");
			}
			
			String indName = "DXA6" + tableName.substring(3);
			createIndex(tableName, indName, "src_xfr_update_pid", "DSDCINDEX");
			
			// Migrate related audit table.
			String  auditTableName = getAuditTableName(tableName);  
			addNullableColumn(auditTableName, "src_xfr_update_pid", "int");
			if (getPdXfrUpdatePidStatus().equals("Populated")) {
				String sql = getSrcXfrPidUpdateStatement(auditTableName);
				if (pkName == null) {
					logger.logDebug(StackTrace.make(this), sql);
					conn.execute(sql);
				} else {
					String param = "82.02.90.00.SRC_XFR_UPD_PID_A.commit_size";
					haUpdate(sql, auditTableName, pkName, param);
				}
				
				alterColumnToNotNull(auditTableName, "src_xfr_update_pid", "int");
			}
			
			String ind = getAuditTableIndexName(tableName, "SrcXfrUpdPid");
			createIndex(auditTableName, ind, "src_xfr_update_pid", "DSDCINDEX");
		}
	}

	/**
	 * Works only on audit tables and skips any whose audit table is not a user table in the
	 * database.
	 */
	class MigrStaticAuditSrcXfrUpdate extends SqlRuntimeTableUtils {
	    private String commitSizeProperty;
	    
	    public MigrStaticAuditSrcXfrUpdate(DBConnectionAdmin dbc, String commitSizeProperty) throws Exception {
			super(dbc, STATIC_AUDIT_TABLE_SERIES);
			this.commitSizeProperty = commitSizeProperty;
		}

	    public void processParamterTables() throws Exception {
	        // The duplicated connection serves only the key lookups and direct updates. The
	        // existence check and tablespace lookup use dbc.
	        DBConnectionAdmin conn =dbc.dup();
	        
	        processTable(conn, "PARAMETER");
	        processTable(conn, "PARAMETER_ROUTE_STEP_REL");
	    }
    
		@Override
		protected void processTable(DBConnectionAdmin conn, String sname) throws Exception {
			String  auditTableName = getAuditTableName(sname);
		    String ind = getAuditTableIndexName(sname, "SrcXfrUpdPid");

		    //determine the table space to get proper configured tablespace name
		    String[] names = getTablespacesForAuditTable(dbc,auditTableName);
		    String iTspace = names[1];
		    
		    //verify the audit table exists
		    StringBuffer buf = new StringBuffer(256);
		    boolean flag = false;
		    // object_id on the bracketed dbo name with type 'U' matches only an existing user
		    // table. No row means the method returns before any change.
		    buf.append("select name from sys.objects where object_id = object_id('[dbo].[");
		    buf.append(auditTableName);
		    buf.append("]') and type = 'U'");
		    
		    ResultSet rs = dbc.executeQuery(buf.toString());
		    if( rs.next() )
		    	flag = true;
		    DBExecute.closeResultSet(rs);
		    
		    if (!flag)
		    	return;

    		addNullableColumn(auditTableName, "src_xfr_update_pid", "int");
    		String pdXfr = getPdXfrUpdatePidStatus();
    		// WORK_CENTER_CLASS and WORK_CENTER_CLASS_WC have their audit column filled and made
    		// not null whatever the status.
    		if (pdXfr.equals("Populated") || sname.equals("WORK_CENTER_CLASS") || sname.equals("WORK_CENTER_CLASS_WC")) {
    		    String sql = getSrcXfrPidUpdateStatement(auditTableName);
    	    	// The key column comes from the base table sname, not from the audit table.
    	    	String pkName = getPKColName(conn, sname);
    	    	if (pkName == null) {
    				logger.logDebug(StackTrace.make(this), sql);
    				conn.execute(sql);
    			} else {
    				haUpdate(sql, auditTableName, pkName, commitSizeProperty);
    			}
	    		alterColumnToNotNull(auditTableName, "src_xfr_update_pid", "int");
	    	}
    		// The index is created even when the column was left nullable and unfilled.
    		createIndex(auditTableName, ind, "src_xfr_update_pid", iTspace);
		}
	}

	/**
	 * For every application table and its audit table, adds last_modified_time with its _u and _z
	 * companions when the column is absent.
	 */
	public class MigrateATTables extends SqlRuntimeTableUtils {
	    public MigrateATTables(DBConnectionAdmin dbc) throws SQLException, Exception {
	        super(dbc, APP_TABLE_SERIES);
	    }
	    
	    @Override
	    protected void processTable(DBConnectionAdmin conn, String tableName) throws SQLException, Exception {

	    	// Replaces the first two characters with AA: a table named XYORDER pairs with AAORDER.
	    	String auditTableName = "AA" + tableName.substring(2);
	    	process(conn, tableName);
	    	process(conn, auditTableName);
	    }
	    
	    /**
	     * Only last_modified_time is checked; one alter adds all three nullable columns. A table
	     * that does not exist also returns no row, so the alter is attempted against it.
	     */
	    private void process(DBConnectionAdmin conn, String tableName) throws SQLException, Exception {
			StringBuffer sql = new StringBuffer("select c.name from sys.columns c join sys.objects o ");
	    	sql.append("on c.object_id = o.object_id where c.name = 'last_modified_time' and o.name = '");
	    	sql.append(tableName);
	    	sql.append("' and o.type = 'U'");
	    	
	    	// The query and the alter use dbc rather than the conn parameter.
	    	ResultSet rs = dbc.executeQuery(sql.toString());
	    	if (!rs.next()) {
		      logger.logInfo(StackTrace.make(this),"The last_modified_time missing in table " + tableName + ".");
			  sql = new StringBuffer("alter table ");
			  sql.append(tableName);
			  sql.append(" add last_modified_time datetime null,");
			  sql.append("     last_modified_time_u datetime null,");
			  sql.append("     last_modified_time_z nvarchar(64) null");
			  dbc.execute(sql.toString());
			  logger.logInfo(StackTrace.make(this),"Successfully add the last_modified_time and corresponding _u, _z columns for table " + tableName + ".");
	    	}
	    	
	    	DBExecute.closeResultSet(rs);
	    }
	}
}
