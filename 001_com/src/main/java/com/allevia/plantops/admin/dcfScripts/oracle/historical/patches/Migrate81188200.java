/*
 * Adds a nullable pd_xfr_update_pid NUMBER(10, 0) column to the tables of the APP, DCS, UDA and
 * static audit series, and to any single table passed in, indexing it in some cases, and rebuilds
 * each static audit table's "Primary" index so that audit_trx_id is its last column. Each public
 * step builds an inner OracleRuntimeTableUtils subclass with one table series and calls process();
 * its processTable override receives one table name at a time and runs the DDL. Index statements
 * go through one shared, lazily built TablespaceMappingTable before execution. After the base
 * post-command step, the pd_xfr_update_pid status is set to "UnPopulated".
 */
package com.allevia.plantops.admin.dcfScripts.oracle.historical.patches;

import com.allevia.admin.common.dbscripting.TablespaceMappingTable;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.ODSPdXfrUpdatePidStatus;
import com.allevia.plantops.admin.dcfScripts.oracle.OracleRuntimeTableUtils;

import java.sql.ResultSet;
import java.util.ArrayList;

public class Migrate81188200 extends
		com.allevia.plantops.admin.dcfScripts.oracle.Migrate81188200
{
	/**
	 * Cached mapping table, null until getTmt first runs; after that, every index statement in
	 * this object and its inner helpers shares it.
	 */
	private TablespaceMappingTable tmt = null;
	
	/**
	 * Builds the mapping table once, on dbc.dup() rather than on dbc itself, and returns the same
	 * instance on later calls.
	 */
	private TablespaceMappingTable getTmt() throws Exception {
		if (tmt == null)
			tmt = new TablespaceMappingTable(dbc.dup());
		return tmt;
	}

	@Override
	public void postCommandScript() throws Exception {
		// The base class's post-command work runs first, and the status change comes after it.
		super.postCommandScript();
		ODSPdXfrUpdatePidStatus.setStatus(dbc, "UnPopulated");
	}
	
	/**
	 * Adds the pd_xfr_update_pid column to the given table and indexes it.
	 */
	public void addPdXfrUpdatePidAndIndex(String tblName, String indxTblspc) throws Exception {
		/**
		 * The column pd_xfr_update_pid
		 */
		StringBuffer add = new StringBuffer(256);
		// The column is nullable, so tables that already hold rows accept it and the existing rows
		// get null; for "T" the statement is "alter table T add ( pd_xfr_update_pid NUMBER(10, 0)
		// null )".
		add.append("alter table ");
		add.append(tblName);
		add.append(" add ( ");
		add.append("pd_xfr_update_pid NUMBER(10, 0) null ");
		add.append(")");
		dbc.execute(add.toString());

		/**
		 * The index on pd_xfr_update_pid
		 */
		StringBuffer sndx = new StringBuffer(256);
		// The index name is "DUPD_" plus the table name; for table T and tablespace X this gives
		// "create index DUPD_T on T ( pd_xfr_update_pid ) tablespace X".
		sndx.append("create index ");
		sndx.append("DUPD_");
		sndx.append(tblName);
		sndx.append(" on ");
		sndx.append(tblName);
		sndx.append(" ( ");
		sndx.append("pd_xfr_update_pid ");
		sndx.append(") tablespace ");
		sndx.append(indxTblspc);
		// Only the index statement goes through the mapping table's replace; the alter above runs
		// exactly as built.
		String sndxStr = getTmt().replace(sndx.toString());
		logger.logDebug(StackTrace.make(this), sndxStr);
		dbc.execute(sndxStr);
	}

	public void addPdXfrUpdatePidAndIndexToStaticAuditTables() throws Exception {
		new MigrStaticAuditPdXfrUpdate(dbc).process();
	}
	
	public void redoPKIndexForStaticAuditTables() throws Exception {
		new MigrateStaticAuditPKIndex(dbc).process();
	}
	
	/**
	 * The three series run in order AT, DC, UDA, and an exception from one stops the series after
	 * it.
	 */
	public void addPdXfrUpdatePidToRuntimeTables() throws Exception {
		new MigrateATTablesPdXfrUpdatePid(dbc).process();
		new MigrateDCTablesPdXfrUpdatePid(dbc).process();
		new MigrateUDATablesPdXfrUpdatePid(dbc).process();
	}
	
	/**
	 * For each static audit table, this adds pd_xfr_update_pid to the derived audit table and
	 * indexes it under the name from getAuditTableIndexName with "PdXfrUpdPid".
	 */
	class MigrStaticAuditPdXfrUpdate extends OracleRuntimeTableUtils {
		public MigrStaticAuditPdXfrUpdate(DBConnectionAdmin dba)
		throws Exception {
			super(dba, STATIC_AUDIT_TABLE_SERIES);
		}
		@Override
		protected void processTable(DBConnectionAdmin dba,
		String tblName) throws Exception {
			
			// Get the audit table name from the main runtime table name 
			String auditTable = getAuditTableName(tblName);
			// Get the audit table index name from the main runtime table name 
			String pkIndex = getAuditTableIndexName(tblName, "PdXfrUpdPid");
			// Only element 1 of the returned array is used, as the index tablespace; an empty
			// string leaves out the tablespace clause.
			String[] atblspcs = getTablespacesForAuditTable(dbc, auditTable);

			{ // check to see if the audit table exists
				StringBuffer sql = new StringBuffer(256);
				sql.append("select table_name ");
				sql.append("from USER_TABLES ");
				// upper() makes the lookup match the dictionary's upper-case names whatever case
				// getAuditTableName returns.
				sql.append("where table_name = upper('");
				sql.append(auditTable);
				sql.append("')");
				ResultSet rs = dbc.executeQuery(sql.toString());
				boolean exist = false;
				if (rs.next()) exist = true;
				DBExecute.closeResultSet(rs);
				// A missing audit table ends this table's work before any DDL runs; the result set
				// has already been closed.
				if (exist == false) return;
			}
				
			{ // add the column pd_xfr_update_pid
				StringBuffer add = new StringBuffer(256);
				add.append("alter table ");
				add.append(auditTable);
				add.append(" add ( ");
				add.append("pd_xfr_update_pid NUMBER(10, 0) null ");
				add.append(")");
				logger.logDebug(StackTrace.make(this), add.toString());
				dbc.execute(add.toString());
			}
			{ // create the index
				StringBuffer ndx = new StringBuffer(256);
				ndx.append("create index ");
				ndx.append(pkIndex);
				ndx.append(" on ");
				ndx.append(auditTable);
				ndx.append(" ( ");
				ndx.append("pd_xfr_update_pid ");
				ndx.append(")");
				// If element 1 is "", the statement ends at ")" and the index has no tablespace
				// clause.
				if (atblspcs[1].length() > 0) {
					ndx.append(" tablespace ");
					ndx.append(atblspcs[1]);
				}
				String ndxStr = getTmt().replace(ndx.toString());
				logger.logDebug(StackTrace.make(this), ndxStr);
				dbc.execute(ndxStr);
			}
		}
	}
	
	/**
	 * For each static audit table, this replaces the audit table's "Primary" index with a plain
	 * index on the same columns in the same order, followed by audit_trx_id.
	 */
	class MigrateStaticAuditPKIndex extends OracleRuntimeTableUtils {
		public MigrateStaticAuditPKIndex(DBConnectionAdmin dba)
		throws Exception {
			super(dba, STATIC_AUDIT_TABLE_SERIES);
		}
		@Override
		protected void processTable(DBConnectionAdmin dba,
		String tblName) throws Exception {
			
			// Get the audit table name from the main runtime table name 
			String auditTable = getAuditTableName(tblName);
			// Get the audit table pk index name from the main runtime table name 
			String pkIndex = getAuditTableIndexName(tblName, "Primary");
			String[] atblspcs = getTablespacesForAuditTable(dbc, auditTable);

			{ // check to see if the audit table exists
				StringBuffer sql = new StringBuffer(256);
				sql.append("select table_name ");
				sql.append("from USER_TABLES ");
				sql.append("where table_name = upper('");
				sql.append(auditTable);
				sql.append("')");
				ResultSet rs = dbc.executeQuery(sql.toString());
				boolean exist = false;
				if (rs.next()) exist = true;
				DBExecute.closeResultSet(rs);
				if (exist == false) return;
			}

			StringBuffer sql = null;
				
			// Collects the index's column names in column_position order, so the rebuilt index
			// keeps the key order.
			ArrayList cols = new ArrayList();
			{ // Find all columns belonging to the audit table's pk index
				sql = new StringBuffer(256);
				sql.append("select column_name ");
				sql.append("from user_ind_columns ");
				sql.append("join user_tables ");
				sql.append("  on user_ind_columns.table_name = user_tables.table_name ");
				sql.append("where user_ind_columns.table_name = '");
				// Both names are upper-cased here because the comparison is a literal, unlike the
				// upper() used in the existence check.
				sql.append(auditTable.toUpperCase());
				sql.append("' and user_ind_columns.index_name = '");
				sql.append(pkIndex.toUpperCase());
				sql.append("' order by user_ind_columns.column_position");
				ResultSet rs = dbc.executeQuery(sql.toString());
				while (rs.next()) {
					cols.add(rs.getString(1));
				}
				DBExecute.closeResultSet(rs);
				
				// If no columns are found, the index does not exist and nothing is dropped or
				// created.
				if (cols.size() == 0) return;
			}

			{ // drop the existing index
				// The old index has to be dropped first, because the new one reuses the same name.
				sql = new StringBuffer(256);
				sql.append("drop index ");
				sql.append(pkIndex);
				logger.logDebug(StackTrace.make(this), sql.toString());
				dbc.execute(sql.toString());
			}
			
			{ // rebuild index and append the audit_trx_id column
				sql = new StringBuffer(256);
				sql.append("create index ");
				sql.append(pkIndex);
				sql.append(" on ");
				sql.append(auditTable);
				sql.append(" ( ");
				// With cols OBJECT_KEY, SITE_NUM this builds "create index P on A ( OBJECT_KEY,
				// SITE_NUM, audit_trx_id )", with the tablespace clause added only when element 1
				// is non-empty.
				for (int i = 0; i < cols.size(); i++) {
					if (i > 0) sql.append(", ");
					sql.append((String) cols.get(i));
				}
				sql.append(", audit_trx_id )");
				if (atblspcs[1].length() > 0) {
					sql.append(" tablespace ");
					sql.append(atblspcs[1]);
				}
				String ndxStr = getTmt().replace(sql.toString());
				logger.logDebug(StackTrace.make(this), ndxStr);
				dbc.execute(ndxStr);
			}
		}
	}
	
	/**
	 * The UDA main table always gets the column; its audit table gets it only when
	 * getAuditTableName returns one.
	 */
	class MigrateUDATablesPdXfrUpdatePid extends OracleRuntimeTableUtils {
		public MigrateUDATablesPdXfrUpdatePid(DBConnectionAdmin dba)
		throws Exception {
			super(dba, UDA_TABLE_SERIES);
		}
		@Override
		protected void processTable(DBConnectionAdmin dba,
		String tblName) throws Exception {
			
			String auditTable = getAuditTableName(tblName);
			
			{ // add the column pd_xfr_update_pid to the main runtime table
				StringBuffer sql = new StringBuffer(256);
				sql.append("alter table ");
				sql.append(tblName);
				sql.append(" add ( ");
				sql.append("pd_xfr_update_pid NUMBER(10, 0) null ");
				sql.append(")");
				String ndxStr = sql.toString();
				logger.logDebug(StackTrace.make(this), ndxStr);
				dba.execute(ndxStr);
			}
			
			// A null audit name means this UDA table has no audit table, so the work stops after
			// the main table.
			if (auditTable == null) return;
			
			{ // add the column pd_xfr_update_pid to the audit runtime table
				StringBuffer sql = new StringBuffer(256);
				sql.append("alter table ");
				sql.append(auditTable);
				sql.append(" add ( ");
				sql.append("pd_xfr_update_pid NUMBER(10, 0) null ");
				sql.append(")");
				String ndxStr = sql.toString();
				logger.logDebug(StackTrace.make(this), ndxStr);
				dba.execute(ndxStr);
			}
		}
	}
	
	/**
	 * Adds the column to each DCS table and to its audit table; unlike the UDA helper, it has no
	 * null check on the audit name.
	 */
	class MigrateDCTablesPdXfrUpdatePid extends OracleRuntimeTableUtils {
		public MigrateDCTablesPdXfrUpdatePid(DBConnectionAdmin dba)
		throws Exception {
			super(dba, DCS_TABLE_SERIES);
		}
		@Override
		protected void processTable(DBConnectionAdmin dba,
		String tblName) throws Exception {
			
			// Get the audit table name from the main runtime table name
			String auditTable = getAuditTableName(tblName);
			
			{ // add the column pd_xfr_update_pid to the main runtime table
				StringBuffer sql = new StringBuffer(256);
				sql.append("alter table ");
				sql.append(tblName);
				sql.append(" add ( ");
				sql.append("pd_xfr_update_pid NUMBER(10, 0) null ");
				sql.append(")");
				String ndxStr = sql.toString();
				logger.logDebug(StackTrace.make(this), ndxStr);
				dba.execute(ndxStr);
			}
			{ // add the column pd_xfr_update_pid to the audit runtime table
				StringBuffer sql = new StringBuffer(256);
				sql.append("alter table ");
				sql.append(auditTable);
				sql.append(" add ( ");
				sql.append("pd_xfr_update_pid NUMBER(10, 0) null ");
				sql.append(")");
				String ndxStr = sql.toString();
				logger.logDebug(StackTrace.make(this), ndxStr);
				dba.execute(ndxStr);
			}
		}
	}
	
	/**
	 * Same two alters as the DCS helper, applied to APP_TABLE_SERIES; Oracle rejects adding a
	 * column that already exists, and no alter here checks for it first.
	 */
	class MigrateATTablesPdXfrUpdatePid extends OracleRuntimeTableUtils {
		public MigrateATTablesPdXfrUpdatePid(DBConnectionAdmin dba)
		throws Exception {
			super(dba, APP_TABLE_SERIES);
		}
		@Override
		protected void processTable(DBConnectionAdmin dba,
		String tblName) throws Exception {
			
			// Get the audit table name from the main runtime table name
			String auditTable = getAuditTableName(tblName);
			
			{ // add the column pd_xfr_update_pid to the main runtime table
				StringBuffer sql = new StringBuffer(256);
				sql.append("alter table ");
				sql.append(tblName);
				sql.append(" add ( ");
				sql.append("pd_xfr_update_pid NUMBER(10, 0) null ");
				sql.append(")");
				String ndxStr = sql.toString();
				logger.logDebug(StackTrace.make(this), ndxStr);
				dba.execute(ndxStr);
			}
			{ // add the column pd_xfr_update_pid to the audit runtime table
				StringBuffer sql = new StringBuffer(256);
				sql.append("alter table ");
				sql.append(auditTable);
				sql.append(" add ( ");
				sql.append("pd_xfr_update_pid NUMBER(10, 0) null ");
				sql.append(")");
				String ndxStr = sql.toString();
				logger.logDebug(StackTrace.make(this), ndxStr);
				dba.execute(ndxStr);
			}
		}
	}

}
