/*
 * Records schema-change activity in the DATABASE_CHANGELOG table and checks whether the last
 * recorded change finished. Each log-start method builds a ChangeLogRec marked Failure, usually
 * inserts it under a key from fetchKey, and keeps it in logRec. The matching completion method
 * reads the current schema version, sets the end version and status, and updates that row by key,
 * so a start call must come before its completion call on the same instance. Migrate, update and
 * generic actions write rows only at schema version 52.02 or above, while the other start methods
 * always insert. All SQL text is built per database vendor.
 */
package com.allevia.admin.common.dbscripting;

import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DatabaseChangelog {

  /**
   * Connection used for every query and statement; it also supplies the vendor code and the
   * current schema version string.
   */
  private DBConnectionAdmin dbc;
  /**
   * Build code written into the build_number column of each new row.
   */
  private int buildNumber;
  /**
   * Threshold version: at or above it, migrate, update and generic actions are logged, and the
   * migrate, update and reorganization checks read the table.
   */
  private BigDecimal v52_02;
  /**
   * Threshold at or above which validateUpdateSystemMessagesStatus reads the table.
   */
  private BigDecimal v60_02;

  /**
   * In-memory copy of one changelog row. The null and -1 defaults mean not set: insert leaves out
   * columns whose value is null or whose patchNumber is -1, and a logKey of -1 marks a record with
   * no stored row.
   */
  class ChangeLogRec {
    private long logKey = -1;
    private String action = null;
    private int buildNumber = -1;
    private BigDecimal startSchemaVer = null;
    private BigDecimal endSchemaVer = null;
    private String status = null;
    private String patchSeries = null;
    private int patchNumber = -1;

    public ChangeLogRec() {}
  }

  /**
   * Record from the most recent log-start call; the completion methods read it without a null
   * check, so they need a prior start call on this instance.
   */
  private ChangeLogRec logRec;


  /**
   * Shared by both constructors; building the thresholds from strings gives exact decimal values
   * for the version comparisons.
   */
  private void doInit(DBConnectionAdmin dbc, int buildNumber) {

    this.dbc = dbc;
    this.buildNumber = buildNumber;
    this.v52_02 = new BigDecimal("52.02");
    this.v60_02 = new BigDecimal("60.02");
  }


  public DatabaseChangelog(DBConnectionAdmin dbc, int buildNumber) {
    doInit(dbc, buildNumber);
  }

  /**
   * Passing true makes sure the table exists before any log call, running a DDL statement if it is
   * absent.
   */
  public DatabaseChangelog(DBConnectionAdmin dbc, int buildNumber, boolean createTableIfNeeded) throws Exception {

    doInit(dbc, buildNumber);

    if (createTableIfNeeded) {
      createTableIfNeeded();
    }
  }


  // Creates the changelog table only if it doesn't exist yet.
  // Vendor codes: 10 = Oracle, 11 = SQL Server, 12 = DB2.

  private void createTableIfNeeded() throws Exception {

    // Check to see if the DatabaseChangelog table already exists.

    String checkSQL = null;

    // Looks the table up in the connected database's data dictionary; each query returns a single
    // count row.
    switch (dbc.getDbUrl().getVendorCode()) {

    case IDBConfigConstants.ORACLE_DB_VENDOR:
      checkSQL = "select count(*) from USER_TABLES where TABLE_NAME = 'DATABASE_CHANGELOG'";
      break;

    case IDBConfigConstants.SQL_SERVER_DB_VENDOR:
      checkSQL = "select count(*) from INFORMATION_SCHEMA.TABLES where TABLE_NAME = 'DATABASE_CHANGELOG'";
      break;

    case IDBConfigConstants.DB2_DB_VENDOR:
      // TBD
      throw new Exception("DB2:: DatabaseChangelog::createTableIfNeeded not implemented.");

    }

    ResultSet rset = dbc.executeQuery(checkSQL);

    // Stays -1 only when the query returns no row, which is treated as a dictionary failure; 0
    // means the table is absent.
    int count = -1;

    if (rset.next()) {
      count = rset.getInt(1);
    }

    // Released before createTable runs a separate statement on the same connection.
    DBExecute.closeResultSet(rset);

    if (count == -1) {
      throw new Exception("Problems encountered selecting from database dictionary.");
    } else if (count == 0) {
      createTable();
    }
  }

  private void createTable() throws Exception {

    // The two vendor variants define the same ten columns and differ only in type names and the
    // SQL Server nonclustered key.
    StringBuffer b = new StringBuffer(2000);

    switch (dbc.getDbUrl().getVendorCode()) {

    case IDBConfigConstants.ORACLE_DB_VENDOR:

      b.append("create table DATABASE_CHANGELOG ");
      b.append("( ");
      b.append("changelog_key                   NUMBER(10, 0)                   not null, "); // Unique change ID
      b.append("action                          VARCHAR2(50)          not null, "); // Change action (Initialize, Migrate, Update, Patch, ...)
      b.append("build_number                    NUMBER(10, 0)                   not null, "); // Build version code
      b.append("start_time                      DATE              not null, "); // Time the change started
      b.append("end_time                        DATE              null    , "); // Time the change ended
      // numeric(5,2) holds versions up to 999.99 with two decimals, enough for values such as
      // 52.02 and 60.02.
      b.append("start_schema_version            numeric(5,2)          null    , "); // Starting schema version number
      b.append("end_schema_version              numeric(5,2)          null    , "); // Ending schema version number
      b.append("status                          VARCHAR2(50)          not null, "); // Change status (Failure, Success, ...)
      b.append("patch_series                    VARCHAR2(50)          null    , "); // Patch series
      b.append("patch_number                    NUMBER(10, 0)                   null    , "); // Patch number

      // changelog_key is the only unique column; fetchKey derives each new value from its current
      // maximum.
      b.append("constraint DPK_CHANGELOG primary key (changelog_key) ");

      b.append(") ");

      break;

    case IDBConfigConstants.SQL_SERVER_DB_VENDOR:

      b.append("create table DATABASE_CHANGELOG ");
      b.append("( ");
      b.append("changelog_key                   int                   not null, "); // Unique change ID
      b.append("action                          nvarchar(50)          not null, "); // Change action (Initialize, Migrate, Update, Patch, ...)
      b.append("build_number                    int                   not null, "); // Build version code
      b.append("start_time                      datetime              not null, "); // Time the change started
      b.append("end_time                        datetime              null    , "); // Time the change ended
      b.append("start_schema_version            numeric(5,2)          null    , "); // Starting schema version number
      b.append("end_schema_version              numeric(5,2)          null    , "); // Ending schema version number
      b.append("status                          nvarchar(50)          not null, "); // Change status (Failure, Success, ...)
      b.append("patch_series                    nvarchar(50)          null    , "); // Patch series
      b.append("patch_number                    int                   null    , "); // Patch number

      b.append("constraint DPK_CHANGELOG primary key nonclustered (changelog_key) ");

      b.append(") ");

      break;

    case IDBConfigConstants.DB2_DB_VENDOR:
      // TBD
      throw new Exception("DB2:: DatabaseChangelog::createTable not implemented.");
    }

    // Runs the single create statement; the DB2 case throws before reaching here.
    dbc.execute(b.toString());
  }

  // Records the initial setup, so the migration code knows what the initial schema version is.

  public void logCompleteInit(boolean createTableIfNeeded) throws SQLException, Exception {

    // Lets the first initialization both create the table and record itself.
    if (createTableIfNeeded) {
      createTableIfNeeded();
    }

    ChangeLogRec rec = new ChangeLogRec();

    rec.logKey = fetchKey();
    rec.action = "Initialize";
    rec.buildNumber = buildNumber;
    // Inserted as Failure first, so the row stays Failure if reading the schema version or the
    // update throws.
    rec.status = "Failure";

    insert(rec);

    // The start version stays null, so insert leaves start_schema_version out of this row.
    rec.endSchemaVer = fetchSchemaVersion();
    rec.status = "Success";

    update(rec);
  }

  public void logCompleteInit() throws SQLException, Exception {
    // Assumes the table already exists.
    logCompleteInit(false);
  }

  // If the schema version is at least 52.02 and the most recent change record is an unfinished
  // migration, the status is not valid.

  public boolean validateMigrationStatus() throws Exception, SQLException {

    BigDecimal schemaVersion = fetchSchemaVersion();

    boolean isGood = true;

    // Below 52.02 the table is not read and the result is true. Example: at 51.10 no query runs;
    // at 52.02 with a last row of Migrate and Failure the result is false.
    if (schemaVersion.compareTo(v52_02) >= 0) {
      ChangeLogRec rec = fetchLastRecord();
      // logKey > 0 covers the empty-table case, where fetchLastRecord returns key -1 with null
      // action and status.
      if (rec.logKey > 0 && rec.action.equals("Migrate") && !rec.status.equals("Success")) {
        isGood = false;
      }
    }

    return isGood;
  }

  // If the schema version is at least 52.02 and the most recent change record is unfinished, the
  // status is not valid.

  public boolean validateUpdateStatus() throws Exception, SQLException {

    BigDecimal schemaVersion = fetchSchemaVersion();

    boolean isGood = true;

    if (schemaVersion.compareTo(v52_02) >= 0) {
      ChangeLogRec rec = fetchLastRecord();
      // Unlike validateMigrationStatus, any unfinished action counts; for example a last row of
      // Patch with status Failure gives false.
      if (rec.logKey > 0 && !rec.status.equals("Success")) {
        isGood = false;
      }
    }

    return isGood;
  }

  // If the schema version is at least 52.02 and the most recent change record is unfinished, the
  // status is not valid.

  public boolean validateReorganizationStatus() throws Exception, SQLException {

    BigDecimal schemaVersion = fetchSchemaVersion();

    boolean isGood = true;

    if (schemaVersion.compareTo(v52_02) >= 0) {
      ChangeLogRec rec = fetchLastRecord();
      // Same test as validateUpdateStatus: whatever its action, the last row must be Success.
      if (rec.logKey > 0 && !rec.status.equals("Success")) {
        isGood = false;
      }
    }

    return isGood;
  }

  public boolean validateUpdateSystemMessagesStatus() throws Exception, SQLException {

    BigDecimal schemaVersion = fetchSchemaVersion();

    boolean isGood = true;

    // Uses the higher 60.02 threshold, so a schema at 55.00 passes without reading the table.
    if (schemaVersion.compareTo(v60_02) >= 0) {
      ChangeLogRec rec = fetchLastRecord();
      if (rec.logKey > 0 && !rec.status.equals("Success")) {
        isGood = false;
      }
    }

    return isGood;
  }

  public void logStartMigration() throws SQLException, Exception {

    ChangeLogRec rec = new ChangeLogRec();

    rec.startSchemaVer = fetchSchemaVersion();
    rec.action = "Migrate";
    rec.buildNumber = buildNumber;
    rec.status = "Failure";

    // Below 52.02 nothing is written and logKey stays -1; logCompleteMigration inserts the row
    // later if the migration brings the schema to 52.02 or above.
    if (rec.startSchemaVer.compareTo(v52_02) >= 0) {
      rec.logKey = fetchKey();
      insert(rec);
    }

    // Kept even when not inserted, so the completion call can compare start and end versions.
    logRec = rec;
  }

  public void logStartUpdate() throws SQLException, Exception {

    ChangeLogRec rec = new ChangeLogRec();

    rec.startSchemaVer = fetchSchemaVersion();
    rec.action = "Update";
    rec.buildNumber = buildNumber;
    rec.status = "Failure";

    // Same threshold rule as logStartMigration.
    if (rec.startSchemaVer.compareTo(v52_02) >= 0) {
      rec.logKey = fetchKey();
      insert(rec);
    }

    logRec = rec;
  }

  /**
   * Same as logStartUpdate, with the action text supplied by the caller; insert doubles any quotes
   * in it.
   */
  public void logGenericStart(String actionName) throws Exception {

    ChangeLogRec rec = new ChangeLogRec();

    rec.startSchemaVer = fetchSchemaVersion();
    rec.action = actionName;
    rec.buildNumber = buildNumber;
    rec.status = "Failure";

    if (rec.startSchemaVer.compareTo(v52_02) >= 0) {
      rec.logKey = fetchKey();
      insert(rec);
    }

    logRec = rec;

  }

  /**
   * Pairs with logGenericStart; the caller's status is stored, so anything but Success makes the
   * validate methods report false while this is the latest row.
   */
  public void logGenericComplete(String status) throws Exception {

    ChangeLogRec rec = logRec;

    rec.endSchemaVer = fetchSchemaVersion();

    // No starting record was written below 52.02, so there is nothing to update.
    if (rec.startSchemaVer.compareTo(v52_02) < 0) {
      return;
    }

    rec.status = status;

    update(rec);
  }

  // If the changelog table did not exist prior to this change, it has just been created, so the
  // starting record is inserted before it is marked complete.

  public void logCompleteMigration() throws SQLException, Exception {

    // Reuses the record from logStartMigration, including its start version and any key it
    // received.
    ChangeLogRec rec = logRec;

    rec.endSchemaVer = fetchSchemaVersion();

    // Example: starting at 51.00 and ending at 52.02 inserts the row now with a fresh key and both
    // versions, then the update marks it Success; starting at 52.02 skips this because the row
    // already exists.
    if (rec.startSchemaVer.compareTo(v52_02) < 0 &&
        rec.endSchemaVer.compareTo(v52_02) >= 0) {
      rec.logKey = fetchKey();
      insert(rec);
    }

    rec.status = "Success";

    update(rec);
  }

  public void logCompleteUpdate() throws SQLException, Exception {

    ChangeLogRec rec = logRec;

    rec.endSchemaVer = fetchSchemaVersion();

    // Same rule as logCompleteMigration for an update that carries the schema across 52.02.
    if (rec.startSchemaVer.compareTo(v52_02) < 0 &&
        rec.endSchemaVer.compareTo(v52_02) >= 0) {
      rec.logKey = fetchKey();
      insert(rec);
    }

    rec.status = "Success";

    update(rec);

  }

  /**
   * Patch rows are inserted at any schema version and also record the series and number; a
   * patchNumber of -1 would leave that column out.
   */
  public void logStartPatching(String patchSeries,
                               int patchNumber)
      throws SQLException, Exception {

    ChangeLogRec rec = new ChangeLogRec();

    rec.logKey = fetchKey();
    rec.action = "Patch";
    rec.buildNumber = buildNumber;
    rec.startSchemaVer = fetchSchemaVersion();
    rec.status = "Failure";
    rec.patchSeries = patchSeries;
    rec.patchNumber = patchNumber;

    insert(rec);

    logRec = rec;
  }

  /**
   * Like logStartPatching without patch fields; the row is always inserted.
   */
  public void logStartReorganization() throws SQLException, Exception {

    ChangeLogRec rec = new ChangeLogRec();

    rec.logKey = fetchKey();
    rec.action = "Reorganize";
    rec.buildNumber = buildNumber;
    rec.startSchemaVer = fetchSchemaVersion();
    rec.status = "Failure";

    insert(rec);

    logRec = rec;
  }

  /**
   * Same pattern; the last row of this kind is what validateUpdateSystemMessagesStatus checks
   * above 60.02.
   */
  public void logStartUpdateSystemMessages() throws SQLException, Exception {

    ChangeLogRec rec = new ChangeLogRec();

    rec.logKey = fetchKey();
    rec.action = "UpdateSystemMessages";
    rec.buildNumber = buildNumber;
    rec.startSchemaVer = fetchSchemaVersion();
    rec.status = "Failure";

    insert(rec);

    logRec = rec;
  }

  /**
   * Same pattern; validateUpdateStatus and validateReorganizationStatus also see this row when it
   * is the latest.
   */
  public void logStartApplyStoredProcs() throws SQLException, Exception {

    ChangeLogRec rec = new ChangeLogRec();

    rec.logKey = fetchKey();
    rec.action = "ApplyStoredProcs";
    rec.buildNumber = buildNumber;
    rec.startSchemaVer = fetchSchemaVersion();
    rec.status = "Failure";

    insert(rec);

    logRec = rec;
  }

  /**
   * Completes the always-inserting starts (patch, reorganize, system messages, stored procedures)
   * by writing Success and the current version to the stored row.
   */
  public void logComplete() throws Exception, SQLException {

    ChangeLogRec rec = logRec;

    rec.endSchemaVer = fetchSchemaVersion();
    rec.status = "Success";

    update(rec);
  }

  // Doubles single quotes so the value can be placed inside a SQL string literal.
  private static String escapeLiteral(String value) {
    // Example: it's becomes it''s; null stays null.
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Builds one INSERT whose column list and value list grow in step: each optional column is added
   * to both lists under the same test, keeping them aligned. Example: a Patch record with series
   * P1 and number 3 yields changelog_key, action, build_number, start_time, start_schema_version,
   * status, patch_series, patch_number.
   */
  private void insert(ChangeLogRec rec) throws SQLException, Exception {

    String systimeFcn = null;
    String toFcn = null;

    // Start time comes from the database clock through the vendor's current-time expression, not
    // from the JVM.
    switch (dbc.getDbUrl().getVendorCode()) {

    case IDBConfigConstants.ORACLE_DB_VENDOR:
      systimeFcn = "SYSDATE";
      break;

    case IDBConfigConstants.SQL_SERVER_DB_VENDOR:
      systimeFcn = "getdate()";
      break;

    case IDBConfigConstants.DB2_DB_VENDOR:
      systimeFcn = "CURRENT TIMESTAMP";
      break;

    }

    String insertSQL = "insert into DATABASE_CHANGELOG ( changelog_key, action, build_number, start_time";

    if (rec.startSchemaVer != null) {
      insertSQL += ", start_schema_version";
    }
    if (rec.endSchemaVer != null) {
      insertSQL += ", end_schema_version";
    }

    insertSQL += ", status";

    if (rec.patchSeries != null) {
      insertSQL += ", patch_series";
    }

    if (rec.patchNumber != -1) {
      insertSQL += ", patch_number";
    }

    insertSQL += " ) values ( ";

    insertSQL += rec.logKey;

    insertSQL += ", '";
    insertSQL += escapeLiteral(rec.action);
    insertSQL += "'";

    insertSQL += ", ";
    insertSQL += rec.buildNumber;

    insertSQL += ", ";
    insertSQL += systimeFcn;

    if (rec.startSchemaVer != null) {
      insertSQL += ", ";
      // For values such as 52.02 BigDecimal prints a plain numeric literal, so it is written
      // unquoted.
      insertSQL += rec.startSchemaVer;
    }

    if (rec.endSchemaVer != null) {
      insertSQL += ", ";
      insertSQL += rec.endSchemaVer;
    }

    insertSQL += ", '";
    insertSQL += escapeLiteral(rec.status);
    insertSQL += "'";

    if (rec.patchSeries != null) {
      insertSQL += ", '";
      insertSQL += escapeLiteral(rec.patchSeries);
      insertSQL += "'";
    }

    if (rec.patchNumber != -1) {
      insertSQL += ", ";
      insertSQL += rec.patchNumber;
    }

    insertSQL += " )";

    dbc.execute(insertSQL);
  }

  /**
   * Sets end time, end version and status on the row with rec.logKey; start columns and patch
   * fields keep their inserted values.
   */
  private void update(ChangeLogRec rec) throws SQLException, Exception {

    String systimeFcn = null;
    String updateSQL;

    switch (dbc.getDbUrl().getVendorCode()) {

    case IDBConfigConstants.ORACLE_DB_VENDOR:
      systimeFcn = "SYSDATE";
      break;

    case IDBConfigConstants.SQL_SERVER_DB_VENDOR:
      systimeFcn = "getdate()";
      break;

    case IDBConfigConstants.DB2_DB_VENDOR:
      systimeFcn = "CURRENT TIMESTAMP";
      break;

    }

    updateSQL = "update DATABASE_CHANGELOG set end_time = " + systimeFcn;

    updateSQL += ", ";
    updateSQL += "end_schema_version = ";
    // A null endSchemaVer concatenates as the text null, which writes SQL NULL.
    updateSQL += rec.endSchemaVer;

    updateSQL += ", ";
    updateSQL += "status = '";
    updateSQL += escapeLiteral(rec.status);
    updateSQL += "' ";

    updateSQL += "where changelog_key = ";
    updateSQL += rec.logKey;

    dbc.execute(updateSQL);
  }

  /**
   * Next key is one above the current maximum, or 1 for an empty table; for example a maximum of 7
   * gives 8.
   */
  private long fetchKey() throws SQLException, Exception {

    long key = -1;
    String sql = null;

    switch (dbc.getDbUrl().getVendorCode()) {

    case IDBConfigConstants.ORACLE_DB_VENDOR:
      sql = "select nvl( max(changelog_key), 0 ) + 1 from DATABASE_CHANGELOG";
      break;

    case IDBConfigConstants.SQL_SERVER_DB_VENDOR:
      sql = "select isnull( max(changelog_key), 0 ) + 1 from DATABASE_CHANGELOG";
      break;

    case IDBConfigConstants.DB2_DB_VENDOR:
      sql = "select coalesce( max(changelog_key), 0 ) + 1 from DATABASE_CHANGELOG";
      break;

    }

    ResultSet rset = dbc.executeQuery(sql);

    if (rset.next()) {
      key = rset.getLong(1);
    }
    DBExecute.closeResultSet(rset);

    return key;
  }

  /**
   * Parses the connection's version string, such as 52.02; a null string raises an exception, and
   * a non-numeric one makes the BigDecimal constructor throw NumberFormatException.
   */
  private BigDecimal fetchSchemaVersion() throws Exception {

    String schemaVerStr = null;

    schemaVerStr = dbc.getSchemaVersion();

    if (schemaVerStr == null) {
      throw new Exception("problem fetching schema version");
    }

    return new BigDecimal(schemaVerStr);
  }

  /**
   * Takes the highest key as the latest change, since fetchKey gives each new row a key one above
   * the previous maximum, then reads that row.
   */
  private ChangeLogRec fetchLastRecord() throws SQLException, Exception {

    ChangeLogRec rec = new ChangeLogRec();

    long maxKey = -1;
    String sql = null;
    ResultSet rset = null;

    switch (dbc.getDbUrl().getVendorCode()) {

    case IDBConfigConstants.ORACLE_DB_VENDOR:
      // -1 stands for an empty table, which skips the second query.
      sql = "select nvl( max(changelog_key), -1 ) from DATABASE_CHANGELOG";
      break;

    case IDBConfigConstants.SQL_SERVER_DB_VENDOR:
      sql = "select isnull( max(changelog_key), -1 ) from DATABASE_CHANGELOG";
      break;

    case IDBConfigConstants.DB2_DB_VENDOR:
      sql = "select coalesce( max(changelog_key), -1 ) from DATABASE_CHANGELOG";
      break;
    }

    rset = dbc.executeQuery(sql);
    if (rset.next()) {
      maxKey = rset.getLong(1);
    }
    DBExecute.closeResultSet(rset);

    sql = "select action, build_number, start_schema_version, end_schema_version, status, patch_series, patch_number " +
        "from DATABASE_CHANGELOG where changelog_key = ";

    if (maxKey > -1) {
      rset = dbc.executeQuery(sql + maxKey);
      if (rset.next()) {
        rec.logKey = maxKey;
        rec.action = rset.getString(1);
        rec.buildNumber = rset.getInt(2);
        rec.startSchemaVer = rset.getBigDecimal(3);
        rec.endSchemaVer = rset.getBigDecimal(4);
        rec.status = rset.getString(5);
        rec.patchSeries = rset.getString(6);
        // getInt returns 0 for a SQL NULL, so rows without a patch number read back as 0, not -1.
        rec.patchNumber = rset.getInt(7);
      }
      rset.close();
    }

    // With an empty table the record keeps logKey -1 and null fields, which the validate methods
    // test before reading status.
    return rec;
  }
}
