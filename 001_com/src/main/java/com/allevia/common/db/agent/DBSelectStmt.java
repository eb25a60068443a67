package com.allevia.common.db.agent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.StringTokenizer;

/**
 * Инкапсулирует SQL Select выражение.
 * Класс DBSelectStmt содержит только лишь SELECT выражение, без запроса данных.
 * Строка выражения получается методом toString().
 */
public class DBSelectStmt implements DBConstants, Cloneable
{
	private DBConnection m_jdbcConnection;
	private String m_tableName;
	private DBFilter m_filter;
	private StringBuffer m_columnList;
	private ArrayList<DBJoin> m_joins;
	private StringBuffer m_orderByColumnList;
	private StringBuffer m_groupByColumnList;
	private boolean m_distinct = false;
	/**
	 * The value -1 means no limit; only values above 0 are applied.
	 */
	private int m_maxResultCount = -1;
	/**
	 * Paging is active only when this is above 0; the default of 0 leaves it off.
	 */
	private int m_pagingFilterRowCount;
	private int m_pagingFilterStartRow; 
	private int m_pagingFilterRowSize;
	
	/**
	 *  DBSelectStmt создается, чтобы использоваться для выражения Select к одному адресату 
	 *@param  connection    объект DB Connection  
	 *@param  tableName     имя выбираемой  таблицы
	 *@param  filter        выражение фильтра
	 */
	public DBSelectStmt( DBConnection connection,
	        			 String tableName,
					     DBFilter filter )
	{
		m_jdbcConnection = connection;
		m_tableName = tableName;
		m_filter = filter;

		m_columnList = new StringBuffer();
		m_joins = new ArrayList<>();
		m_orderByColumnList = new StringBuffer();
		m_groupByColumnList = new StringBuffer();
	}

	/**
	 * Генерирует копию DBSelectStmt.
	 * Соединение БД, фильтр и список объединений у нового объекта общие с исходным,
	 * списки столбцов, сортировки и группировки копируются.
	 */
	public Object clone()
	{
		try
		{
			// The result of super.clone is discarded; the copy is built by the constructor.
			super.clone();
			DBSelectStmt theClone = new DBSelectStmt( m_jdbcConnection, m_tableName, m_filter );
			theClone.m_columnList = new StringBuffer( m_columnList.toString() );
			theClone.m_orderByColumnList = new StringBuffer( m_orderByColumnList.toString() );
			theClone.m_groupByColumnList = new StringBuffer( m_groupByColumnList.toString() );
			// The join list is shared, so a join created on the clone also appears in the
			// original.
			theClone.m_joins = m_joins;
			theClone.m_distinct = m_distinct;
			// Paging fields are not copied, so the clone has paging off.
			theClone.m_maxResultCount = m_maxResultCount;

			return theClone;
		}
        catch( CloneNotSupportedException e )
		{
			throw new InternalError( e.getMessage() );
		}
	}
	
	/**
	 * Добавляет SQL выражение к столбцам результата без преобразования (для использования с DB функциями). 
	 * Новое значение просто добавляется к значениям, которые 
	 * уже есть
	 * @param value String SQL Expression, но не воспринимается как строка ( функции, например )
	 */
	public void addDBValueColumn( String value )
	{
		if ( m_columnList.length() > 0 )
		{
			m_columnList.append( ", " );
		}

		m_columnList.append( value );
	}

