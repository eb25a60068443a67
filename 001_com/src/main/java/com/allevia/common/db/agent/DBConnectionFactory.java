/*
 * Opens JDBC connections from a JNDI data source, an existing DataSource, a DBURL or a plain URL
 * with credentials, and wraps them in DBConnection or its admin subclasses. Connections opened
 * under a JNDI name or URL key go through getServerInfo, which detects the product once per key
 * and caches its server type and owner. The private open methods build vendor-specific driver
 * connections or Oracle data sources and retry where asked; Oracle RAC data sources are created
 * once per URL and kept in the same cache as JNDI lookups. Every cache is a static map reached
 * from synchronized code, and failures are reported through log before being rethrown.
 */
package com.allevia.common.db.agent;

import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.constants.YellowPages;
import com.allevia.common.logging.ICommonLogManager;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import oracle.jdbc.pool.OracleDataSource;

/**
 * This is a factory class that is responsible for returning a DBConnection.
 */
public class DBConnectionFactory implements IDBConfigConstants {
	/**
	 * Resolved lazily by log; stays null until the registry returns a logger.
	 */
	private static Logger logger = null;
	/**
	 * These static HashMaps are shared across threads and accessed under the class lock. dataSourceCache
	 * holds JNDI names and also the lower-cased RAC URL keys.
	 */
	private static HashMap<String, DataSource> dataSourceCache = new HashMap<String, DataSource>();
	/**
	 * Server type per key, filled together with dbOwnerCache by getServerInfo; entries are never
	 * removed.
	 */
	private static HashMap<String, Integer> serverTypeCache = new HashMap<String, Integer>();
	private static HashMap<String, String> dbOwnerCache = new HashMap<String, String>();

	/**
	 * Looks the data source up by JNDI name, takes a connection and tags the wrapper with that
	 * name; the name also keys the server type cache.
	 */
	public static DBConnection openConnection(String dataSourceJNDIName)
			throws Exception {
		DataSource ds = lookupDataSource(dataSourceJNDIName);
		Connection conn = ds.getConnection();
		Object[] serverInfo = getServerInfo(dataSourceJNDIName, conn);

		DBConnection dsCon = new DBConnection(conn, ((Integer) serverInfo[0])
				.intValue(), (String) serverInfo[1]);
		dsCon.setDataSourceJNDIName(dataSourceJNDIName);
		return dsCon;
	}

	/**
	 * Uses the caller's DataSource, so JNDI is not consulted, but the name still keys the cache: a
	 * name already used for another database returns that database's cached type and owner.
	 */
	public static DBConnection openConnection(String dataSourceJNDIName,
			DataSource ds) throws SQLException {
		Connection conn = ds.getConnection();
		Object[] serverInfo = getServerInfo(dataSourceJNDIName, conn);

		DBConnection dsCon = new DBConnection(conn, ((Integer) serverInfo[0])
				.intValue(), (String) serverInfo[1]);
		dsCon.setDataSourceJNDIName(dataSourceJNDIName);
		return dsCon;
	}

	/**
	 * Opens through a DBURL with a single attempt, then detects server type and owner under the
	 * given name.
	 */
	public static DBConnection openConnection(String dataSourceJNDIName,
			String url, int dbServerType) throws Exception {
		Connection conn = open(new DBURL(url, dbServerType), 1);
		Object[] serverInfo = getServerInfo(dataSourceJNDIName, conn);

		DBConnection dsCon = new DBConnection(conn, ((Integer) serverInfo[0])
				.intValue(), (String) serverInfo[1]);
		dsCon.setDataSourceJNDIName(dataSourceJNDIName);
		return dsCon;
	}
	/**
	 * Makes a single attempt; the wrapper gets serverType as given, with no detection or owner
	 * lookup, while dbServerType only selects how the DBURL connects.
	 */
	public static DBConnection openConnection(int serverType, String url,
			int dbServerType) throws Exception {

		Connection conn = open(new DBURL(url, dbServerType), 1);

		DBConnection dsCon = new DBConnection(conn, serverType);
		return dsCon;
	}
	/**
	 * Oracle gets up to ten attempts, SQL Server gets one, and other types throw. The caller's
	 * serverType is kept, and only the detected owner is used.
	 */
	public static DBConnection openConnection(int serverType, String dataBaseURL,
			String userName, String password) throws Exception {
		Connection conn = open(dataBaseURL, userName, password, serverType);
		// The URL string and user name form the cache key, in the same map as the JNDI names.
		Object[] serverInfo = getServerInfo(dataBaseURL + ";user=" + userName, conn);
		DBConnection dsCon = new DBConnection(conn, serverType,(String) serverInfo[1]);
		return dsCon;
	}

