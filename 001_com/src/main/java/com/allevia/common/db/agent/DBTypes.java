/*
 * Integer codes for database server kinds, value data types and join types. DBURL stores one
 * SERVER_TYPE code as its vendor code, picked from the first token of the URL.
 */
package com.allevia.common.db.agent;

public interface DBTypes {
	
	/**
	 * Server codes 10 to 12 share numbers with the DATA_TYPE and JOIN_TYPE groups, for example 10
	 * is also DATA_TYPE_BLOB, so a bare code does not say which group it belongs to.
	 */
	public final static int SERVER_TYPE_DB2 										= 12;
	/**
	 * DBUpdateStmt checks for this code and puts "dbo." in front of function names.
	 */
	public final static int SERVER_TYPE_MSSQL 										= 11;		
	public final static int SERVER_TYPE_ORACLE 									    = 10;	
	
	/**
   * Types of data they are compatible with java.lang
   */
  public final static int	DATA_TYPE_BOOLEAN									= 1;
  public final static int	DATA_TYPE_INTEGER									= 2;
  public final static int DATA_TYPE_LONG										= 3;
  public final static int DATA_TYPE_FLOAT									  = 4;
  public final static int DATA_TYPE_DOUBLE									= 5;
  public final static int DATA_TYPE_BIGDECIMAL							= 6;
  public final static int DATA_TYPE_STRING									= 7;
  public final static int DATA_TYPE_FIXEDSTRING						  = 8;
  public final static int DATA_TYPE_DATE										= 9;	
  public final static int DATA_TYPE_BLOB										= 10;	
  
  
	// Supported Join Types
	public final static int	JOIN_TYPE_INNER			= 1;
	public final static int JOIN_TYPE_LEFT_OUTER	= 2; 
	public final static int JOIN_TYPE_RIGHT_OUTER = 3; 
  
}
