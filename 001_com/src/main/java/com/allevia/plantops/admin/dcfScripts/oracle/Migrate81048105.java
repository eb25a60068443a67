/*
 * Adds a nullable list_key column to each UDA runtime table, and to its audit table when there is
 * one, by running OracleRuntimeTableUtils.process over the UDA series.
 */
package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;

/**
 * This class contains all the Oracle specific code for migrating
 *  code 81.04.xx to 81.05.xx
 */
public class Migrate81048105
   extends CommandFileHelper
{
   /**
    * Add list_key to UDA Tables
    * @throws Exception on error
    */
      public void addUDAListSupport()
         throws Exception
      {
         (new MigrateUDATables(dbc)).process();
      } /* addUDAListSupport() */

      /// Helper classes
      class MigrateUDATables
         extends OracleRuntimeTableUtils
      {
         MigrateUDATables(DBConnectionAdmin dbc)
            throws Exception
         {
            super (dbc,UDA_TABLE_SERIES);
         } /* MigrateUDATables() */


         protected void processTable(DBConnectionAdmin dbc, String table)
            throws Exception
         {
            String query;
            // A null name means the table has no audit table, so only the base table is altered.
            String auditTable = getAuditTableName(table);
            StringBuffer sqlBuffer = new StringBuffer(1024);

            // There is no check for an existing list_key. Oracle rejects the ALTER when the column
            // is already there and the exception propagates, so a rerun fails on a table already
            // migrated.
            sqlBuffer.append("alter table ");
            sqlBuffer.append(table);
            sqlBuffer.append(" add ( ");
            sqlBuffer.append("list_key NUMBER(19,0) null )");
            query= sqlBuffer.toString();
            dbc.execute(query);

            if(auditTable != null)
            {
                sqlBuffer = new StringBuffer(1024);
    
                sqlBuffer.append("alter table ");
                sqlBuffer.append(auditTable);
                sqlBuffer.append(" add ( ");
                sqlBuffer.append("list_key NUMBER(19,0) null )");
                query = sqlBuffer.toString();
                dbc.execute(query);
            }
            // Logged only after every ALTER for this table has succeeded.
            logger.logDebug(StackTrace.make(this), "Processed UDA Table: "
                  + table);
         } /* processTable() */
      } /* MigrateUDATables */
} /* Migrate81048105 */