	/**
	 * Like the other DBURL overloads, but with extra driver properties and a caller-chosen number
	 * of attempts.
	 */
	public static DBConnection openConnection(int serverType, String url,
			int dbServerType, Properties connProperties, int retries)
			throws Exception {

		DBURL dbUrl = new DBURL(url, dbServerType);
		dbUrl.setAdditionalConnectionProperties(connProperties);
		Connection conn = open(dbUrl, retries);

		DBConnection dsCon = new DBConnection(conn, serverType);
		return dsCon;
	}

	/**
	 * Gets an administrative connection to the desired datastore.
	 * 
	 * @param dbUsageType
	 *            see constants IDBUsageConstants
	 * @param dbURL
	 */
	public static DBConnectionAdmin openAdminConnection(int dbUsageType, DBURL dbURL)
			throws Exception {

		// The usage type is checked before any connection is opened, so unknown types throw
		// without side effects.
		switch (dbUsageType) {

		case DB_ACTIVE:
		case DB_HISTORICAL:
		case DB_DASHBOARD:
		case DB_DATAMART:
			Connection conn = open(dbURL, 1);
			return new DBConnectionAdmin(conn, dbURL.getVendorCode(), dbUsageType, dbURL);
		default:
			throw new Exception("unknown database usage type");
		}

	}
	public static DBConnectionAdminDashBoard openDashBoardConnection(int dbUsageType, DBURL dbURL)
			throws Exception {

		// Same usage check as openAdminConnection; the returned object reads the dashboard version
		// table.
		switch (dbUsageType) {

		case DB_ACTIVE:
		case DB_HISTORICAL:
		case DB_DASHBOARD:
		case DB_DATAMART:
			Connection conn = open(dbURL, 1);
			return new DBConnectionAdminDashBoard(conn, dbURL.getVendorCode(), dbUsageType, dbURL);
		default:
			throw new Exception("unknown database usage type");
		}

	}

	/**
	 * Null wrappers and already closed connections are skipped; a close failure is logged and not
	 * rethrown.
	 */
	public static void closeConnection(DBConnection dsCon) {
		try {
			if (dsCon != null) {
				Connection con = dsCon.getConnection();
				if (con != null && !con.isClosed()) {
					con.close();
				}
			}
		} catch (SQLException e) {
			log(Level.SEVERE, "Could not close JDBC Connection", e);
		}
	}

	/**
	 * Caches each data source by JNDI name for the life of the class. A failed lookup is logged
	 * and rethrown with nothing cached, so the next call tries again.
	 */
	public static synchronized DataSource lookupDataSource(String jndiName)
			throws NamingException {
		try {
			DataSource ds = dataSourceCache.get(jndiName);
			if (ds == null) {

				Properties initProps = new Properties();
				initProps.put("jnp.disableDiscovery", "true");
				Context jndiContext = new InitialContext(initProps);
				ds = (DataSource) jndiContext.lookup(jndiName);
				dataSourceCache.put(jndiName, ds);
			}
			return ds;
		} catch (NamingException e) {
			log(Level.INFO, "DataSource invalid or not created", e);
			throw e;
		}
	}

	/**
	 * Returns the server type and owner for the key, detecting them from metadata only on the
	 * first call. Oracle maps to 10 and DB2 to 12, each with the metadata user as owner; SQL
	 * Server maps to 11 with owner dbo. Other products throw RuntimeException and nothing is
	 * cached. Later calls return the cached pair without touching conn.
	 */
	private static synchronized Object[] getServerInfo(String dataSourceJNDIName,
			Connection conn) throws SQLException {
		try {
			Integer dbType = serverTypeCache.get(dataSourceJNDIName);
			String dbOwner = dbOwnerCache.get(dataSourceJNDIName);
			if (dbType == null) {
				DatabaseMetaData dmd = conn.getMetaData();
				String dbName = dmd.getDatabaseProductName();
				if ("ORACLE"
						.equalsIgnoreCase(dbName)) {
					dbType = new Integer(10);
					dbOwner = dmd.getUserName();
				} else if ("DB2"
						.equalsIgnoreCase(dbName)) {
					dbType = new Integer(
							12);
					dbOwner = dmd.getUserName();
				} else if ("Microsoft SQL Server"
						.equalsIgnoreCase(dbName)) {
					dbType = new Integer(
							11);
					dbOwner = "dbo";
				} else {
					throw new RuntimeException("Unsupported Database : "
							+ dbName);
				}

				serverTypeCache.put(dataSourceJNDIName, dbType);
				dbOwnerCache.put(dataSourceJNDIName, dbOwner);
			}
			return new Object[] { dbType, dbOwner };
		} catch (SQLException e) {
			log(Level.SEVERE, "Could not find Database type and Database owner",
					e);
			throw e;
		}
	}