	/**
	 * Добавляет специфическую DBMS SQL функцию для списка  столбцов ( например COUNT )
	 * @param function String - операция функция
	 * @param columnName имя затрагиваемого столбца
	 */
	public void addSQLColumnFunction( String function, String columnName )
	{
		if ( m_columnList.length() > 0 )
		{
			m_columnList.append( ", " );
		}

	    m_columnList.append( function );
	    m_columnList.append( " ( " );
	    m_columnList.append( columnName );
	    m_columnList.append( " ) " );
	}

	
	/**
	 * Добавляет выражение функции к столбцам результата.
	 * @param sqlFunction String имя SQL функции
	 * @param paramsAry Array String параметры функции
	 */
	public void addDBFunctionValueColumn( String sqlFunction, String[] paramsAry )
	{
		if ( m_columnList.length() > 0 )
		{
			m_columnList.append( ", " );
		}

	    m_columnList.append( sqlFunction );
	    m_columnList.append( " ( " );
	    
        // A null paramsAry yields an empty call such as "F (  )".
        if (paramsAry != null)
    	{
        	for ( int index = 0; index < paramsAry.length; index++ )
			{
				if ( index > 0 )
				{
					m_columnList.append( ", " );
				}

				m_columnList.append( paramsAry[ index ] );
			}
	    }
        
	    m_columnList.append( " ) " );
	}

	
	/**
	 * Добавляет строковую константу к колонкам результата. Например,
	 * для выражения 'Select Name, 'MyString' From T1' можно добавить 'MyString'.
	 * Новое значение просто добавляется к значениям, которые
	 * уже есть
	 * @param value  String строковое значение, преобразуемое в SQL литерал
	 */
	public void addValueColumn( String value )
	{
		if ( m_columnList.length() > 0 )
		{
			m_columnList.append( ", " );
		}

		m_columnList.append( DBConverter.toDBString( value, m_jdbcConnection.getServerType() ) );
	}

	
	/**
	 * Добавляет константу даты и времени к колонкам результата.
	 * Новое значение просто добавляется к значениям, которые
	 * уже есть
	 * @param dateColumnValue объект Calendar, преобразуемый в SQL литерал даты и времени
	 */
	public void addValueColumn( Calendar dateColumnValue )
	{
		if ( m_columnList.length() > 0 )
		{
			m_columnList.append( ", " );
		}

		m_columnList.append( DBConverter.toDBString( dateColumnValue, m_jdbcConnection.getServerType() ) );
	}
	
	public void addValueColumn( BigDecimal value )
	{
		if ( m_columnList.length() > 0 )
		{
			m_columnList.append( ", " );
		}

		m_columnList.append( DBConverter.toDBString( value, m_jdbcConnection.getServerType() ) );
	}

	/**
	 * Добавляет список столбцов к списку select без преобразования.
	 * @param columnList строка со списком столбцов
	 */
	public void addColumns( String columnList )
	{
		if ( m_columnList.length() > 0 )
		{
			m_columnList.append( ", " );
		}

		m_columnList.append( columnList );
	}

	/**
	 * Добавляет Выражение Select на основе Case. Оно работает только для Oracle и MSSQL.
	 * 
	 * @param caseExpression - Имя поля или функция SQL, например, IsOfferRequired или MAX (ActualBrokerCutOffTime)
	 * @param whenValue - WHEN значение CASE, например, TO_DATE('11-Nov-31') или '2031-11-11'
	 * @param thenValue - THEN значение CASE, например, 'Y' или EA
	 * @param elseValue - ELSE значение CASE, например, 'N' или 1
	 * @param connection - соединение JDBC
	 * @throws Exception
	 */
	public void addCaseExpression( String caseExpression, String whenValue, String thenValue, String elseValue, DBConnection connection ) throws Exception
	{
		// On servers other than Oracle and SQL Server, nothing is added and no error is raised.
		if ( connection.isOracleServer() || connection.isSQLServer() )
		{
			StringBuffer caseExpr = new StringBuffer();
			caseExpr.append( " CASE " )
					.append( caseExpression )
					.append( " WHEN " )
					.append( whenValue )
					.append( " THEN " )
					.append( thenValue )
					.append( " ELSE " )
					.append( elseValue )
					.append( " END " );

			addColumns( caseExpr.toString() );
		}		
	}

