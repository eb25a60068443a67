/*
 * Holds a table name with a result string and prints them as "name: result".
 */
package com.allevia.plantops.admin.dcfScripts;

public class UDTVResult
{
	private String tableName;
	private String result;

	public UDTVResult( String aTableName, String aResult )
	{
		tableName = aTableName;
		result = aResult;
	}

	public String toString()
	{
		return tableName + ": " + result;
	}
}
