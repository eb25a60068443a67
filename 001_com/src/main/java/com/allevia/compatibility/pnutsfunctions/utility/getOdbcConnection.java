/*
 * Opens a JDBC connection to an ODBC data source through the JDBC-ODBC bridge driver, using either
 * a Properties object or a user name and password. Failures while loading the driver or connecting
 * are written to the event log and give a null result instead of an exception, so callers must
 * check for null.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.core.eventlog.EventLog;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getOdbcConnection extends PnutsFunctionEx {
    public getOdbcConnection() {
        super("getOdbcConnection", new int[]{2,3}, "getOdbcConnection(String dsn, Properties info) || getOdbcConnection(String dsn, String user, String password)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if( !defined(args.length) ) { undefined(args, ctx); return null; }
        try {
            // The argument count picks the form: two arguments mean dsn plus Properties, and any
            // other accepted count is read as dsn, user and password.
            if(args.length==2) {
                String dsn = (String) args[0];
                Properties prop = (Properties) args[1];
                Connection connection = null;
                try {
                    Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
                    // The URL is built as "JDBC:ODBC:" + dsn + ";", so a dsn of "Plant" gives
                    // "JDBC:ODBC:Plant;".
                    connection = DriverManager.getConnection("JDBC:ODBC:" + dsn+";", prop);
                }
                catch(Exception e) {
                    EventLog.logException(e, this, "getOdbcConnection with properties");
                }
                return connection;
            }
            else { // assume user,passwd
                String dsn = (String) args[0];
                String user = (String) args[1];
                String passwd = (String) args[2];
                Connection connection = null;
                try {
                    Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
                    connection = DriverManager.getConnection("JDBC:ODBC:" + dsn+";", user, passwd);
                }
                catch(Exception e) {
                    EventLog.logException(e, this, "getOdbcConnection with username/password");
                }
                return connection;
            }
        }
        catch (Exception e) {
            // Only errors outside the inner blocks, such as an argument of the wrong type failing
            // its cast, reach this handler.
            throw new PnutsException(e, ctx);
        }
    }
}