	/**
	 * Добавляет столбец указанной таблицы к списку select в виде table.column.
	 * @param tableName String имя таблицы
	 * @param columnName String имя столбца, значение которого будет возвращено выбором
	 */
	public void addColumn( String tableName,
	        			   String columnName )
	{
		if ( m_columnList.length() > 0 )
		{
			m_columnList.append( ", " );
		}

		m_columnList.append( tableName );
		m_columnList.append( "." );
		m_columnList.append( columnName );
	}

	/**
	 * Добавляет столбец к списку ORDER BY выражения select.
	 * @param column имя столбца
	 */
	public void addOrderByColumn( String column )
	{
		if ( m_orderByColumnList.length() > 0 )
		{
			m_orderByColumnList.append( ", " );
		}

		m_orderByColumnList.append( column );
	}

	public void addOrderByColumn(String columnName,
								            String aTableName,
						                    String orderByStr )
	{
		if ( m_orderByColumnList.length() > 0 )
		{
			m_orderByColumnList.append( ", " );
		}

		m_orderByColumnList.append( aTableName );
		m_orderByColumnList.append( "." );
		m_orderByColumnList.append( columnName );

		// orderByStr is appended with no separator, so it needs its own leading space, as in "
		// DESC".
		if ( null != orderByStr && orderByStr.length() > 0 )
		{
			m_orderByColumnList.append( orderByStr );
		}
	}

	/**
	 * Добавляет столбец к списку ORDER BY, за которым следует orderByStr
	 * (например, " DESC " или " ASC ").
	 * @param column - имя столбца
	 * @param orderByStr String - направление сортировки
	 */
	public void addOrderByColumn( String column,
	                       		  String orderByStr )
	{
		if ( m_orderByColumnList.length() > 0 )
		{
			m_orderByColumnList.append( ", " );
		}

		m_orderByColumnList.append( column );
		// No space is inserted here either, and a null orderByStr is appended as the text "null".
		m_orderByColumnList.append( orderByStr );
	}

	/**
	 * Добавляет имя столбца к списку GROUP BY.
	 * @param column строчное значение. имя для группировки по колонке
	 */
	public void addGroupByColumn( String column )
	{
		if ( m_groupByColumnList.length() > 0 )
		{
			m_groupByColumnList.append( ", " );
		}

		m_groupByColumnList.append( column );
	}

	
	/**
	 * Строит запрос, проверяющий существование записей, заданных фильтром.
	 * @return String запрос или null для неподдерживаемой СУБД
	 */
	public String getCheckExistsStatement()
	{	    
	    // The result is null for servers other than SQL Server, Oracle and DB2, so callers must
	    // check it.
	    String fromWhereClause =  getFromAndWhereClauseForCheckExistsStatement();
	    
		String query = null;
		if ( m_jdbcConnection.isSQLServer() )
		{
		    query = "SELECT TOP 1 1 " + fromWhereClause;
		}
		else if ( m_jdbcConnection.isOracleServer() )
		{
		    query = "SELECT 1 " + fromWhereClause;
		}
		else if ( m_jdbcConnection.isDB2Server() )
		{
		    query = "SELECT 1 " + fromWhereClause;
		}
		return query;
	}
	
