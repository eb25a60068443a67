/*
 * Builds the text of a SQL condition (a WHERE-style filter) by appending pieces to one buffer.
 * Each compare, between, subselect and set method renders a column, an operator and a literal. The
 * literal is formatted for the connection's server type, and the column gets an optional "table."
 * prefix. The connector and parenthesis methods, and the nested-filter methods, join these pieces.
 * Callers add them in the order the SQL should read. The class never checks the order or balances
 * parentheses, and the finished text is read with getCompareExpression or toString.
 */
package com.allevia.common.db.agent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;

public class DBFilter implements DBConstants {
  /**
   * Used only for its server type and its is-null function name, which decide how literals, dates
   * and the time expression are written.
   */
  private DBConnection m_jdbcConnection = null;
  /**
   * Holds the whole condition built so far. Methods only append to it; changeTableName is the one
   * place that rewrites text already written.
   */
  private StringBuffer m_compareExpression = null;
  /**
   * When not null, this is written as "table." in front of column names at the moment each
   * condition is appended. Null writes bare column names.
   */
  private String m_tableName = null;

  public DBFilter(DBConnection connection) {
	m_jdbcConnection = connection;
    m_compareExpression = new StringBuffer();
  }

  public DBFilter(DBConnection connection, String tableName) {
	m_jdbcConnection = connection;
    m_tableName = tableName;
    m_compareExpression = new StringBuffer();
  }

  /**
   * Affects only conditions appended afterwards; text already in the buffer keeps its prefix.
   */
  public void resetTable() {
    m_tableName = null;
  }

  /**
   * The other filter's text is copied at this moment, so later changes to that filter do not show
   * here. " AND " is written unconditionally, so a condition should already be in the buffer.
   * Example: "A=1" plus a filter holding "B=2" gives "A=1 AND  ( B=2 ) ".
   */
  public void addAndFilter(DBFilter filter) {
    if(filter != null) {
      m_compareExpression.append(" AND ");
      m_compareExpression.append(" ( ");
      m_compareExpression.append(filter.getCompareExpression());
      m_compareExpression.append(" ) ");
    }
  }
  public void addOrFilter(DBFilter filter) {
    if(filter != null) {
      m_compareExpression.append(" OR ");
      m_compareExpression.append(" ( ");
      m_compareExpression.append(filter.getCompareExpression());
      m_compareExpression.append(" ) ");
    }
  }
  
  public void and() {
    m_compareExpression.append(" AND ");
  }

  public void or() {
    m_compareExpression.append(" OR ");
  }

  public void openParenthesis() {
    m_compareExpression.append(" ( ");
  }

  public void closeParenthesis() {
    m_compareExpression.append(" ) ");
  }

  /**
   * Bounds are written as plain numbers with no conversion. Example: with table T, ("AGE", 18, 65)
   * gives "T.AGE BETWEEN 18 AND 65".
   */
  public void betweenValues(String columnName, int startValue, int endValue) {
    if(m_tableName != null) {
      m_compareExpression.append(m_tableName);
      m_compareExpression.append(".");
    }
	m_compareExpression.append(columnName);
	m_compareExpression.append(" BETWEEN ");
	m_compareExpression.append(startValue);
	m_compareExpression.append(" AND ");
	m_compareExpression.append(endValue);
  }

  /**
   * Both bounds go through DBConverter using the connection's server type, so the date literal
   * format follows the database in use.
   */
  public void betweenValues(String columnName, Calendar startValue, Calendar endValue) {
    if(m_tableName != null) {
      m_compareExpression.append(m_tableName);
      m_compareExpression.append(".");
    }
	m_compareExpression.append(columnName);
	m_compareExpression.append(" BETWEEN ");
	m_compareExpression.append(DBConverter.toDBString (startValue, m_jdbcConnection.getServerType()));
	m_compareExpression.append(" AND ");
	m_compareExpression.append(DBConverter.toDBString (endValue,    m_jdbcConnection.getServerType()));
  }

  public void compareSubselect(String columnName, DBSelectStmt selectStmt) {
    compareSubselect(columnName, selectStmt, " IN ");
  }

  /**
   * The statement is turned into text now, so later changes to selectStmt are not picked up.
   */
  public void compareSubselect(String columnName, DBSelectStmt selectStmt, String testOperator) { 
    compareSubselect(columnName, selectStmt.toString(), testOperator);
  }

