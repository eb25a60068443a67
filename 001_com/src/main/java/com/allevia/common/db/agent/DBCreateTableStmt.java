/*
 * Builds the text of a CREATE TABLE statement for the server type reported by the connection. The
 * constructor records the table and tablespaces, and each addColumn call appends one entry to
 * three parallel lists. addPrimaryKeyConstraint optionally records a primary key. toString then
 * assembles the SQL from this state and reads the connection's owner and server type at that
 * moment. Columns appear in the order they were added.
 */
package com.allevia.common.db.agent;

import java.util.ArrayList;

/**
 *  A 'CREATE TABLE' SQL statement
 */
public class DBCreateTableStmt implements DBConstants {
    // instance variables
    private ArrayList m_columnConstraint = null;
    private ArrayList m_columnDataType = null;
    /**
     * Names of the columns; index i here matches index i in m_columnDataType and
     * m_columnConstraint, because every addColumn appends to all three lists.
     */
    private ArrayList m_columnList = null;
    private DBConnection m_conn = null;
    private String m_indexTablespace = null;
    /**
     * A preformatted column string such as "A, B", inserted between the key's parentheses
     * unchanged; null or empty means no primary key clause is written.
     */
    private String m_primaryKeyColumnList = null;
    /**
     * Empty, or " CLUSTERED " / " NONCLUSTERED " on SQL Server; stays null until
     * addPrimaryKeyConstraint runs, but toString only reads it when a key column list was set.
     */
    private String m_primaryKeyConstraint = null;
    private String m_primaryKeyConstraintName = null;
    private String m_tableName = null;
    private String m_tablespace = null;

    /**
     * The index tablespace is used only for the primary key's index, so it matters only once a
     * primary key is added.
     */
    public DBCreateTableStmt(DBConnection conn, String tableName,
                String tablespace, String indexTablespace) {
        m_conn = conn;
        m_tableName = tableName;
        m_tablespace = tablespace;
        m_indexTablespace = indexTablespace;

        // create the column list:
        m_columnList = new ArrayList();
        m_columnDataType = new ArrayList();
        m_columnConstraint = new ArrayList();
    }

    /**
     * Adds a column whose data type takes no length
     */
    public void addColumn(String columnName, int dataType, boolean nullable) {
            // The name, type and nullability are appended together so the three lists stay the
            // same length, which toString relies on when it reads them by one index.
            m_columnList.add(columnName);

            // DBConverter turns the numeric type and the nullable flag into server-specific text,
            // so the same call can yield different SQL per connection.
            String dt = DBConverter.getColumnDataType(m_conn, dataType);
            String cc = DBConverter.getColumnNullable(m_conn, nullable);
            m_columnDataType.add(dt);
            m_columnConstraint.add(cc);
    }

    /**
     * Adds a column whose data type takes a length
     */
    public void addColumn(String columnName, int dataType, int length, boolean nullable) {
        // Same as the other overload, except the length is passed to DBConverter along with the
        // type.
        m_columnList.add(columnName);
        String dt = DBConverter.getColumnDataType(m_conn, dataType, length);
        String cc = DBConverter.getColumnNullable(m_conn, nullable);
        m_columnDataType.add(dt);
        m_columnConstraint.add(cc);
    }

    /**
     * addPrimaryKeyConstraint
     */
    public void addPrimaryKeyConstraint(String columnList,
                String constraintName, boolean clustered) {
        // A second call replaces the earlier key, because only one primary key is stored.
        m_primaryKeyColumnList = columnList;
        m_primaryKeyConstraintName = constraintName;
        m_primaryKeyConstraint = "";

        // Set the primary key constraint (SQL Server only)
        if (m_conn.isSQLServer()) {
            // Other servers keep the empty string, so only SQL Server gets a clustering keyword.
            m_primaryKeyConstraint = clustered ? " CLUSTERED " : " NONCLUSTERED " ;
        }
    }

    /* Specifically:
     *
     * CREATE TABLE <owner>.<table> (<column_1> <data_type> <nullable>
     *     ,..., <column_n> <data_type> <nullable>  [, CONSTRAINT <constraintname>
     *     PRIMARY KEY [CLUSTERED | NONCLUSTERED] (<colname_1>, ..., <colname_n>)])
     *     [<tablespace clause>]
     */
    public String toString() {
        StringBuffer stmt = new StringBuffer();

        stmt.append(" ");
        stmt.append("CREATE");
        stmt.append(" ");
        stmt.append("TABLE");
        stmt.append(" ");
        // The table is always qualified with the connection's owner, e.g. owner "APP" and table
        // "T" give "APP.T".
        stmt.append(m_conn.getDBOwner() + "." + m_tableName);
        stmt.append(" ");
        stmt.append("(");
        stmt.append(" ");

        // Add column list
        for (int i = 0; i < m_columnList.size(); i++) {
            // The separator goes before every column except the first, e.g. columns ID and NAME
            // give "ID <type> <null>, NAME <type> <null>".
            stmt.append(i>0 ? ", " : "");

            stmt.append((String) m_columnList.get(i));
            stmt.append(" ");
            stmt.append((String) m_columnDataType.get(i));
            stmt.append(" ");
            stmt.append((String) m_columnConstraint.get(i));

        }

        // Add primary key if any
        if (m_primaryKeyColumnList != null && m_primaryKeyColumnList.length() > 0) {
            // The key is written inside the column parentheses as a table constraint, e.g. "...,
            // CONSTRAINT PK_T PRIMARY KEY CLUSTERED ( ID ) <index clause>" on SQL Server.
            stmt.append(", ");
            stmt.append(" CONSTRAINT");
            stmt.append(" ");
            stmt.append(m_primaryKeyConstraintName);
            stmt.append(" ");
            stmt.append("PRIMARY KEY");
            stmt.append(" ");
            stmt.append(m_primaryKeyConstraint);
            stmt.append(" ");
            stmt.append("( ");
            stmt.append(m_primaryKeyColumnList);
            stmt.append(" )");

            // Add tablespace in or other index creation syntax
            stmt.append(" ");
            // DB2 gets no index tablespace clause here; it gets its own INDEX clause after the
            // closing parenthesis.
            if (!m_conn.isDB2Server())
                stmt.append(DBConverter.createIndexInTablespace(m_conn, m_indexTablespace));

        }

        // End column definition
        stmt.append(" )");

        // Add tablespace
        stmt.append(" ");
        // The table tablespace clause is appended for every server type. For DB2 only, an " INDEX
        // " clause with the index tablespace follows it, and that clause is added even when no
        // primary key was set.
        stmt.append(DBConverter.createInTablespace(m_conn, m_tablespace));

        // Special syntax for DB2 index
        if (m_conn.isDB2Server())
                stmt.append(" INDEX ").append(DBConverter.createInTablespace(m_conn, m_indexTablespace));

        return stmt.toString();
    }
}