	private String getFromAndWhereClauseForCheckExistsStatement()
	{
	    StringBuffer fromWhereClause = new StringBuffer();
	    
		fromWhereClause.append( " FROM " );
		
		StringBuffer filterString = new StringBuffer();
		if ( m_filter != null )
		{
			// On Oracle, join conditions and ROWNUM = 1 are ANDed onto the filter. The parentheses
			// keep an OR inside the filter from binding to those conditions.
			if ( m_jdbcConnection.getServerType() == ORACLE && ( m_filter.toString().length() > 0 ) )
			{
				filterString.append( " ( " + m_filter.toString() + " ) " );
			}
			else
			{
				filterString.append( m_filter.toString() );
			}
		}
	    
		fromWhereClause.append( m_tableName );
		
		DBJoin joinTo;
		
		for ( int i = 0; i < m_joins.size(); i++ )
		{
			joinTo = m_joins.get( i );
			
			// SQL Server and DB2 use ANSI join syntax. A join type outside the three cases emits
			// no keyword.
			if ( m_jdbcConnection.getServerType() == SQL_SERVER || m_jdbcConnection.getServerType() == DB2 )
			{
				switch ( joinTo.getJoinType() )
				{
					case INNER_JOIN:
						fromWhereClause.append( " INNER JOIN " );
						break;
					case LEFT_OUTER_JOIN:
						fromWhereClause.append( " LEFT OUTER JOIN " );
						break;
					case RIGHT_OUTER_JOIN:
						fromWhereClause.append( " RIGHT OUTER JOIN " );
						break;
				}
	
				fromWhereClause.append( joinTo.getJoinTable() );
				fromWhereClause.append( " ON " );
				fromWhereClause.append( joinTo.getCompareExpression() );
			}
			else if ( m_jdbcConnection.getServerType() == ORACLE )
			{
				// Oracle joins are listed after a comma in FROM, and their condition moves into
				// WHERE.
				fromWhereClause.append( ", " );

				fromWhereClause.append( joinTo.getJoinTable() );
				
				if ( filterString.length() > 0 )
				{
					filterString.append( " AND " );						
				}
	
				filterString.append( joinTo.getCompareExpression() );	

			}
		}

		if( filterString.length() > 0 )
		{
		    fromWhereClause.append( " WHERE " );
		    fromWhereClause.append( filterString );
		}
		
		// ROWNUM = 1 limits Oracle to one row. It becomes the whole WHERE clause when there is no
		// filter.
		if ( m_jdbcConnection.isOracleServer() )
		    {
		        if ( filterString.length() == 0 )
		            {
		                fromWhereClause.append( " WHERE " );
						fromWhereClause.append( "ROWNUM = 1" );
		            }
		            else
		            {
		                fromWhereClause.append( " AND ROWNUM = 1" );
		            }
		    }
		    else if ( m_jdbcConnection.isDB2Server() )
		    {
		        // DB2 limits the result here. SQL Server limits it through TOP in
		        // getCheckExistsStatement.
		        fromWhereClause.append( " FETCH FIRST 1 ROWS ONLY " );
		    }
		return fromWhereClause.toString();
	}
	
	
	/**
	 * Устанавливает select пункт в COUNT(*). Существующий список столбцов удаляется.
	 */
	public void setAsCountStmt()
	{
		// setLength(0) discards all columns added earlier.
		m_columnList.setLength( 0 );
		m_columnList.append( " COUNT(*) " );
	}

	/**
	 * Устанавливает select пункт в COUNT( column ). Существующий список столбцов удаляется.
	 * @param column Строка
	 */
	public void setAsCountStmt( String column )
	{
		m_columnList.setLength( 0 );
		m_columnList.append( " COUNT " );
		m_columnList.append( " ( " );
		m_columnList.append( column );
		m_columnList.append( " ) " );
	}

	/**
	 * Устанавливает select пункт в COUNT( functionName( column ) ). 
	 * Существующий список столбцов удаляется.
	 * @param column  String
	 * @param functionName String имя функции, например DISTINCT
	 */
	public void setAsCountStmt( String column,
	                      String functionName)
	{
		m_columnList.setLength( 0 );
		m_columnList.append( " COUNT " );
		m_columnList.append( " ( " );
		m_columnList.append( functionName );
	    m_columnList.append( " ( " );
		m_columnList.append( column );
		m_columnList.append( " ) " );
        m_columnList.append( " ) " );
	}

	
	/**
	 * Делает выражение select выражением SELECT DISTINCT.
	 */
	public void setAsDistinctStmt()
	{
		m_distinct = true;
	}

