/*
 * Moves Oracle runtime tables into another tablespace, and also drops foreign keys. Each
 * reorganize method runs an OracleRuntimeTableUtils subclass whose processTable drops a table's
 * indexes and constraints, moves the table, then rebuilds its indexes with the inherited helper
 * for that series.
 */
package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.SQLException;

/**
 * This class contains all the Oracle specific code for reorganize
 */
public class DBPreReorg
   extends CommandFileHelper
{
   /** Drop foreign keys */
   public void dropForeignKeys()
      throws Exception
   {
      CommonHelperUtils.dropForeignKeys(dbc, logger);
   } /* dropForeignKeys() */

   /** Reorganizing DC Tables */
   public void reorganizeDCTables()
      throws Exception
   {
      new ReorganizeDCTables(dbc).process();
   } /* reorganizeDCTables() */


   /** Reorganizing Point History Tables */
   public void reorganizeHNTables()
      throws Exception
   {
      new ReorganizeHNTables(dbc).process();
   } /* reorganizeHNTables() */


   class ReorganizeDCTables
      extends OracleRuntimeTableUtils
   {
      ReorganizeDCTables(DBConnectionAdmin dbc)
         throws SQLException, Exception
      {
         super (dbc,DCS_TABLE_SERIES);
      } /* ReorganizeDCTables() */


      protected void processTable(DBConnectionAdmin dbc, String table)
         throws SQLException, Exception
      {
         String table_sn;

         // The name after its first three characters is passed to the rebuild helper; for a table
         // named "ABC0042" it is "0042".
         table_sn = table.substring(3);
         // Indexes are dropped before the move because moving an Oracle table leaves its existing
         // indexes unusable; the rebuild afterwards restores them.
         CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, table);
         String stmt = "alter table "+table+" move tablespace "+"DSDCTABLE";
         // The statement, tablespace name included, is passed through tmt.replace before it runs.
         dbc.execute(tmt.replace(stmt));
         rebuildDCSTableIndexes(dbc, table, table_sn);
      } /* processTable() */
   } /* ReorganizeDCTables */


   public class ReorganizeHNTables
      extends OracleRuntimeTableUtils
   {
      ReorganizeHNTables(DBConnectionAdmin dbc)
         throws SQLException, Exception
      {
         super (dbc,HIERARCHY_TABLE_SERIES);
      } /* ReorganizeHNTables() */


      protected void processTable(DBConnectionAdmin dbc, String table)
         throws SQLException, Exception
      {
         String table_sn;

         table_sn = table.substring(3);
         CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, table);
         String stmt = "alter table "+table+" move tablespace "+"DSDCTABLE";
         dbc.execute(tmt.replace(stmt));
         // The argument order differs from the DC helper: the suffix comes first, then the full
         // table name.
         rebuildHNTableIndexes(dbc, table_sn, table);
      } /* processTable() */
   } /* ReorganizeHNTables */
} /* DBPreReorg */
