package com.allevia.common.db.agent;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Calendar;

/**
 * A DBTools -класс, который осуществляет некоторые общие сервисы
 */
public class DBTools
{
	/**
	 * getDBSystemTime interprets the first result column in this zone.
	 */
	static final String UTCTIMEZONEID = "UTC";
	/**
	 * Определяет, если таблица существует
	 * @param  connection    a DBConnection
	 * @param  tableName     The table's name
	 * @return               true, если таблица существует
	 * @throws  Exception    if connection problem
	 */
	public static boolean tableExists( DBConnection connection, String tableName ) throws Exception
	{
		boolean tableExists = true;
		Statement stmt = connection.getConnection().createStatement();

	    // "WHERE 0 = 1" returns no rows, so only the name check matters. Any exception, including
	    // connection errors, is reported as a missing table.
	    String sqlStmtString = "SELECT  1 FROM " + tableName + " WHERE 0 = 1";

	    try
	    {
	        stmt.execute(sqlStmtString);
	    }
	    catch ( Exception exc )
	    {
	        tableExists = false;
	    }
	    finally
	    {
	        stmt.close();
	    }

		return tableExists;
	}

	/**
	 * Определяет, если столбец таблицы существует
	 * @param  connection    a DBConnection
	 * @param  tableName     The table's name
	 * @param  columnName    The column's name
	 * @return               true, если столбец существует
	 * @throws  Exception    if connection problem
	 */
	public static boolean columnExists( DBConnection connection, String tableName, String columnName ) throws Exception
	{
		boolean columnExists = true;
		Statement stmt = connection.getConnection().createStatement();

	    // The same no-row probe is used for the column. Any failure counts as a missing column.
	    String sqlStmtString = "SELECT " + columnName + " FROM " + tableName + " WHERE 0 = 1";

	    try
	    {
	        stmt.execute(sqlStmtString);
			stmt.close();
	    }
	    catch ( Exception exc )
	    {
	        columnExists = false;
	    }
	    finally
	    {
	        stmt.close();
	    }

		return columnExists;
	}
	
	/**
	* Читает двоичный объект значения массива байтов в результате ResultSet в конкретной колонке
	*
	*@param rslt входной ResultSet
	*@param colNum номер колонки в ResultSet
	*@return массив байтов
	*<p>ПРИМЕЧАНИЯ
	* <ul>
	* <li>Это вспомогательный метод, что функционирует для всех DBMS-ов
	* </ul>
	*/
	public static byte[] readBlobFromResultSet( ResultSet rslt, int colNum )
	throws Exception
	{
		InputStream in = rslt.getBinaryStream( colNum );

		// A SQL NULL value gives null rather than an empty array.
		if ( in == null )
		{
			return null;
		}

		BufferedInputStream b = new BufferedInputStream( in );
		ByteArrayOutputStream bufferOut = new ByteArrayOutputStream( 4096 );
		byte[] buffer = new byte[ 4096 ];
		int currentRead = 0;
		// offset stays 0, so each read overwrites the buffer from its start. Only currentRead
		// bytes are copied out.
		int offset = 0;
		while ( ( currentRead = b.read( buffer, offset, buffer.length ) ) != -1 )
		{
			bufferOut.write( buffer, offset, currentRead );
		}

		b.close();
		
		return bufferOut.toByteArray();
	}
	
	/**
	* Читает двоичный объект значения массива байтов в результат ResultSet в конкретной колонке
	*
	*@param rslt входной ResultSet
	*@param columnName имя колонки
	*@return массив байтов
	*<p>ПРИМЕЧАНИЯ
	* <ul>
	* <li>Это вспомогательный метод, что функционирует для всех DBMS-ов
	* </ul>
	*/
	public static byte[] readBlobFromResultSet( ResultSet rslt, String columnName )
	throws Exception
	{
		InputStream in = rslt.getBinaryStream( columnName );

		if ( in == null )
		{
			return null;
		}

		BufferedInputStream b = new BufferedInputStream( in );
		ByteArrayOutputStream bufferOut = new ByteArrayOutputStream( 4096 );
		byte[] buffer = new byte[ 4096 ];
		int currentRead = 0;
		// This is the same loop as the index-based overload. Each pass copies only the bytes just
		// read.
		int offset = 0;
		while ( ( currentRead = b.read( buffer, offset, buffer.length ) ) != -1 )
		{
			bufferOut.write( buffer, offset, currentRead );
		}

		b.close();

		return bufferOut.toByteArray();
	}
	
	
	/**
	 * Записывает массив байтов в подготовленное выражение
	 *@param ps подготовленное выражение
	 *@param paramIndex номер параметра который надо установить
	 *@param dataBuffer данные который надо записать
	*<p>ПРИМЕЧАНИЯ
	* <ul>
	* <li>This is a helper method which works for all the DBMS
	* </ul>
	*/
	public static void writeBlobToPreparedStatement( PreparedStatement ps, int paramIndex, byte[] dataBuffer )
	throws Exception
	{
		// The length passed to setBinaryStream must equal the array length. A null dataBuffer
		// fails here.
		InputStream in = new ByteArrayInputStream( dataBuffer, 0, dataBuffer.length );
		ps.setBinaryStream( paramIndex, in, dataBuffer.length );
	}
	
	/**
	 * returns the system time of the DB Server in UTC.
	 */
	public static Calendar getDBSystemTime( DBConnection jdbcConnection ) throws Exception
	{
		// For any other server the query stays empty.
		String query = "";
		Calendar calendarResult = null;

		if ( jdbcConnection.isSQLServer() )
		{
			query = "SELECT GETUTCDATE() ";
		}
		else if ( jdbcConnection.isOracleServer() )
		{
		    query = "SELECT SYSDATE FROM DUAL";
		}
	    else if ( jdbcConnection.isDB2Server() )
	    {
	        query = "SELECT CURRENT TIMESTAMP FROM DUAL";
	    }

		// The first column is read as a timestamp and converted using the UTC zone id. The result
		// is null if no row comes back.
		ResultSet rs = DBExecute.executeQuery( jdbcConnection, query );
	    
	    if ( rs != null && rs.next() )
		{
			calendarResult = DBConverter.timestampToCalendar( rs.getTimestamp( 1 ), UTCTIMEZONEID );
		}   
	    
	    DBExecute.closeResultSet( rs );
	    
		return calendarResult;
	}
}
