package com.allevia.common.db.agent;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Builds an UPDATE statement as text. Every setter appends "name=value" to one SET list, separated
 * by commas in call order; the same column may be appended twice.
 */
public class DBUpdateStmt implements DBConstants {

	// JDBC Connection
	private DBConnection m_jdbcConnection;
	
	// Table Name on which it updates.
	private String m_tableName;

	// Values to be Updated
	private StringBuffer m_values;
	
	// Filter on which it updates.
	private DBFilter m_sqlFilter;

		
	/**
	 * Constructor
   */
	public DBUpdateStmt(DBConnection jdbcConnection, String tableName, DBFilter sqlFilter) {

		m_jdbcConnection = jdbcConnection;
		m_tableName = tableName;
  	m_values = new StringBuffer();		

		m_sqlFilter = sqlFilter;
		
	}

	
	/**
	 * Set DBFilter
	 */
	public void setDBFilter(DBFilter sqlFilter) {
		m_sqlFilter = sqlFilter;
	}	
	
	
	/**
   * Append this attribute&value pair to the update statement. Increment with value
   */
	public void setIncrementByValue(String name, int nValue) {

    if (m_values.length() != 0) 
      m_values.append(", ");
    
    // Adds to the column's current value, so "c" with 5 gives "c=c + 5".
    m_values.append(name).append("=").append(name).append(" + ").append(nValue);
	}
  
	
	/**
   * Append this attribute&value pair to the update statement. 
   */
	public void setDBValue(String name, String value) {

    if (m_values.length() != 0) 
      m_values.append(", ");
    
    // The value is inserted verbatim, with no quoting or conversion, so the caller must pass a
    // ready SQL fragment.
    m_values.append(name).append("=").append(value);
	}
  
  
  /**
   * Append this attribute&value pair to the update statement. 
   */
  public void setValue(String name, int nValue) {

    if (m_values.length() != 0) 
      m_values.append(", ");
    
    m_values.append(name).append("=").append(nValue);
  }

  
  /**
   * Append this attribute&value pair to the update statement. 
   */
  public void setValue(String name, boolean bValue) {

    if (m_values.length() != 0) 
      m_values.append(", ");
    
    // Booleans are stored numerically, true as 1 and false as 0.
    m_values.append(name).append("=").append(bValue ? 1 : 0);
  }  
    
	
	/**
   * Append this attribute&value pair to the update statement. 
   */
	public void setValue(String name, double dValue) {

    if (m_values.length() != 0) 
      m_values.append(", ");
    
    m_values.append(name).append("=").append(dValue);
	}
  
  /**
   * Append this attribute&value pair to the update statement. 
   */
  public void setValue(String name, float fValue) {

    if (m_values.length() != 0) 
      m_values.append(", ");
    
    m_values.append(name).append("=").append(fValue);
  }
  
  
  /**
   * Append this attribute&value pair to the update statement. 
   */
  public void setValue(String name, long lValue) {

    if (m_values.length() != 0) 
      m_values.append(", ");
    
    m_values.append(name).append("=").append(lValue);
  }
  
  
  /**
   * Append this attribute&value pair to the update statement. 
   */
  public void setValue(String name, String stValue) {

    if (m_values.length() != 0) 
      m_values.append(", ");
    
    // Strings, dates and decimals are formatted by DBConverter for the connection's server type,
    // so the connection must be set before these setters are called.
    m_values.append(name).append("=").append(DBConverter.toDBString(stValue, m_jdbcConnection.getServerType()));
    
  }
  
  
  /**
   * Append this attribute&value pair to the update statement. 
   */
  public void setValue(String name, Calendar dateValue) {

    if (m_values.length() != 0) 
      m_values.append(", ");
    
    m_values.append(name).append("=").append(DBConverter.toDBString(dateValue, m_jdbcConnection.getServerType()));
    
  }
  
  
  /**
   * Append this attribute&value pair to the update statement. 
   */
  public void setValue(String name, BigDecimal bValue) {

    if (m_values.length() != 0) 
      m_values.append(", ");
    
    m_values.append(name).append("=").append(DBConverter.toDBString(bValue, m_jdbcConnection.getServerType()));
  }
  
  
  /**
   * Append this attribute&value pair to the update statement. 
   */
  public void setNullValue(String name) {

    if (m_values.length() != 0) 
      m_values.append(", ");
    
    // Appending a null String writes the text "null", giving "name=null".
    m_values.append(name).append("=").append((String)null);
  }
  
  
  /**
   * Append this attribute&value pair to the update statement. 
   */
  public void setFunctionValue(String name, String functionName, String[] parameters) {

    if (m_values.length() != 0) 
      m_values.append(", ");
    
    m_values.append(name).append("=");
    
    // Prefix
    if(m_jdbcConnection.getServerType() == DBTypes.SERVER_TYPE_MSSQL){
      m_values.append("dbo").append(".");
    }
           
    m_values.append(functionName).append(" ( ");
    
    // A null or empty parameter array gives an empty call, "fn (  ) ".
    if (parameters != null) {
      for (int i=0; i < parameters.length; i++) {
        if (i > 0) 
          m_values.append(", ");
       
         m_values.append(parameters[i]);
      }
    }
    
    m_values.append(" ) ");
  }
  
  
  /**
   * Append this attribute&value pair to the update statement. (Without Function)
   */
  public void setExpression(String name, String expression) {

    if (m_values.length() != 0) 
      m_values.append(", ");
    
    m_values.append(name).append("=").append(expression);
  }
  
  
  /**
   * Append this attribute&value pair to the update statement. With a Bind Value
   */
  public void setBindValue(String name) {

    if (m_values.length() != 0) 
      m_values.append(", ");
    
    // Each bind marker is a positional "?", and JDBC parameter numbers follow the order of these
    // calls.
    m_values.append(name).append("=").append("? ");
  }  
  

  /**
   * Get the Statement as a String
   */
	public String toString() {
    
    StringBuffer sBuffer = new StringBuffer();

	  sBuffer.append(" UPDATE ").append(m_tableName).append(" SET ").append(m_values.toString());
  
		// Without a filter there is no WHERE clause, and the statement updates every row of the
		// table.
		if (m_sqlFilter != null) {
      sBuffer.append(" WHERE ").append(m_sqlFilter.toString());
    }
      
    return sBuffer.toString();
	}

}
