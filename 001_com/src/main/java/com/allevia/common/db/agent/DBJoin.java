/*
 * Builds the condition text for one table joined into a select statement. Each comparison,
 * connector and parenthesis call appends its fragment to one buffer in call order, without
 * validation or automatic connectors, so callers put and() or or() between comparisons themselves.
 * The select statement reads the table text, join type and finished expression. On SQL Server and
 * DB2 it writes "JOIN ... ON" followed by the expression. On Oracle it lists the table after a
 * comma and ANDs the expression into WHERE, with any outer-join side marked by "(+)".
 */
package com.allevia.common.db.agent;

import java.math.BigDecimal;
import java.util.Calendar;

public class DBJoin implements DBConstants
{
	/**
	 * Read only for its server type. That type is checked at each comparison call, which picks the
	 * Oracle marker and the literal format.
	 */
	private DBConnection m_jdbcConnection;
	private StringBuffer m_compareExpression = new StringBuffer();
	private String m_joinTable;
	/**
	 * Prefix for columns in the value comparisons: the table name, or the alias when one is given.
	 */
	private String m_columnQualifier;
	private int m_joinType;
	
	protected DBJoin( DBConnection connection, 
	              String joinTable, 
	              int joinType )
	{
		m_jdbcConnection = connection;
		m_joinTable = joinTable;
		m_columnQualifier = joinTable;
		m_joinType = joinType;
	}

	/**
	 * A null alias gives the same state as the three-argument constructor. For example, table
	 * "ORDERS" with alias "o" gives join table "ORDERS o" and qualifier "o".
	 */
	protected DBJoin( DBConnection connection,
	              String joinTable,
	              int joinType,
	              String alias )
	{
		m_jdbcConnection = connection;
		m_joinTable = joinTable;
		m_joinType = joinType;

		m_columnQualifier = joinTable;
		if ( alias != null )
		{
			m_joinTable = m_joinTable + " " + alias;
			m_columnQualifier = alias;
		}
	}
	
	/**
	 * Appended verbatim. Without this between two comparisons, their texts run together.
	 */
	public void and()
	{
		this.m_compareExpression.append( " AND " );
	}

	public void or()
	{
		this.m_compareExpression.append( " OR " );
	}

	public void openParenthesis()
	{
		this.m_compareExpression.append( " ( " );
	}

	public void closeParenthesis()
	{
		this.m_compareExpression.append( " ) " );
	}
	
	public void compareColumns( String controlTable, 
	                            String controlColumn,
	                            String secondTable,
	                            String secondColumn )
	{
		compareColumns( controlTable, controlColumn, secondTable, secondColumn, "=" );
	}

	/**
	 * Both tables are given explicitly, so the alias qualifier is not used here. On Oracle, a LEFT
	 * join puts "(+)" after the second column and a RIGHT join after the control column. For
	 * example, compareColumns("A","id","B","aid") on a LEFT join gives "A.id=B.aid(+)". No spaces
	 * are added around the operator.
	 */
	public void compareColumns( String controlTable, 
	                            String controlColumn,
	                            String secondTable,
	                            String secondColumn,
		      				 	String Operation )
	{
			m_compareExpression.append( controlTable );
			m_compareExpression.append( "." );
			m_compareExpression.append( controlColumn );

			// Для Oracle внешнее объединение задается маркером (+)
			if ( m_jdbcConnection.getServerType() == ORACLE && m_joinType == RIGHT_OUTER_JOIN )
			{
					m_compareExpression.append( "(+)" );
			}
			
			m_compareExpression.append( Operation );
			m_compareExpression.append( secondTable );
			m_compareExpression.append( "." );
			m_compareExpression.append( secondColumn );
	
			if ( m_jdbcConnection.getServerType() == ORACLE && m_joinType == LEFT_OUTER_JOIN )
			{
					m_compareExpression.append( "(+)" );
			}

	}

	
	/**
	 * The value's decimal text is appended directly. For example, column "qty", 5, "=" with
	 * qualifier "o" gives "o.qty=5".
	 */
	public void compareColumnAndValue( String column,
							   			int compareValue,
							   			String Operation)
	{
		m_compareExpression.append( m_columnQualifier );
		m_compareExpression.append( "." );
		m_compareExpression.append( column );
		m_compareExpression.append( Operation );
		m_compareExpression.append( compareValue );
	}
	
