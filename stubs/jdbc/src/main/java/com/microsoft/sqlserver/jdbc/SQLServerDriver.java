/*
 * Stand-in for the Microsoft SQL Server JDBC driver (no SQL Server can run here). It accepts the
 * jdbc:sqlserver://host:port;user=..;password=..;databasename=.. URLs the database tools build and
 * hands each connection on to an embedded H2 database in its MSSQLServer mode, one file database per
 * database name, kept in the folder the system property "standin.sqlserver.dir" names (default
 * ~/.standin-sqlserver). A database open in one process is reached from others through H2's
 * automatic mixed mode, on 127.0.0.1. SqlServerDialect runs what H2 does not take as given (see there).
 */
package com.microsoft.sqlserver.jdbc;

import java.io.File;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class SQLServerDriver implements Driver {
    static final String PREFIX = "jdbc:sqlserver://";
    public static final String DIR_PROPERTY = "standin.sqlserver.dir";

    static {
        if (System.getProperty("h2.bindAddress") == null) {
            System.setProperty("h2.bindAddress", "127.0.0.1");
        }
        try {
            DriverManager.registerDriver(new SQLServerDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && url.regionMatches(true, 0, PREFIX, 0, PREFIX.length());
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        Properties p = new Properties();
        if (info != null) {
            p.putAll(info);
        }
        String rest = url.substring(PREFIX.length());
        String[] parts = rest.split(";");
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            if (eq > 0) {
                p.setProperty(parts[i].substring(0, eq).trim().toLowerCase(), parts[i].substring(eq + 1));
            }
        }
        String db = p.getProperty("databasename", p.getProperty("databaseName", "master"));
        String user = p.getProperty("user", "sa");
        String password = p.getProperty("password", "");
        File dir = new File(System.getProperty(DIR_PROPERTY,
                System.getProperty("user.home") + File.separator + ".standin-sqlserver"));
        dir.mkdirs();
        String h2 = "jdbc:h2:file:" + new File(dir, db).getAbsolutePath()
                + ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;IGNORECASE=TRUE;AUTO_SERVER=TRUE";
        Connection c = new org.h2.Driver().connect(h2, credentials(user, password));
        if (c == null) {
            throw new SQLException("cannot open " + h2);
        }
        return SqlServerDialect.wrap(c);
    }

    private static Properties credentials(String user, String password) {
        Properties p = new Properties();
        p.setProperty("user", user);
        p.setProperty("password", password);
        return p;
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        // Returns no properties, unlike the real driver, which lists the connection properties it
        // takes.
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        // A fixed 1.0, not the real driver's own version.
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        // Throws, where the real driver returns its parent logger.
        throw new SQLFeatureNotSupportedException();
    }
}
