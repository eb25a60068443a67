/*
 * Adds columns to Oracle tables for a schema migration: a nullable "_u" and "_z" column beside
 * each DATE or TIMESTAMP(3) column, and two nullable privilege-key columns. AddTimeColumns does
 * the time work for one table. It queries USER_TAB_COLS for base columns that lack a "_U" partner
 * and adds both columns for each. addTimeColumns calls it directly, while
 * MigrateRuntimeTableTimeColumns calls it for the tables of a runtime series or for their audit
 * tables.
 */
package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.admin.common.log.ILogManager;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.Migrate71008000Base;
import com.allevia.plantops.admin.dcfScripts.RuntimeTableUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This class contains Oracle-specific code required for migrate code 70.xx
 * to 71.0080.00.
 *
 */
public class Migrate71008000OracleBase
   extends Migrate71008000Base
{
   /**
    * Add TZ offset and time columns to a table.
    * @param tableName Name of table to alter.
    */
   public void addTimeColumns(String tableName)
      throws Exception
   {
      // NO_TABLE_SERIES matches neither the UDA nor the APP series, so no trailing "_T" is
      // stripped from column names.
      AddTimeColumns timeAdder =
         new AddTimeColumns(dbc, logger, RuntimeTableUtils.NO_TABLE_SERIES);
      timeAdder.process(tableName);
   } /* addTimeColumns() */


   /**
    * These are two separate ALTER statements with no existence check. If a column already exists,
    * Oracle rejects that ALTER and the exception propagates; a failure on the second leaves the
    * first column in place.
    */
   public void addAccessControlColumns(String tableName)
      throws Exception
   {
      StringBuffer sqlBuffer = new StringBuffer("alter table ");

      sqlBuffer.append(tableName);
      sqlBuffer.append(" add ( ");
      sqlBuffer.append("update_privilege_key NUMBER(19, 0) null )");
      dbc.execute(sqlBuffer.toString());

      sqlBuffer = new StringBuffer("alter table ");
      sqlBuffer.append(tableName);
      sqlBuffer.append(" add ( ");
      sqlBuffer.append("delete_privilege_key NUMBER(19, 0) null )");
      dbc.execute(sqlBuffer.toString());
   } /* addAccessControlColumns() */


   /**
    * Add TZ offset and time columns to the runtime tables and their
    * audit tables.
    */
   public void addTimeColumnsForRuntimeTables()
      throws SQLException, Exception
   {
      (new MigrateRuntimeTableTimeColumns(
         dbc, RuntimeTableUtils.DCS_TABLE_SERIES, false)).process();
      (new MigrateRuntimeTableTimeColumns(
         dbc, RuntimeTableUtils.DCS_TABLE_SERIES, true)).process();
      (new MigrateRuntimeTableTimeColumns(
         dbc, RuntimeTableUtils.UDA_TABLE_SERIES, false)).process();
      (new MigrateRuntimeTableTimeColumns(
         dbc, RuntimeTableUtils.UDA_TABLE_SERIES, true)).process();
      (new MigrateRuntimeTableTimeColumns(
         dbc, RuntimeTableUtils.HIERARCHY_TABLE_SERIES, false)).process();
      (new MigrateRuntimeTableTimeColumns(
         dbc, RuntimeTableUtils.APP_TABLE_SERIES, false)).process();
      (new MigrateRuntimeTableTimeColumns(
         dbc, RuntimeTableUtils.APP_TABLE_SERIES, true)).process();
   } /* addTimeColumnsForRunTimeTables() */


   /**
    * Runs AddTimeColumns over one runtime table series, or over each table's audit table when
    * isAudit is set. Above, the hierarchy series is run only on its base tables.
    */
   class MigrateRuntimeTableTimeColumns
      extends OracleRuntimeTableUtils
   {
      public MigrateRuntimeTableTimeColumns(DBConnectionAdmin dbc,
                                            short tableSeries,
                                            boolean isAudit)
         throws SQLException, Exception
      {
         super(dbc, tableSeries);
         _isAudit = isAudit;
      } /* MigrateRuntimeTableTimeColumns() */


      protected void processTable(DBConnectionAdmin dbc, String table)
         throws Exception
      {
         // The adder keeps the series, not the table kind, so audit tables of the UDA and APP
         // series get the same "_T" stripping as their base tables.
         AddTimeColumns timeAdder =
            new AddTimeColumns(dbc, logger, table_series);
         if (_isAudit)
         {
            table = this.getAuditTableName(table);
         }
         timeAdder.process(table);
      } /* processTable() */

      private boolean _isAudit;
   } /* MigrateRuntimeTableTimeColumns() */


   class AddTimeColumns
   {
      AddTimeColumns(DBConnectionAdmin dbc,
                     ILogManager logger,
                     short tableSeries)
      {
         this.dbc = dbc;
         this.logger = logger;
         this.tableSeries = tableSeries;
      }


      public void process(String tableName)
         throws Exception
      {
         StringBuffer sqlBuffer;
         ResultSet results;

         // Picks DATE or TIMESTAMP(3) columns that do not end in "_U" themselves and have no
         // same-typed "_U" partner in the table. For example, START_TIME is skipped when
         // START_TIME_U exists, so a rerun adds nothing for columns already done. The table name
         // is compared as given, and Oracle stores unquoted names in uppercase, so a lowercase
         // name finds no columns.
         sqlBuffer = new StringBuffer("select column_name, data_type ");
         sqlBuffer.append("from USER_TAB_COLS ");
         sqlBuffer.append("where table_name = '");
         sqlBuffer.append(tableName);
         sqlBuffer.append("' and data_type in ");
         sqlBuffer.append("('DATE', 'TIMESTAMP(3)') ");
         // The backslash escape makes "_" literal here and below; unescaped, it would match any
         // single character.
         sqlBuffer.append("and column_name not like '%\\_U' escape '\\' ");
         sqlBuffer.append("and column_name not in ( ");
         sqlBuffer.append("select utc1.column_name ");
         sqlBuffer.append("from USER_TAB_COLS utc1 ");
         sqlBuffer.append("join USER_TAB_COLS utc2 ");
         sqlBuffer.append("  on (utc1.column_name || '_U' = utc2.column_name ");
         // For table series 2 and 7 the partner drops a trailing _T.
         if (tableSeries == RuntimeTableUtils.UDA_TABLE_SERIES || tableSeries == RuntimeTableUtils.APP_TABLE_SERIES)
         {
            // For the UDA and APP series, a name such as SHIFT_T also counts as paired when
            // SHIFT_U exists. This matches the stripping in addTimeColumnsForBaseColumn, including
            // its length guard.
            sqlBuffer.append("   or (length(utc1.column_name) > 3 ");
            sqlBuffer.append("   and upper(utc1.column_name) like '%\\_T' escape '\\' ");
            sqlBuffer.append("   and substr(utc1.column_name, 1, length(utc1.column_name) - 2) || '_U' = utc2.column_name) ");
         }
         sqlBuffer.append(" ) ");
         sqlBuffer.append(" and utc1.data_type = utc2.data_type  ");
         sqlBuffer.append(" and utc1.table_name = utc2.table_name ");
         sqlBuffer.append("where utc1.data_type in ");
         sqlBuffer.append("('DATE', 'TIMESTAMP(3)') ");
         sqlBuffer.append("and utc1.table_name = '");
         sqlBuffer.append(tableName);
         sqlBuffer.append("' )");

         results = dbc.executeQuery(sqlBuffer.toString());
         while (results.next())
         {
            addTimeColumnsForBaseColumn(tableName,
                                        results.getString(1),
                                        results.getString(2));
         }
         DBExecute.closeResultSet(results);
      } /* process() */


      /**
       * For a UDA or APP table, SHIFT_T becomes SHIFT and gets SHIFT_u of the base column's type
       * plus SHIFT_z VARCHAR2(64). Names of three characters or fewer, and all names in other
       * series, are kept whole. Unquoted, SHIFT_u is stored as SHIFT_U, which the exclusion in
       * process then recognizes.
       */
      private void addTimeColumnsForBaseColumn(String tableName,
                                               String column,
                                               String dataType)
         throws Exception
      {
         String tempColumn;
         StringBuffer sqlBuffer;
         int i;

         // For table series 2 and 7, a trailing _T is dropped from the
         // base column name.
         if ((tableSeries == RuntimeTableUtils.UDA_TABLE_SERIES || tableSeries == RuntimeTableUtils.APP_TABLE_SERIES) && column.length() > 3)
         {
            i = column.length();
            if (column.substring(i - 2).equalsIgnoreCase("_T"))
            {
               column = column.substring(0, i - 2);
            }
         }

         logger.logDebug(StackTrace.make(this),
                         "Add time columns for " + tableName + "." + column);

         sqlBuffer = new StringBuffer("alter table ");
         sqlBuffer.append(tableName);
         sqlBuffer.append(" add ( ");

         // Each column is added by its own ALTER, so if adding the _z column fails, the _u column
         // remains.
         tempColumn = column + "_u";
         dbc.execute(sqlBuffer.toString() +
                     tempColumn + " " + dataType + " null )");

         tempColumn = column + "_z";
         dbc.execute(sqlBuffer.toString() +
                     tempColumn + " VARCHAR2(64) null )");
      } /* addTimeColumnsForBaseColumn() */


      private DBConnectionAdmin dbc;
      private ILogManager logger;
      private short tableSeries;
   } /* AddTimeColumns */
} /* Migrate71008000OracleBase */
