/*
 * Runs SQL text, queued batches and stored procedure calls on a DBConnection's JDBC connection
 * through static methods. executeUpdate, executeQuery (by default) and executeProcedure first
 * flush the statements queued on the connection through executeBatchStmts, so earlier queued
 * writes reach the database before the new statement. Each method logs the SQL and its elapsed
 * time when the shared logger allows FINE, and logs at SEVERE before rethrowing any SQLException.
 * The logger is located lazily through YellowPages, and the static logger and flag are shared by
 * every caller.
 */
package com.allevia.common.db.agent;

import com.allevia.common.constants.IYellowPages;
import com.allevia.common.constants.YellowPages;
import com.allevia.common.logging.ICommonLogManager;

import java.sql.BatchUpdateException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *  Executes SQL statements on a DBConnection
 */
public class DBExecute {

    /*--------- Class Variables  ---------*/
    private static Logger logger = null;
    /**
     * Set once the YellowPages lookup has found a logger; a failed lookup leaves it false, so the
     * next check tries the lookup again.
     */
    private static boolean lookedupLogger = false;

    /**
     * execute
     */
    public static void execute(DBConnection dbConnection, String sql) throws SQLException {
        Statement stmt = null;
        long startTime = 0;
        // startTime is only recorded in FINE mode; the elapsed time is computed only under the
        // same check after execution.
        if (isInFineLoggingMode()) {
            startTime = System.currentTimeMillis();
            if (sql!= null)
                log(Level.FINE, "Executing SQL Statement : " + sql, dbConnection.getContext());
        }
        try {
            stmt = dbConnection.getConnection().createStatement();
            // Uses execute, so the statement may be DDL or DML, and no result or count is
            // returned.
            stmt.execute(sql);
        }
        catch (SQLException ex) {
            log(Level.SEVERE, "Error executing SQL statement : " + sql, dbConnection.getContext());
            throw ex;
        }
        finally {
                // The statement is closed whether or not execution succeeded, so the catch block
                // only needs to log and rethrow.
                if(stmt!=null) stmt.close();
        }
        if (isInFineLoggingMode()) {
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            log(Level.FINEST, "Execution time = " + totalTime + " ms");
        }
    }

    /**
     * Executes and clears the statements queued on the connection;
     * returns null if none are queued
     */
    static public int[] executeBatchStmts(DBConnection dbConnection) throws SQLException {
        int[] resultCount = null;
        // The queue is cleared only after executeUpdates returns; if it throws, the statements
        // stay queued and are attempted again by the next flush.
        if (!dbConnection.getBatchStmts().isEmpty()) {
            resultCount = executeUpdates(dbConnection, dbConnection.getBatchStmts());
            dbConnection.getBatchStmts().clear();
        }
        return resultCount;
    }

    /**
     * executeUpdate
     */
    static public int executeUpdate(DBConnection dbConnection, String sql) throws SQLException {
        // Stays -1 only if an exception is thrown, and in that case it is never returned.
        int result = -1;
        Statement stmt = null;
        long startTime = 0;
        if (isInFineLoggingMode()) {
            startTime = System.currentTimeMillis();
            if (sql != null)
                log(Level.FINE, "Executing update... SQL Statement : " + sql, dbConnection.getContext());
        }
        try {
            //execute any queued up commands first...
            executeBatchStmts(dbConnection);

            stmt = dbConnection.getConnection().createStatement();
            // The queued statements run before this one, on a separate Statement, so their effects
            // are visible to this update.
            result = stmt.executeUpdate(sql);
        }
        catch (SQLException ex) {
            log(Level.SEVERE, "Error executing SQL statement : " + sql, dbConnection.getContext());
            throw ex;
        }
        finally {
            if (stmt != null) stmt.close();
        }
        if (isInFineLoggingMode()) {
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            log(Level.FINEST, "Execution time = " + totalTime + " ms");
        }
        return result;
    }