	/**
	 * Устанавливает максимальное число отобранных строк (TOP для SQL Server, ROWNUM для Oracle,
	 * FETCH FIRST для DB2)
	 * @param count integer
	 */
	public void setMaxResultCount( int count )
	{
		m_maxResultCount = count;
	}

	/**
	 * Создает внутреннее объединение с другой таблицей в выражении select.
	 * @param joinTable String таблица, которая должна быть присоединена
	 */
	public DBJoin createInnerJoin( String joinTable )
	{
		DBJoin theJoin = new DBJoin( m_jdbcConnection, joinTable, INNER_JOIN );
		m_joins.add( theJoin );

		return theJoin;

	}

	
	public DBJoin createInnerJoin( String  joinTable,
							   	   String  alias)
	{
		DBJoin theJoin = new DBJoin( m_jdbcConnection, joinTable, INNER_JOIN, alias );
		m_joins.add( theJoin );

		return theJoin;

	}

	/**
	 * Создает левое внешнее объединение с другой таблицей в выражении select.
	 * @param joinTable String таблица, которая должна быть присоединена
	 */

	public DBJoin createLeftOuterJoin( String joinTable )
	{
		DBJoin theJoin = new DBJoin( m_jdbcConnection, joinTable, LEFT_OUTER_JOIN );
		m_joins.add( theJoin );
		return theJoin;

	}

	public DBJoin createLeftOuterJoin( String  joinTable,
							   		   String  alias)
	{
		DBJoin theJoin = new DBJoin( m_jdbcConnection, joinTable, LEFT_OUTER_JOIN, alias );
		m_joins.add( theJoin );
		return theJoin;

	}


	/**
	 * Создает правое внешнее объединение с другой таблицей в выражении select.
	 * @param joinTable String таблица, которая должна быть присоединена
	 */

	public DBJoin createRightOuterJoin( String joinTable )
	{
		DBJoin theJoin = new DBJoin( m_jdbcConnection, joinTable, RIGHT_OUTER_JOIN );
		m_joins.add( theJoin );

		return theJoin;
	}

	public DBJoin createRightOuterJoin( String  joinTable,
							   		    String  alias)
	{
		DBJoin theJoin = new DBJoin( m_jdbcConnection, joinTable, RIGHT_OUTER_JOIN, alias );
		m_joins.add( theJoin );

		return theJoin;
	}

