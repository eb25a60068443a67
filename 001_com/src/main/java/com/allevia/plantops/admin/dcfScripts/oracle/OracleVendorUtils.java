/*
 * Supplies Oracle-specific SQL pieces to VendorUtils: indexes are dropped by their bare name,
 * indexed columns are read from USER_IND_COLUMNS, and an index tablespace is written as a
 * "tablespace NAME" clause.
 */
package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.admin.common.log.ILogManager;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.plantops.admin.dcfScripts.VendorUtils;

public class OracleVendorUtils extends VendorUtils
{
//=======================================================================
// 
	public OracleVendorUtils( DBConnectionAdmin aConn, ILogManager aLogger )
		throws Exception
	{
		super( aConn, aLogger );
	} // end ctr

//=======================================================================
// 
	protected String getDropIndexName( String aTableName, 
		String aIndexName )
	{
		return( aIndexName );
	} // end getDropIndexName

//========================================================================
// 
	protected String getIndexedColumnsQuery( String aTableName )
	{
		StringBuffer query = new StringBuffer(1024);
		query.append("select INDEX_NAME, COLUMN_NAME ");
		query.append("from USER_IND_COLUMNS ");
		query.append("where TABLE_NAME = '");
		query.append( aTableName );
		// Ordering by index name then column position returns each index's columns together in key
		// order; the table name is matched as given, without upper-casing.
		query.append("' order by INDEX_NAME, COLUMN_POSITION");
		
		return( query.toString() );
	} // end getIndexedColumnsQuery

//========================================================================
// 
   protected String getIndexTablespace( String aTablespaceName )
   {
      return("tablespace " + aTablespaceName);
   } // end getIndexTablespace

} // end OracleVendorUtils
