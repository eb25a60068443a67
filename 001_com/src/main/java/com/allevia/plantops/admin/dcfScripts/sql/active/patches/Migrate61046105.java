/*
 * Holds three schema steps for the purge tables, each of which can run again without repeating a
 * change. Each step reads a system catalog through dbc, then runs any DDL on a separate admin
 * connection opened with dbc's usage type and URL, closing it at the end. If the catalog read
 * yields no usable value, the step throws instead of altering anything.
 */
package com.allevia.plantops.admin.dcfScripts.sql.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.dbscripting.TablespaceMappingTable;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

public class Migrate61046105 extends CommandFileHelper
{

   public void preCommandScript() throws Exception
   {
      super.preCommandScript();
   }

   public void conditionallyAddPurgeTableLogPurgedRows() throws Exception
   {
      // A count of 0 means PURGE_TABLE_LOG has no purged_rows column yet.
      String sqlText = "select count(*) from syscolumns where id = object_id( 'PURGE_TABLE_LOG' ) and name = 'purged_rows'";

      final DBConnectionAdmin adminConnection = DBConnectionFactory.openAdminConnection( dbc.getDbUsageType(),
         dbc.getDbUrl() );
      
      ResultSet rs = null;
      int rs_count = -1;

      rs = dbc.executeQuery( sqlText );
      if ( rs.next() ) 
         rs_count = rs.getInt(1);
      DBExecute.closeResultSet( rs );  

      // count(*) always returns a row, so -1 is left only when that row could not be read.
      if ( rs_count < 0 )
         throw new Exception( "Problem determining if 'purged_rows' columns exists." );

      if ( rs_count == 0 )
      {
         // The column is added as nullable, so existing rows need no value.
         adminConnection.execute("alter table PURGE_TABLE_LOG add purged_rows int null" );
      }

      adminConnection.close();
    }
   
   public void conditionallyAlterPurgeLogPurgeType() throws Exception
   {
      StringBuffer sqlText = new StringBuffer(1024);
      
      // A row comes back only if purge_type exists and is nvarchar, because the join to systypes
      // filters on the type name.
      sqlText.append( "select syscolumns.length, syscolumns.isnullable "); 
      sqlText.append( "from syscolumns " );
      sqlText.append( "join systypes " );
      sqlText.append( "  on syscolumns.xtype = systypes.xtype " );
      sqlText.append( "where syscolumns.id = object_id( 'PURGE_LOG' ) " );
      sqlText.append( "and syscolumns.name = 'purge_type' " );
      sqlText.append( "and systypes.name = 'nvarchar' " );

      final DBConnectionAdmin adminConnection = DBConnectionFactory.openAdminConnection( dbc.getDbUsageType(),
         dbc.getDbUrl() );
      
      ResultSet rs = null;
      // Stays -1 when no row matched, whether the column is missing or not nvarchar, which leads
      // to the exception below.
      int length = -1;
      boolean isNullable = false;
      
      /* 
      The column must have length 50 and be not null; the column is altered
      if either condition does not hold
      */
      

      rs = dbc.executeQuery( sqlText.toString() );
      if ( rs.next() ) 
      {
         length     = rs.getInt(1);
         // isnullable is 1 for a nullable column.
         isNullable = rs.getInt(2) == 1;
      }
      DBExecute.closeResultSet( rs );
      
      if ( length < 0 )
         throw new Exception( "Problem determining properties of 'purge_type'." );

      // syscolumns.length counts bytes, and nvarchar takes two per character, so nvarchar(50)
      // reads as 100; any other length, or a nullable column, triggers the alter.
      if ( length != 100 || isNullable )
      {
         adminConnection.execute("alter table PURGE_LOG alter column purge_type nvarchar(50) not null" );
      }

      adminConnection.close();
   }
   
   public void conditionallyCreatePurgeRecord() throws Exception
   {

      // xtype 'U' limits the match to user tables, so another object type with this name does not
      // count.
      String sqlText = "select count(*) from sysobjects where id = object_id( 'PURGE_RECORD' ) and xtype = 'U'";

      final DBConnectionAdmin adminConnection = DBConnectionFactory.openAdminConnection( dbc.getDbUsageType(),
         dbc.getDbUrl() );
      
      ResultSet rs = null;
      int rs_count = -1;

      rs = dbc.executeQuery( sqlText );
      if ( rs.next() ) 
         rs_count = rs.getInt(1);
      DBExecute.closeResultSet( rs );  

      if ( rs_count < 0 )
         throw new Exception( "Problem determining existence of 'PURGE_RECORD'." );

      if ( rs_count == 0 )
      {
         StringBuffer sqlTextBuf = new StringBuffer(1024);
         // The create statement passes through replace on a TablespaceMappingTable built from a
         // duplicate of dbc before the admin connection runs it.
         TablespaceMappingTable tablespaceMappingTable = new TablespaceMappingTable( dbc.dup() );

         sqlTextBuf.append( "create table PURGE_RECORD " );
         sqlTextBuf.append( "( " );
         sqlTextBuf.append( "    rec_id                          bigint                not null, " );
         sqlTextBuf.append( "    obj_key                         bigint                not null, " );
         sqlTextBuf.append( "    site_num                        int                   not null, " );
         sqlTextBuf.append( "    xfr_update_pid                  int                   not null, " );
         sqlTextBuf.append( "    obj_type                        nvarchar(50)          not null, " );
         sqlTextBuf.append( "    statement                       nvarchar(255)         not null, " );
         // rec_id is the nonclustered primary key.
         sqlTextBuf.append( "    constraint DPK_PURGE_RECORD primary key nonclustered (rec_id) on DSSMALLINDEX " );
         sqlTextBuf.append( ") on DSSMALLTABLE " );

         adminConnection.execute( tablespaceMappingTable.replace( sqlTextBuf.toString() ) );
      }

      adminConnection.close();
     
   }
   
}
