/*
 * Adds or adjusts purge-related schema objects only when the data dictionary shows they are not
 * yet in the wanted shape, so a second run changes nothing. Each conditional method reads
 * USER_TAB_COLUMNS or USER_TABLES through the script connection dbc. Any DDL runs on a separately
 * opened admin connection, which is closed at the end. A dictionary read that returns no row
 * leaves the -1 sentinel in place, and the method throws instead of guessing.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.dbscripting.TablespaceMappingTable;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

/**
 * This DCF Script Helper is provided for dcScript execution.
 */
public class Migrate61046105 extends CommandFileHelper {

  public Migrate61046105() {
    super();
  }
  
  @Override
  public void preCommandScript() throws Exception {
    // Only delegates; no extra setup happens for this patch.
    super.preCommandScript();
  }
  
  /**
   * Conditionally add the PURGE_TABLE_LOG.PURGED_ROWS column, if it's not already
   * present.
   */
  public void conditionallyAddPurgeTableLogPurgedRows() throws Exception {
    // Both names are upper-cased, so the match holds however the dictionary stores their case.
    String query = "select count(*) from USER_TAB_COLUMNS " + 
        "where upper(TABLE_NAME) = 'PURGE_TABLE_LOG' " + 
        "and upper(COLUMN_NAME) = 'PURGED_ROWS'";
    DBConnectionAdmin dba = DBConnectionFactory.openAdminConnection( dbc.getDbUsageType(), dbc.getDbUrl() );
    int iPresent = -1;
    ResultSet rs = null;
    
    // Determine if the column already exists.
    rs = dbc.executeQuery( query );
    if( rs.next() )
    {
      iPresent = rs.getInt(1);
    }
    DBExecute.closeResultSet( rs );
    // count(*) returns a row even when nothing matches, so -1 here means no row came back at all.
    if( iPresent < 0 )
    {
      throw new Exception( "Problem determining if 'purged_rows' columns exists." );
    }
    
    // Only a count of zero adds the column; an existing column is left untouched, type included.
    if( iPresent == 0 ) {
      dba.execute("alter table PURGE_TABLE_LOG add purged_rows NUMBER(10,0) null");
    }

    dba.close();
  }
  
  /**
   * Check that the PURGE_LOG.PURGE_TYPE is of the desired length and is
   * not null.
   */
  public void conditionallyAlterPurgeLogPurgeType() throws Exception {
    StringBuffer query = new StringBuffer( 1024 );
    query.append( "select data_length, nullable " );
    query.append( "from USER_TAB_COLUMNS " );
    query.append( "where upper(TABLE_NAME) = 'PURGE_LOG' " );
    query.append( "and upper(COLUMN_NAME) = 'PURGE_TYPE' " );
    
    DBConnectionAdmin dba = DBConnectionFactory.openAdminConnection( dbc.getDbUsageType(), dbc.getDbUrl() );
    int iLength = -1;
    boolean null_ok = false;
    ResultSet rs = null;
    
    // Read the current length and nullability of the column.
    rs = dbc.executeQuery( query.toString() );
    if( rs.next() )
    {
      iLength = rs.getInt(1);
      // The dictionary reports nullable as 'Y' or 'N', and only 'Y' counts as nullable.
      null_ok = rs.getString(2).equalsIgnoreCase( "Y" );
    }
    DBExecute.closeResultSet( rs );
    // If PURGE_TYPE is absent, no row is returned, iLength stays -1, and the method throws rather
    // than creating the column.
    if( iLength < 0 )
    {
      throw new Exception( "Problem determining properties of 'purge_type'." );
    }
    
    // For example, VARCHAR2(30) nullable or VARCHAR2(50) nullable triggers the alter, while
    // VARCHAR2(50) NOT NULL is skipped.
    if( iLength != 50 || null_ok )
    {
      dba.execute("alter table PURGE_LOG modify purge_type VARCHAR2(50) not null");
    }

    dba.close();
  }
  
  /**
   * Create the PURGE_RECORD table if it isn't already present.
   */
  public void conditionallyCreatePurgeRecord() throws Exception {
    String query = "select count(*) from USER_TABLES where upper(TABLE_NAME) = 'PURGE_RECORD'";
    DBConnectionAdmin dba = DBConnectionFactory.openAdminConnection( dbc.getDbUsageType(), dbc.getDbUrl() );
    int iPresent = -1;
    ResultSet rs = null;
    
    // Determine if the table already exists.
    rs = dbc.executeQuery( query );
    if( rs.next() )
    {
      iPresent = rs.getInt(1);
    }
    DBExecute.closeResultSet( rs );
    if( iPresent < 0 )
    {
      throw new Exception( "Problem determining existence of 'PURGE_RECORD'." );
    }
    
    if( iPresent == 0 ) {
      StringBuffer sb = new StringBuffer( 1024 );
      
      // The mapper is built on a duplicate of dbc rather than on dbc itself.
      TablespaceMappingTable tableMapper = new TablespaceMappingTable(dbc.dup());

      
      sb.append( "create table PURGE_RECORD " );
      sb.append( "( " );
      sb.append( "    rec_id                          NUMBER(19, 0)                not null, " );
      sb.append( "    obj_key                         NUMBER(19, 0)                not null, " );
      sb.append( "    site_num                        NUMBER(10, 0)                   not null, " );
      sb.append( "    xfr_update_pid                  NUMBER(10, 0)                   not null, " );
      sb.append( "    obj_type                        VARCHAR2(50)          not null, " );
      sb.append( "    statement                       VARCHAR2(255)         not null, " );
      sb.append( "    constraint DPK_PURGE_RECORD primary key (rec_id) using index tablespace DSSMALLINDEX " );
      sb.append( ") tablespace DSSMALLTABLE " );

      // What runs is the text returned by the mapper's replace, not the literal SQL with
      // DSSMALLINDEX and DSSMALLTABLE as written.
      dba.execute(tableMapper.replace(sb.toString()));
    }

    dba.close();
  }
}
