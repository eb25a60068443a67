/*
 * Wraps an open JDBC connection with administrative helpers: running ad hoc SQL, calling stored
 * procedures with positional parameters, reading the schema version from a version table, listing
 * tablespaces per vendor, and checking Oracle create privileges. Parameters are accumulated by
 * addParameter and consumed by executeStoredProc, so callers add them in procedure order, call the
 * procedure, then call clearParameters. A copy made by dup shares the same connection and URL but
 * starts with no parameters, and its close does nothing, so only the original closes the
 * connection. Subclasses change schemaVersionTableName to make the version methods read another
 * table.
 */
package com.allevia.common.db.agent;

import com.allevia.common.constants.IDBConfigConstants;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class DBConnectionAdmin extends DBConnection implements IDBConfigConstants {

	private String jdbcDriver = null;
	private int dbUsageType;
	private DBURL dbUrl;
	/**
	 * Ordered JdbcParameter list built by addParameter; null until the first parameter is added
	 * and again after clearParameters.
	 */
	private List params;
	/**
	 * Set only on copies made by dup; it makes close a no-op so the shared connection stays open
	 * for the original.
	 */
	private boolean isDuplicate = false;
	/**
	 * Table queried by the schema version methods; protected so a subclass can point them at its
	 * own table.
	 */
	protected String schemaVersionTableName= "SCHEMA_VERSION";

	public DBConnectionAdmin(Connection conn, int dbVendor, int dbUsageType, DBURL dbURL) {
		super(conn, dbVendor);
		this.dbUsageType = dbUsageType;
		this.dbUrl = dbURL;
	}

	/**
	 * Copies connection, server type, driver, URL and usage type from orig, but does not share its
	 * parameter list.
	 */
	private DBConnectionAdmin(DBConnectionAdmin orig) throws SQLException, Exception {
		super(orig.getConnection(), orig.getServerType());
		this.jdbcDriver = orig.jdbcDriver;
		this.dbUrl = orig.dbUrl;
		this.dbUsageType = orig.dbUsageType;

		this.dbUrl = orig.dbUrl;
		this.params = null;
		isDuplicate = true;
	}

	public void close() throws SQLException {
		if (isDuplicate)
			return;
		if (getConnection() != null) {
			getConnection().close();
		}
	}

	/**
	 * The copy shares this object's connection, so closing the original also closes it for the
	 * copy.
	 */
	public DBConnectionAdmin dup() throws Exception {
		return new DBConnectionAdmin(this);
	}

	/**
	 * Appends one parameter whose 1-based position is the current list size plus one: the first
	 * call gets position 1 and the second gets position 2. Only VARCHAR and INTEGER are accepted,
	 * case-insensitively, and other types throw before the list is touched. The value is kept as a
	 * string, and INTEGER values are parsed only when executeStoredProc runs.
	 */
	public void addParameter(String sqlType, String value) throws Exception {
		int type = 0;
		int startPosition = 0;

		if (sqlType.equalsIgnoreCase("VARCHAR"))
			type = java.sql.Types.VARCHAR;
		else if (sqlType.equalsIgnoreCase("INTEGER"))
			type = java.sql.Types.INTEGER;
		else
			throw new Exception("unsupported type: " + sqlType);

		if (params == null)
			params = new ArrayList();

		startPosition = params.size();
		startPosition++;
		JdbcParameter param = new JdbcParameter(startPosition, type, 0, value,
				value.length());
		params.add(params.size(), param);
	}

	public void clearParameters() {
		params = null;
	}

	/**
	 * Runs one statement and discards any result; the statement is closed only when execute
	 * returns normally.
	 */
	public void execute(String sql) throws SQLException, Exception {
		Statement stmt = null;

		if (getConnection() == null)
			throw new Exception("connection not open");

		stmt = getConnection().createStatement();
		stmt.execute(sql);
		stmt.close();
		stmt = null;
	}

	/**
	 * Returns the live ResultSet of a new Statement; the caller closes it, as the schema version
	 * methods do through DBExecute.closeResultSet.
	 */
	public ResultSet executeQuery(String query) throws SQLException, Exception {

		if (getConnection() == null)
			throw new Exception("connection not open");

		Statement stmt = getConnection().createStatement();
		return stmt.executeQuery(query);
	}

	/**
	 * Builds a JDBC escape call from owner, procName and the queued parameters, binds them by
	 * position and runs it with executeUpdate. With owner dbo and two parameters the text is {call
	 * dbo.proc(?, ?)}; with no parameters it is {call proc} without parentheses. The parameter
	 * list is left in place, so a later call reuses it unless clearParameters runs first.
	 */
	public void executeStoredProc(String owner, String procName)
			throws SQLException, Exception {
		StringBuffer sb = new StringBuffer(256);
		PreparedStatement stmt = null;
		JdbcParameter param = null;
		String procedureCall = null;
		int i = 0, type = 0;

		if (getConnection() == null)
			throw new Exception("connection not open");

		// Build a prepared statement out of the store proc call
		sb.append("{call ");
		if (owner == null || owner.equals("")) {
			sb.append(procName);
		} else
			sb.append(owner + "." + procName);

		// Add parameter placeholders
		if (params != null) {
			sb.append("(?");
			// One placeholder is already written, so the loop adds size minus one more.
			for (i = 1; i < params.size(); i++) {
				sb.append(", ?");
			}
			sb.append(")");
		}
		sb.append("}");

		// Create and execute the prepared statement
		procedureCall = sb.toString();
		stmt = getConnection().prepareStatement(procedureCall);
		for (i = 0; params != null && i < params.size(); i++) {
			param = (JdbcParameter) params.get(i);
			type = param.getType();
			switch (type) {
			case java.sql.Types.INTEGER:
				// An INTEGER value that is not a valid number throws NumberFormatException here,
				// before the procedure runs.
				stmt.setInt(param.getParamNumber(), Integer.parseInt((String) param
						.getValue()));
				break;
			case java.sql.Types.VARCHAR:
				stmt.setString(param.getParamNumber(), (String) param.getValue());
				break;
			default:
				break;
			}
		}
		stmt.executeUpdate();
		stmt.close();
	}

	public DBURL getDbUrl() {
		return dbUrl;
	}

	public int getDbUsageType() {
		return dbUsageType;
	}

	/**
	 * Reads revision_level from the row whose ds_table is SCHEMA_VERSION; returns -1 when the row
	 * is absent or when the query raises SQLException, which is swallowed.
	 */
	public int getSchemaMajorVersion() throws Exception {
		int version = -1;
		String sql = "select revision_level from "+this.schemaVersionTableName+" where ds_table = 'SCHEMA_VERSION'";
		ResultSet rs = null;
		try {
			rs = executeQuery(sql);
			if (rs.next())
				version = rs.getInt(1);
			DBExecute.closeResultSet(rs);
		} catch (SQLException ex) {
		}
		return version;
	}

	/**
	 * Same lookup for the SCHEMA_MINOR_VERSION row, returning -1 when the row is missing or the
	 * query fails.
	 */
	public int getSchemaMinorVersion() throws Exception {
		int version = -1;
		String sql = "select revision_level from "+this.schemaVersionTableName+" where ds_table = 'SCHEMA_MINOR_VERSION'";
		ResultSet rs = null;
		try {
			rs = executeQuery(sql);
			if (rs.next())
				version = rs.getInt(1);
			DBExecute.closeResultSet(rs);
		} catch (SQLException ex) {
		}
		return version;
	}

	/**
	 * Joins the two versions, padding a one-digit minor with a zero: major 3 and minor 5 give
	 * 3.05, and minor 12 gives 3.12. Returns null when either lookup gave a negative value.
	 */
	public String getSchemaVersion() throws Exception {
		int major = getSchemaMajorVersion();
		int minor = getSchemaMinorVersion();
		String dot = ".";
		if (major < 0 || minor < 0)
			return null;
		if(minor<10)
			dot=".0";
		return Integer.toString(major) + dot + Integer.toString(minor);
	}

	/**
	 * Returns the list of permanent tablespaces available to the
	 * applications
	 */
	public List getTSAvailableToDSApps() throws Exception {
		String query = "", name = "";
		ResultSet rs = null;
		List tablespaces = new ArrayList();

		// The vendor comes from the URL, not from the server type held by the superclass. Each
		// query aliases its column as tsname so the reading loop is shared, and the DB2 query
		// limits tablespaces to those granted to PUBLIC or to the upper-cased connecting user.
		switch (dbUrl.getVendorCode()) {
		case ORACLE_DB_VENDOR:
			query = "select TABLESPACE_NAME as tsname from USER_TABLESPACES "
					+ " where CONTENTS='PERMANENT' AND STATUS = 'ONLINE'";
			break;
		case SQL_SERVER_DB_VENDOR:
			query = "SELECT groupname as tsname from sysfilegroups where status != 8";
			break;
		case DB2_DB_VENDOR:
			query = "select tbspace as tsname from sysibm.systablespaces where tbspaceid in ( "+
					"select tbspaceid from sysibm.systbspaceauth where grantee in ( 'PUBLIC', '" +
					dbUrl.getUser().toUpperCase() +"' ) ) "+
					"and datatype = 'A'";
			break;
		default:
			throw new Exception("unknown db vendor code: "
					+ dbUrl.getVendorCode());
		}

		try {
			rs = executeQuery(query);
			while (rs.next()) {
				name = rs.getString("tsname");
				tablespaces.add(name);
			}

			DBExecute.closeResultSet(rs);
			rs = null;
		} catch (Exception ex) {
			throw ex;
		}
		return tablespaces;
	}

	/**
	 * Returns true if the connection is open, false if it is closed.
	 */
	public boolean isOpen() {
		return (getConnection() != null);
	}

	/**
	 * Check if the database administrator has the required
	 * administrative privilages. Currently, applies only to Oracle.
	 */
	public boolean checkAdminPrivileges() throws Exception {
		boolean rc = false;
		int hasTable = 0;
		int hasView = 0;
		int hasTrigger = 0;
		int hasProcedure = 0;
		String privilege = "";

		ResultSet rs = null;

		// For Oracle, each returned privilege sets a flag by substring, so CREATE ANY TABLE
		// satisfies the table requirement just as CREATE TABLE does. DB2 and SQL Server return
		// true without querying.
		switch (dbUrl.getVendorCode()) {
		case ORACLE_DB_VENDOR:
			String query = "select privilege from user_sys_privs where privilege in ('CREATE TABLE', "
					+ "'CREATE ANY TABLE', 'CREATE VIEW', 'CREATE ANY VIEW', "
					+ "'CREATE TRIGGER', 'CREATE ANY TRIGGER', 'CREATE PROCEDURE', "
					+ "'CREATE ANY PROCEDURE') order by privilege";
			try {
				rs = executeQuery(query);
				while (rs.next()) {
					privilege = rs.getString("privilege");
					if (privilege.indexOf("TABLE") != -1)
						hasTable = 1;
					else if (privilege.indexOf("VIEW") != -1)
						hasView = 1;
					else if (privilege.indexOf("TRIGGER") != -1)
						hasTrigger = 1;
					else if (privilege.indexOf("PROCEDURE") != -1)
						hasProcedure = 1;
				}
				DBExecute.closeResultSet(rs);

				if (hasTable != 0 && hasView != 0 && hasTrigger != 0
						&& hasProcedure != 0) {
					rc = true;
				} else {
					// They don't have all the admin privileges required to run
					// this
					// tool.
					String msg = "The database user does not have adequate administrative privileges. "
							+ "The following privileges are also required:  ";

					// Lists only the missing privileges, putting a comma before an entry when an
					// earlier one is missing: lacking VIEW and PROCEDURE yields CREATE VIEW,
					// CREATE PROCEDURE followed by a period.
					if (hasTable == 0)
						msg += "CREATE TABLE";
					if (hasView == 0) {
						if (hasTable == 0)
							msg += ", ";
						msg += "CREATE VIEW";
					}
					if (hasTrigger == 0) {
						if ((hasTable == 0) || (hasView == 0))
							msg += ", ";
						msg += "CREATE TRIGGER";
					}
					if (hasProcedure == 0) {
						if ((hasTable == 0) || (hasView == 0) || (hasTrigger == 0))
							msg += ", ";
						msg += "CREATE PROCEDURE";
					}
					msg += ".";
					throw new Exception(msg);
				}
			} catch (Exception ex) {
				throw ex;
			} finally {
				rs = null;
			}
			break;
		case DB2_DB_VENDOR:
			rc = true;
			break;
		case SQL_SERVER_DB_VENDOR:
			rc = true;
			break;
		default:
			throw new Exception("unknown db vendor code: "
					+ dbUrl.getVendorCode());
		}

		return rc;
	}

}
