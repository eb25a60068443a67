/*
 * Builds the text of an ALTER TABLE ... ADD statement for one or more new columns. Three parallel
 * lists hold each column's name, DBConverter type string and nullability string; each addColumn
 * call appends one entry to all three, so index i describes the same column. toString walks the
 * lists in insertion order and joins the columns with commas, choosing Oracle or non-Oracle syntax
 * from the connection.
 */
package com.allevia.common.db.agent;

import java.util.ArrayList;

/**
 * Represents an "alter table ... add column" statement.
 * 
 */
public class DBAlterTableStmt implements DBConstants
{
    /**
     * Parallel to m_addColumnList and m_addColumnDataType; the three lists must stay the same
     * length or toString reads past the end of one of them.
     */
    private ArrayList   m_addColumnConstraint   = null;

    private ArrayList   m_addColumnDataType     = null;

    private ArrayList   m_addColumnList         = null;

    private DBConnection     m_conn                  = null;

    private String      m_indexTablespace       = null;

    private String      m_tableName             = null;

    /* constructor of the class. */
    public DBAlterTableStmt(DBConnection conn, String tableName)
    {
        m_conn = conn;
        m_tableName = tableName;
        m_addColumnList = new ArrayList();
        m_addColumnDataType = new ArrayList();
        m_addColumnConstraint = new ArrayList();        
    }

    /* add a numeric field addColumn statement. */

    public void addColumn(String columnName, int addColumnType, boolean isNullable)
    {
        // Numeric columns take their type from the type code alone, with no size.
        m_addColumnList.add(columnName);
        m_addColumnDataType.add(DBConverter.getColumnDataType(m_conn, addColumnType));
        m_addColumnConstraint.add(DBConverter.getColumnNullable(m_conn, isNullable)); 
    }

    /* add a character field. */
    public void addColumn(String columnName, int addColumnType, int size, boolean isNullable )
    {
        // Character columns pass size to DBConverter so the type string carries the length.
        m_addColumnList.add(columnName);
        m_addColumnDataType.add(DBConverter.getColumnDataType(m_conn,
                addColumnType, size ));
        m_addColumnConstraint.add(DBConverter.getColumnNullable(m_conn, isNullable)); 
    }

    /* generate the final string. */
    public String toString( )
    {
        StringBuffer sf = new StringBuffer( );

        sf.append(" ALTER TABLE ");
        sf.append(m_conn.getDBOwner()+"."+m_tableName );

        // With no columns added the result is only " ALTER TABLE owner.table".
        if( !m_addColumnList.isEmpty() )
        {
            // Oracle needs the added columns in parentheses
            sf.append(" ADD ");
            // For columns a and b on Oracle the result is " ALTER TABLE o.t ADD (a T1 N1, b T2
            // N2)"; on other server types the same text without the parentheses.
            sf.append( m_conn.isOracleServer()? "(":"" );

            for(int i = 0; i<m_addColumnList.size(); i++ )
            {
                if( i>0 )
                    sf.append(", ");

                sf.append((String)m_addColumnList.get(i));
                sf.append(" ");
                sf.append((String)m_addColumnDataType.get(i));
                sf.append(" ");
                // Both addColumn overloads store a nullability string, so one follows every
                // column.
                sf.append((String)m_addColumnConstraint.get(i));
            }
            sf.append( m_conn.isOracleServer()? ")":"" );
        }

        return sf.toString( );
    }

}
