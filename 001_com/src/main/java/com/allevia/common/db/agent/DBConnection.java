package com.allevia.common.db.agent;

import java.sql.Connection;
import java.util.ArrayList;

/**
 * This is a class that encapsulates database specific information.
 * 
 */
public class DBConnection
{
    /**
     * Wraps a JDBC connection with the server type, the schema owner used to qualify table names,
     * and pending batch statements.
     */
    private Connection   m_connection;
    private ArrayList  m_batchStmts;
    private String m_dbOwner;
    private int m_serverType;
    
	//Context values to set on the connection, before execution.
	private String trxId;
	private String userName;
	private String siteNumber;
	private String dataSourceJNDIName;

    public DBConnection( Connection dbConnection, int serverType, String owner)
    {
        m_connection = dbConnection;
        m_dbOwner = owner;
        m_serverType = serverType;
    }
    
    public DBConnection( Connection dbConnection, int serverType)
    {
        // The owner is left as null.
        this(dbConnection, serverType, null);
    }

    public Connection getConnection()
    {
        return m_connection;
    }
    
    public void setContext(String trxId, String userName, String siteNumber){
    	this.trxId = trxId;
    	this.userName = userName;
    	this.siteNumber= siteNumber;
    }
    
    /**
     * Returns null when no context value is set. The order is user, transaction id, then site, and
     * the site is left out entirely when null, giving a two-element array.
     */
    public String[] getContext(){
    	String[] context = null;
    	if(trxId!=null || userName!=null || siteNumber!=null){
    		if(siteNumber == null){
    			context = new String[] {userName,trxId};
    		}else{
    			context = new String[] {userName,trxId, siteNumber};
    		}
    	    
    	}
    	return context;
    }
    
    
    /**
     * This can return null when stmt is null and the list was never created, unlike the two
     * methods below.
     */
    public ArrayList batchUpdateStmt( Object stmt )
    {
        if (stmt != null)   getBatchStmts().add(stmt);
        return m_batchStmts;
    }
    
    public ArrayList batchUpdateStmtsAtEnd( ArrayList stmt )
    {
        if (stmt != null) getBatchStmts().addAll(stmt);
        return getBatchStmts();
    }
    
    public ArrayList batchUpdateStmtsAtFront( ArrayList stmt )
    {
        // Inserts the given statements before the existing ones, keeping their order.
        if (stmt != null) getBatchStmts().addAll(0, stmt);
        return getBatchStmts();
    }
    
    /**
     * The list is created on first access; callers get the live list, not a copy.
     */
    public ArrayList getBatchStmts()
    {
        if ( m_batchStmts == null ) m_batchStmts = new ArrayList();
        return m_batchStmts;
    }
    
    public String getDataSourceJNDIName() {
		return dataSourceJNDIName;
	}

	/**
     * Returns the cast to string function for the specific supported database implementation.  This returns what 
     * is believed to be the appropriate one to get around any database with the result of an expression
     * being a string.  If the columnType is NOT able to be converted to a string, the return is NULL.
     * 
     * An example use of this is the concatenation of dissimmilar types when writing an SQL statement.
     * 
     * @param columnName - the name of the column or expression to have cast from a type to a string.
     * @param columnType - a JDBC format type indicator
     * @return String where the text has been changed as per the database syntax.
     */
    public String getCastToStringFunction( String columnName, int columnType )
    {
        // Only numeric types can be cast
        boolean isValTypeAvail = false;
        
        // Only these numeric JDBC types are cast; any other type yields the literal " NULL " on
        // every server.
        if( columnType == java.sql.Types.NUMERIC 				   || /* NUMERIC        - NUMERIC      */
                columnType == java.sql.Types.BIGINT            || /* long           - BIGINT       */
                columnType == java.sql.Types.DECIMAL           || /* DECIMAL        - DECIMAL      */
                columnType == java.sql.Types.DOUBLE            || /* double         - DOUBLE       */
                columnType == java.sql.Types.FLOAT             || /* FLOAT          - FLOAT        */
                columnType == java.sql.Types.INTEGER           || /* integer        - INTEGER      */
                columnType == java.sql.Types.REAL              || /* real           - REAL         */
                columnType == java.sql.Types.SMALLINT  )          /* short          - SMALLINT     */
        		isValTypeAvail = true;
           
        switch ( getServerType() )
        {
            case DBConstants.ORACLE:
            {
                if(isValTypeAvail)
                {
                        StringBuffer sf = new StringBuffer();

                        sf.append(" TO_CHAR ").append( " ( " ).append(columnName).append( " ) " );
                        return sf.toString();
                } else {
                    return " NULL ";
                }
            }
            case DBConstants.SQLSERVER:
            {
                if( isValTypeAvail )
                {
                    StringBuffer sf = new StringBuffer();
                    // The cast is to nvarchar(64), so on SQL Server longer numeric text would not
                    // fit.
                    sf.append(" cast ").append( " ( " ).append(columnName).append(" AS ").
                    append( "nvarchar(64)" ).append( " ) " );
                    return sf.toString();
                } else {
                    return " NULL ";
                }
            }
            // DB2 has no cast here and always returns " NULL ".
            case DBConstants.DB2:
            {
                return " NULL ";
            }
            default:
            {
                return " NULL ";
            }
        }
    }

