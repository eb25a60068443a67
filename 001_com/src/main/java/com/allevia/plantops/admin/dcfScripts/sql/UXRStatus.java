/*
 * Tracks a repair mark in SITE_CONFIG under item_name UnXFRRows, whose value moves from absent to
 * TrigAndSPFixed to DataRepaired. markBleedingStopped inserts the first value only when no row
 * exists, markRepaired turns an existing row into DataRepaired and records a second success item,
 * and unMarkBleedingStopped deletes the row. conditionallyMarkAsRepaired runs a chain of count
 * queries and calls markRepaired only when extraction logging, auditing and the audit tables show
 * nothing to repair. Every read of the mark goes through _fetchMark, which accepts just the two
 * known values, ignoring case, and throws on any other.
 */
package com.allevia.plantops.admin.dcfScripts.sql;

import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

public class UXRStatus 
{
    /**
     * Puts the mark in its first state. If a row already holds either known value it is left as
     * is, so a database marked DataRepaired is not moved back and repeated calls insert no
     * duplicate.
     */
    public static void markBleedingStopped( DBConnectionAdmin dbc )
    	throws Exception
    {
        // Passing false makes a missing row come back as null instead of throwing; a row with an
        // unknown value still throws before anything is inserted.
        String mark = _fetchMark( dbc, false );
        
        if ( mark == null )
        {
            StringBuffer sql = new StringBuffer( 1024 );
            sql.append( "insert into SITE_CONFIG ( item_name, item_value ) values ( '" );
            sql.append( "UnXFRRows" );
            sql.append( "', '" );
            sql.append( "TrigAndSPFixed" );
            sql.append( "' )" );
            dbc.execute( sql.toString() );
        }
    }	// End of markBleedingStopped()
    
    
    /**
     * Deletes every UnXFRRows row whatever its value, so afterwards fetchMark(dbc) throws and
     * fetchMark(dbc, false) returns null.
     */
    public static void unMarkBleedingStopped( DBConnectionAdmin dbc )
    	throws Exception
    {
        StringBuffer sql = new StringBuffer( 1024 );
        sql.append( "delete from SITE_CONFIG where item_name = '" );
        sql.append( "UnXFRRows" );
        sql.append( "'" );
        
        dbc.execute( sql.toString() );        
    }	// End of unMarkBleedingStopped()
    
    
    /**
     * Checks, in order, XFR_EXTRACT_LOG, the logObjRevisionLevel setting, TRACKED_OBJECT_STATUS_A
     * and the DA_DS_ICAPA table, and returns at the first sign of work left. Each path that
     * reaches markRepaired needs the UnXFRRows row to exist already, since markRepaired throws
     * when it is missing; markBleedingStopped is the call that creates it.
     */
    public static void conditionallyMarkAsRepaired( DBConnectionAdmin dbc )
		throws Exception
	{
        // -1 is a sentinel: count(*) yields a row, so the value stays -1 only if the query
        // returned none, which the check below turns into an exception.
        int foundRowCount = -1;
        
        StringBuffer sql = new StringBuffer( 1024 );
        sql.append( "select count(*) from XFR_EXTRACT_LOG" );
        ResultSet rs = dbc.executeQuery( sql.toString() );
        while ( rs.next() )
        {
            foundRowCount = rs.getInt( 1 );
        }
        DBExecute.closeResultSet( rs );
        rs = null;

        if ( foundRowCount < 0 )
        {
            throw new Exception( "Problem getting row count from XFR_EXTRACT_LOG." );
        }
        
        // 
        // Nothing has been extracted yet, so there is nothing to repair.
        // 
        if ( foundRowCount == 0 )
        {
            markRepaired( dbc );
            return;
        }
        
        int logObjRevisionLevel = -1;
        
        sql = new StringBuffer( 1024 );
        // getInt reads the stored text as a number. A missing row leaves -1 and throws below; 0
        // means auditing is off, so the remaining checks run.
        sql.append( "select item_value from SITE_CONFIG where item_name = 'logObjRevisionLevel'" );
        rs = dbc.executeQuery( sql.toString() );
        while ( rs.next() )
        {
            logObjRevisionLevel = rs.getInt( 1 );
        }
        DBExecute.closeResultSet( rs );
        rs = null;

        if ( logObjRevisionLevel < 0 )
        {
            throw new Exception( "Problem getting audit configuration SITE_CONFIG." );
        }

        //
        // Audit is enabled in some form for this database; leave it unmarked.
        //
        if ( logObjRevisionLevel > 0 )
        {
            return;
        }
        
        foundRowCount = -1;
        
        sql = new StringBuffer( 1024 );
        // Reached only with extraction rows present and logObjRevisionLevel equal to 0.
        sql.append( "select count(*) from TRACKED_OBJECT_STATUS_A" );
        rs = dbc.executeQuery( sql.toString() );
        while ( rs.next() )
        {
            foundRowCount = rs.getInt( 1 );
        }
        DBExecute.closeResultSet( rs );
        rs = null;
        
        if ( foundRowCount < 0 )
        {
            throw new Exception( "Problem getting number of rows in TRACKED_OBJECT_STATUS_A." );
        }
        
        //
        // The audit table must be empty to mark repaired.
        //
        if ( foundRowCount > 0 )
        {
            return;
        }
        
        foundRowCount = -1;

        sql = new StringBuffer( 1024 );
        // Upper-casing TABLE_NAME finds the table in whatever case it was created; a count of 0
        // means it does not exist and the database counts as repaired.
        sql.append( "select count(*) from INFORMATION_SCHEMA.TABLES where upper(TABLE_NAME) = 'DA_DS_ICAPA'" );
        rs = dbc.executeQuery( sql.toString() );
        while ( rs.next() )
        {
            foundRowCount = rs.getInt( 1 );
        }
        DBExecute.closeResultSet( rs );
        rs = null;
        
        if ( foundRowCount < 0 )
        {
            throw new Exception( "Problem checking for presence of DA_DS_ICAPA table." );
        }
        
        if ( foundRowCount == 0 )
        {
            markRepaired( dbc );
            return;
        }
        
        String tableName = null;
        
        sql = new StringBuffer( 1024 );
        // Reads back the name as stored so the count below uses its exact spelling; with several
        // matches the last row read wins.
        sql.append( "select TABLE_NAME from INFORMATION_SCHEMA.TABLES where upper(TABLE_NAME) = 'DA_DS_ICAPA'" );
        rs = dbc.executeQuery( sql.toString() );
        while ( rs.next() )
        {
            tableName = rs.getString( 1 );
        }
        DBExecute.closeResultSet( rs );
        rs = null;
        
        if ( tableName == null )
        {
            throw new Exception( "Problem fetching the table name of DA_DS_ICAPA." );
        }
        
        foundRowCount = -1;
        
        sql = new StringBuffer( 1024 );
        sql.append( "select count(*) from "  );
        sql.append( tableName );
        rs = dbc.executeQuery( sql.toString() );
        while ( rs.next() )
        {
            foundRowCount = rs.getInt( 1 );
        }
        DBExecute.closeResultSet( rs );
        rs = null;
        
        if ( foundRowCount < 0 )
        {
            throw new Exception( "Problem getting number of rows in DA_DS_ICAPA." );
        }
        
        //
        // The audit table must be empty to mark repaired.
        //
        if ( foundRowCount > 0 )
        {
            return;
        }
                
        // Reached only when DA_DS_ICAPA exists and holds no rows.
        markRepaired( dbc );
	}	// End of conditionallyMarkAsRepaired()
	
	
	/**
	 * Needs exactly one UnXFRRows row: zero or several throw with the database URL, and only a
	 * single row leads to the update. After the update it replaces the second item below so that
	 * it holds Success.
	 */
	public static void markRepaired( DBConnectionAdmin dbc )
	    throws Exception
	{
        StringBuffer sql = new StringBuffer( 1024 );
        sql.append( "select count(*) from SITE_CONFIG where item_name = '" );
        sql.append( "UnXFRRows" );
        sql.append( "'" );
        ResultSet rs = dbc.executeQuery( sql.toString() );
        int foundRowCount = -1;
        
        // count(*) returns one row, so -1 remains only when no row came back at all.
        if ( rs.next() )
        {
            foundRowCount = rs.getInt( 1 );
        }
        DBExecute.closeResultSet( rs );
        rs = null;
        
        if ( foundRowCount == -1 )
        {
            throw new Exception( "Unable to determine if SITE_CONFIG mark is present." );
        }
        
        if ( foundRowCount == 1 )
        {
            sql = new StringBuffer( 1024 );
            sql.append( "update SITE_CONFIG set item_value = '" );
            sql.append( "DataRepaired" );
            sql.append( "' where item_name = '" );
            sql.append( "UnXFRRows" );
            sql.append( "'" );
            dbc.execute( sql.toString() );
        }
        else
        {
            throw new Exception(
                "Database at " 
                + dbc.getDbUrl().toString()
                + " does not have row in SITE_CONFIG where item_name = "
                + "UnXFRRows"
                + "."
            );            
        }
    
        //
        // Record the PTR_19266 status as successful.
        //
        sql = new StringBuffer( 1024 );
        // Deleting before inserting leaves exactly one row for this item, even if earlier runs
        // left one or more.
        sql.append( "delete from SITE_CONFIG where item_name = '" );
        sql.append( "PTR_19266" );
        sql.append( "'" );
        dbc.execute( sql.toString() );
        
        sql = new StringBuffer( 1024 );
        sql.append( "insert into SITE_CONFIG (item_name, item_value)" );
        sql.append( " values ( '" );
        sql.append( "PTR_19266" );
        sql.append( "', '" );
        sql.append( "Success" );
        sql.append( "' )" );
        dbc.execute( sql.toString() );        
	}	// End of markRepaired()

	 
	/**
	 * Same as fetchMark(dbc, true): a missing row throws.
	 */
	public static String fetchMark( DBConnectionAdmin dbc ) throws Exception
	{
		return _fetchMark( dbc, true );
	}	// End of fetchMark()

	 
	public static String fetchMark( DBConnectionAdmin dbc, boolean required )
		throws Exception
	{
		return _fetchMark( dbc, required );
	}	// End of fetchMark

	
	/**
	 * Returns TrigAndSPFixed, DataRepaired, or null when no row exists and required is false.
	 * Example: a stored value of datarepaired comes back as DataRepaired, while any third value
	 * throws with that value in the message.
	 */
	private static String _fetchMark( DBConnectionAdmin dbc, boolean required )
		throws Exception
	{
		try
		{
	        StringBuffer sql = new StringBuffer( 1024 );
	        sql.append( "select item_value from SITE_CONFIG where item_name = '" );
	        sql.append( "UnXFRRows" );
	        sql.append( "'" );
	        ResultSet rs = dbc.executeQuery( sql.toString() );
	        String rawValue = null;
	        
	        // If several rows match, only the last row read is checked and returned.
	        while ( rs.next() )
	        {
	            rawValue = rs.getString( 1 );
	        }
	        DBExecute.closeResultSet( rs );
            rs = null;
	        
	        if ( rawValue == null )
	        {
	        	if ( required )
	        	{
		            throw new Exception(
		                "Database at " 
		                + dbc.getDbUrl().toString()
		                + " does not have row in SITE_CONFIG where item_name = "
		                + "UnXFRRows"
		                + "."
		            );
	        	}
	        }
	        else
	        {
	            if ( rawValue.equalsIgnoreCase( "TrigAndSPFixed" ) )
	            {
	                rawValue = "TrigAndSPFixed";
	            }
	            else if ( rawValue.equalsIgnoreCase( "DataRepaired" ) )
	            {
	                rawValue = "DataRepaired";
	            }
	            else
	            {
	                throw new Exception( "Unknown mark value in SITE_CONFIG table: " + rawValue );
	            }
	        }
	        return rawValue;
		}
		catch( Exception e )
		{
			throw e;
		}
	}	// End of _fetchMark()	 	
}