	/**
	 * This method will return a new database connect depending on the database
	 * parameters passed into the method thru the DBURL object. This method will
	 * retry the connection {@code retries} amount of times.
	 * 
	 * @param dbURL
	 *            - contains information related to the database the caller
	 *            wishes to connect to
	 * @param retries
	 *            number of times to attempt to connect to the database
	 */
	private static Connection open(DBURL dbURL, int retries) throws Exception {
		int i = 0;
		Connection c = null;
		OracleDataSource ods = null;

		try {
			switch (dbURL.getVendorCode()) {
			case ORACLE_DB_VENDOR:

				// Oracle driver types are matched case-insensitively: thin uses host, SID and
				// port; oci8 uses a TNS entry; thin(Oracle-RAC) uses a cached data source with
				// connection caching; any other type throws before connecting.
				if (dbURL.getDriverType().equalsIgnoreCase(
						"thin")) {

					ods = new OracleDataSource();
					ods.setDriverType("thin");
					ods.setServerName(dbURL.getHost());
					ods.setDatabaseName(dbURL.getSID());
					ods.setPortNumber(dbURL.getPort());
					ods.setUser(dbURL.getUser());
					ods.setPassword(dbURL.getPwd());
				} else if (dbURL.getDriverType().equalsIgnoreCase(
						"oci8")) {
					ods = new OracleDataSource();
					ods.setDriverType("oci8");
					ods.setTNSEntryName(dbURL.getTNSName());
					ods.setUser(dbURL.getUser());
					ods.setPassword(dbURL.getPwd());

				} else if (dbURL.getDriverType().equalsIgnoreCase(
						"thin(Oracle-RAC)")) {
					// RAC data sources are cached per URL and use connection
					// caching with fast connection failover.
					String key = dbURL.toString().toLowerCase();
					// The check and the put run under the class lock, the same one that
					// lookupDataSource and getServerInfo hold, so concurrent callers for one URL
					// share one data source.
					synchronized (DBConnectionFactory.class) {
					if (null != dataSourceCache.get(key)) {
						ods = (OracleDataSource) dataSourceCache.get(key);
					} else {
						OracleDataSource ods_0 = new OracleDataSource();
						ods_0.setDriverType("thin");
						ods_0.setUser(dbURL.getUser());
						ods_0.setPassword(dbURL.getPwd());
						ods_0.setURL("jdbc:oracle:thin:@" + dbURL.getData1());
						Properties cacheProperties = new java.util.Properties();
						cacheProperties.setProperty("MinLimit", "5");
						cacheProperties.setProperty("MaxLimit", "10");
						cacheProperties.setProperty("InitialLimit", "3");
						cacheProperties.setProperty("InactivityTimeout",
								"18000");
						cacheProperties.setProperty(
								"AbandonedConnectionTimeout", "600");
						cacheProperties.setProperty("MaxStatementsLimit", "10");
						cacheProperties.setProperty("PropertyCheckInterval",
								"60");
						cacheProperties.setProperty("ConnectionWaitTimeout",
								"300");

						ods_0.setConnectionCachingEnabled(true);
						// The current time in milliseconds is appended so that data sources
						// created at different moments get different cache names.
						ods_0.setConnectionCacheName("RAPO"
								+ System.currentTimeMillis());
						ods_0.setConnectionCacheProperties(cacheProperties);
						ods_0.setFastConnectionFailoverEnabled(true);

						Properties connProperties = dbURL
								.getConnectionProperties();
						if (null != connProperties) {
							String ONSStr = connProperties
									.getProperty("onsConfigStr");
							// The ONS configuration is applied only when onsConfigStr is present
							// and not blank.
							if (null != ONSStr && !ONSStr.trim().equals(""))
								ods_0.setONSConfiguration(ONSStr);
						}
						dataSourceCache.put(key, ods_0);
						ods = ods_0;
					}
					}
				} else {
					throw new Exception("unknown driver type: "
							+ dbURL.getDriverType());
				}

				Properties additionalProps = dbURL
						.getAdditionalConnectionProperties();
				// Runs on every call, so for a cached RAC data source the latest caller's
				// properties replace those set earlier.
				ods.setConnectionProperties(additionalProps);

				String desc = ods.getURL();

				// up to {@code retries} attempts to connect
				for (i = 1; i <= retries; i++) {
					try {
						c = ods.getConnection();
						if (c != null)
							break;
					} catch (Exception e) {
						log(Level.WARNING, "Attempt to connect to " + desc
								+ " failed.  Try=" + i, null);
						if (i == retries)
							throw e;
					}
				}
				// reset
				ods = null;
				break;
			case DB2_DB_VENDOR:
				// DB2 connects once through DriverManager, whatever the value of retries.
				Class.forName("COM.ibm.db2.jdbc.app.DB2Driver");
				String url = "jdbc:db2" + ":" + dbURL.getAlias();
				c = DriverManager.getConnection(url, dbURL.getUser(), dbURL
						.getPwd());
				break;
			case SQL_SERVER_DB_VENDOR:

				Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
				String constr = null;
				String desc1 = null;
				// The type4, mirroring and alwaysOnGroup strings differ only in their suffixes:
				// mirroring adds the failover partner, and alwaysOnGroup adds multi-subnet
				// failover and read-only intent.
				if(dbURL.getDriverType().equalsIgnoreCase("type4")){
					constr = "jdbc:sqlserver://" + dbURL.getHost() + ":" + dbURL.getPort() + ";user=" + dbURL.getUser() 
							+ ";password=" + dbURL.getPwd()+ ";databasename=" + dbURL.getDb();
				}else if(dbURL.getDriverType().equalsIgnoreCase("mirroring")){
					constr = "jdbc:sqlserver://" + dbURL.getHost() + ":" + dbURL.getPort() + ";user=" + dbURL.getUser() 
					+ ";password=" + dbURL.getPwd()+ ";databasename=" + dbURL.getDb() +";failoverPartner="+dbURL.getMirrorServer();
				}else if(dbURL.getDriverType().equalsIgnoreCase("alwaysOnGroup")){
					constr = "jdbc:sqlserver://" + dbURL.getHost() + ":" + dbURL.getPort() + ";user=" + dbURL.getUser() 
					+ ";password=" + dbURL.getPwd()+ ";databasename=" + dbURL.getDb() +";multiSubnetFailover=true"+";applicationIntent=ReadOnly";
				}
				
				// The description used in warnings leaves out the password.
				desc1 = dbURL.getHost() + ":" + dbURL.getPort() + ", user=" + dbURL.getUser()
						+ ", database=" + dbURL.getDb();
				for (i = 1; i <= retries; i++) {
					try {
						Properties p = dbURL.getAdditionalConnectionProperties();
						c = DriverManager.getConnection(constr,p);
						if (c != null) {
							break;
						}
					} catch (Exception e) {
						log(Level.WARNING, "Attempt to connect to " + desc1
								+ " failed.  Try=" + i, null);
						if (i == retries)
							throw e;
					}
				}
				break;

			default:
				throw new Exception("unknown db vendor code: "
						+ dbURL.getVendorCode());
			}

		} catch (ClassNotFoundException e) {
			// A missing driver class becomes a plain Exception carrying only its message.
			throw new Exception("Exception setting up JDBC Driver: "
					+ e.getMessage());
		}
		return (c);
	}