	/**
	 * Строит выражение SQL Select на основе фильтра, столбцов и объединений этого объекта.
	 * @return  String SQL выражение Select
	 */
	public String toString()
	{
		StringBuffer select = new StringBuffer();
		StringBuffer suffixToCumpulativeWhereClause = new StringBuffer();
		
		select.append( " SELECT " );

		if ( m_distinct )
		{
			select.append( " DISTINCT " );
		}

		// TOP must follow DISTINCT directly and come before the column list in SQL Server syntax.
		if ( ( m_maxResultCount > 0 ) && ( m_jdbcConnection.getServerType() == SQL_SERVER ) )
		{
			select.append( " TOP " );
			select.append( m_maxResultCount );
			select.append( " " );
		}

		select.append( m_columnList.toString() );
		
		// ROW_NUMBER takes its ordering from the ORDER BY list, so order columns must be added
		// before paging output is built.
		if ( m_pagingFilterRowCount > 0 )
		{
		    select.append( ", " );
			select.append( " ROW_NUMBER() " );			
			select.append( " OVER " );
		    select.append( " ( " );
			select.append( " ORDER BY " );
			select.append( m_orderByColumnList.toString() );
			select.append( " ) " );
		    select.append( " AS " );
		    select.append( "raRowNum" );
		}
		
		select.append( " FROM " );
		
		StringBuffer filterString = new StringBuffer();
		if ( m_filter != null )
		{
			if ( ( !m_joins.isEmpty() || m_maxResultCount > 0 ) && m_jdbcConnection.getServerType() == ORACLE && ( m_filter.toString().length() > 0 ) )
			{
				filterString.append( " ( " + m_filter.toString() + " ) " );
			}
			else
			{
				filterString.append( m_filter.toString() );
			}
		}
		
		select.append( m_tableName );
		
		DBJoin joinTo;
		
		for ( int i = 0; i < m_joins.size(); i++ )
		{
			joinTo = m_joins.get( i );
			if ( m_jdbcConnection.getServerType() == SQL_SERVER || m_jdbcConnection.getServerType() == DB2 )
			{
				switch ( joinTo.getJoinType() )
				{

					case INNER_JOIN:
						select.append( " INNER JOIN " );
						break;
					case LEFT_OUTER_JOIN:
						select.append( " LEFT OUTER JOIN " );
						break;
					case RIGHT_OUTER_JOIN:
						select.append( " RIGHT OUTER JOIN " );
						break;

				}

				select.append( joinTo.getJoinTable() );
				select.append( " ON " );
				select.append( joinTo.getCompareExpression() );
			}
			else
			if ( m_jdbcConnection.getServerType() == ORACLE )
			{
				select.append( ", " );

				select.append( joinTo.getJoinTable() );

				if ( filterString.length() > 0 )
				{
					filterString.append( " AND " );
				}

				filterString.append( joinTo.getCompareExpression() );
			}
		}

		if( filterString.length() > 0 )
		{
		    select.append( " WHERE " );
		    select.append( filterString );
		}
		// This suffix closes the derived table opened by the paging wrapper below and filters on
		// raRowNum. With start 11 and count 10 the range is 11 to 20. With start 0 and count 10 it
		// is 0 to 10, which is 10 rows because ROW_NUMBER starts at 1.
		if ( m_pagingFilterRowCount > 0 )
		{			
			suffixToCumpulativeWhereClause.append( " ) " );
			suffixToCumpulativeWhereClause.append(" ");
			suffixToCumpulativeWhereClause.append( "RowConstrainedResult" );
			suffixToCumpulativeWhereClause.append( " WHERE ");
			suffixToCumpulativeWhereClause.append( "RowConstrainedResult.raRowNum" );
			suffixToCumpulativeWhereClause.append( " BETWEEN " );
			suffixToCumpulativeWhereClause.append( m_pagingFilterStartRow );
			suffixToCumpulativeWhereClause.append( " AND " );
			if ( m_pagingFilterStartRow > 0 )
			{
				suffixToCumpulativeWhereClause.append( ( m_pagingFilterStartRow + m_pagingFilterRowCount - 1 ) );
			}
			else
			{
				suffixToCumpulativeWhereClause.append( ( m_pagingFilterStartRow + m_pagingFilterRowCount ) );
			}
		}

		// ROWNUM is assigned before sorting, so it is put in WHERE only when there is no ORDER BY.
		// The ordered case is wrapped further below. This step has to run before GROUP BY is
		// appended.
		if ( ( m_maxResultCount > 0 ) && ( m_jdbcConnection.getServerType() == ORACLE ) && ( m_orderByColumnList.length() == 0 ) )
		{
			if ( filterString.length() > 0 )
			{
				select.append( " AND " );
			}
			else
			{
				select.append( " WHERE " );
			}

			select.append( " ROWNUM " );
			select.append( " < " );
			select.append( "=" );
			select.append( m_maxResultCount );
		}

		if ( m_groupByColumnList.length() > 0 )
		{
			select.append( " GROUP BY " );
			select.append( m_groupByColumnList.toString() );
		}

		// Under paging the ordering lives in the OVER clause, so the outer ORDER BY is left out.
		if ( m_orderByColumnList.length() > 0 && m_pagingFilterRowCount == 0 )
	    {
			select.append( " ORDER BY " );
			select.append( m_orderByColumnList.toString() );
		}

		if ( ( m_maxResultCount > 0 ) && ( m_jdbcConnection.getServerType() == DB2 ) )
		{
			select.append( " FETCH FIRST " );
			select.append( m_maxResultCount );
			select.append( " ROWS ONLY " );
		}

		// The ordered Oracle query is wrapped so that ROWNUM is applied after sorting. The outer
		// list uses unqualified names because the inner table qualifiers are out of scope there.
		if ( ( m_maxResultCount > 0 ) && ( m_jdbcConnection.getServerType() == ORACLE ) && ( m_orderByColumnList.length() > 0 ) )
		{
			StringBuffer newSelectStmt = new StringBuffer();
			newSelectStmt.append( " SELECT " );
			newSelectStmt.append( getUnqualifiedColumnString( m_columnList.toString() ) );
			if ( m_pagingFilterRowCount > 0 )
			{
				newSelectStmt.append( ", raRowNum" );
			}
			newSelectStmt.append( " FROM " );
			newSelectStmt.append( " ( " );
			newSelectStmt.append( select );
			newSelectStmt.append( " ) " );
			newSelectStmt.append( " WHERE " );
			newSelectStmt.append( " ROWNUM " );
			newSelectStmt.append( " < " );
			newSelectStmt.append( "=" );
			newSelectStmt.append( m_maxResultCount );

			select = newSelectStmt;
		}
		
		// The paging wrapper is applied last, so it may enclose the Oracle ROWNUM wrapper.
		if ( m_pagingFilterRowCount > 0 )
		{
			StringBuffer newSelectStmt = new StringBuffer();
			newSelectStmt.append( " SELECT " );
			newSelectStmt.append( getUnqualifiedColumnString( m_columnList.toString() ) );
			newSelectStmt.append( " FROM " );
			newSelectStmt.append( " ( " );
			newSelectStmt.append( select );
			newSelectStmt.append(suffixToCumpulativeWhereClause);
			select = newSelectStmt;
		}
		
		return select.toString();
	}

