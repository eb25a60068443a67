package com.allevia.common.db.agent;

import java.util.ArrayList;

/**
 * A 'CREATE INDEX' SQL statement
 */
public class DBCreateIndexStmt implements DBConstants {
    // instance variables
    private String m_indexName = null;
    private ArrayList m_columnList = null;
    private DBConnection m_conn = null;
    private String m_constraintName = null;
    private ArrayList m_sortOrder = null;
    private String m_tableName = null;
    private String m_tablespace = null;

    public DBCreateIndexStmt(DBConnection conn,
                String tableName, String indexName, String tablespace,
                boolean unique, boolean clustered) {
        m_conn = conn;
        m_tableName = tableName;
        m_indexName = indexName;
        m_tablespace = tablespace;

        // Add the word "UNIQUE" if necessary:
        m_constraintName = "";
        // Padding spaces keep the keywords apart once CLUSTERED is appended, e.g. " UNIQUE
        // CLUSTERED ".
        if (unique) m_constraintName = " UNIQUE ";

        // CLUSTERED is only used for SQL Server
        if (m_conn.isSQLServer() && clustered)
                m_constraintName = m_constraintName + " CLUSTERED ";

        // create the column list:
        m_columnList = new ArrayList();
        m_sortOrder = new ArrayList();
    }

    /**
     * Column and sort order lists grow in step, so index i in one matches index i in the other.
     */
    public void addColumn(String columnName) {
        m_columnList.add(columnName);
        m_sortOrder.add(" ASC ");
    }

    public void addColumn(String columnName, String sortOrder) {
        m_columnList.add(columnName);
        m_sortOrder.add(sortOrder);
    }

    /*
     * Builds a statement of the form:
     *
     * CREATE [UNIQUE] [CLUSTERED] INDEX <indexname>
     *        ON <owner>.<table> (<column_1> [<sort order>], ..., <column_n> [<sort order>])
     *        [<tablespace clause>]
     *
     * The tablespace clause is omitted for DB2.
     */
    public String toString() {
        StringBuffer stmt = new StringBuffer();

        stmt.append(" ");
        stmt.append("CREATE");
        stmt.append(" ");
        stmt.append(m_constraintName);
        stmt.append(" ");
        stmt.append("INDEX");
        stmt.append(" ");
        stmt.append(m_indexName);
        stmt.append(" ");
        stmt.append("ON");
        stmt.append(" ");
        // The table is always qualified with the connection's owner, so the table name should be
        // passed unqualified.
        stmt.append(m_conn.getDBOwner()).append(".").append(m_tableName);
        stmt.append(" ");
        stmt.append("(");
        stmt.append(" ");

        // Add column list
        String column = null;
        for (int i = 0; i < m_columnList.size(); i++) {
            column = (String) m_columnList.get(i);
            // A null sort order leaves the column bare; the default overload always stores " ASC
            // ".
            if (m_sortOrder.get(i) != null) column += (String) m_sortOrder.get(i);
            stmt.append(i>0 ? ", " : "");
            stmt.append(column);
        }

        // End column definition
        stmt.append(" )");

        // Add tablespace
        stmt.append(" ");
        // DB2 gets no tablespace clause here; other servers get whatever DBConverter renders for
        // m_tablespace.
        if (!m_conn.isDB2Server())
                stmt.append(DBConverter.createInTablespace(m_conn, m_tablespace));

        return stmt.toString();
    }
}
