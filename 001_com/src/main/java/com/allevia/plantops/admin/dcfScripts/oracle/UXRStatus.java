/*
 * Tracks one marker row in SITE_CONFIG whose item_name is UnXFRRows and whose value is either
 * TrigAndSPFixed or DataRepaired. markBleedingStopped inserts the row when it is missing, and
 * markRepaired requires that row to exist before switching it to DataRepaired and writing a
 * Success row under a second item name. conditionallyMarkAsRepaired runs a chain of row-count
 * checks and calls markRepaired only on certain outcomes. fetchMark reads the marker back in
 * canonical case and rejects any other value.
 */
package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

public class UXRStatus
{


    public static void markBleedingStopped( DBConnectionAdmin dbc )
        throws Exception
    {
        // required is false, so a missing row returns null instead of throwing; the insert happens
        // only then, which keeps repeated calls from adding duplicate rows. An existing row with
        // an unknown value makes _fetchMark throw.
        String mark = _fetchMark( dbc, false );

        if ( mark == null )
        {
            StringBuffer buf = new StringBuffer( 1024 );

            buf.append( "insert into SITE_CONFIG ( item_name, item_value ) values ( '" );
            buf.append( "UnXFRRows" );
            buf.append( "', '" );
            buf.append( "TrigAndSPFixed" );
            buf.append( "' )" );

            dbc.execute( buf.toString() );
        }

    } // end markBleedingStopped()

    /**
     * Deletes every row named UnXFRRows; when there is none, zero rows are deleted and no
     * exception is raised.
     */
    public static void unMarkBleedingStopped( DBConnectionAdmin dbc )
        throws Exception
    {
        StringBuffer buf = new StringBuffer( 1024 );

        buf.append( "delete from SITE_CONFIG where item_name = '" );
        buf.append( "UnXFRRows" );
        buf.append( "'" );

        dbc.execute( buf.toString() );

    } // end unMarkBleedingStopped()

    public static void markRepaired( DBConnectionAdmin dbc )
        throws Exception
    {
        StringBuffer query = new StringBuffer( 1024 );


        query.append( "select count(*) from SITE_CONFIG where item_name = '" );
        query.append( "UnXFRRows" );
        query.append( "'" );

        ResultSet rs = dbc.executeQuery( query.toString() );

        // -1 marks "no result row", so it can be told apart from a real count of 0.
        int count = -1;
        if ( rs.next() )
            count = rs.getInt( 1 );

        DBExecute.closeResultSet( rs );
        rs = null;

        // A count of 0 and a count of 2 or more both throw, so the update below always hits
        // exactly one row.
        if ( count == -1 )
            throw new Exception( "Unable to determine if SITE_CONFIG mark is present." );
        else if ( count != 1 )
            throw new Exception( "Database at " +
                                 dbc.getDbUrl().toString() +
                                 " does not have row in SITE_CONFIG where item_name = " +
                                 "UnXFRRows" +
                                 ".");

        StringBuffer update = new StringBuffer( 1024 );

        update.append( "update SITE_CONFIG set item_value = '" );
        update.append( "DataRepaired" );
        update.append( "' where item_name = '" );
        update.append( "UnXFRRows" );
        update.append( "'" );

        dbc.execute( update.toString() );

        StringBuffer deleteTestKill = new StringBuffer( 1024 );

        // Deleting before inserting leaves exactly one row under this item name holding Success,
        // however many existed before.
        deleteTestKill.append( "delete from SITE_CONFIG where item_name = '" );
        deleteTestKill.append( "PTR_19266" );
        deleteTestKill.append( "'" );

        dbc.execute( deleteTestKill.toString() );

        StringBuffer buf = new StringBuffer( 1024 );

        buf.append( "insert into SITE_CONFIG (item_name, item_value) values ( '" );
        buf.append( "PTR_19266" );
        buf.append( "', '" );
        buf.append( "Success" );
        buf.append( "' )" );

        dbc.execute( buf.toString() );

    } // end markRepaired()

