/*
 * Checks that the runtime tables built for UDA, application table (AT_), state (STA_) and data
 * collection (DC_) definitions hold exactly the columns those definitions imply, and reports every
 * difference as a UDTVResult. Each public check method picks an Oracle or SQL Server validator
 * from the connection, calls its inherited process(), then returns that validator's result list.
 * Every processTable override reads the table's actual column names from the catalog and removes a
 * fixed list of standard columns. It then removes the columns derived from the local site's
 * definition rows, plus extra columns on historical databases. Anything missing, or left over,
 * becomes a finding; a table with no findings gets a single "Pass." entry.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.oracle.OracleRuntimeTableUtils;
import com.allevia.plantops.admin.dcfScripts.sql.SqlRuntimeTableUtils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UserDefinedTableValidator
{
  /**
   * Columns every UDA table must carry whatever its definitions say (10 names). processTable
   * removes them from the actual column set before the user-defined pass, so they are never
   * reported as extra. They are lowercase, which matches the lower() applied to catalog names on
   * the Oracle path.
   */
  private static String[] stdUDACols =
    { "last_modified_time", "last_modified_time_u", "last_modified_time_z", "last_modifier_key", "list_key", "object_key",
      "site_num", "trx_id", "xfr_insert_pid", "xfr_update_pid" };

  /**
   * Required only when the connection reports the historical usage type. On other databases these
   * names are not expected, so a table that holds them sees them listed as not user-defined or
   * standard.
   */
  private static String[] odsUDACols =
    { "pd_xfr_update_pid", "src_xfr_update_pid", "purged" };

  /**
   * Fixed columns of AT_ tables, 14 names, checked by both AT validators before any
   * APP_TABLE_COLUMN rows are considered.
   */
  private static String[] stdATCols =
    { "parent_key", "trx_id", "xfr_update_pid", "xfr_insert_pid", "last_modified_time_z", "last_modified_time_u", "last_modified_time", "creation_time_z", "creation_time_u", "creation_time", "purge_status", "atr_name", "site_num", "atr_key" };

  /**
   * Historical-only additions for AT_ tables; the names equal the other ods lists, but each table
   * kind reads its own array.
   */
  private static String[] odsATCols =
    { "pd_xfr_update_pid", "src_xfr_update_pid", "purged" };

  /**
   * Fixed columns of STA_ tables, 9 names; missing ones are reported under the STA definition
   * name, not the table name.
   */
  private static String[] stdSTACols =
    { "sta_instance_key", "site_num", "object_state_history_key", "last_modified_time", "last_modified_time_u", "last_modified_time_z", "xfr_insert_pid", "xfr_update_pid", "trx_id" };

  private static String[] odsSTACols =
    { "pd_xfr_update_pid", "src_xfr_update_pid", "purged" };

  /**
   * Fixed columns of DC_ tables; at 22 names this is the longest standard list.
   */
  private static String[] stdDCCols =
    { "dc_instance_key", "site_num", "creation_time", "creation_time_u", "creation_time_z", "last_modified_time", "last_modified_time_u", "last_modified_time_z", "is_finished", "route_name", "route_key", "route_step_name", "op_name", "user_name", "dscomment", "dslocation", "object_key", "object_name", "object_type", "xfr_insert_pid", "xfr_update_pid", "trx_id" };

  private static String[] odsDCCols =
    { "pd_xfr_update_pid", "src_xfr_update_pid", "purged" };

  /**
   * Connection handed to every validator this class creates. It selects the database flavour, runs
   * the catalog and definition queries and reports the usage type that switches on the historical
   * column lists.
   */
  private DBConnectionAdmin dbc;

  /**
   * Only stores the connection; no query runs until a check method is called.
   */
  public UserDefinedTableValidator(DBConnectionAdmin aDBC) throws Exception
  {
    dbc = aDBC;
  }

  /**
   * Oracle and SQL Server differ in catalog views, case handling and string functions, so the
   * variant is chosen on every call. The list returned belongs to a validator built for this call,
   * so findings from earlier calls are never mixed in.
   */
  public List<UDTVResult> checkUDAs() throws Exception
  {
    List<UDTVResult> results;
    if (dbc.isOracleServer()) {
      results = oraCheckUDAs();
    }
    else {
      results = sqlCheckUDAs();
    }
    return results;
  }

  /**
   * Same dispatch as checkUDAs, for AT_ tables checked against APP_TABLE and APP_TABLE_COLUMN.
   */
  public List<UDTVResult> checkATDefinitions() throws Exception
  {
    List<UDTVResult> results;
    if (dbc.isOracleServer()) {
      results = oraCheckATDefinitions();
    }
    else {
      results = sqlCheckATDefinitions();
    }
    return results;
  }

  /**
   * Same dispatch for STA_ tables; results from this check are keyed by STA definition name.
   */
  public List<UDTVResult> checkSTADefinitions() throws Exception
  {
    List<UDTVResult> results;
    if (dbc.isOracleServer()) {
      results = oraCheckSTADefinitions();
    }
    else {
      results = sqlCheckSTADefinitions();
    }
    return results;
  }

  /**
   * Same dispatch for DC_ tables checked against DCS and DCS_PARM.
   */
  public List<UDTVResult> checkDCSDefinitions() throws Exception
  {
    List<UDTVResult> results;
    if (dbc.isOracleServer()) {
      results = oraCheckDCSDefinitions();
    }
    else {
      results = sqlCheckDCSDefinitions();
    }
    return results;
  }

  /**
   * process() has to run before getResults(), because the list stays empty until processTable adds
   * to it. The series constant passed to the base constructor is what separates DC_ from the other
   * kinds.
   */
  private List<UDTVResult> oraCheckDCSDefinitions() throws Exception
  {
    OraDCSDefValidator validator = new OraDCSDefValidator(dbc);
    validator.process();
    return validator.getResults();
  }

  /**
   * SQL Server twin of the method above; the same create, process, read order applies.
   */
  private List<UDTVResult> sqlCheckDCSDefinitions() throws Exception
  {
    SqlDCSDefValidator validator = new SqlDCSDefValidator(dbc);
    validator.process();
    return validator.getResults();
  }

  /**
   * Builds an Oracle STA validator; a definition lookup failure shows up as a result entry, not as
   * an exception.
   */
  private List<UDTVResult> oraCheckSTADefinitions() throws Exception
  {
    OraSTADefValidator validator = new OraSTADefValidator(dbc);
    validator.process();
    return validator.getResults();
  }

  /**
   * SQL Server STA check; any SQLException raised by its queries propagates to the caller
   * unchanged.
   */
  private List<UDTVResult> sqlCheckSTADefinitions() throws Exception
  {
    SqlSTADefValidator validator = new SqlSTADefValidator(dbc);
    validator.process();
    return validator.getResults();
  }

  /**
   * Oracle AT check, driven the same way as the other helpers.
   */
  private List<UDTVResult> oraCheckATDefinitions() throws Exception
  {
    OraATDefValidator validator = new OraATDefValidator(dbc);
    validator.process();
    return validator.getResults();
  }

  /**
   * SQL Server AT check; the validator is discarded after its list is returned.
   */
  private List<UDTVResult> sqlCheckATDefinitions() throws Exception
  {
    SqlATDefValidator validator = new SqlATDefValidator(dbc);
    validator.process();
    return validator.getResults();
  }

  /**
   * Oracle UDA check through OraUDAValidator.
   */
  private List<UDTVResult> oraCheckUDAs() throws Exception
  {
    OraUDAValidator validator = new OraUDAValidator(dbc);
    validator.process();
    return validator.getResults();
  }

  /**
   * SQL Server UDA check through SqlUDAValidator.
   */
  private List<UDTVResult> sqlCheckUDAs() throws Exception
  {
    SqlUDAValidator validator = new SqlUDAValidator(dbc);
    validator.process();
    return validator.getResults();
  }

  /**
   * SQL Server validator for DC_ tables. The expected user-defined columns come from the DCS_PARM
   * rows of the DCS whose name, prefixed with DC_, equals the table name.
   */
  class SqlDCSDefValidator extends SqlRuntimeTableUtils
  {
    /**
     * Findings from every processTable call on this instance collect here; getResults hands out
     * this same list object.
     */
    ArrayList<UDTVResult> results = new ArrayList();

    /**
     * Gives the base class the connection and the DC series constant.
     */
    public SqlDCSDefValidator(DBConnectionAdmin dbc) throws Exception
    {
      super(dbc, DCS_TABLE_SERIES);
    }

    /**
     * Compares one DC_ table with its definition in three passes over a single mutable list:
     * standard columns, then DCS_PARM-derived columns, then whatever is left. Every finding is
     * keyed by the table name.
     */
    protected void processTable(DBConnectionAdmin dbc, String dbName) throws SQLException, Exception {
      int problems = 0;
      ArrayList tableCols = new ArrayList();
      ArrayList expectedCols = new ArrayList();

      String shortName = dbName.substring(3);

      // Column names are kept exactly as SQL Server returns them. ArrayList.contains compares with
      // String.equals, so a match depends on the stored case agreeing with the lowercase
      // constants.
      StringBuffer query = new StringBuffer(256);
      query.append("select COLUMN_NAME ");
      query.append("from INFORMATION_SCHEMA.COLUMNS ");
      query.append("where TABLE_NAME = '");
      query.append(dbName);
      query.append("' ");
      query.append("order by 1 ");
      // tableCols works as a set of unexplained columns: each matched name is removed, so after
      // both passes it holds only the extras.
      ResultSet rs = dbc.executeQuery(query.toString());

      while (rs.next()) {
        tableCols.add(rs.getString(1));
      }
      DBExecute.closeResultSet(rs);

      // Pass 1. remove(Object) drops one occurrence, which is enough because a table cannot hold
      // two columns with the same name.
      for (int i = 0; i < UserDefinedTableValidator.stdDCCols.length; i++) {
        if (tableCols.contains(UserDefinedTableValidator.stdDCCols[i])) {
          tableCols.remove(UserDefinedTableValidator.stdDCCols[i]);
        }
        else {
          // Each missing standard column gets its own finding, and the loop carries on, so one run
          // lists every gap.
          this.results.add(new UDTVResult(dbName, "DC_ table is missing standard column = " + UserDefinedTableValidator.stdDCCols[i]));
          problems = 1;
        }

      }

      // Selects name, lowercased type and the name again, so simpName equals udaName here. A
      // datetime parm named due therefore expects due_z, due_u and due.
      StringBuffer itemQuery = new StringBuffer(256);
      itemQuery.append("select DCS_PARM.parm ");
      itemQuery.append("  , lower(DCS_PARM.type) ");
      itemQuery.append("  , DCS_PARM.parm ");
      itemQuery.append("from DCS ");
      itemQuery.append("join DCS_PARM ");
      itemQuery.append("  on DCS.dcs_key  = DCS_PARM.dcs_key ");
      itemQuery.append(" and DCS.site_num = DCS_PARM.site_num ");
      // Only definition rows from the site whose SITE_INFO role is Local count, which keeps other
      // sites' copies from adding expected columns.
      itemQuery.append("join SITE_INFO ");
      itemQuery.append("  on DCS.site_num = SITE_INFO.site_num ");
      itemQuery.append(" and SITE_INFO.db_role = 'Local' ");
      // SQL Server's + joins the DC_ prefix to dcs_name, so the definition is matched against the
      // full table name.
      itemQuery.append("where 'DC_'+ dcs_name = '");
      itemQuery.append(dbName);
      itemQuery.append("' ");
      ResultSet itemRS = dbc.executeQuery(itemQuery.toString());

      while (itemRS.next()) {
        String udaName = itemRS.getString(1);
        String udaType = itemRS.getString(2);
        String simpName = itemRS.getString(3);

        // datetime columns come with _z and _u companion columns
        if (udaType.equals("datetime")) {
          expectedCols.add(simpName + "_z");
          expectedCols.add(simpName + "_u");
        }

        // The base column goes in after its companions; this order affects only the order of
        // findings.
        expectedCols.add(udaName);
      }

      DBExecute.closeResultSet(itemRS);

      // On a historical database the three ods columns become required; elsewhere they stay
      // unexpected and end up as leftovers if present.
      if (dbc.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL) {
        for (String aDCOdsCol : UserDefinedTableValidator.odsDCCols)
          expectedCols.add(aDCOdsCol);
      }
      // Pass 2. If a name appears twice in expectedCols, the first match removes it from tableCols
      // and the second is reported missing.
      int end = expectedCols.size();
      for (int i = 0; i < end; i++) {
        if (tableCols.contains(expectedCols.get(i)))
          tableCols.remove(expectedCols.get(i));
        else {
          this.results.add(new UDTVResult(dbName, "DC_ table is missing user-defined column = " + (String)expectedCols.get(i)));
          problems = 1;
        }

      }

      // Pass 3. The cast is needed because tableCols is a raw list, filled only with Strings from
      // getString.
      if (tableCols.size() > 0) {
        for (String aCol : (ArrayList<String>)tableCols) {
          this.results.add(new UDTVResult(dbName, "Column exists in table that is not user-defined or standard : " + aCol));
          problems = 1;
        }
      }

      // problems is a flag that any finding sets to 1. Since only a table without findings gets
      // "Pass.", every processed table yields at least one entry.
      if (problems == 0)
        this.results.add(new UDTVResult(dbName, "Pass."));
    }

    /**
     * Returns the live list, not a copy, so later processTable calls on this instance keep growing
     * what the caller holds.
     */
    public List<UDTVResult> getResults()
    {
      return this.results;
    }
  }

  /**
   * SQL Server validator for STA_ tables; it first resolves the owning STA definition and keys
   * findings by its name.
   */
  class SqlSTADefValidator extends SqlRuntimeTableUtils
  {
    ArrayList<UDTVResult> results = new ArrayList();

    public SqlSTADefValidator(DBConnectionAdmin dbc) throws Exception
    {
      super(dbc, STA_TABLE_SERIES);
    }

    /**
     * Same three passes as the other validators, preceded by a definition-name lookup.
     */
    protected void processTable(DBConnectionAdmin dbc, String dbName) throws SQLException, Exception
    {
      int problems = 0;
      ArrayList tableCols = new ArrayList();
      ArrayList expectedCols = new ArrayList();
      // Stays empty when no STA_DEFINITION row matches. Later findings are then recorded under an
      // empty name, while the lookup failure itself is recorded under the table name.
      String defName = "";

      StringBuffer defQuery = new StringBuffer(256);
      // upper() on both sides makes this lookup ignore case; only the first row returned is used.
      defQuery.append("select sta_def_name from STA_DEFINITION where upper('");
      defQuery.append(dbName);
      defQuery.append("') = upper( sta_instance_table_name )");
      ResultSet defRS = dbc.executeQuery(defQuery.toString());

      if (defRS.next())
        defName = defRS.getString(1);
      else {
        // A missing definition is recorded but is not fatal: the column passes still run.
        this.results.add(new UDTVResult(dbName, "Problem retrieving STA Definition Name for table = " + dbName));
        problems = 1;
      }

      DBExecute.closeResultSet(defRS);

      StringBuffer query = new StringBuffer(256);
      query.append("select COLUMN_NAME ");
      query.append("from INFORMATION_SCHEMA.COLUMNS ");
      query.append("where TABLE_NAME = '");
      query.append(dbName);
      query.append("' ");
      query.append("order by 1 ");
      ResultSet rs = dbc.executeQuery(query.toString());

      while (rs.next()) {
        tableCols.add(rs.getString(1));
      }
      DBExecute.closeResultSet(rs);

      for (int i = 0; i < UserDefinedTableValidator.stdSTACols.length; i++) {
        if (tableCols.contains(UserDefinedTableValidator.stdSTACols[i]))
          tableCols.remove(UserDefinedTableValidator.stdSTACols[i]);
        else {
          // Standard-column gaps for STA_ tables are keyed by defName, unlike the AT, UDA and DC
          // validators, which use the table name.
          this.results.add(new UDTVResult(defName, "STA_ table is missing standard column = " + UserDefinedTableValidator.stdSTACols[i]));
          problems = 1;
        }

      }

      // The third column drops the last two characters of the item name to get the base for
      // datetime companions: shipdate_s gives shipdate, so the expected columns are shipdate_z,
      // shipdate_u and shipdate_s.
      StringBuffer itemQuery = new StringBuffer(256);
      itemQuery.append("select STA_DEFINITION_ITEM.sta_def_item_name ");
      itemQuery.append("  , lower(STA_DEFINITION_ITEM.data_type) ");
      itemQuery.append("  , substring(STA_DEFINITION_ITEM.sta_def_item_name, 1, len(STA_DEFINITION_ITEM.sta_def_item_name) - 2) ");
      itemQuery.append("from STA_DEFINITION ");
      itemQuery.append("join STA_DEFINITION_ITEM ");
      itemQuery.append("  on STA_DEFINITION.sta_def_key  = STA_DEFINITION_ITEM.sta_def_key ");
      itemQuery.append(" and STA_DEFINITION.site_num = STA_DEFINITION_ITEM.site_num ");
      itemQuery.append("join SITE_INFO ");
      itemQuery.append("  on STA_DEFINITION.site_num = SITE_INFO.site_num ");
      itemQuery.append(" and SITE_INFO.db_role = 'Local' ");
      // This match compares sta_instance_table_name with dbName directly, without the upper() used
      // in the lookup above.
      itemQuery.append("where STA_DEFINITION.sta_instance_table_name = '");
      itemQuery.append(dbName);
      itemQuery.append("' ");
      ResultSet itemRS = dbc.executeQuery(itemQuery.toString());

      while (itemRS.next()) {
        String udaName = itemRS.getString(1);
        String udaType = itemRS.getString(2);
        String simpName = itemRS.getString(3);

        // datetime columns come with _z and _u companion columns
        if (udaType.equals("datetime")) {
          expectedCols.add(simpName + "_z");
          expectedCols.add(simpName + "_u");
        }

        expectedCols.add(udaName);
      }

      DBExecute.closeResultSet(itemRS);

      // Historical mode makes the STA ods columns required, with the same effect as in the other
      // validators.
      if (dbc.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL) {
        for (String anOdsCol : UserDefinedTableValidator.odsSTACols)
          expectedCols.add(anOdsCol);
      }
      // Missing user-defined STA columns are also reported under defName.
      int end = expectedCols.size();
      for (int i = 0; i < end; i++) {
        if (tableCols.contains(expectedCols.get(i)))
          tableCols.remove(expectedCols.get(i));
        else {
          this.results.add(new UDTVResult(defName, "STA_ table is missing user-defined column = " + (String)expectedCols.get(i)));
          problems = 1;
        }

      }

      // Leftover columns are reported one entry each, again under defName.
      if (tableCols.size() > 0) {
        for (String aCol : (ArrayList<String>)tableCols) {
          this.results.add(new UDTVResult(defName, "Column exists in table that is not user-defined or standard : " + aCol));
          problems = 1;
        }
      }

      // Pass is recorded under defName, so a table whose lookup failed never reaches here: that
      // failure already set problems.
      if (problems == 0)
        this.results.add(new UDTVResult(defName, "Pass."));
    }

    /**
     * Live list shared with the caller, as in the other validators.
     */
    public List<UDTVResult> getResults()
    {
      return this.results;
    }
  }

  /**
   * SQL Server validator for AT_ tables; the definition is found through APP_TABLE by the table
   * name without its prefix.
   */
  class SqlATDefValidator extends SqlRuntimeTableUtils
  {
    ArrayList<UDTVResult> results = new ArrayList();

    public SqlATDefValidator(DBConnectionAdmin dbc) throws Exception
    {
      super(dbc, APP_TABLE_SERIES);
    }

    protected void processTable(DBConnectionAdmin dbc, String dbName) throws SQLException, Exception {
      int problems = 0;

      // Drops the three-character prefix: AT_ORDERS gives ORDERS, which the item query compares
      // case-insensitively with APP_TABLE.at_name.
      String shortName = dbName.substring(3);
      ArrayList tableCols = new ArrayList();
      ArrayList expectedCols = new ArrayList();

      StringBuffer query = new StringBuffer(256);
      query.append("select COLUMN_NAME ");
      query.append("from INFORMATION_SCHEMA.COLUMNS ");
      query.append("where TABLE_NAME = '");
      query.append(dbName);
      query.append("' ");
      query.append("order by 1 ");
      // Reads the AT_ table's actual columns from INFORMATION_SCHEMA, in name order, keeping SQL
      // Server's casing.
      ResultSet rs = dbc.executeQuery(query.toString());

      while (rs.next()) {
        tableCols.add(rs.getString(1));
      }
      DBExecute.closeResultSet(rs);

      // All 14 stdATCols names must be present; each one matched is removed so it is not counted
      // as extra.
      for (int i = 0; i < UserDefinedTableValidator.stdATCols.length; i++) {
        if (tableCols.contains(UserDefinedTableValidator.stdATCols[i]))
          tableCols.remove(UserDefinedTableValidator.stdATCols[i]);
        else {
          this.results.add(new UDTVResult(dbName, "AT_ table is missing standard column = " + UserDefinedTableValidator.stdATCols[i]));
          problems = 1;
        }

      }

      StringBuffer itemQuery = new StringBuffer(256);
      // atc_datatype is lowercased so the datetime test below matches whatever case the type is
      // stored in.
      itemQuery.append("select APP_TABLE_COLUMN.atc_name ");
      itemQuery.append("  , lower(APP_TABLE_COLUMN.atc_datatype) ");
      // Uses the same two-character trim as the STA query, applied to atc_name, to build the
      // datetime companion base.
      itemQuery.append("  , substring(APP_TABLE_COLUMN.atc_name, 1, len(APP_TABLE_COLUMN.atc_name) - 2) ");
      itemQuery.append("from APP_TABLE ");
      itemQuery.append("join APP_TABLE_COLUMN ");
      itemQuery.append("  on APP_TABLE.at_key = APP_TABLE_COLUMN.at_key ");
      itemQuery.append(" and APP_TABLE.site_num = APP_TABLE_COLUMN.site_num ");
      itemQuery.append("join SITE_INFO ");
      itemQuery.append("  on APP_TABLE.site_num = SITE_INFO.site_num ");
      itemQuery.append(" and SITE_INFO.db_role = 'Local' ");
      // upper() on both sides ignores case when matching at_name against the stripped table name.
      itemQuery.append("where upper(APP_TABLE.at_name) = upper('");
      itemQuery.append(shortName);
      itemQuery.append("') ");
      ResultSet itemRS = dbc.executeQuery(itemQuery.toString());

      while (itemRS.next()) {
        String udaName = itemRS.getString(1);
        String udaType = itemRS.getString(2);
        String simpName = itemRS.getString(3);

        // datetime columns come with _z and _u companion columns
        if (udaType.equals("datetime")) {
          expectedCols.add(simpName + "_z");
          expectedCols.add(simpName + "_u");
        }

        expectedCols.add(udaName);
      }

      DBExecute.closeResultSet(itemRS);

      // Historical databases add the AT ods columns to the expected set.
      if (dbc.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL) {
        for (String anAtOdsCol : UserDefinedTableValidator.odsATCols)
          expectedCols.add(anAtOdsCol);
      }
      // Pass 2 for AT_ tables: each expected name is struck off the actual set or reported
      // missing.
      int end = expectedCols.size();
      for (int i = 0; i < end; i++) {
        if (tableCols.contains(expectedCols.get(i)))
          tableCols.remove(expectedCols.get(i));
        else {
          this.results.add(new UDTVResult(dbName, "AT_ table is missing user-defined column = " + (String)expectedCols.get(i)));
          problems = 1;
        }

      }

      // Whatever survives both passes is neither standard nor defined for this AT_ table.
      if (tableCols.size() > 0) {
        for (String aCol : (ArrayList<String>)tableCols) {
          this.results.add(new UDTVResult(dbName, "Column exists in table that is not user-defined or standard : " + aCol));
          problems = 1;
        }
      }

      // Entries here are keyed by the full table name, including the AT_ prefix.
      if (problems == 0)
        this.results.add(new UDTVResult(dbName, "Pass."));
    }

    public List<UDTVResult> getResults()
    {
      return this.results;
    }
  }

  /**
   * SQL Server validator for UDA tables. The UDA rows are chosen by object_type, not through a
   * separate definition table.
   */
  class SqlUDAValidator extends SqlRuntimeTableUtils
  {
    ArrayList<UDTVResult> results = new ArrayList();

    public SqlUDAValidator(DBConnectionAdmin dbc) throws Exception
    {
      super(dbc, UDA_TABLE_SERIES);
    }

    protected void processTable(DBConnectionAdmin dbc, String dbName) throws SQLException, Exception {
      int problems = 0;

      // Drops four leading characters, one more than the AT and DC validators, and uses the rest
      // as the object type: a name of the form ABC_LOT gives LOT.
      String shortName = dbName.substring(4);
      ArrayList tableCols = new ArrayList();
      ArrayList expectedCols = new ArrayList();

      StringBuffer query = new StringBuffer(256);
      query.append("select COLUMN_NAME ");
      query.append("from INFORMATION_SCHEMA.COLUMNS ");
      query.append("where TABLE_NAME = '");
      query.append(dbName);
      query.append("' ");
      query.append("order by 1 ");
      ResultSet rs = dbc.executeQuery(query.toString());

      while (rs.next()) {
        tableCols.add(rs.getString(1));
      }
      DBExecute.closeResultSet(rs);

      for (int i = 0; i < UserDefinedTableValidator.stdUDACols.length; i++) {
        if (tableCols.contains(UserDefinedTableValidator.stdUDACols[i]))
          tableCols.remove(UserDefinedTableValidator.stdUDACols[i]);
        else {
          // Standard UDA columns missing from the table, reported under the table name.
          this.results.add(new UDTVResult(dbName, "UDA table is missing standard column = " + UserDefinedTableValidator.stdUDACols[i]));
          problems = 1;
        }

      }

      StringBuffer itemQuery = new StringBuffer(256);
      // db_name gives the column itself, but the datetime companions are built from UDA.name. With
      // name due and db_name due_dt, a datetime UDA expects due_z, due_u and due_dt.
      itemQuery.append("select UDA.db_name, lower( UDA.type ), UDA.name ");
      itemQuery.append("from UDA ");
      itemQuery.append("join SITE_INFO ");
      itemQuery.append("  on UDA.site_num = SITE_INFO.site_num ");
      itemQuery.append(" and SITE_INFO.db_role = 'Local' ");
      // object_type is compared with the stripped name without upper(), unlike the Oracle version.
      itemQuery.append("where UDA.object_type = '");
      itemQuery.append(shortName);
      itemQuery.append("' ");
      ResultSet itemRS = dbc.executeQuery(itemQuery.toString());

      while (itemRS.next()) {
        String udaName = itemRS.getString(1);
        String udaType = itemRS.getString(2);
        String simpName = itemRS.getString(3);

        // datetime columns come with _z and _u companion columns
        if (udaType.equals("datetime")) {
          expectedCols.add(simpName + "_z");
          expectedCols.add(simpName + "_u");
        }

        expectedCols.add(udaName);
      }

      DBExecute.closeResultSet(itemRS);

      // On historical databases the UDA ods columns are expected too.
      if (dbc.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL) {
        for (String anUdaOdsCol : UserDefinedTableValidator.odsUDACols)
          expectedCols.add(anUdaOdsCol);
      }
      int end = expectedCols.size();
      for (int i = 0; i < end; i++) {
        if (tableCols.contains(expectedCols.get(i)))
          tableCols.remove(expectedCols.get(i));
        else {
          this.results.add(new UDTVResult(dbName, "UDA table is missing user-defined column = " + (String)expectedCols.get(i)));
          problems = 1;
        }

      }

      // Columns present but explained by neither list.
      if (tableCols.size() > 0) {
        for (String aCol : (ArrayList<String>)tableCols) {
          this.results.add(new UDTVResult(dbName, "Column exists in table that is not user-defined or standard : " + aCol));
          problems = 1;
        }
      }

      // One Pass entry when no finding was raised for this UDA table.
      if (problems == 0)
        this.results.add(new UDTVResult(dbName, "Pass."));
    }

    public List<UDTVResult> getResults()
    {
      return this.results;
    }
  }

  /**
   * Oracle counterpart of the UDA check. Every name read from the database is lowercased so that
   * Java's case-sensitive comparisons line up with the lowercase constant lists.
   */
  class OraUDAValidator extends OracleRuntimeTableUtils
  {
    ArrayList<UDTVResult> results = new ArrayList();

    public OraUDAValidator(DBConnectionAdmin dbc) throws Exception
    {
      super(dbc, UDA_TABLE_SERIES);
    }

    protected void processTable(DBConnectionAdmin dbc, String dbName) throws SQLException, Exception {
      int problems = 0;

      // Same four-character strip as the SQL Server UDA validator; here the object_type match
      // ignores case.
      String shortName = dbName.substring(4);
      ArrayList tableCols = new ArrayList();
      ArrayList expectedCols = new ArrayList();

      StringBuffer query = new StringBuffer(256);
      // USER_TAB_COLS covers tables owned by the connected schema. Oracle stores unquoted
      // identifiers in uppercase, hence upper() on dbName and lower() on the column names
      // returned.
      query.append("select lower(column_name) ");
      query.append("from USER_TAB_COLS ");
      query.append("where table_name = upper( '");
      query.append(dbName);
      query.append("' )");
      query.append("order by 1 ");
      ResultSet rs = dbc.executeQuery(query.toString());

      while (rs.next()) {
        tableCols.add(rs.getString(1));
      }
      DBExecute.closeResultSet(rs);

      // Standard UDA columns, compared in lowercase on this path.
      for (int i = 0; i < UserDefinedTableValidator.stdUDACols.length; i++) {
        if (tableCols.contains(UserDefinedTableValidator.stdUDACols[i]))
          tableCols.remove(UserDefinedTableValidator.stdUDACols[i]);
        else {
          this.results.add(new UDTVResult(dbName, "UDA table is missing standard column = " + UserDefinedTableValidator.stdUDACols[i]));
          problems = 1;
        }

      }

      StringBuffer itemQuery = new StringBuffer(256);
      // name is lowercased too, so the companions come out as due_z and due_u even when UDA.name
      // is stored as Due.
      itemQuery.append("select lower( UDA.db_name ), lower( UDA.type ), lower( UDA.name ) ");
      itemQuery.append("from UDA ");
      itemQuery.append("join SITE_INFO ");
      itemQuery.append("  on UDA.site_num = SITE_INFO.site_num ");
      itemQuery.append(" and SITE_INFO.db_role = 'Local' ");
      // upper() on both sides makes the object type match ignore case.
      itemQuery.append("where upper( UDA.object_type ) = upper( '");
      itemQuery.append(shortName);
      itemQuery.append("') ");
      ResultSet itemRS = dbc.executeQuery(itemQuery.toString());

      while (itemRS.next()) {
        String udaName = itemRS.getString(1);
        String udaType = itemRS.getString(2);
        String simpName = itemRS.getString(3);

        // datetime columns come with _z and _u companion columns
        if (udaType.equals("datetime")) {
          expectedCols.add(simpName + "_z");
          expectedCols.add(simpName + "_u");
        }

        expectedCols.add(udaName);
      }

      DBExecute.closeResultSet(itemRS);

      // Historical mode adds the UDA ods columns, as on SQL Server.
      if (dbc.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL) {
        for (String anUdaOdsCol : UserDefinedTableValidator.odsUDACols)
          expectedCols.add(anUdaOdsCol);
      }
      // Pass 2: expected columns are struck off the lowercased actual set or reported missing.
      int end = expectedCols.size();
      for (int i = 0; i < end; i++) {
        if (tableCols.contains(expectedCols.get(i)))
          tableCols.remove(expectedCols.get(i));
        else {
          this.results.add(new UDTVResult(dbName, "UDA table is missing user-defined column = " + (String)expectedCols.get(i)));
          problems = 1;
        }

      }

      // Leftover lowercased names are reported as neither user-defined nor standard.
      if (tableCols.size() > 0) {
        for (String aCol : (ArrayList<String>)tableCols) {
          this.results.add(new UDTVResult(dbName, "Column exists in table that is not user-defined or standard : " + aCol));
          problems = 1;
        }
      }

      // Pass entry when no finding was raised.
      if (problems == 0)
        this.results.add(new UDTVResult(dbName, "Pass."));
    }

    public List<UDTVResult> getResults()
    {
      return this.results;
    }
  }

  /**
   * Oracle AT_ check: the same passes as the SQL Server version, with Oracle's substr/length in
   * place of substring/len and every returned name lowercased.
   */
  class OraATDefValidator extends OracleRuntimeTableUtils
  {
    ArrayList<UDTVResult> results = new ArrayList();

    public OraATDefValidator(DBConnectionAdmin dbc) throws Exception
    {
      super(dbc, APP_TABLE_SERIES);
    }

    protected void processTable(DBConnectionAdmin dbc, String dbName) throws SQLException, Exception {
      int problems = 0;

      // Drops the three-character AT_ prefix to get the APP_TABLE name.
      String shortName = dbName.substring(3);
      ArrayList tableCols = new ArrayList();
      ArrayList expectedCols = new ArrayList();

      StringBuffer query = new StringBuffer(256);
      // Lowercased catalog names, limited to the connected schema's tables.
      query.append("select lower(column_name) ");
      query.append("from USER_TAB_COLS ");
      query.append("where table_name = upper( '");
      query.append(dbName);
      query.append("' )");
      query.append("order by 1 ");
      ResultSet rs = dbc.executeQuery(query.toString());

      while (rs.next()) {
        tableCols.add(rs.getString(1));
      }
      DBExecute.closeResultSet(rs);

      // Checks the 14 standard AT columns against the lowercased set.
      for (int i = 0; i < UserDefinedTableValidator.stdATCols.length; i++) {
        if (tableCols.contains(UserDefinedTableValidator.stdATCols[i]))
          tableCols.remove(UserDefinedTableValidator.stdATCols[i]);
        else {
          this.results.add(new UDTVResult(dbName, "AT_ table is missing standard column = " + UserDefinedTableValidator.stdATCols[i]));
          problems = 1;
        }

      }

      StringBuffer itemQuery = new StringBuffer(256);
      itemQuery.append("select lower(APP_TABLE_COLUMN.atc_name) ");
      itemQuery.append("  , lower(APP_TABLE_COLUMN.atc_datatype) ");
      // lower(substr(name, 1, length(name) - 2)) turns SHIPDATE_S into shipdate, the base for the
      // datetime companions.
      itemQuery.append("  , lower(substr(APP_TABLE_COLUMN.atc_name, 1, length(APP_TABLE_COLUMN.atc_name) - 2)) ");
      itemQuery.append("from APP_TABLE ");
      itemQuery.append("join APP_TABLE_COLUMN ");
      itemQuery.append("  on APP_TABLE.at_key  = APP_TABLE_COLUMN.at_key ");
      itemQuery.append(" and APP_TABLE.site_num = APP_TABLE_COLUMN.site_num ");
      itemQuery.append("join SITE_INFO ");
      itemQuery.append("  on APP_TABLE.site_num = SITE_INFO.site_num ");
      itemQuery.append(" and SITE_INFO.db_role = 'Local' ");
      // Case-insensitive match on at_name, as in the SQL Server version.
      itemQuery.append("where upper(APP_TABLE.at_name) = upper('");
      itemQuery.append(shortName);
      itemQuery.append("') ");
      ResultSet itemRS = dbc.executeQuery(itemQuery.toString());

      while (itemRS.next()) {
        String udaName = itemRS.getString(1);
        String udaType = itemRS.getString(2);
        String simpName = itemRS.getString(3);

        // datetime columns come with _z and _u companion columns
        if (udaType.equals("datetime")) {
          expectedCols.add(simpName + "_z");
          expectedCols.add(simpName + "_u");
        }

        expectedCols.add(udaName);
      }

      DBExecute.closeResultSet(itemRS);

      // Historical databases require the AT ods columns.
      if (dbc.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL) {
        for (String anAtOdsCol : UserDefinedTableValidator.odsATCols)
          expectedCols.add(anAtOdsCol);
      }
      // Pass 2 over the expected AT columns.
      int end = expectedCols.size();
      for (int i = 0; i < end; i++) {
        if (tableCols.contains(expectedCols.get(i)))
          tableCols.remove(expectedCols.get(i));
        else {
          this.results.add(new UDTVResult(dbName, "AT_ table is missing user-defined column = " + (String)expectedCols.get(i)));
          problems = 1;
        }

      }

      // Remaining names are reported as extra columns.
      if (tableCols.size() > 0) {
        for (String aCol : (ArrayList<String>)tableCols) {
          this.results.add(new UDTVResult(dbName, "Column exists in table that is not user-defined or standard : " + aCol));
          problems = 1;
        }
      }

      // Pass entry keyed by the full table name.
      if (problems == 0)
        this.results.add(new UDTVResult(dbName, "Pass."));
    }

    public List<UDTVResult> getResults()
    {
      return this.results;
    }
  }

  /**
   * Oracle STA_ check; findings are keyed by the STA definition name, as in the SQL Server
   * version.
   */
  class OraSTADefValidator extends OracleRuntimeTableUtils
  {
    ArrayList<UDTVResult> results = new ArrayList();

    public OraSTADefValidator(DBConnectionAdmin dbc) throws Exception
    {
      super(dbc, STA_TABLE_SERIES);
    }

    protected void processTable(DBConnectionAdmin dbc, String dbName) throws SQLException, Exception {
      int problems = 0;
      ArrayList tableCols = new ArrayList();
      ArrayList expectedCols = new ArrayList();
      // Stays empty if the definition lookup finds no row, the same as in the SQL Server STA
      // validator.
      String defName = "";

      StringBuffer defQuery = new StringBuffer(256);
      // Definition lookup ignoring case; only the first matching row is read.
      defQuery.append("select sta_def_name from STA_DEFINITION where upper('");
      defQuery.append(dbName);
      defQuery.append("') = upper( sta_instance_table_name )");
      ResultSet defRS = dbc.executeQuery(defQuery.toString());

      if (defRS.next())
        defName = defRS.getString(1);
      else {
        // The lookup failure is recorded under the table name and the column passes still run.
        this.results.add(new UDTVResult(dbName, "Problem retrieving STA Definition Name for table = " + dbName));
        problems = 1;
      }

      DBExecute.closeResultSet(defRS);

      StringBuffer query = new StringBuffer(256);
      // Actual columns of the STA_ table, lowercased.
      query.append("select lower(column_name) ");
      query.append("from USER_TAB_COLS ");
      query.append("where table_name = upper( '");
      query.append(dbName);
      query.append("' )");
      query.append("order by 1 ");
      ResultSet rs = dbc.executeQuery(query.toString());

      while (rs.next()) {
        tableCols.add(rs.getString(1));
      }
      DBExecute.closeResultSet(rs);

      // Standard STA columns; gaps are reported under defName.
      for (int i = 0; i < UserDefinedTableValidator.stdSTACols.length; i++) {
        if (tableCols.contains(UserDefinedTableValidator.stdSTACols[i]))
          tableCols.remove(UserDefinedTableValidator.stdSTACols[i]);
        else {
          this.results.add(new UDTVResult(defName, "STA_ table is missing standard column = " + UserDefinedTableValidator.stdSTACols[i]));
          problems = 1;
        }

      }

      StringBuffer itemQuery = new StringBuffer(256);
      itemQuery.append("select lower(STA_DEFINITION_ITEM.sta_def_item_name) ");
      itemQuery.append("  , lower(STA_DEFINITION_ITEM.data_type) ");
      // Drops the last two characters of the lowercased item name to get the datetime companion
      // base.
      itemQuery.append("  , lower(substr(STA_DEFINITION_ITEM.sta_def_item_name, 1, length(STA_DEFINITION_ITEM.sta_def_item_name) - 2)) ");
      itemQuery.append("from STA_DEFINITION ");
      itemQuery.append("join STA_DEFINITION_ITEM ");
      itemQuery.append("  on STA_DEFINITION.sta_def_key  = STA_DEFINITION_ITEM.sta_def_key ");
      itemQuery.append(" and STA_DEFINITION.site_num = STA_DEFINITION_ITEM.site_num ");
      itemQuery.append("join SITE_INFO ");
      itemQuery.append("  on STA_DEFINITION.site_num = SITE_INFO.site_num ");
      itemQuery.append(" and SITE_INFO.db_role = 'Local' ");
      // Unlike the SQL Server STA query, the table-name match here applies upper() to both sides.
      itemQuery.append("where upper(STA_DEFINITION.sta_instance_table_name) = upper('");
      itemQuery.append(dbName);
      itemQuery.append("') ");
      ResultSet itemRS = dbc.executeQuery(itemQuery.toString());

      while (itemRS.next()) {
        String udaName = itemRS.getString(1);
        String udaType = itemRS.getString(2);
        String simpName = itemRS.getString(3);

        // datetime columns come with _z and _u companion columns
        if (udaType.equals("datetime")) {
          expectedCols.add(simpName + "_z");
          expectedCols.add(simpName + "_u");
        }

        expectedCols.add(udaName);
      }

      DBExecute.closeResultSet(itemRS);

      // Historical databases require the STA ods columns.
      if (dbc.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL) {
        for (String anOdsCol : UserDefinedTableValidator.odsSTACols)
          expectedCols.add(anOdsCol);
      }
      // Pass 2, with findings keyed by defName.
      int end = expectedCols.size();
      for (int i = 0; i < end; i++) {
        if (tableCols.contains(expectedCols.get(i)))
          tableCols.remove(expectedCols.get(i));
        else {
          this.results.add(new UDTVResult(defName, "STA_ table is missing user-defined column = " + (String)expectedCols.get(i)));
          problems = 1;
        }

      }

      // Leftover columns, also reported under defName.
      if (tableCols.size() > 0) {
        for (String aCol : (ArrayList<String>)tableCols) {
          this.results.add(new UDTVResult(defName, "Column exists in table that is not user-defined or standard : " + aCol));
          problems = 1;
        }
      }

      // Pass entry keyed by defName.
      if (problems == 0)
        this.results.add(new UDTVResult(defName, "Pass."));
    }

    public List<UDTVResult> getResults()
    {
      return this.results;
    }
  }

  /**
   * Oracle DC_ check, matching DCS rows whose DC_-prefixed name equals the table name, ignoring
   * case.
   */
  class OraDCSDefValidator extends OracleRuntimeTableUtils
  {
    ArrayList<UDTVResult> results = new ArrayList();

    public OraDCSDefValidator(DBConnectionAdmin dbc) throws Exception
    {
      super(dbc, DCS_TABLE_SERIES);
    }

    protected void processTable(DBConnectionAdmin dbc, String dbName) throws SQLException, Exception {
      int problems = 0;
      ArrayList tableCols = new ArrayList();
      ArrayList expectedCols = new ArrayList();

      String shortName = dbName.substring(3);

      StringBuffer query = new StringBuffer(256);
      // Actual DC_ table columns from the connected schema, lowercased for comparison.
      query.append("select lower(column_name) ");
      query.append("from USER_TAB_COLS ");
      query.append("where table_name = upper( '");
      query.append(dbName);
      query.append("' )");
      query.append("order by 1 ");
      ResultSet rs = dbc.executeQuery(query.toString());

      while (rs.next()) {
        tableCols.add(rs.getString(1));
      }
      DBExecute.closeResultSet(rs);

      // All 22 standard DC columns must be present.
      for (int i = 0; i < UserDefinedTableValidator.stdDCCols.length; i++) {
        if (tableCols.contains(UserDefinedTableValidator.stdDCCols[i]))
          tableCols.remove(UserDefinedTableValidator.stdDCCols[i]);
        else {
          this.results.add(new UDTVResult(dbName, "DC_ table is missing standard column = " + UserDefinedTableValidator.stdDCCols[i]));
          problems = 1;
        }

      }

      StringBuffer itemQuery = new StringBuffer(256);
      // parm is selected twice and lowercased, so simpName equals udaName and a datetime parm due
      // expects due_z, due_u and due.
      itemQuery.append("select lower(DCS_PARM.parm) ");
      itemQuery.append("  , lower(DCS_PARM.type) ");
      itemQuery.append("  , lower(DCS_PARM.parm) ");
      itemQuery.append("from DCS ");
      itemQuery.append("join DCS_PARM ");
      itemQuery.append("  on DCS.dcs_key  = DCS_PARM.dcs_key ");
      itemQuery.append(" and DCS.site_num = DCS_PARM.site_num ");
      itemQuery.append("join SITE_INFO ");
      itemQuery.append("  on DCS.site_num = SITE_INFO.site_num ");
      itemQuery.append(" and SITE_INFO.db_role = 'Local' ");
      // || is Oracle's concatenation; prefixing DC_ to upper(dcs_name) and uppercasing dbName
      // makes the match ignore case.
      itemQuery.append("where 'DC_'||upper(dcs_name) = upper ('");
      itemQuery.append(dbName);
      itemQuery.append("') ");
      ResultSet itemRS = dbc.executeQuery(itemQuery.toString());

      while (itemRS.next()) {
        String udaName = itemRS.getString(1);
        String udaType = itemRS.getString(2);
        String simpName = itemRS.getString(3);

        // datetime columns come with _z and _u companion columns
        if (udaType.equals("datetime")) {
          expectedCols.add(simpName + "_z");
          expectedCols.add(simpName + "_u");
        }

        expectedCols.add(udaName);
      }

      DBExecute.closeResultSet(itemRS);

      // Historical databases require the DC ods columns.
      if (dbc.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL) {
        for (String anOdsCol : UserDefinedTableValidator.odsDCCols)
          expectedCols.add(anOdsCol);
      }
      // Pass 2 over the expected DC columns.
      int end = expectedCols.size();
      for (int i = 0; i < end; i++) {
        if (tableCols.contains(expectedCols.get(i)))
          tableCols.remove(expectedCols.get(i));
        else {
          this.results.add(new UDTVResult(dbName, "DC_ table is missing user-defined column = " + (String)expectedCols.get(i)));
          problems = 1;
        }

      }

      // Any DC_ column not accounted for is reported individually.
      if (tableCols.size() > 0) {
        for (String aCol : (ArrayList<String>)tableCols) {
          this.results.add(new UDTVResult(dbName, "Column exists in table that is not user-defined or standard : " + aCol));
          problems = 1;
        }
      }

      // Pass entry keyed by the table name when no finding was raised.
      if (problems == 0)
        this.results.add(new UDTVResult(dbName, "Pass."));
    }

    /**
     * Live result list of this validator, read after process().
     */
    public List<UDTVResult> getResults()
    {
      return this.results;
    }
  }
}
