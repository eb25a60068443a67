package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This class contains all the Oracle specific code going
 * for migrate code 61.15 to 61.16
 */
public class Migrate61156116
   extends CommandFileHelper
{
   public void preCommandScript()
        throws Exception
    {
        super.preCommandScript();
        // DC tables are fixed before the rest of the command script runs.
        new MigrateDCTables(dbc).process();
    }

   /// Helper classes
   class MigrateDCTables
      extends OracleRuntimeTableUtils
   {
      MigrateDCTables(DBConnectionAdmin dbc)
         throws SQLException, Exception
      {
         super (dbc,DCS_TABLE_SERIES);
      } /* MigrateDCTables() */

      /**
       * Makes xfr_update_pid the first column of the DXD0 index
       * of a DC table
       */
      protected void processTable(DBConnectionAdmin dbc, String table)
         throws SQLException, Exception
      {
         // The object number is the table name without its three character prefix, and it is also
         // the suffix of the DXD0 index name.
         String objectNumber    = table.substring(3);
         StringBuffer indexQuery = new StringBuffer(1024);
         ResultSet rs;
         int i;

         // nvl turns a null position into -1, so no row and a null both give -1.
         indexQuery.append("select nvl(column_position, -1) from user_ind_columns ");
         indexQuery.append("where table_name = '");
         indexQuery.append(table.toUpperCase());
         indexQuery.append("' and index_name = 'DXD0' || '");
         indexQuery.append(objectNumber.toUpperCase());
         indexQuery.append("' and column_name = 'XFR_UPDATE_PID'");

         // This query runs on the outer helper's connection, while all later statements use the
         // dbc parameter.
         rs = Migrate61156116.this.dbc.executeQuery(indexQuery.toString());
         i = -1;
         if (rs.next())
         {
            i = rs.getInt(1);
         }
         DBExecute.closeResultSet(rs);

         // When the column is missing from the index, every index is rebuilt, not only DXD0.
         if (i == -1) // update pid column doesnot exist in index
         {
            // drop and recreate this index.
            CommonHelperUtils.dropIndexesAndConstraints(dbc, logger,
                                                        table);
            rebuildDCSTableIndexes(dbc, table, objectNumber);
            return;
         }
         if (i == 1) // if this is the first column of index, nothing to do
         {
            return;
         }
         // if pid is not the first column then recreate index with pid
         // as first column
         dbc.execute("drop index DXD0" + objectNumber);
         StringBuffer create_index = new StringBuffer(1024);

         create_index.append("create index DXD0");
         create_index.append(objectNumber);
         create_index.append(" on ");
         create_index.append(table);
         create_index.append(" (xfr_update_pid, xfr_insert_pid) tablespace ");
         create_index.append("DSDCINDEX");
         // The index is placed in DSDCINDEX, or in whatever tablespace it maps to.
         String smt= tmt.replace(create_index.toString());
         logger.logDebug(StackTrace.make(this), smt);
         dbc.execute(smt);

      } /* processTable() */
   } /* MigrateDCTables*/
} /* Migrate61156116 */