	/**
	 * Возвращает строчное представление пункта ORDER BY.
	 * @return String пункт " ORDER BY " со всеми столбцами сортировки, или пустая строка,
	 * если столбцы сортировки не заданы
	 */
	public String getOrderByString()
	{
		StringBuffer orderByString = new StringBuffer();

		if ( m_orderByColumnList.length() > 0 )
		{
			orderByString.append( " ORDER BY " );
			orderByString.append( m_orderByColumnList.toString() );
		}

		return orderByString.toString();
	}

	/**
	 * Splits on commas and drops everything up to the first dot of each piece. "T.A, T.B" becomes
	 * "A, B". An expression with commas inside, such as a function call, is split apart.
	 */
	private static String getUnqualifiedColumnString( String columnString )
	{
		StringTokenizer columnTokens = new StringTokenizer( columnString, "," );

		StringBuffer unqualifiedColumnString = new StringBuffer();
		String nextColumn;
		int dotIndex;

		while ( columnTokens.hasMoreTokens() )
		{
			nextColumn = columnTokens.nextToken();
			dotIndex = nextColumn.indexOf( "." );
			unqualifiedColumnString.append( ( dotIndex >= 0 ? nextColumn.substring( dotIndex + 1 ) : nextColumn ) );
			unqualifiedColumnString.append( ", " );
		}

		if ( unqualifiedColumnString.length() > 0 )
		{
			unqualifiedColumnString.setLength( unqualifiedColumnString.length() - ", ".length() );
		}

		return unqualifiedColumnString.toString();
	}

	/**
	 * A start row of 0 is a valid setting; see the range in toString.
	 */
	public void setPagingFilterStartRow(int m_pagingFilterStartRow)
	{
		this.m_pagingFilterStartRow = m_pagingFilterStartRow;
	}
	/**
	 * Any value above 0 turns paging on for toString.
	 */
	public void setPagingRowCount(int m_pagingFilterRowCount)
	{
		this.m_pagingFilterRowCount = m_pagingFilterRowCount;
	}
}
