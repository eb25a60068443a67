/*
 * Builds a JDBC escape call string for a stored procedure with a given number of parameter
 * placeholders and prepares it on the connection when constructed. The SQL text and the prepared
 * CallableStatement are kept; getCallableStatement hands out the statement for binding and
 * execution, and toString returns the text.
 */
package com.allevia.common.db.agent;

import java.sql.CallableStatement;

/**
 * Wraps a stored procedure call statement.
 * 
 */
public class DBCallableStmt implements DBConstants
{
    private CallableStatement   m_callableStatement;
    private String              m_procedureName;
    private String              sqlString;
    
    /* constructor of the class. */
    public DBCallableStmt( DBConnection conn,
            String procedureName,
            int  numberOfParameters ) throws Exception
    {
        // Defaults to no return-value placeholder.
        this(conn, procedureName, numberOfParameters, false);
    }
    
    public DBCallableStmt( DBConnection conn,
                            String procedureName,
                            int  numberOfParameters, boolean returnValue ) throws Exception
    {
        m_procedureName = procedureName;
        
        StringBuffer sf = new StringBuffer();

        sf.append("{");            
        sf.append(" CALL ");
        // The return-value placeholder is added only on Oracle; elsewhere returnValue is ignored.
        // Oracle, procedure "proc", 2 parameters and returnValue give "{ CALL  ? := proc ( ? , ?
        // ) }".
        if (conn.isOracleServer() && returnValue) {
            sf.append(" ? := ");
        }
        sf.append( m_procedureName );
        sf.append( " ( " );
        for( int i = 0; i<numberOfParameters; i++ )
        {
            if( i>0 )
                sf.append( ", " );
            sf.append( "? " );
        }
        sf.append( " ) " );
        
        sf.append("}");

        sqlString = sf.toString();
        
        // A failure from prepareCall propagates out of the constructor; zero parameters yields an
        // empty "(  )" argument list.
        m_callableStatement = conn.getConnection().prepareCall( sqlString );
    }
    
    public CallableStatement getCallableStatement()
    {
        return m_callableStatement;
    }
    
    /* return the procedure name. */
    public String getProcedureName()
    {
        return m_procedureName;
    }
    
    /* return the final string. */
    public String toString( )
    {
        return sqlString;
    }
    
}
