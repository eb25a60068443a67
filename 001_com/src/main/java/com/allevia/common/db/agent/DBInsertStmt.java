/*
 * Builds the text of an INSERT statement. The column names and the values are kept in two separate
 * buffers, and each gets a ", " separator once it is non-empty. toString joins them as "INSERT
 * [hint] INTO table (columns)", followed by either "VALUES (values)" or the text of the attached
 * select. Columns and values must be added in matching order; the addColumnAnd... methods do both
 * in one call to keep them aligned. newValues empties only the value buffer, so the same column
 * list can be used again for another row.
 */
package com.allevia.common.db.agent;

import java.math.BigDecimal;
import java.util.Calendar;

public class DBInsertStmt implements DBConstants {
  private DBConnection m_jdbcConnection = null;
  private String m_tableName = null;
  private StringBuffer m_columnList = null;
  private StringBuffer m_values = null;
  /**
   * When set, toString writes this select in place of the VALUES clause, and any values added are
   * left out.
   */
  private DBSelectStmt m_selectStmt = null;
  /**
   * Written as given between "INSERT" and "INTO".
   */
  private String m_hint = null;
  
  public DBInsertStmt(DBConnection connection, String tableName) {
	m_jdbcConnection = connection;
    m_tableName = tableName;
    m_columnList = new StringBuffer();
	m_values = new StringBuffer();
  }
  
  public DBInsertStmt(DBConnection connection, String tableName, DBSelectStmt selectStmt) {
	m_jdbcConnection = connection;
    m_tableName = tableName;
    m_columnList = new StringBuffer();
	m_values = new StringBuffer();
	m_selectStmt = selectStmt;
  }

  public void addSelectSmt(DBSelectStmt selectStmt) {
	m_selectStmt = selectStmt;
  }

  public void addHint(String hint) {
  	m_hint = hint;
  }

  public void newValues() {
	m_values = new StringBuffer();
  }

  /**
   * Names are appended as given, and the separator is added only once the list is non-empty.
   */
  public void addColumns(String columnName) {
	if(m_columnList.length() > 0) m_columnList.append(", ");
	m_columnList.append(columnName);
  }
	
  /**
   * The value is appended exactly as passed, with no quoting or conversion.
   */
  public void addDBValue(String value) { 
	if(m_values.length() != 0) m_values.append(", ");
	m_values.append(value);
  }

  public void addValue(int value) {
	if(m_values.length() != 0) m_values.append(", ");
	m_values.append(value);
  }

  public void addValue(boolean value) {
	if(m_values.length() != 0) m_values.append(", ");
	// Booleans are stored as 0 or 1.
	m_values.append(value == false ? (new Integer(0)).toString() : (new Integer(1)).toString());
  }
  
  public void addValue(double value) {
	if(m_values.length() != 0) m_values.append(", ");
	m_values.append(value);
  }

  public void addValue(float value) {
	if(m_values.length() != 0) m_values.append(", ");
	m_values.append(value);
  }
  
  public void addValue(long value) {
	if(m_values.length() != 0) m_values.append(", ");
	m_values.append(value);
  }

  /**
   * Strings, Calendars and BigDecimals go through DBConverter for the connection's server type;
   * numbers are appended as they are.
   */
  public void addValue(String value) {
	if(m_values.length() != 0) m_values.append(", ");
	m_values.append(DBConverter.toDBString(value, m_jdbcConnection.getServerType()));
  }

  public void addValue(Calendar value) {
	if(m_values.length() != 0) m_values.append(", ");
	m_values.append(DBConverter.toDBString(value, (m_jdbcConnection.getServerType())));
  }
  
  public void addValue(BigDecimal value) {
	if(m_values.length() != 0) m_values.append(", ");
	m_values.append(DBConverter.toDBString(value, (m_jdbcConnection.getServerType())));
  }

  /**
   * On SQL Server the function name is prefixed with "dbo.". The params are written as given,
   * separated by commas. Example: ("f", {"1", "2"}) on SQL Server gives "dbo.f ( 1, 2 ) ". Null
   * params give "f (  ) ".
   */
  public void addFunctionValue(String functionName, String [] params) {
	if(m_values.length() != 0) m_values.append(", ");
	if (m_jdbcConnection.getServerType() == SQL_SERVER) { // SQL Server: schema-qualified function
      m_values.append("dbo");
      m_values.append(".");
	}
	m_values.append(functionName);
    m_values.append(" ( ");
	if (params != null)
	  for(int i=0; i<params.length; i++) {
		if(i>0) m_values.append(", ");
		  m_values.append(params[i]);
	  }
	m_values.append(" ) ");
  }

  /**
   * Adds a "?" placeholder, whose value is bound later through the statement that runs this SQL.
   */
  public void addBindValue() {
	if(m_values.length() != 0) m_values.append(", ");
	m_values.append("? ");
  }
  
  public void addColumnAndDBValue(String columnName, String value) {
	addColumns(columnName);
	addDBValue(value);
  }

  public void addColumnAndValue(String columnName, int value) {
	addColumns(columnName);
	addValue(value);
  }

  public void addColumnAndValue(String columnName, boolean value) {
	addColumns(columnName);
	addValue(value);
  }
  
  public void addColumnAndValue(String columnName, double value) {
	addColumns(columnName);
	addValue(value);
  }
  
  public void addColumnAndValue(String columnName, float value) {
	addColumns(columnName);
	addValue(value);
  }

  public void addColumnAndValue(String columnName, long value) {
	addColumns(columnName);
	addValue(value);
  }

  public void addColumnAndValue(String columnName, String value) {
	addColumns(columnName);
	addValue(value);
  }  

  public void addColumnAndValue(String columnName, Calendar value) {
	addColumns(columnName);
	addValue(value);
  }
    
  public void addColumnAndValue(String columnName, BigDecimal value) {
	addColumns(columnName);
	addValue(value);
  }
      
  public void addColumnAndFunctionValue(String columnName, String functionName, String [] params) {
	addColumns(columnName);
	addFunctionValue(functionName, params);
  }
  
  public void addBindColumnAndValue(String columnName) {
	addColumns (columnName);
	addBindValue();
  }
    
  public String toString() {
	StringBuffer sb = new StringBuffer();
	
	sb.append(" INSERT ");

	if(m_hint != null) sb.append(m_hint);
	sb.append(" INTO ");
	sb.append(m_tableName);
	// With no columns listed, the column list and its parentheses are left out entirely.
	if(m_columnList.length() != 0) {
      sb.append(" ( ");
	  sb.append(m_columnList);
	  sb.append(" ) ");
	}
    if (m_selectStmt == null) {
      sb.append(" VALUES ");
      sb.append(" ( ");
      sb.append(m_values.toString());
      sb.append(" ) ");
    } else sb.append(m_selectStmt.toString());
    return(sb.toString());
  }
}