	/**
	 * StringBuffer writes a boolean as the word true or false.
	 */
	public void compareColumnAndValue( String column, 
	                                   boolean compareValue, 
				      				   String Operation )
	{
			m_compareExpression.append( m_columnQualifier );
			m_compareExpression.append( "." );
			m_compareExpression.append( column );
			m_compareExpression.append( Operation );
			m_compareExpression.append( compareValue );
	}

	
	
	public void compareColumnAndValue( String column, 
	                            	   long compareValue, 
						      		   String Operation )
	{
			m_compareExpression.append( m_columnQualifier );
			m_compareExpression.append( "." );
			m_compareExpression.append( column );
			m_compareExpression.append( Operation );
			m_compareExpression.append( compareValue );
	}

	public void compareColumnAndValue( String column, 
	                            	   float compareValue, 
						      		   String Operation )
	{
			m_compareExpression.append( m_columnQualifier );
			m_compareExpression.append( "." );
			m_compareExpression.append( column );
			m_compareExpression.append( Operation );
			m_compareExpression.append( compareValue );
	}

	public void compareColumnAndValue( String column, 
	                            	   double compareValue, 
						      		   String Operation )
	{
			m_compareExpression.append( m_columnQualifier );
			m_compareExpression.append( "." );
			m_compareExpression.append( column );
			m_compareExpression.append( Operation );
			m_compareExpression.append( compareValue );
	}

	/**
	 * DBConverter.toDBString turns the value into a literal in the connection's server format. The
	 * same applies to the Calendar and BigDecimal overloads below.
	 */
	public void compareColumnAndValue( String column, 
	                                   String compareValue, 
				      				   String Operation )
	{
			m_compareExpression.append( m_columnQualifier );
			m_compareExpression.append( "." );
			m_compareExpression.append( column );
			m_compareExpression.append( Operation );
			m_compareExpression.append( DBConverter.toDBString( compareValue, m_jdbcConnection.getServerType() ) );
	}

	public void compareColumnAndValue( String column, 
	                                   Calendar compareValue, 
					                   String Operation )
	{
			m_compareExpression.append( m_columnQualifier );
			m_compareExpression.append( "." );
			m_compareExpression.append( column );
			m_compareExpression.append( Operation );
			m_compareExpression.append( DBConverter.toDBString( compareValue, m_jdbcConnection.getServerType() ) );

	}

	public void compareColumnAndValue( String column, 
	                                   BigDecimal compareValue,
					                   String Operation )
	{
			m_compareExpression.append( m_columnQualifier );
			m_compareExpression.append( "." );
			m_compareExpression.append( column );
			m_compareExpression.append( Operation );
			m_compareExpression.append( DBConverter.toDBString( compareValue, m_jdbcConnection.getServerType() ) );

	}	
	
	/**
	 * The value is appended raw, for a column, function or expression that must not become a
	 * literal.
	 */
	public void compareColumnAndDBValue( String column, 
	                                     String compareValue, 
					                     String Operation )
	{
			m_compareExpression.append( m_columnQualifier );
			m_compareExpression.append( "." );
			m_compareExpression.append( column );
			m_compareExpression.append( Operation );
			m_compareExpression.append( compareValue );
	}

	/**
	 * Empty if no fragment has been appended.
	 */
	protected String getCompareExpression()
	{
		return m_compareExpression.toString();
	}
	
	protected int getJoinType()
	{
		return m_joinType;
	}

	/**
	 * Includes the alias when one was given, ready for the FROM or JOIN text.
	 */
	protected String getJoinTable()
	{
		return m_joinTable;
	}
		
}