    /**
     * Unlike the string cast, this applies to any expression without checking its type. DB2 and
     * unknown servers get " NULL ".
     */
    public String getCastToIntegerFunction( String columnName )
    {
        switch ( getServerType() )
        {
            case DBConstants.ORACLE:
            {
                StringBuffer sf = new StringBuffer();

                sf.append(" TO_NUMBER ").append( " ( " ).append(columnName).append( " ) " );
                return sf.toString();
            }
            case DBConstants.SQLSERVER:
            {
                StringBuffer sf = new StringBuffer();
                sf.append(" cast ").append( " ( " ).append(columnName).append(" AS ").append( " int " ).append( " ) " );
                return sf.toString();
            }
            case DBConstants.DB2:
            {
                return " NULL ";
            }
            default:
            {
                return " NULL ";
            }
        }
    }

    /**
     * Returns the current time function for the specific supported database implementation.
     * If there is no corresponding return value, the return is NULL.
     * 
     * An example use of this is to populate a database table cloumn with the current SERVER time
     * as opposed to the current CLIENT time.
     *
     * @return String where the text has been changed as per the database syntax.
     */
    public String getCurrentTimeFunction()
    {
        // Database server time rather than client time. Unknown server types get the literal "
        // NULL ".
        switch ( getServerType() )
        {
            case DBConstants.ORACLE:
                return "SYSTIMESTAMP";
            case DBConstants.SQLSERVER:
                return "getDate()";
            case DBConstants.DB2:
                return "CURRENT TIMESTAMP";
            default:
                return " NULL ";
        }
    }
    
    public String getCurrentUTCFunction()
    {
        switch ( getServerType() )
        {
            case DBConstants.ORACLE:
                return "sys_extract_utc(systimestamp)";
            case DBConstants.SQLSERVER:
                return "getUTCDate()";
            case DBConstants.DB2:
                // DB2 returns the same CURRENT TIMESTAMP as the local time function, not a UTC
                // conversion.
                return "CURRENT TIMESTAMP";
            default:
                return " NULL ";
        }
    }

    public String getDBOwner()
    {
        return m_dbOwner;
    }

    /**
     * Returns only the function name; the caller supplies the argument list.
     */
    public String getIsNullFunction()
    {
        switch ( getServerType() )
        {
            case DBConstants.ORACLE:
                return "NVL";
            case DBConstants.SQLSERVER:
                return "ISNULL";
            case DBConstants.DB2:
                return "COALESCE";
            default:
                return " NULL ";
        }
    }

    public int getServerType()
    {
        return m_serverType;
    }
    
    /**
     * Many SQL builders branch on this to choose Oracle syntax; any other type, DB2 included,
     * takes the SQL Server form.
     */
    public boolean isOracleServer()
    {
        return m_serverType == DBConstants.ORACLE;
    }
    
    public boolean isSQLServer()
    {
        return m_serverType == DBConstants.SQLSERVER;
    }
    
    public boolean isDB2Server()
    {
        return m_serverType == DBConstants.DB2;
    }
    
    public void setDataSourceJNDIName(String dataSourceJNDIName) {
		this.dataSourceJNDIName = dataSourceJNDIName;
	}
    
    public void setDBOwner( String owner )
    {
        m_dbOwner = owner;
    }

}
