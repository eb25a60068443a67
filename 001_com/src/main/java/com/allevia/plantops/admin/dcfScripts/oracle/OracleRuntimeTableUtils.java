/*
 * Generates Oracle DDL and catalog queries used to rebuild runtime tables. It reads
 * USER_TAB_COLUMNS to recreate a table's CREATE statement or column list, and returns queries that
 * find which DCS, app, STA, UDA, hierarchy and audited tables exist in the schema. It also
 * recreates primary keys and secondary indexes on those tables and their audit copies. Most
 * rebuild steps build a statement, pass it through the inherited tmt.replace, log it and execute
 * it, so an exception stops the remaining steps unless it is one of the SQLExceptions caught and
 * ignored. Which indexes are built depends on the connection's usage type, active or historical.
 */
package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.RuntimeTableUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class OracleRuntimeTableUtils extends RuntimeTableUtils 
{
//==============================================================================
// 
  public OracleRuntimeTableUtils( DBConnectionAdmin conn, short tableSeries )
		throws SQLException, Exception
	{
		super( conn, tableSeries );
	} // end OracleRuntimeTableUtils

//==============================================================================
// 
  protected String getCreateTableStatement( DBConnectionAdmin conn, String 
		aTableName ) throws SQLException, Exception
	{
		// The result has the form "create table NAME ( col1 def1, col2 def2 )", with one
		// definition per catalog row in column_id order; a table with no rows in USER_TAB_COLUMNS
		// gives "create table NAME (  )".
		StringBuffer sb = new StringBuffer(4096);
		sb.append("create table ");
		sb.append( aTableName );
		sb.append(" ( ");

	//--- build column data types
		StringBuffer query = new StringBuffer(2048);
		// Each row is one complete column definition: name, Oracle type with its size, then NOT
		// NULL when the column is not nullable. For example a non-null VARCHAR2 column NAME of
		// length 40 comes back as "NAME VARCHAR2(40) NOT NULL", while a nullable DATE column D
		// comes back as "D DATE " because decode yields null for nullable 'Y'.
		query.append("SELECT  (column_name || ' ' || ");
		query.append("decode\t(data_type, ");

		query.append(     "'DATE', 'DATE', ");
		query.append(     "'VARCHAR2', 'VARCHAR2('||to_char(data_length)||')', ");
		query.append(     "'CHAR', 'CHAR('||to_char(data_length)||')', ");

		// A NUMBER with no stored precision is written as precision 10. A null scale means the
		// column was declared without precision or scale, so it is written as plain NUMBER.
		query.append(     "'NUMBER', nvl2(data_scale, 'NUMBER('||to_char(nvl(data_precision,10))||','||to_char(data_scale)||')', 'NUMBER'), ");
		query.append(     "'FLOAT', 'FLOAT('||to_char(data_precision)||')', ");

		query.append(     "'LONG RAW', 'LONG RAW' ");
		query.append(   ") || ' ' || ");
        query.append(   "decode(nullable, 'Y', null, 'NOT NULL') ) as colum ");
		query.append("FROM   USER_TAB_COLUMNS ");
		// The name is upper-cased because the Oracle catalog stores unquoted identifiers in upper
		// case, so a mixed-case argument still finds its columns.
		query.append("WHERE  table_name = UPPER('");
		query.append( aTableName );
		query.append("') ORDER  BY column_id ");
		
		ResultSet rs = conn.executeQuery( query.toString() );
		// not_first puts ", " before every definition except the first, so no separator leads or
		// trails the list.
		boolean not_first = false;
		while( rs.next() )
		{
			if ( not_first )
				sb.append(", ");
			else
				not_first = true;

			sb.append( rs.getString(1) );
		}
		DBExecute.closeResultSet( rs );
		
		sb.append(" )");
		String result = sb.toString();
		return( result );
	} // end getCreateTableStatement

//==============================================================================
//
	protected String getTableColumns( DBConnectionAdmin conn, String aTableName )
		throws SQLException, Exception
	{
		// Returns the column names joined by ", " in column_id order, for example "OBJECT_KEY,
		// SITE_NUM, XFR_INSERT_PID"; a table with no catalog rows gives an empty string. The list
		// is also logged at debug level.
		StringBuffer query = new StringBuffer(512);
		StringBuffer data = new StringBuffer(2000);

		query.append("select COLUMN_NAME from USER_TAB_COLUMNS ");
		query.append("where TABLE_NAME = UPPER( '");
		query.append( aTableName );
		query.append("' ) order by COLUMN_ID");
		
		ResultSet rs = conn.executeQuery( query.toString() );
		// Reading the first row outside the loop lets the loop prefix every later name with the
		// separator, so no comma leads the list.
		if ( rs.next() )
			data.append( rs.getString(1) );

		while( rs.next() )
		{
			data.append(", ");
			data.append( rs.getString(1) );
		}

		DBExecute.closeResultSet( rs );
		
		logger.logDebug( StackTrace.make( this ), data.toString() );
		
		return( data.toString() );
	} // end getTableColumns

//==============================================================================
// 
	protected void rebuildDCSAuditTableIndexes( DBConnectionAdmin aConn, String 
		aTableName, String aTableSuffix) throws SQLException, Exception
	{
	//--- add PK_ index - dc_instance_key, site_num (, audit_trx_id)
		String columns = "( dc_instance_key, site_num";
		if ( aConn.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL )
			columns += ", audit_trx_id";
		columns += " ) tablespace ";
		
		// Index names are a fixed prefix plus aTableSuffix, so a suffix of SAMPLE gives
		// DPKASAMPLE. They do not go through validateIndexName, so the suffix must keep each name
		// within Oracle's name length limit.
		String pk_qry = "create index DPKA" + aTableSuffix + " on " + 
			aTableName + columns+ "DSDCINDEX";

		pk_qry = tmt.replace( pk_qry );
		logger.logDebug( StackTrace.make( this ), pk_qry );
		aConn.execute( pk_qry );

	//--- add index on xfr_insert_pid
		String insert_qry = "create index DXDA" + aTableSuffix + " on " +
			aTableName + " ( xfr_insert_pid ) tablespace " + "DSDCINDEX";
		insert_qry = tmt.replace( insert_qry );
		logger.logDebug( StackTrace.make( this ), insert_qry );
		aConn.execute( insert_qry );

	//--- add index on xfr_update_pid
		String update_qry = "create index DXDU" + aTableSuffix + " on " +
			aTableName + " ( xfr_update_pid ) tablespace " + "DSDCINDEX";
		update_qry = tmt.replace( update_qry );
		logger.logDebug( StackTrace.make( this ), update_qry );
		aConn.execute( update_qry );
		
	//--- usage type 2: try adding pd_xfr_update_pid and src_xfr_update_pid indexes
		if ( aConn.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL )
		{
			String pd_update_qry = "create index DXUP" + aTableSuffix + 
				" on " + aTableName + " ( pd_xfr_update_pid ) tablespace " + 
				"DSDCINDEX";
			pd_update_qry = tmt.replace( pd_update_qry );
			logger.logDebug( StackTrace.make( this ), pd_update_qry );
			try
			{
				aConn.execute( pd_update_qry );
			}
			catch( SQLException ex )
			{
			}

			String src_update_qry = "create index DXSR" + aTableSuffix + 
				" on " + aTableName + " ( src_xfr_update_pid ) tablespace " + 
				"DSDCINDEX";
			src_update_qry = tmt.replace( src_update_qry );
			logger.logDebug( StackTrace.make( this ), src_update_qry );
			try
			{
				aConn.execute( src_update_qry );
			}
			catch( SQLException ex )
			{
			}
		}
	} // end rebuildDCSAuditTableIndexes

//==============================================================================
// 
	protected void rebuildUDAAuditTableIndexes( DBConnectionAdmin aConn, String 
		aTableName, String aTableInstanceName) throws SQLException, Exception
	{
		// getTablespacesForUDATable returns a pair whose second entry, table_tablespace, is the
		// tablespace each index below is created in, except the xfr_update_pid one.
		String[] tablespaces = this.getTablespacesForUDATable( aConn, aTableName );
		String index_tablespace = tablespaces[0];
		String table_tablespace = tablespaces[1];
		
	//--- shorten long names: keep the first 24 and the last 2 characters
		String pkFrag = aTableInstanceName;
		// Names over 26 characters are cut to their first 24 plus their last 2, so pkFrag is at
		// most 26 long and a four-character prefix such as DIX_ gives at most 30. For example a
		// 32-character instance name keeps characters 0 to 23 and 30 to 31, so names that differ
		// only at the end stay distinct.
		if ( aTableInstanceName.length() > 26 )
		{
			pkFrag = aTableInstanceName.substring( 0, 24 );
			
			String part2 = aTableInstanceName.substring( 
				aTableInstanceName.length() - 2, aTableInstanceName.length() );
			
			pkFrag += part2;
		}

	//--- add index on xfr_insert_pid
		String index_name = "DIX_" + pkFrag;
		// validateIndexName returns names of up to 30 characters unchanged, so with the shortening
		// above these names normally pass through as built.
		index_name = validateIndexName(aConn, index_name);
		String insert_qry = "create index " + index_name + " on " + 
			aTableInstanceName + " ( xfr_insert_pid ) tablespace " + 
			table_tablespace;
		insert_qry = tmt.replace( insert_qry );
		logger.logDebug( StackTrace.make( this ), insert_qry );
		aConn.execute( insert_qry );

	//--- add index on xfr_update_pid
		index_name = "DIXU" + pkFrag;
		index_name = validateIndexName(aConn, index_name);
		// This statement is executed as built, with no tablespace clause and without tmt.replace.
		String update_qry = "create index " + index_name + " on " + 
			aTableInstanceName + " ( xfr_update_pid )";
		logger.logDebug( StackTrace.make( this ), update_qry );
		aConn.execute( update_qry );

	//--- add PK_ index - object_key, site_num (, audit_trx_id)
		String columns = "( object_key, site_num";
		if ( aConn.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL )
			columns += ", audit_trx_id";
		columns += " ) tablespace ";
		
		index_name = "DPK_" + pkFrag;
		index_name = validateIndexName(aConn, index_name);
		String pk_qry = "create index " + index_name + " on " + 
			aTableInstanceName + columns + table_tablespace;

		pk_qry = tmt.replace( pk_qry );
		logger.logDebug( StackTrace.make( this ), pk_qry );
		aConn.execute( pk_qry );
		
	//--- usage type 2: add pd_xfr_update_pid and src_xfr_update_pid indexes
		if ( aConn.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL )
		{
			index_name = "DUP_" + pkFrag;
			index_name = validateIndexName(aConn, index_name);
			String pd_update_qry = "create index " + index_name + " on " + 
				aTableInstanceName + " (pd_xfr_update_pid)" + " tablespace " + 
				table_tablespace;
			pd_update_qry = tmt.replace( pd_update_qry );
			logger.logDebug( StackTrace.make( this ), pd_update_qry );
			
			try
			{
				aConn.execute( pd_update_qry );
			}
			catch( SQLException ex )
			{
			}

			index_name = "DSR_" + pkFrag;
			index_name = validateIndexName(aConn, index_name);
			String src_update_qry = "create index " + index_name + " on " + 
				aTableInstanceName + " (src_xfr_update_pid)" + " tablespace " + 
				table_tablespace;
			src_update_qry = tmt.replace( src_update_qry );
			logger.logDebug( StackTrace.make( this ), src_update_qry );

			try
			{
				aConn.execute( src_update_qry );
			}
			catch( SQLException ex )
			{
			}
		}
	} // end rebuildUDAAuditTableIndexes

//==============================================================================
// 
	protected void rebuildDCSTableIndexes( DBConnectionAdmin aConn, String 
		aTableName, String aTableSuffix) throws SQLException, Exception
	{
	//--- build PK definition
		String pk_def = "alter table " + aTableName + " add constraint " +
			"DPK_" + aTableSuffix + " primary key ( dc_instance_key, " + 
			"site_num ) using index tablespace " + "DSDCINDEX";
			
		// This is a real primary key constraint, with its unique index in DSDCINDEX; it fails if
		// rows duplicate dc_instance_key and site_num or a key already exists, and that exception
		// stops the method.
		pk_def = tmt.replace( pk_def );
		logger.logDebug( StackTrace.make( this ), pk_def );
		aConn.execute( pk_def );

	//--- usage type 1: add additional indexes
		if ( aConn.getDbUsageType() == IDBConfigConstants.DB_ACTIVE )
		{
		//--- add index on xfr_update_pid, xfr_insert_pid
			String qry = "create index DXD0" + aTableSuffix + " on " + aTableName +
				" (xfr_update_pid, xfr_insert_pid) tablespace " + "DSDCINDEX";
			
			// Active databases get three extra indexes, each executed without a catch, so any
			// failure ends the method; usage types other than active and historical get only the
			// primary key.
			qry = tmt.replace( qry );
			logger.logDebug( StackTrace.make( this ), qry );
			aConn.execute( qry );
			
		//--- add index on xfr_insert_pid
			qry = "create index DXD1" + aTableSuffix + " on " + aTableName +
				" (xfr_insert_pid) tablespace " + "DSDCINDEX";
			
			qry = tmt.replace( qry );
			logger.logDebug( StackTrace.make( this ), qry );
			aConn.execute( qry );
			
		//--- add index on object_key
			qry = "create index DXD2" + aTableSuffix + " on " + aTableName +
				" (object_key) tablespace " + "DSDCINDEX";

			qry = tmt.replace( qry );
			logger.logDebug( StackTrace.make( this ), qry );
			aConn.execute( qry );
		}
		// Historical databases instead get the pd_xfr_update_pid and src_xfr_update_pid indexes,
		// whose SQLExceptions are ignored.
		if ( aConn.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL )
		{
		//--- usage type 2: try adding pd_xfr_update_pid and src_xfr_update_pid indexes
			String qry = "create index DXD3" + aTableSuffix + " on " + aTableName +
				" (pd_xfr_update_pid) tablespace " + "DSDCINDEX";
			
			qry = tmt.replace( qry );
			logger.logDebug( StackTrace.make( this ), qry );
			
			try
			{
				aConn.execute( qry );
			}
			catch( SQLException ex )
			{
			}

			qry = "create index DXD5" + aTableSuffix + " on " + aTableName +
				" (src_xfr_update_pid) tablespace " + "DSDCINDEX";
			
			qry = tmt.replace( qry );
			logger.logDebug( StackTrace.make( this ), qry );
			
			try
			{
				aConn.execute( qry );
			}
			catch( SQLException ex )
			{
			}
		}
	} // end rebuildDCSTableIndexes

//==============================================================================
// 
	protected void rebuildUDATableIndexes( DBConnectionAdmin aConn, String aTableName, 
		String aTableSuffix ) throws SQLException, Exception
	{
		// The second tablespace entry is used for the key and every index below.
		String[] tablespaces = this.getTablespacesForUDATable( aConn, aTableName );
		String index_tablespace = tablespaces[0];
		String table_tablespace = tablespaces[1];

	//--- build PK definition
		String index_name = "DPK_" + aTableSuffix;
		index_name = validateIndexName(aConn, index_name);
		// The constraint and indexes are placed on the table named by aTableSuffix, while the DXU
		// index names below are built from aTableName; every name goes through validateIndexName
		// first.
		String pk_def = "alter table " + aTableSuffix + " add constraint " +
			index_name + " primary key ( object_key, site_num ) using index " + 
			"tablespace " + table_tablespace;
		pk_def = tmt.replace( pk_def );

		logger.logDebug( StackTrace.make( this ), pk_def );

		aConn.execute( pk_def );

	//--- usage type 1: add additional indexes
		if ( aConn.getDbUsageType() == IDBConfigConstants.DB_ACTIVE )
		{
			// Active databases get two extra indexes, both of which propagate failures.
			index_name = "DXU0" + aTableName;
			index_name = validateIndexName(aConn, index_name);
		//--- add index on xfr_update_pid, xfr_insert_pid
			String qry = "create index " + index_name + " on " + aTableSuffix +
				" (xfr_update_pid, xfr_insert_pid) tablespace " + table_tablespace;
			qry = tmt.replace( qry );
			logger.logDebug( StackTrace.make( this ), qry );
			aConn.execute( qry );

			index_name = "DXU1" + aTableName;
			index_name = validateIndexName(aConn, index_name);
		//--- add index on xfr_insert_pid
			qry = "create index " + index_name + " on " + aTableSuffix + 
				" (xfr_insert_pid ) tablespace " + table_tablespace;
			qry = tmt.replace( qry );
			logger.logDebug( StackTrace.make( this ), qry );
			aConn.execute( qry );
		}

	//--- usage type 2: add pd_xfr_update_pid and src_xfr_update_pid indexes
		if ( aConn.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL )
		{
			// On historical databases a failure creating the pd_xfr_update_pid index propagates,
			// while one creating the src_xfr_update_pid index is caught and ignored.
			index_name = "DXU2" + aTableName;
			index_name = validateIndexName(aConn, index_name);
			String qry = "create index " + index_name + " on " + aTableSuffix + 
				" (pd_xfr_update_pid ) tablespace " + table_tablespace;
			qry = tmt.replace( qry );
			logger.logDebug( StackTrace.make( this ), qry );
			aConn.execute( qry );

			index_name = "DXU4" + aTableName;
			index_name = validateIndexName(aConn, index_name);
			qry = "create index " + index_name + " on " + aTableSuffix + 
				" (src_xfr_update_pid)" + " tablespace " + table_tablespace;
			qry = tmt.replace( qry );
			logger.logDebug( StackTrace.make( this ), qry );

			try
			{
				aConn.execute( qry );
			}
			catch( SQLException ex )
			{
			}
		}
	} // end rebuildUDATableIndexes

//==============================================================================
// 
	protected void rebuildHNTableIndexes( DBConnectionAdmin aConn, String 
		aTableName, String aTableSuffix )	throws SQLException, Exception
	{
	//--- add index on xfr_insert_pid, xfr_update_pid
		String qry = "create index DXH0" + aTableName + " on " + aTableSuffix +
			" (xfr_insert_pid, xfr_update_pid) tablespace " + "DSDCINDEX";
		
		// A single index is built on the table named by aTableSuffix, with aTableName in the index
		// name; unlike the other rebuild methods the statement is not logged.
		aConn.execute( tmt.replace( qry ) );
	} // end rebuildHNTableIndexes

//==============================================================================
// 
	protected String getDCSTableQuery()
	{
		StringBuffer query = new StringBuffer(2000);
		// Each DCS name becomes the table name DC_ plus its upper-cased name, kept only when that
		// table exists in USER_TABLES, so definitions without a built table are skipped and
		// distinct drops repeats.
		query.append("SELECT distinct 'DC_'||upper(dcs_name) ");
		query.append("FROM DCS, USER_TABLES where 'DC_'||upper(dcs_name) = ");
		query.append("TABLE_NAME");
		
		return( query.toString() );
	} // end getDCSTableQuery

//==============================================================================
// 
	protected String getAppTableQuery()
	{
		StringBuffer query = new StringBuffer(2000);
		// Same pattern for app tables, using the AT_ prefix.
		query.append("SELECT distinct 'AT_'||upper(at_name) ");
		query.append("FROM APP_TABLE, USER_TABLES where 'AT_'||upper(at_name) = ");
		query.append("TABLE_NAME");
		
		return( query.toString() );
	} // end getAppTableQuery

//==============================================================================
// 
	protected String getSTATableQuery()
	{
		StringBuffer query = new StringBuffer(2000);
		// STA rows carry their own instance table name, upper-cased to match USER_TABLES, and
		// results are sorted by that name.
		query.append("SELECT distinct upper(sta_instance_table_name) ");
		query.append("FROM STA_DEFINITION join USER_TABLES on ");
		query.append("upper(STA_DEFINITION.sta_instance_table_name) = USER_TABLES.table_name order by 1");
		
		return( query.toString() );
	} // end getSTATableQuery

//==============================================================================
// 
	protected String getUDATableQuery()
	{
		StringBuffer query = new StringBuffer(2000);
		// The returned names are UDA_ plus the object type, but existence is checked through
		// CLASS_TABLE_MAP: the DB_TABLE_NAME mapped to the class must be in USER_TABLES.
		query.append("SELECT DISTINCT 'UDA_'||UPPER(object_type) ");
		query.append("FROM USER_TABLES U, CLASS_TABLE_MAP M, UDA ");
		query.append("WHERE UDA.OBJECT_TYPE = M.CLASS_NAME ");
		query.append("AND M.DB_TABLE_NAME = U.TABLE_NAME");
		
		return( query.toString() );
	} // end getUDATableQuery

//==============================================================================
// 
	protected String getHierarchyTableQuery()
	{
		StringBuffer query = new StringBuffer(2000);
		query.append("SELECT distinct 'HN_'||upper(hierarchy_name) ");
		query.append("FROM HIERARCHY, USER_TABLES ");
		// Only hierarchies with transferred_by_middleware = 0 are returned, each as HN_ plus its
		// upper-cased name when that table exists.
		query.append("WHERE 'HN_'||upper(hierarchy_name) = TABLE_NAME ");
		query.append("AND transferred_by_middleware = 0");
		
		return( query.toString() );
	} // end getHierarchyTableQuery

//==============================================================================
// 
	protected String getAuditTableQuery()
	{
		StringBuffer query = new StringBuffer(2000);
		// Three single-column queries are combined with UNION ALL, so duplicates across them are
		// kept. This first part returns audited schema objects (audit_type > 0) that exist as
		// tables, excluding any whose name plus _A is a table with a LONG RAW column.
		query.append("select xso.object_name from XFR_SCHEMA_OBJECT xso, ");
		query.append("USER_TABLES U where xso.OBJECT_NAME = u.TABLE_NAME ");
		query.append("and xso.audit_type > 0 and xso.object_name || '_A' ");
		query.append("not in (SELECT TABLE_NAME FROM USER_TAB_COLUMNS WHERE ");
		query.append("data_type = 'LONG RAW') ");

	//--- add DCS tables
		query.append("UNION ALL ");
		query.append(this.getDCSTableQuery());
		
	//--- add UDA tables
		query.append(" UNION ALL ");
		query.append(this.getUDATableQuery());
		
		return query.toString();
	} // end getAuditTableQuery

//==============================================================================
// 
	protected String getStaticAuditTableQuery()
	{
		StringBuffer query = new StringBuffer(256);
		// Unlike getAuditTableQuery, this returns only audited XFR_SCHEMA_OBJECT tables, with no
		// LONG RAW exclusion and no DCS or UDA names.
		query.append("select xso.object_name ");
		query.append("from XFR_SCHEMA_OBJECT xso ");
		query.append("join USER_TABLES ut ");
		query.append("  on xso.object_name = ut.table_name ");
		query.append("where xso.audit_type > 0 ");
	
		return query.toString();
	} // end getStaticAuditTableQuery

//==============================================================================
// 
	protected void alterColumnToBigInt( DBConnectionAdmin conn, String 
		aTableName, String aColumnName ) throws Exception
	{
		StringBuffer query = new StringBuffer(1024);
		// Yields the column's precision; when data_precision is null, a data_length of 22 is read
		// as precision 38 and any other length is used as it stands.
		query.append("select case nvl(data_precision, -1) when -1 then ");
		query.append("case data_length when 22 then 38 else data_length end " );
		query.append("else data_precision end " );
		query.append("from USER_TAB_COLUMNS where " );
		query.append("TABLE_NAME = '");
		query.append( aTableName.toUpperCase() );
		query.append("' and COLUMN_NAME = '");
		query.append( aColumnName.toUpperCase() );		
		query.append("'");

		// If no row matches, precision stays 0 and the column is altered anyway. Example:
		// NUMBER(10) reads 10, which is below 19, so it becomes NUMBER(19,0); NUMBER(19) or wider,
		// or a length-22 column with no precision (read as 38), is left unchanged.
		long precision = 0;
		ResultSet rs = conn.executeQuery( query.toString() );
		if ( rs.next() )
			precision = rs.getLong(1);

		DBExecute.closeResultSet( rs );
//
//	NOTE: Oracle stores BIGINT as NUMBER(19)
//
		if ( precision < 19 )
		{
			// Table and column names go into this statement as given; only the catalog lookup
			// upper-cases them.
			String qry = "alter table " + aTableName + " modify (" +
				aColumnName + " NUMBER(19,0))";
				
			logger.logDebug( StackTrace.make( this ), qry );
			conn.execute( qry );
		}
	} // end alterColumnToBigInt

//==============================================================================
// 
	protected void rebuildUDATableConstraint( DBConnectionAdmin aConn, String 
		aTableName, String aTableInstanceName ) throws SQLException, Exception
	{
		// The primary key constraint is named DPK_ plus the instance name without shortening, and
		// uses the second tablespace entry like the UDA index methods.
		String[] tablespaces = this.getTablespacesForUDATable( aConn, aTableName );
		String index_tablespace = tablespaces[0];
		String table_tablespace = tablespaces[1];
		
	//--- add PK_ index - object_key, site_num
		String pk_qry = "alter table " + aTableInstanceName + 
			" add constraint DPK_" + aTableInstanceName + 
			" primary key ( object_key, site_num ) using index " + 
			"tablespace " + table_tablespace;

		pk_qry = tmt.replace( pk_qry );
		logger.logDebug( StackTrace.make( this ), pk_qry );
		aConn.execute( pk_qry );
	} // end rebuildUDATableConstraint

//==============================================================================
// 
	protected void rebuildATAuditTableIndexes( DBConnectionAdmin aConn, String 
		aTableName, String aTableSuffix) throws Exception
	{
	//--- add index on xfr_insert_pid
		String index_qry = "create index DXAA" + aTableSuffix + " on " +
			aTableName + " (xfr_insert_pid) tablespace "  + "DSDCINDEX";
		// Follows the same steps as rebuildDCSAuditTableIndexes for app-table audit copies, keyed
		// on atr_key instead of dc_instance_key, with the DXAA, DXAU and DPKC prefixes.
		index_qry = tmt.replace( index_qry );
		logger.logDebug( StackTrace.make( this ), index_qry );
		aConn.execute( index_qry );
							
	//--- add index on xfr_update_pid
		index_qry = "create index DXAU" + aTableSuffix + " on " +
			aTableName + " (xfr_update_pid) tablespace "  + "DSDCINDEX";
		index_qry = tmt.replace( index_qry );
		logger.logDebug( StackTrace.make( this ), index_qry );
		aConn.execute( index_qry );

	//--- add PK_ index - atr_key, site_num (, audit_trx_id)
		String columns = "( atr_key, site_num";
		if ( aConn.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL )
			columns += ", audit_trx_id";
		columns += " ) tablespace ";
		
		String pk_qry = "create index DPKC" + aTableSuffix + " on " + 
			aTableName + columns + "DSDCINDEX";

		pk_qry = tmt.replace( pk_qry );
		logger.logDebug( StackTrace.make( this ), pk_qry );
		aConn.execute( pk_qry );

	//--- usage type 2: try adding pd_xfr_update_pid and src_xfr_update_pid indexes
		if ( aConn.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL )
		{
			// SQLExceptions from these two historical-only indexes are ignored.
			String pd_update_qry = "create index DXUA" + aTableSuffix + 
				" on " + aTableName + " ( pd_xfr_update_pid ) tablespace " + 
				"DSDCINDEX";
			pd_update_qry = tmt.replace( pd_update_qry );
			logger.logDebug( StackTrace.make( this ), pd_update_qry );

			try
			{
				aConn.execute( pd_update_qry );
			}
			catch( SQLException ex )
			{
			}

			String src_update_qry = "create index DXSA" + aTableSuffix + 
				" on " + aTableName + " ( src_xfr_update_pid ) tablespace " + 
				"DSDCINDEX";
			src_update_qry = tmt.replace( src_update_qry );
			logger.logDebug( StackTrace.make( this ), src_update_qry );

			try
			{
				aConn.execute( src_update_qry );
			}
			catch( SQLException ex )
			{
			}
		}
	} // end rebuildATAuditTableIndexes

//==============================================================================
// 
	protected void rebuildATTableIndexes( DBConnectionAdmin aConn, String 
		aTableName, String aTableSuffix) throws Exception
	{
	//--- build PK definition
		String qry = "alter table " + aTableName + " add constraint " +
			"DPKB" + aTableSuffix + " primary key ( atr_key, " + 
			"site_num ) using index tablespace " + "DSDCINDEX";
			
		// A real primary key constraint on atr_key and site_num; its failure stops the method.
		qry = tmt.replace( qry );
		logger.logDebug( StackTrace.make( this ), qry );
		aConn.execute( qry );
		
	//--- usage type 1: add additional indexes
		if ( aConn.getDbUsageType() == IDBConfigConstants.DB_ACTIVE )
		{
		//--- add index on xfr_update_pid, xfr_insert_pid
			qry = "create index DXA0" + aTableSuffix + " on " + aTableName +
				" (xfr_update_pid, xfr_insert_pid) tablespace " + "DSDCINDEX";
			
			// These active-only indexes propagate any failure.
			qry = tmt.replace( qry );
			logger.logDebug( StackTrace.make( this ), qry );
			aConn.execute( qry );
			
		//--- add index on xfr_insert_pid
			qry = "create index DXA1" + aTableSuffix + " on " + aTableName +
				" (xfr_insert_pid) tablespace " + "DSDCINDEX";
			
			qry = tmt.replace( qry );
			logger.logDebug( StackTrace.make( this ), qry );
			aConn.execute( qry );
			
		//--- add index on parent_key
			qry = "create index DXA2" + aTableSuffix + " on " + aTableName +
				" (parent_key) tablespace " + "DSDCINDEX";

			qry = tmt.replace( qry );
			logger.logDebug( StackTrace.make( this ), qry );
			aConn.execute( qry );
			
		//--- add index on atr_name only if the app table is exportable
			if ( isATExportable( aConn, aTableSuffix ))
			{
				// On active databases atr_name is indexed only when isATExportable reports the app
				// table exportable; historical databases below always get this index.
				qry = "create index DXA3" + aTableSuffix + " on " + aTableName +
					" (atr_name) tablespace " + "DSDCINDEX";
				qry = tmt.replace( qry );
				logger.logDebug( StackTrace.make( this ), qry );
				aConn.execute( qry );
			}
		}
		if ( aConn.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL )
		{
		//--- add index on atr_name
			qry = "create index DXA3" + aTableSuffix + " on " + aTableName +
				" (atr_name) tablespace " + "DSDCINDEX";

			// This index uses the same DXA3 name as the active branch; its failure propagates,
			// unlike the two that follow.
			qry = tmt.replace( qry );
			logger.logDebug( StackTrace.make( this ), qry );
			aConn.execute( qry );
			
		//--- try adding pd_xfr_update_pid and src_xfr_update_pid indexes
			qry = "create index DXA4" + aTableSuffix + " on " + aTableName +
				" (pd_xfr_update_pid) tablespace " + "DSDCINDEX";
			
			qry = tmt.replace( qry );
			logger.logDebug( StackTrace.make( this ), qry );

			try
			{
				aConn.execute( qry );
			}
			catch( SQLException ex )
			{
			}

			qry = "create index DXA6" + aTableSuffix + " on " + aTableName +
				" (src_xfr_update_pid) tablespace " + "DSDCINDEX";
			
			qry = tmt.replace( qry );
			logger.logDebug( StackTrace.make( this ), qry );

			try
			{
				aConn.execute( qry );
			}
			catch( SQLException ex )
			{
			}
		}
	} // end rebuildATTableIndexes

//==============================================================================
// 
	private String validateIndexName(DBConnectionAdmin conn, String index_name) throws SQLException, Exception{
		// Names of up to 30 characters are returned unchanged. Longer ones are cut to 24
		// characters plus a four-digit counter starting at 1000, giving 28, and the first
		// candidate with no row in user_indexes is returned. For example a 35-character name
		// becomes its first 24 characters plus 1000, or plus 1001 if that index already exists.
		final int MAX_ORACLE_OBJECTNAME_LENGTH = 30;
		final int NONUNIQUENESS_DIGITS = 4;
		
		if(index_name.length() <= MAX_ORACLE_OBJECTNAME_LENGTH) 
			return index_name;
		
		ResultSet rs = null;
		String index_name_base = index_name.substring(0, MAX_ORACLE_OBJECTNAME_LENGTH -
				NONUNIQUENESS_DIGITS - 2); // some characters are reserved for uniqueness
		
		// Each candidate costs one catalog query; if every counter through 9998 is found, the name
		// ending in 9998 is returned.
		for(int i = 1000; i < 9999; i++) {
			index_name = index_name_base + i;
			StringBuffer query_index_name = new StringBuffer();
			query_index_name.append("SELECT 1 FROM user_indexes WHERE index_name ='");
			query_index_name.append(index_name);
			query_index_name.append("'");
			rs = conn.executeQuery(query_index_name.toString());
			if(!rs.next()) {
				DBExecute.closeResultSet(rs);
				return index_name;
			}
		}
		DBExecute.closeResultSet(rs);
		
		return index_name;
	}
  
} // end OracleRuntimeTableUtils
