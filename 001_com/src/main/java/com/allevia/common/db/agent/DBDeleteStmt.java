/*
 * Builds a DELETE statement for one table, with an optional filter rendered as its WHERE clause.
 */
package com.allevia.common.db.agent;

/**
 * A 'DELETE FROM' SQL statement
 */
public class DBDeleteStmt implements DBConstants {
    // instance variables
    private DBConnection m_jdbcConnection;
    private String m_tableName;
    private DBFilter m_sqlFilter;

    /**
     * The filter may be null, and is only turned into text when toString runs.
     */
    public DBDeleteStmt(DBConnection conn, String tableName, DBFilter filter) {
        m_jdbcConnection = conn;
        m_tableName = tableName;
        m_sqlFilter = filter;
    }

    public String toString() {
        StringBuffer stmt = new StringBuffer();

        stmt.append(" ");
        stmt.append("DELETE");
        stmt.append(" ");

        stmt.append(" FROM");
        stmt.append(" ");
        // The table name is used exactly as given, without the owner prefix that the create
        // statements add.
        stmt.append(m_tableName);
        // If there is a filter expression
        if(m_sqlFilter != null) {
          stmt.append(" ");
          stmt.append("WHERE");
          stmt.append(" ");
          stmt.append(m_sqlFilter.toString());
      }

      return stmt.toString();
    }
}