    /**
     * Checks in order: an empty XFR_EXTRACT_LOG marks repaired; a logObjRevisionLevel above 0
     * returns unmarked; rows in TRACKED_OBJECT_STATUS_A return unmarked; a missing DA_DS_ICAPA
     * table marks repaired; rows in DA_DS_ICAPA return unmarked; otherwise it marks repaired. Each
     * query that yields no row leaves count at -1 and throws.
     */
    public static void conditionallyMarkAsRepaired( DBConnectionAdmin dbc )
        throws Exception
    {

        StringBuffer query = new StringBuffer( 1024 );

        int count = -1;

        query.append( "select count(*) from XFR_EXTRACT_LOG" );

        ResultSet rs = dbc.executeQuery( query.toString() );

        while ( rs.next() )
            count = rs.getInt( 1 );

        DBExecute.closeResultSet( rs );
        rs = null;


        if ( count < 0 )
            throw new Exception( "Problem getting row count from XFR_EXTRACT_LOG." );

        else if ( count == 0 )
        {
            markRepaired( dbc );
            return;
        }

        count = -1;

        query = new StringBuffer( 1024 );

        // item_value is read with getInt, so it is handled as a number; a value of 0 continues to
        // the next check, while a value of 2 returns without marking.
        query.append( "select item_value from SITE_CONFIG where item_name = 'logObjRevisionLevel'" );

        rs = dbc.executeQuery( query.toString() );

        while ( rs.next() )
            count = rs.getInt( 1 );

        DBExecute.closeResultSet( rs );
        rs = null;

        if ( count < 0 )
            throw new Exception( "Problem getting audit configuration SITE_CONFIG." );
        else if ( count > 0 )
            return;


        count = -1;

        query = new StringBuffer( 1024 );

        query.append( "select count(*) from TRACKED_OBJECT_STATUS_A" );

        rs = dbc.executeQuery( query.toString() );

        while ( rs.next() )
            count = rs.getInt( 1 );

        DBExecute.closeResultSet( rs );
        rs = null;

        if ( count < 0 )
            throw new Exception( "Problem getting number of rows in TRACKED_OBJECT_STATUS_A.");
        else if ( count > 0 )
            return;

        count = -1;

        query = new StringBuffer( 1024 );

        // The table's existence is checked in USER_TABLES first, so the count below only runs
        // against a table that is present.
        query.append( "select count(*) from USER_TABLES where upper(TABLE_NAME) = 'DA_DS_ICAPA'" );

        rs = dbc.executeQuery( query.toString() );

        while ( rs.next() )
            count = rs.getInt( 1 );

        DBExecute.closeResultSet( rs );
        rs = null;

        if ( count < 0 )
            throw new Exception( "Problem checking for presence of DA_DS_ICAPA table." );

        else if ( count == 0 )
        {
            markRepaired( dbc );
            return;
        }

        count = -1;

        query = new StringBuffer( 1024 );

        query.append( "select count(*) from DA_DS_ICAPA" );

        rs = dbc.executeQuery( query.toString() );

        while ( rs.next() )
            count = rs.getInt( 1 );

        DBExecute.closeResultSet( rs );
        rs = null;

        if ( count < 0 )
            throw new Exception( "Problem getting number of rows in DA_DS_ICAPA.");
        else if ( count > 0 )
            return;

        markRepaired( dbc );

    } // end conditionallyMarkAsRepaired()


    // ------------------------------------------------------------------------


    public static String fetchMark( DBConnectionAdmin dbc )
        throws Exception
    {
        return _fetchMark( dbc, true );
    } // end fetchMark()

    public static String fetchMark( DBConnectionAdmin dbc, boolean required )
        throws Exception
    {
        return _fetchMark( dbc, required );
    } // end fetchMark()


    /**
     * If several UnXFRRows rows exist, the loop keeps the last one read.
     */
    private static String _fetchMark( DBConnectionAdmin dbc, boolean required )
        throws Exception
    {
        String retval = null;

        try
        {
            StringBuffer buf = new StringBuffer( 1024 );

            buf.append( "select item_value from SITE_CONFIG where item_name = '" );
            buf.append( "UnXFRRows" );
            buf.append( "'" );

            ResultSet rs = dbc.executeQuery( buf.toString() );

            while ( rs.next() )
                retval = rs.getString( 1 );

            DBExecute.closeResultSet( rs );
            rs = null;

            if ( retval == null )
            {
                if ( required == true )
                    throw new Exception( "Database at " +
                                         dbc.getDbUrl().toString() +
                                         " does not have row in SITE_CONFIG where item_name = " +
                                         "UnXFRRows" +
                                         ".");
            }
            else
            {
                // Matching ignores case, so "dataRepaired" is returned as "DataRepaired"; any
                // other non-null value throws.
                if ( retval.equalsIgnoreCase( "TrigAndSPFixed" ) )
                    retval = "TrigAndSPFixed";
                else if ( retval.equalsIgnoreCase( "DataRepaired" ) )
                    retval = "DataRepaired";
                else
                    throw new Exception( "Unknown mark value in SITE_CONFIG table: " + retval );
            }
        }
        catch ( Exception ex )
        {
            throw ex;
        }

        return retval;

    } // end _fetchMark()


} // end UXRStatus
