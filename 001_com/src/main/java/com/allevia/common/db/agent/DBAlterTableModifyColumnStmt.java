/*
 * Builds the text of an ALTER TABLE statement that changes one column's type, in Oracle or
 * non-Oracle syntax chosen by the DBConnection. A modifyColumn overload records the column name
 * and the type string from DBConverter, and toString assembles the statement from the owner, the
 * table and that column. Each modifyColumn call replaces the name and type of the previous one, so
 * the statement carries only the last column.
 */
package com.allevia.common.db.agent;

/**
 * Represents an "alter table ... modify column" statement.
 * 
 */
public class DBAlterTableModifyColumnStmt
{
    /**
     * Set only by the numeric modifyColumn overload; toString emits it when set.
     */
    private String  m_modifyColumnConstraint    = null;

    private String  m_modifyColumnDataType      = null;

    private String  m_modifyColumn              = null;

    private DBConnection m_conn                     = null;

    private String  m_tableName                 = null;

    /* constructor of the class. */
    public DBAlterTableModifyColumnStmt(DBConnection conn, String tableName)
    {
        m_conn = conn;
        m_tableName = tableName;

    }

    /* add a numeric field modifyColumn statement. */
    public void modifyColumn( String columnName, int modifyColumnType, boolean isNullable )
    {
        m_modifyColumn = columnName;
        m_modifyColumnDataType = DBConverter.getColumnDataType(m_conn, modifyColumnType );
        m_modifyColumnConstraint =DBConverter.getColumnNullable(m_conn, isNullable );

    }


    /* add a character field.*/
    public void modifyColumn( String columnName, int modifyColumnType, int size )
    {
        // This overload does not clear m_modifyColumnConstraint, so a nullability set by an
        // earlier numeric call is still emitted.
        m_modifyColumn = columnName;
        m_modifyColumnDataType = DBConverter.getColumnDataType(m_conn,
                modifyColumnType, size );
    }


    /* generate the final string. */
    public String toString( )
    {
        StringBuffer sf = new StringBuffer( );

        sf.append(" ALTER TABLE ");
        sf.append(m_conn.getDBOwner()+"."+m_tableName );

        // Without any modifyColumn call the result is only " ALTER TABLE owner.table".
        if( null != m_modifyColumn )
        {
            // Oracle gives " ALTER TABLE o.t MODIFY (c <type> <nullability>)"; any other server
            // type, DB2 included, gives " ALTER TABLE o.t ALTER COLUMN c <type> <nullability>"
            // with no parentheses.
            sf.append( m_conn.isOracleServer()?" MODIFY ":" ALTER COLUMN " );
            sf.append( m_conn.isOracleServer()? "(":"" );
            sf.append( m_modifyColumn );
            sf.append( " ");
            sf.append( m_modifyColumnDataType );
            if( null != m_modifyColumnConstraint )
            {
                sf.append( " " );
                sf.append( m_modifyColumnConstraint );
            }

            sf.append( m_conn.isOracleServer()? ")":"" );    
        }

        return sf.toString( );
    }

}
