/*
 * Rebuilds Oracle audit tables after a reorganization; each public method wraps the helper
 * connection in an OracleRuntimeTableUtils subclass and calls its process(). The audit helper
 * widens the inherited audit-table query to two extra tables. For each table it sets the old audit
 * table aside, recreates it with the dsCreateAuditTable stored procedure and copies the old rows
 * back.
 */
package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.SQLException;

/**
 * This class contains all the Oracle specific code for reorganize
 */
public class DBPostReorg
   extends CommandFileHelper
{
   /** Reorganizing UDA Tables */
   public void reorganizeUDATables()
      throws Exception
   {
      new ReorganizeUDATables(dbc).process();
   } /* reorganizeUDATables() */


   /** Reorganizing Audit Tables */
   public void reorganizeAuditTables()
      throws Exception
   {
      new ReorganizeAuditTables(dbc).process();
   } /* reorganizeAuditTables() */


   /// Helper classes
   class ReorganizeAuditTables
      extends OracleRuntimeTableUtils
   {
      ReorganizeAuditTables(DBConnectionAdmin adminConnection)
         throws SQLException, Exception
      {
         super(adminConnection, AUDITABLE_TABLE_SERIES);
      } /* ReorganizeAuditTables() */


      protected String getAuditTableQuery()
      {
         // Also takes PARAMETER and PARAMETER_ROUTE_STEP_REL, as long as
         // their audit tables have no LONG RAW column
         StringBuffer query = new StringBuffer();
         query.append("select xso.object_name from XFR_SCHEMA_OBJECT xso, ");
         query.append("USER_TABLES U where xso.OBJECT_NAME = u.TABLE_NAME ");
         query.append("and (xso.object_name = 'PARAMETER' or  xso.object_name = 'PARAMETER_ROUTE_STEP_REL') and xso.object_name || '_A' ");
         query.append("not in (SELECT TABLE_NAME FROM USER_TAB_COLUMNS WHERE ");
         query.append("data_type = 'LONG RAW')");
         // UNION ALL needs both halves to return the same number of columns, so the base query
         // must also yield one table-name column.
         return super.getAuditTableQuery() + " UNION ALL " + query.toString();
      } /* getAuditTableQuery() */


      protected void processTable(DBConnectionAdmin dbc, String table)
         throws SQLException, Exception
      {
         // Because the name is fixed, only one audit table can be set aside at a time; it is
         // dropped at the end of each call, before the next table is renamed into it.
         String intermediateAuditTable = "auditTmp__x_";
         String auditTable;
         // Nothing to do when the table has no audit table
         if ((auditTable = getAuditTableName(table)) == null)
         {
            return;
         }
         CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, auditTable);
         // The rename must come before the stored procedure, which recreates a table under the
         // original audit name.
         String renameTableQuery = "alter table " + auditTable + " rename to " + intermediateAuditTable;
         dbc.execute(renameTableQuery);
         // Parameters are bound in order: the base table name, then a placeholder. clearParameters
         // afterwards keeps them out of the next call on dbc.
         dbc.addParameter("VARCHAR", table);
         dbc.addParameter("VARCHAR", "IGNORED");
         dbc.executeStoredProc(null, "dsCreateAuditTable");
         dbc.clearParameters();
         // Columns are read from the newly created audit table, so only those columns are copied;
         // any column found only in the old table is lost when it is dropped.
         String columnNames = getTableColumns(dbc, auditTable);
         String insertQuery = "INSERT INTO " + auditTable + "( " + columnNames + " ) SELECT " +
         columnNames + " FROM " + intermediateAuditTable;
         dbc.execute(insertQuery);
         String dropTableQuery = "DROP TABLE " + intermediateAuditTable;
         dbc.execute(dropTableQuery);
      } /* processTable() */
   } /* ReorganizeAuditTables */
} /* DBPostReorg */