  /**
   * testOperator is written as given, so it must carry its own spaces, e.g. " IN " or " NOT IN ".
   * The subselect is always wrapped in parentheses.
   */
  public void compareSubselect(String columnName, String subselect, String testOperator) { 
    if(m_tableName != null) {
      m_compareExpression.append(m_tableName);
      m_compareExpression.append(".");
    }
    m_compareExpression.append(columnName);
    m_compareExpression.append(testOperator);
	m_compareExpression.append(" ( ");
    m_compareExpression.append(subselect);
	m_compareExpression.append(" ) ");
  }

  public void compareDBValue(String columnName, String value) {
  	compareDBValue(columnName, value, "=");
  }

  /**
   * dbValue is appended exactly as passed, with no quoting or conversion, so it must already be
   * valid SQL. Parentheses are added only when the operator is exactly " IN " or " NOT IN ",
   * spaces included. Example: table T, ("ID", "1, 2", " IN ") gives "T.ID IN  ( 1, 2 ) ".
   */
  public void compareDBValue(String columnName, String dbValue, String testOperator) {
    if(m_tableName != null) {
      m_compareExpression.append(m_tableName);
      m_compareExpression.append(".");
    }
	m_compareExpression.append(columnName);
	m_compareExpression.append(testOperator);
	m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ( " : "");
	m_compareExpression.append(dbValue);
	m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ) " : "");
  }