    /**
     * executeUpdates
     */
    static protected int[] executeUpdates(DBConnection dbConnection, ArrayList list) throws SQLException{
        int[] results = null;
        Statement stmt = null;
        long startTime = 0;
        if (isInFineLoggingMode()) {
            startTime = System.currentTimeMillis();
            if (list!= null) {
                log(Level.FINE, "Executing batch update : # of statements = " + list.size());
                for (int i = 0; i < list.size(); i++)
                    log(Level.FINE, "SQL Statement " + i + " : " + list.get(i), dbConnection.getContext());
            }
        }
        // Null or empty input yields an empty array rather than null, so callers can always read
        // its length.
        if (null==list || list.size()==0) {
            results = new int[0];
        }
        else if (list.size() > 1) {
            // Two or more statements go through one JDBC batch; a single statement takes the plain
            // executeUpdate path below.
            try {
                stmt = dbConnection.getConnection().createStatement();
                for (int i = 0; i < list.size(); i++){
                    // Elements are converted with toString, so the list may hold statement objects
                    // such as DBDeleteStmt as well as strings.
                    stmt.addBatch(list.get(i).toString());
                }
                results = stmt.executeBatch();
            }
            catch (BatchUpdateException ex) {
                // Under JDBC, a driver that stops at the first failure returns only the counts
                // before it. That makes results.length the index of the failing statement: with 5
                // statements and 2 counts, statement 2 is logged. A driver that continues returns
                // one count per statement, and each EXECUTE_FAILED entry is logged.
                results = ex.getUpdateCounts();
                if (results.length < list.size())
                     log(Level.SEVERE, "Error executing SQL statement "+(results.length)+" : "
                                    + list.get(results.length), dbConnection.getContext());
                else {
                    for (int i = 0; i < results.length; i++) {
                        if (results[i] == Statement.EXECUTE_FAILED) {
                            log(Level.SEVERE, "Error executing SQL statement "+i+" : "
                                    + list.get(i), dbConnection.getContext());
                        }
                    }
                }
                // The exception is rethrown after logging, so the partial counts in results are
                // not returned to the caller.
                throw ex;
            } finally {
                if(stmt!=null) stmt.close();
            }
        }
        else {
            try {
                stmt = dbConnection.getConnection().createStatement();
                int count = stmt.executeUpdate(list.get(0).toString());
                // The single count is wrapped in an array so both paths return the same shape.
                results =  new int[] { count };
            } catch (SQLException ex) {
                log(Level.SEVERE, "Error executing SQL statement 0 : "
                                + list.get(0), dbConnection.getContext());
                throw ex;
            } finally {
                if(stmt!=null) stmt.close();
            }
        }
        if (isInFineLoggingMode()) {
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            log(Level.FINEST, "Execution time = " + totalTime + " ms");
        }

        return results;
    }

    /**
     * Same branching as the list overload (empty, single or batch), but for a String array with no
     * conversion of elements.
     */
    protected static int[] executeUpdates(DBConnection dbConnection, String[] statements) throws SQLException
    {
        int[] results = null;
        Statement stmt = null;
        long startTime = 0;
        if (isInFineLoggingMode()) {
            startTime = System.currentTimeMillis();
            if (statements!= null) {
                log(Level.FINE, "Executing batch update : # of statements = " + statements.length);
                for (int i = 0; i < statements.length; i++)
                    log(Level.FINE, "SQL Statement " + i + " : " + statements[i], dbConnection.getContext());
            }
        }
        if (null==statements || statements.length==0) {
            results = new int[0];
        }
        else if (statements.length > 1) {
            try {
                stmt = dbConnection.getConnection().createStatement();
                for (int i = 0; i < statements.length; i++){
                    stmt.addBatch(statements[i]);
                }
                results = stmt.executeBatch();
            }
            catch (BatchUpdateException ex) {
                results = ex.getUpdateCounts();
                // Same partial-count rule as the list overload: a short array points at the
                // statement that stopped the batch.
                if (results.length < statements.length)
                     log(Level.SEVERE, "Error executing SQL statement "+(results.length)+" : "
                                    + statements[results.length], dbConnection.getContext());
                else {
                    for (int i = 0; i < results.length; i++) {
                        if (results[i] == Statement.EXECUTE_FAILED) {
                            log(Level.SEVERE, "Error executing SQL statement "+i+" : "
                                    + statements[i], dbConnection.getContext());
                        }
                    }
                }
                throw ex;
            } finally {
                if(stmt!=null) stmt.close();
            }
        }
        else {
            try {
                stmt = dbConnection.getConnection().createStatement();
                int count = stmt.executeUpdate(statements[0]);
                results =  new int[] { count };
            } catch (SQLException ex) {
                log(Level.SEVERE, "Error executing SQL statement 0 : "
                                + statements[0], dbConnection.getContext());
                throw ex;
            } finally {
                if(stmt!=null) stmt.close();
            }
        }
        if (isInFineLoggingMode()) {
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            log(Level.FINEST, "Execution time = " + totalTime + " ms");
        }

        return results;
    }

    /**
     * executeQuery
     */
    public static ResultSet executeQuery(DBConnection dbConnection, String sql) throws SQLException {
        // Flushes queued statements and applies no query timeout.
        return executeQuery(dbConnection, sql, true);
    }

    public static ResultSet executeQuery(DBConnection dbConnection, String sql, boolean executeBatch) throws SQLException {
        return executeQuery(dbConnection, sql, executeBatch, 0);
    }