	private static Connection open(String dbUrl, String user, String password,
			int dbServerType) throws Exception {
		int i = 0;
		Connection c = null;
		OracleDataSource ods = null;
		try {
			switch (dbServerType) {
			case ORACLE_DB_VENDOR:

				// Builds the data source from the full URL and tries up to ten times without
				// logging, rethrowing the tenth failure.
				ods = new OracleDataSource();
				ods.setURL(dbUrl);
				ods.setUser(user);
				ods.setPassword(password);

				// ten attempts to connect
				for (i = 1; i <= 10; i++) {
					try {
						c = ods.getConnection();
						if (c != null)
							break;
					} catch (Exception e) {
						if (i == 10)
							throw e;
					}
				}
				// reset
				ods = null;
				break;
			// SQL Server connects once through DriverManager; DB2 and any other type fall to the
			// default case and throw.
			case SQL_SERVER_DB_VENDOR:

				Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
				c = DriverManager.getConnection(dbUrl, user, password);
				break;

			default:
				throw new Exception("unknown db vendor code: " + dbServerType);
			}

		} catch (ClassNotFoundException e) {
			throw new Exception("Exception setting up JDBC Driver: "
					+ e.getMessage());
		}
		return (c);
	}

	/**
	 * Passes the exception to the logger only when there is one.
	 */
	private static void _log(Level level, String msg, Exception e) {
		if (e != null) {
			logger.log(level, msg, e);
		} else {
			logger.log(level, msg);
		}
	}

	/**
	 * Looks the logger up through YellowPages on each call until one is found, then reuses it.
	 * Without a logger, it prints date, level and message, separated by tabs, to standard output,
	 * with any exception message appended directly after the text.
	 */
	private static void log(Level level, String msg, Exception e) {
		if (logger != null) {
			_log(level, msg, e);
		} else {
			logger = (Logger) YellowPages.getDefault().find(
					ICommonLogManager.class);
			if (logger != null) {
				_log(level, msg, e);
			} else {
				StringBuffer sb = new StringBuffer();
				sb.append(new Date().toString());
				sb.append("\t");
				sb.append(level.toString());
				sb.append("\t");
				sb.append(msg);
				if (e != null) {
					sb.append(e.getMessage());
				}
				System.out.println(sb.toString());
			}
		}
	}
}