  /**
   * Writes "isnull(time_col, secs_col) op X". X is unix_time when time_col is null and final_col
   * otherwise, built as a CASE on SQL Server and as decode on the other server type. The table
   * prefix is applied to time_col and secs_col but not to final_col. The built string is appended
   * in one step at the end.
   */
  public void compareTimeValue (String final_col, String time_col, String secs_col, String unix_time, String testOperator) {
  	String result_exp = "";
  	
  	String  isnull_exp = "";
  	String time_exp  = "";
  	// The name of the null-replacement function comes from the connection, so it matches the
  	// server.
  	isnull_exp = m_jdbcConnection.getIsNullFunction() + " ("; 
  	isnull_exp += ((m_tableName == null) ? time_col : m_tableName+"."+time_col) + ",";
  	isnull_exp += ((m_tableName == null) ? secs_col : m_tableName+"."+secs_col) + ")";
	
	// Any server type other than SQL_SERVER takes the decode branch.
	if (m_jdbcConnection.getServerType() == SQL_SERVER) // SQL Server
	{
		time_exp = " case when "+((m_tableName == null) ? time_col : m_tableName+"."+time_col)+" is null";
		time_exp += " then "+unix_time+" else "+final_col+" end";
	}
	else // ORACLE
	{
		time_exp = " decode( "+((m_tableName == null) ? time_col : m_tableName+"."+time_col)+", null, "+unix_time;
		time_exp += ", "+final_col+") ";
	}
	
    result_exp += isnull_exp;
    result_exp += testOperator;
	// Same exact-match rule as the other compare methods: only " IN " or " NOT IN " wraps the
	// right-hand expression in parentheses.
	result_exp += ((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ( " : "");
	result_exp += time_exp;
	result_exp += ((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ) " : "");
	
	m_compareExpression.append(result_exp);
  }

  public void compareColumns(String columnName1, String columnName2) {
  	compareColumns(columnName1, columnName2, "=");
  }

  /**
   * The same table prefix is put on both columns, so this compares two columns of one table. To
   * compare columns of different tables, clear the prefix and pass qualified names. Example: table
   * T, ("A", "B", "<") gives "T.A<T.B".
   */
  public void compareColumns(String columnName1, String columnName2, String testOperator) {
    if(m_tableName != null) {
      m_compareExpression.append(m_tableName);
      m_compareExpression.append(".");
    }
	m_compareExpression.append(columnName1);
	m_compareExpression.append(testOperator);
    if(m_tableName != null) {
      m_compareExpression.append(m_tableName);
      m_compareExpression.append(".");
    }
	m_compareExpression.append(columnName2);
  }

  /**
   * The value is uppercased in Java to match UPPER() on the column. " UPPER  ( " is written
   * first, so the table prefix goes on the column inside it.
   */
  public void compareUpperCaseValue(String columnName, String value) {
	m_compareExpression.append(" UPPER  ( ");
	compareValue(columnName +" ) ", value != null ? value.toUpperCase() : null);
  }

  public void compareUpperCaseValue(String columnName, String value, String testOperator) {
	m_compareExpression.append(" UPPER  ( ");
	compareValue(columnName +" ) ", value != null ? value.toUpperCase() : null, testOperator);
  } 
 
  public void compareValue(String columnName, boolean value) {
	compareValue(columnName, value, "=");
  }

  public void compareValue(String columnName, Boolean value) {
	compareValue(columnName, value, "=");
  }

  public void compareValue(String columnName, int value) {
	compareValue(columnName, value, "=");
  }

  public void compareValue(String columnName, float value) {
	compareValue(columnName, value, "=");
  }

  public void compareValue(String columnName, long value) {
	compareValue(columnName, value, "=");
  }

  public void compareValue(String columnName, double value) {
	compareValue(columnName, value, "=");
  }

  /**
   * A null or empty string switches the operator to " IS ", and the converter's rendering of that
   * value becomes the right-hand side.
   */
  public void compareValue(String columnName, String value) {
    if((value != null) && (value.length() != 0)) {
  	  compareValue(columnName, value, "=");
    } else {
      compareValue(columnName, value, " IS ");
	}
  }

  /**
   * Null switches to " IS ", the same way as the String and BigDecimal overloads.
   */
  public void compareValue(String columnName, Calendar value) {
    if(value == null) {
  	  compareValue(columnName, value, " IS ");
    } else {
      compareValue(columnName, value, "=");
    }
  }

  public void compareValue(String columnName, BigDecimal value) {
    if(value == null) {
  	  compareValue(columnName, value, " IS ");
    } else {
      compareValue(columnName, value, "=");
    }
  }

  /**
   * Numbers are appended through StringBuffer's own formatting, not through DBConverter, and the
   * same holds for the float, long and double forms below.
   */
  public void compareValue(String columnName, int value, String testOperator) {
    if(m_tableName != null) {
      m_compareExpression.append(m_tableName);
      m_compareExpression.append(".");
    }
	m_compareExpression.append(columnName);
	m_compareExpression.append(testOperator);
	m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ( " : "");
	m_compareExpression.append(value);
	m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ) " : "");
  }

  public void compareValue(String columnName, boolean value, String testOperator) {
    if(m_tableName != null) {
      m_compareExpression.append(m_tableName);
      m_compareExpression.append(".");
    }
	m_compareExpression.append(columnName);
	m_compareExpression.append(testOperator);
	m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ( " : "");
	// Booleans are stored as the numbers 1 and 0.
	m_compareExpression.append(value ? 1 : 0);
	m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ) " : "");
  }

  public void compareValue(String columnName, Boolean value, String testOperator) {
	// The value is unboxed, so a non-null Boolean is required.
	compareValue(columnName, value.booleanValue(), testOperator);
  }

  public void compareValue(String columnName, float value, String testOperator) {
    if(m_tableName != null) {
      m_compareExpression.append(m_tableName);
      m_compareExpression.append(".");
    }
	m_compareExpression.append(columnName);
	m_compareExpression.append(testOperator);
	m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ( " : "");
	m_compareExpression.append(value);
	m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ) " : "");
  }

  public void compareValue(String columnName, long value, String testOperator) {
    if(m_tableName != null) {
      m_compareExpression.append(m_tableName);
      m_compareExpression.append(".");
    }
	m_compareExpression.append(columnName);
	m_compareExpression.append(testOperator);
	m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ( " : "");
	m_compareExpression.append(value);
	m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ) " : "");
  }

  public void compareValue(String columnName, double value, String testOperator) {
    if(m_tableName != null) {
      m_compareExpression.append(m_tableName);
      m_compareExpression.append(".");
    }
	m_compareExpression.append(columnName);
	m_compareExpression.append(testOperator);
	m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ( " : "");
	m_compareExpression.append(value);
	m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ) " : "");
  }

  /**
   * The value goes through DBConverter for the connection's server type, which handles its quoting
   * and form.
   */
  public void compareValue(String columnName, String value, String testOperator) {
    if(m_tableName != null) {
      m_compareExpression.append(m_tableName);
      m_compareExpression.append(".");
    }
	m_compareExpression.append(columnName);
	m_compareExpression.append(testOperator);
	m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ( " : "");
	m_compareExpression.append(DBConverter.toDBString(value, m_jdbcConnection.getServerType()));
	m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ) " : "");
  }

  public void compareValue(String columnName, Calendar value, String testOperator) {
    if(m_tableName != null) {
      m_compareExpression.append(m_tableName);
      m_compareExpression.append(".");
    }
	m_compareExpression.append(columnName);
	m_compareExpression.append(testOperator);
	m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ( " : "");
	m_compareExpression.append(DBConverter.toDBString(value, (m_jdbcConnection.getServerType())));
	m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ) " : "");
  }

  public void compareValue(String columnName, BigDecimal value, String testOperator) {
    if(m_tableName != null) {
      m_compareExpression.append(m_tableName);
      m_compareExpression.append(".");
    }
	m_compareExpression.append(columnName);
	m_compareExpression.append(testOperator);
	m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ( " : "");
	m_compareExpression.append(DBConverter.toDBString(value, (m_jdbcConnection.getServerType())));
	m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ) " : "");
  }

  /**
   * The one-array set overloads all default to an IN test (notInSet false).
   */
  public void compareValueSet(String columnName, int[] values) {
  	compareValueSet(columnName, values, false);
  }

  public void compareValueSet(String columnName, boolean[] value) {
  	compareValueSet(columnName, value, false);
  }

  public void compareValueSet(String columnName, Boolean[] value) {
  	compareValueSet(columnName, value, false);
  }

  public void compareValueSet(String columnName, float[] values) {
  	compareValueSet(columnName, values, false);
  }

  public void compareValueSet(String columnName, long[] values) {
  	compareValueSet(columnName, values, false);
  }

  public void compareValueSet(String columnName, double[] values) {
  	compareValueSet(columnName, values, false);
  }

  public void compareValueSet(String columnName, String[] values) {
  	compareValueSet(columnName, values, false);
  }

  public void compareUpperCaseValueSet(String columnName, String[] values) {
  	compareUpperCaseValueSet(columnName, values, false);
  }

  /**
   * Long arrays have only this form with an explicit notInSet.
   */
  public void compareValueSet(String columnName, Long[] value, boolean notInSet) {
  	compareDBValueSet (columnName, DBConverter.toDBStrings (value, m_jdbcConnection.getServerType()), notInSet);
  }

  
  public void compareValueSet(String columnName, Calendar[] calendarSet) {
  	compareValueSet(columnName, calendarSet, false);
  }

  public void compareValueSet(String columnName, BigDecimal[] BigDecimalSet) {
  	compareValueSet(columnName, BigDecimalSet, false);
  }

  public void compareValueSet(String columnName, int[] values, boolean notInSet) {
  	compareDBValueSet (columnName, DBConverter.toDBStrings (values, m_jdbcConnection.getServerType()), notInSet);
  }

  public void compareValueSet(String columnName, boolean[] value, boolean notInSet) {
  	compareDBValueSet (columnName, DBConverter.toDBStrings (value, m_jdbcConnection.getServerType()), notInSet);
  }

  public void compareValueSet(String columnName, Boolean[] value, boolean notInSet) {
  	compareDBValueSet (columnName, DBConverter.toDBStrings (value, m_jdbcConnection.getServerType()), notInSet);
  }

  public void compareValueSet(String columnName, float[] values, boolean notInSet) {
  	compareDBValueSet (columnName, DBConverter.toDBStrings (values, m_jdbcConnection.getServerType()), notInSet);
  }

  public void compareValueSet(String columnName, long[] values, boolean notInSet) {
  	compareDBValueSet (columnName, DBConverter.toDBStrings (values, m_jdbcConnection.getServerType()), notInSet);
  }

  public void compareValueSet(String columnName, double[] values, boolean notInSet) {
  	compareDBValueSet (columnName, DBConverter.toDBStrings (values, m_jdbcConnection.getServerType()), notInSet);
  }

  public void compareValueSet(String columnName, String[] values, boolean notInSet) {
  	compareDBValueSet (columnName, DBConverter.toDBStrings (values, m_jdbcConnection.getServerType()), notInSet);
  }

  public void compareUpperCaseValueSet(String columnName, String[] values, boolean notInSet) {
	// The table prefix goes on the column inside UPPER, so it is cleared while the set is written.
	String  tableName = m_tableName;
	String  colUpperCase = " UPPER  ( " + (tableName != null ? tableName + "." : "") + columnName +" ) ";
  
    // Uppercases the caller's own array in place, so the caller sees the changed elements after
    // the call; null elements are left as they are.
    for (int i=0; values != null && i < values.length; i++) 
      values[i] = values[i] != null ? values[i].toUpperCase() : values[i];
	
	m_tableName = null;
  	compareDBValueSet (colUpperCase, DBConverter.toDBStrings (values, m_jdbcConnection.getServerType()), notInSet);
	m_tableName = tableName;
  }

  /**
   * Writes one IN (or NOT IN) clause for each entry of the list made by toDBStringsList. The
   * clauses are joined with OR for IN and with AND for NOT IN, so the combined test still means
   * "in the set" or "in none of it".
   */
  private void compareDBValueSet(String columnName, String[] values, boolean notIn) {
	ArrayList valueSet = null;

  	valueSet = DBConverter.toDBStringsList (values, ", ");
  	
  	// A null or empty set appends nothing, so no condition is added.
  	if (valueSet == null || valueSet.size() ==0) return;

	// The outer parentheses are needed only when there are several clauses; they keep the OR chain
	// together next to any surrounding AND. Example: two entries give " ( col IN ( a )  OR col IN
	// ( b ) ) ".
	if (valueSet.size() > 1) m_compareExpression.append(" ( ");  	

 	for (int i=0; i<valueSet.size(); i++)
 	{
 	  if (i>0)
 	  {
 	  	if (notIn)
 		  and();
 		else
 		  or();	
 	  }
 	  if(m_tableName != null) {
 		m_compareExpression.append(m_tableName);
 		m_compareExpression.append(".");
 	  }
	  m_compareExpression.append(columnName);
	  m_compareExpression.append(notIn ? " NOT IN " : " IN ");
	  m_compareExpression.append(" ( ");
	  m_compareExpression.append((String)valueSet.get(i));
	  m_compareExpression.append(" ) ");
 	}
 	
 	if (valueSet.size() > 1) m_compareExpression.append(" ) "); 
  }


  public void compareValueSet(String columnName, Calendar[] calendarSet, boolean notInSet) {
  	compareDBValueSet (columnName, DBConverter.toDBStrings (calendarSet, m_jdbcConnection.getServerType()), notInSet);
  }
  
  public void compareValueSet(String columnName, BigDecimal[] BigDecimalSet, boolean notInSet) {
  	compareDBValueSet (columnName, DBConverter.toDBStrings (BigDecimalSet, m_jdbcConnection.getServerType()), notInSet);
  }

  /**
   * A null statement adds nothing; otherwise the statement is turned into text now.
   */
  public void exists(DBSelectStmt selectStmt) {
    if(selectStmt == null) return;
	m_compareExpression.append(" EXISTS ");
	m_compareExpression.append(" ( ");
    m_compareExpression.append(selectStmt.toString());
	m_compareExpression.append(" ) ");
  }

  public String getTableName() {
    return(m_tableName);
  }

  /**
   * Sets the new prefix for later appends and rewrites the text already built by a plain replace
   * of "old." with "new.". The replace reaches every match in the buffer, including any text that
   * came from subselects or nested filters.
   */
  public void changeTableName(String oldTableName, String newTableName)
  {
	String oldName = oldTableName + ".";
	String newName = newTableName + ".";
	m_tableName = newTableName;
	setCompareExpression ( getCompareExpression().replace(oldName, newName) );
  }

  public void setTableName(String tableName) {
    m_tableName = tableName;
  }

  /**
   * Returns a snapshot; later appends do not change a string already returned.
   */
  public String getCompareExpression() {
    return(m_compareExpression.toString());
  }

  private void setCompareExpression(String expr)
  {
  	m_compareExpression = new StringBuffer(expr);
  }

  public void setCloseParenthesis()
  { 
  	m_compareExpression.append(" ) ");
  }

  public void setOpenParenthesis()
  { 
	m_compareExpression.append(" ( ");
  }

  public String toString() {
    return(m_compareExpression.toString());
  }

	  /**
	   * Has the same shape as compareValue with a String, but the value is rendered by
	   * DBConverter.toDBStringDirectly.
	   */
	  public void compareValueDirectly(String columnName, String value, String testOperator) {
	    if(m_tableName != null) {
	      m_compareExpression.append(m_tableName);
	      m_compareExpression.append(".");
	    }
		m_compareExpression.append(columnName);
		m_compareExpression.append(testOperator);
		m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ( " : "");
		m_compareExpression.append(DBConverter.toDBStringDirectly(value, m_jdbcConnection.getServerType()));
		m_compareExpression.append((testOperator.equals(" IN ") || testOperator.equals(" NOT IN ")) ? " ) " : "");
	  }
}