    /**
     * A timeout of 0 means no limit under JDBC. Passing executeBatch as false skips the flush,
     * leaving queued statements unexecuted and invisible to this query.
     */
    public static ResultSet executeQuery(DBConnection dbConnection, String sql, boolean executeBatch, int timeout) throws SQLException {
    	Statement stmt = null;
        ResultSet rs = null;
        long startTime = 0;
        if (isInFineLoggingMode()) {
            startTime = System.currentTimeMillis();
            if (sql!= null)
                log(Level.FINE, "Executing SQL Statement : " + sql, dbConnection.getContext());
        }
        try {
            //execute any queued up commands first...
            if(executeBatch)
                executeBatchStmts(dbConnection);

            stmt = dbConnection.getConnection().createStatement();
            stmt.setQueryTimeout(timeout);
            rs = stmt.executeQuery(sql);
        }
        catch (SQLException ex) {
        	String message = "Error executing SQL statement : " + sql +". Error: " +ex.getMessage();
        	log(Level.SEVERE, message, dbConnection.getContext());
            // The Statement is closed here only on failure. On success it stays open because
            // closing it would close the returned ResultSet, so callers release both with
            // closeResultSet.
            if (stmt != null) stmt.close();
            throw ex;
            }
        if (isInFineLoggingMode()) {
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            log(Level.FINEST, "Execution time = " + totalTime + " ms");
        }
        return rs;
    }

    /**
     * executeProcedure
     */
    public static boolean executeProcedure(DBCallableStmt dbCallableStmt, DBConnection dbConnection) throws SQLException {
        boolean result = false;

        //execute any queued up commands first...
        executeBatchStmts(dbConnection);
        long startTime = 0;
        if (isInFineLoggingMode()) {
            startTime = System.currentTimeMillis();
            log(Level.FINE, "Executing procedure " + dbCallableStmt.getProcedureName(), dbConnection.getContext());
        }
        try {
            // Returns JDBC's execute result: true when the first result is a ResultSet.
            result = dbCallableStmt.getCallableStatement().execute();
        }
        catch (SQLException ex) {
            log(Level.SEVERE, "Error executing SQL Stored Procedure : " +
                  dbCallableStmt.getProcedureName() + " SQL string : " + dbCallableStmt.toString(), dbConnection.getContext());
            throw ex;
        }
        if (isInFineLoggingMode()) {
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            log(Level.FINEST, "Execution time = " + totalTime + " ms");
        }
        return result;
    }

    /*----------- Class Methods  --------*/
    /**
     * Whether the common logger is found and logs at level FINE
     */
    private static boolean isInFineLoggingMode() {
        // Without a found logger, this reports false, and FINE logging and timing are skipped.
        if (logger == null) {
            if (!lookedupLogger) {
                IYellowPages yp = YellowPages.getDefault();
                logger = (Logger) yp.find(ICommonLogManager.class);
                if (logger == null)  return false;

                // Marking the lookup done only on success means a missing logger is looked up
                // again on later calls.
                lookedupLogger = true;
                return logger.isLoggable(Level.FINE);
            } else
                return false;
        }
        // Once log has installed the class-named fallback logger, this check uses that logger's
        // level.
        return logger.isLoggable(Level.FINE);
    }

    private static void _log(Level level, String message, String[] context) {
        // The context array is passed as the log record's parameters.
        logger.log(level, message, context);
    }

    private static void log(Level level, String message) {
        // Passes a null context, so the record carries no parameters.
        log(level, message, null);
    }

    /**
     * Logs to the common logger, falling back to a logger named after this class
     */
    private static void log(Level level, String message, String[] context) {
        // Unlike isInFineLoggingMode, this falls back to a java.util.logging logger named after
        // this class. Error messages are still recorded when the common logger is absent, and
        // later level checks use the fallback.
        if (logger == null) {
            IYellowPages yp = YellowPages.getDefault();
            logger = (Logger) yp.find(ICommonLogManager.class);
            if (logger == null)
                logger = java.util.logging.Logger.getLogger(DBExecute.class.getName());

            if (logger!= null)
                _log(level, message, context);
        } else{
            _log(level, message, context);
        }
    }
    /**
     * close result set
     */
    public static void closeResultSet(ResultSet rs) throws SQLException {
			// A null result set is ignored, so callers can close unconditionally in a finally
			// block.
			if(rs == null)
					return;
			// The Statement is fetched before closing the result set, because JDBC rejects
			// getStatement on a closed ResultSet; the Statement is then closed too, releasing what
			// executeQuery left open.
			Statement stmt = rs.getStatement();
			rs.close();
			if(stmt!=null)
					stmt.close();
    }
    /**
     * close callable statement
     */
    public static void closeCallableStatement(DBCallableStmt callableStmt) throws SQLException {
    		// Closes only the wrapped JDBC statement; a null wrapper or null inner statement is
    		// skipped.
    		if(callableStmt == null)
					return;
			Statement stmt = callableStmt.getCallableStatement();
			if (stmt != null) stmt.close();
    }

}
