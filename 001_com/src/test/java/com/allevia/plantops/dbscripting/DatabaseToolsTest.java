/*
 * Runs the database tools as their command lines would: each tool is built from a usage ("active"
 * or "historical") and a database URL, then process() is called. Each test works on a database of
 * its own name. Most tests initialise it first, then open an admin connection to set up rows or
 * tables and to check the schema version, the newest changelog entry and table contents. setUp
 * points the database directory and client directory at one temporary folder through system
 * properties before any tool runs. siteInfo passes the same properties to a child JVM, so that JVM
 * opens the same database files.
 */
package com.allevia.plantops.dbscripting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.admin.common.dbschema.SiteInfo;
import com.allevia.admin.common.dbscripting.DBProgressStatus;
import com.allevia.admin.common.dbscripting.DatabaseActivity;
import com.allevia.admin.common.log.LogManagerFactory;
import com.allevia.admin.common.log.LoggerUtils;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBFilter;
import com.allevia.common.db.agent.DBURL;
import com.allevia.common.logging.CommonLogManager;
import com.allevia.plantops.admin.dcfScripts.DBApplicationConfigProperties;
import com.allevia.plantops.admin.dcfScripts.DBFlexibleStateModel;
import com.allevia.plantops.admin.dcfScripts.ODSPdXfrUpdatePidStatus;
import com.allevia.plantops.admin.dcfScripts.sql.SQLVendorUtils;
import com.allevia.plantops.admin.dcfScripts.sql.active.patches.Migrate81188200;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.text.MessageFormat;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs the database tools (as their mains do: constructor with the command line, then process())
 * against the SQL Server stand-in (stubs/jdbc), each on a database of its own in a temporary folder.
 */
public class DatabaseToolsTest {
    /**
     * Set once in setUp; database files go under home/db, and the schema report is written under
     * home.
     */
    private static File home;

    @BeforeAll
    static void setUp() throws Exception {
        // createTempDirectory makes a new folder on each run, so databases from earlier runs are
        // never reused; the target folder must already exist.
        home = Files.createTempDirectory(new File("target").getAbsoluteFile().toPath(), "dbtools").toFile();
        System.setProperty("standin.sqlserver.dir", new File(home, "db").getPath());
        System.setProperty("rockwell_client_dir", home.getPath());
    }

    /**
     * Host, database name, user and password in one string; the form logged in
     * initializesActiveAndHistorical shows port 1433 and leaves out the password.
     */
    static String url(String db) {
        return "sql:type4:127.0.0.1:" + db + ":sa:secret";
    }

    /**
     * Usage 1 opens an active database and 2 a historical one, matching the usage string passed to
     * the tools.
     */
    static DBConnectionAdmin open(int usage, String db) throws Exception {
        return DBConnectionFactory.openAdminConnection(usage, new DBURL(url(db), -1));
    }

    /**
     * Reads the newest changelog row (highest key) as "action status", e.g. "Initialize Success";
     * it expects at least one row.
     */
    static String lastChange(DBConnectionAdmin dbc) throws Exception {
        ResultSet rs = dbc.executeQuery("select action, status from DATABASE_CHANGELOG order by changelog_key desc");
        rs.next();
        return rs.getString(1) + " " + rs.getString(2);
    }

    static void initialize(String usage, String db) throws Exception {
        new InitializeDatabase(new String[] {usage, url(db)}).process();
    }

    @Test
    void initializesActiveAndHistorical() throws Exception {
        initialize("active", "init_a");
        initialize("historical", "init_h");
        for (String db : new String[] {"init_a", "init_h"}) {
            // "init_a" ends in "a" and opens with usage 1; "init_h" opens with usage 2.
            DBConnectionAdmin dbc = open(db.endsWith("a") ? 1 : 2, db);
            assertEquals("104.05", dbc.getSchemaVersion());
            assertEquals("Initialize Success", lastChange(dbc));
            DBProgressStatus progress = new DBProgressStatus(dbc);
            assertTrue(progress.fetch() && progress.isSuccessfulFinish());
            // A finished run leaves the current record equal to the total.
            assertEquals(progress.getTotalRecordCount(), progress.getCurrRecord());
            dbc.close();
        }
        // The admin server log sits under the client home; the last initialisation, of init_h,
        // must appear in it.
        File log = new File(LoggerUtils.getAdvantageHome() + CommonLogManager.DEFAULT_LOG_SUBDIR_FOR_PLANT_OPS_ADMIN_SERVER,
                "DsPlantOpsAdminServer.html");
        assertTrue(Files.readString(log.toPath()).contains("Complete initialization for sql:127.0.0.1:1433:init_h:sa."));
    }

    @Test
    void setsSiteNumberOnce() throws Exception {
        initialize("active", "site");
        // Runs in a separate JVM so that the exit code and stderr can be checked: 0 when the site
        // number is first set.
        assertEquals(0, siteInfo("7").waitFor());
        DBConnectionAdmin dbc = open(1, "site");
        assertEquals(7, new SiteInfo(dbc).getSiteNum());
        dbc.close();
        Process again = siteInfo("8");
        // A second attempt, with 8, exits with 1 and names the stored value 7.
        assertEquals(1, again.waitFor());
        assertTrue(new String(again.getErrorStream().readAllBytes()).contains("already been set.  Current value is 7."));
    }

    @Test
    void printsSchemaReport() throws Exception {
        initialize("active", "report");
        File out = new File(home, "report.txt");
        PrintSchemaReport report = new PrintSchemaReport(new String[] {"active", url("report")}, new FileWriter(out));
        report.print();
        // Closing the report closes its FileWriter, which flushes the text before the file is
        // read.
        report.close();
        String text = Files.readString(out.toPath());
        assertTrue(text.contains("SCHEMA_VERSION, revision_level, NO, INTEGER"), text);
        assertTrue(text.contains("SCHEMA_VERSION, 104"), text);
        assertTrue(text.contains("dsExtendPeriodData, P"), text);
        assertTrue(text.contains("SCHEMA_VERSION, ds_table, DPK_SCHEMA_VERSION"), text);
        // (?s) lets .* cross line ends, so the SCHEMA_VERSION index line only has to appear
        // somewhere after the "Index Definitions" heading.
        assertTrue(text.matches("(?s).*Index Definitions.*SCHEMA_VERSION, \\w+, ds_table, 1.*"), text);
        assertTrue(text.contains("End Report"), text);
    }

    @Test
    void enablesAuditing() throws Exception {
        initialize("active", "audit");
        DBConnectionAdmin dbc = open(1, "audit");
        // This row is inserted before auditing is on, so it must not reach APP_USER_A; only the
        // 'after' row does, giving a total of 1.
        dbc.execute("insert into APP_USER ( user_key, site_num, user_name ) values ( 2, 0, 'before' )");
        new EnableAuditing(new String[] {"active", url("audit")}).process();
        dbc.execute("insert into APP_USER ( user_key, site_num, user_name ) values ( 3, 0, 'after' )");
        dbc.execute("update APP_GROUP set group_name = 'Admins' where group_key = 1");
        assertEquals(1, count(dbc, "select count(*) from APP_USER_A where user_name = 'after'"));
        assertEquals(1, count(dbc, "select count(*) from APP_USER_A"));
        assertEquals(1, count(dbc, "select count(*) from APP_GROUP_A where group_name = 'Admins'"));
        dbc.close();
    }

    @Test
    void appliesStoredProcsAndLoadsMessages() throws Exception {
        initialize("active", "procs");
        DBConnectionAdmin dbc = open(1, "procs");
        // Messages are emptied first, so the counts below show that the tool loaded them again.
        dbc.execute("delete from LOCALE_MESSAGE");
        new UpdateSystemMessages(new String[] {"active", url("procs")}).process();
        assertEquals("UpdateSystemMessages Success", lastChange(dbc));
        assertEquals(3, count(dbc, "select count(*) from MESSAGE_PACK"));
        assertTrue(count(dbc, "select count(*) from LOCALE_MESSAGE where message_id = '0020'") >= 1);
        ResultSet rs = dbc.executeQuery("select message from LOCALE_MESSAGE where message_id = '9005'");
        rs.next();
        // Message 9005 is a MessageFormat pattern; formatting it with 7 and 8 puts 8 into the key
        // at its end.
        assertTrue(MessageFormat.format(rs.getString(1), 7, 8).endsWith("with the Batch's part (key=8)."), rs.getString(1));
        new ApplyStoredProcs(new String[] {"active", url("procs")}).process();
        assertEquals("ApplyStoredProcs Success", lastChange(dbc));
        assertTrue(count(dbc, "select count(*) from EJB_DEFAULT_PRIVILEGE where method_name = 'getCurrentUser'") == 1);
        // Running the procedure the tool just created adds one DS_PERIOD row.
        dbc.executeStoredProc("", "dsExtendPeriodData");
        assertEquals(1, count(dbc, "select count(*) from DS_PERIOD"));
        dbc.close();
    }

    @Test
    void migratesAndUpdatesOneStep() throws Exception {
        // Each usage gets its own database, and SiteInfo.main sets site number 5 in this JVM
        // before the tools run.
        for (String usage : new String[] {"historical", "active"}) {
            String db = "migrate_" + usage;
            initialize(usage, db);
            SiteInfo.main(new String[] {usage, url(db), "5"});
            DBConnectionAdmin dbc = open(usage.equals("active") ? 1 : 2, db);
            for (String tool : new String[] {"Migrate", "Update"}) {
                // Lowering the minor revision to 4 puts the schema one step behind before each
                // tool, which must bring it back to 104.05.
                dbc.execute("update SCHEMA_VERSION set revision_level = 4 where ds_table = 'SCHEMA_MINOR_VERSION'");
                if (tool.equals("Migrate")) {
                    new MigrateDatabase(new String[] {usage, url(db)}).process();
                } else {
                    // --stopAt keeps the update from going past 104.05.
                    new UpdateDatabase(new String[] {usage, url(db), "--stopAt:104.05"}).process();
                }
                assertEquals(tool + " Success", lastChange(dbc));
                assertEquals("104.05", dbc.getSchemaVersion());
            }
            // These rows are checked only on the active database.
            if (usage.equals("active")) {
                assertTrue(count(dbc, "select count(*) from SEMANTIC_PROPERTY_SET") > 0);
                assertEquals(1, count(dbc, "select count(*) from ACCESS_PRIVILEGE where access_privilege_name = 'PDCreate'"));
                assertTrue(count(dbc, "select count(*) from CUD_SUPPORT") > 0);
            }
            dbc.close();
        }
    }

    @Test
    void reorganizes() throws Exception {
        initialize("active", "reorg");
        DBConnectionAdmin dbc = open(1, "reorg");
        // TEMP is registered in DCS, then DC_TEMP is created with its DA_TEMP copy; select into
        // copies both columns and rows.
        dbc.execute("insert into DCS ( dcs_key, site_num, dcs_name ) values ( 1, 0, 'TEMP' )");
        dbc.execute("create table DC_TEMP ( dc_instance_key bigint not null, site_num int not null, object_key bigint null,"
                + " xfr_insert_pid int null, xfr_update_pid int null, constraint DPK_TEMP primary key ( dc_instance_key, site_num ) )");
        dbc.execute("insert into DC_TEMP values ( 2, 0, 7, 1, 1 ), ( 1, 0, 7, 1, 1 )");
        dbc.execute("select * into DA_TEMP from DC_TEMP");
        dbc.execute("insert into APP_USER_A ( user_key, site_num, user_name ) values ( 9, 0, 'old' )");
        new ReorganizeDatabase(new String[] {"active", url("reorg")}).process();
        assertEquals("Reorganize Success", lastChange(dbc));
        assertEquals(2, count(dbc, "select count(*) from DC_TEMP"));
        // After reorganising, DC_TEMP still has its 2 rows and its primary key, and has three DXD
        // indexes.
        assertEquals(3, count(dbc, "select count(*) from INFORMATION_SCHEMA.INDEXES where TABLE_NAME = 'DC_TEMP' and INDEX_NAME like 'DXD%'"));
        assertEquals(1, count(dbc, "select count(*) from INFORMATION_SCHEMA.TABLE_CONSTRAINTS where CONSTRAINT_NAME = 'DPK_TEMP'"));
        assertEquals(1, count(dbc, "select count(*) from APP_USER_A where user_name = 'old'"));
        assertEquals(2, count(dbc, "select count(*) from DA_TEMP"));
        dbc.close();
    }

    @Test
    void updatesAndReorganizesUdaTableWithItsView() throws Exception {
        initialize("active", "uda");
        SiteInfo.main(new String[] {"active", url("uda"), "5"});
        DBConnectionAdmin dbc = open(1, "uda");
        dbc.execute("create table LOT ( lot_key bigint not null, site_num int not null, xfr_update_pid int not null,"
                + " constraint DPK_LOT primary key ( lot_key, site_num ) )");
        dbc.execute("create table UDA_Lot ( object_key bigint not null, site_num int not null, xfr_insert_pid int null,"
                + " xfr_update_pid int null, color nvarchar(20) null )");
        // The UDA row registers a Color attribute on Lot, stored in column color of UDA_Lot.
        dbc.execute("insert into UDA ( uda_key, site_num, object_type, name, db_name ) values ( 1, 0, 'Lot', 'Color', 'color' )");
        dbc.execute("insert into LOT values ( 1, 0, 1 )");
        dbc.execute("insert into UDA_Lot values ( 1, 0, 1, 2, 'red' )");
        dbc.execute("select * into LOT_A from LOT");
        dbc.execute("select * into UDA_Lot_A from UDA_Lot");
        dbc.execute("update SCHEMA_VERSION set revision_level = 4 where ds_table = 'SCHEMA_MINOR_VERSION'");
        new UpdateDatabase(new String[] {"active", url("uda"), "--stopAt:104.05"}).process();
        assertEquals("Update Success", lastChange(dbc));
        new ReorganizeDatabase(new String[] {"active", url("uda")}).process();
        assertEquals("Reorganize Success", lastChange(dbc));
        ResultSet rs = dbc.executeQuery("select color, xfr_update_pid from LOT_UV where lot_key = 1");
        assertTrue(rs.next());
        assertEquals("red", rs.getString(1));
        // 2 is UDA_Lot's xfr_update_pid, not LOT's 1, so the view takes that column from the UDA
        // table.
        assertEquals(2, rs.getInt(2));
        dbc.close();
    }

    @Test
    void populatesProductTransferPids() throws Exception {
        initialize("historical", "pdxfr");
        DBConnectionAdmin dbc = open(2, "pdxfr");
        dbc.execute("create table LOT ( lot_key bigint not null, xfr_update_pid int not null, pd_xfr_update_pid int null,"
                + " src_xfr_update_pid int null )");
        dbc.execute("create index DXP_LOT on LOT ( pd_xfr_update_pid )");
        // LOT rows carry xfr_update_pid 5, 15 and 40; the last load log row is marked loadFailed.
        dbc.execute("insert into LOT values ( 1, 5, null, null ), ( 2, 15, null, null ), ( 3, 40, null, null )");
        dbc.execute("insert into XFR_LOAD_LOG values ( 10, 12, 'loadCompleted' ), ( 20, 22, 'loadCompleted' ), ( 30, 32, 'loadFailed' )");
        ODSPdXfrUpdatePidStatus.setStatus(dbc, "UnPopulated");
        new PopluatePdXfrUpdatePid(new String[] {"historical", url("pdxfr")}).process();
        assertEquals("Populated", ODSPdXfrUpdatePidStatus.getStatus(dbc));
        // The expected sum is 53, written as one row at 11 and two at 21.
        assertEquals(11 + 21 * 2, count(dbc, "select sum(pd_xfr_update_pid) from LOT"));
        // After populating, no LOT column may be nullable, and the index on pd_xfr_update_pid must
        // still exist.
        assertEquals(0, count(dbc, "select count(*) from INFORMATION_SCHEMA.COLUMNS where TABLE_NAME = 'LOT' and IS_NULLABLE = 'YES'"));
        assertEquals(1, count(dbc, "select count(*) from INFORMATION_SCHEMA.INDEXES where INDEX_NAME = 'DXP_LOT'"));
        dbc.close();
    }

    @Test
    void helpersLeaveNoConnectionOpen() throws Exception {
        initialize("active", "conns");
        DBConnectionAdmin dbc = open(1, "conns");
        String sessions = "select count(*) from INFORMATION_SCHEMA.SESSIONS";
        // The session count before each helper is the baseline; each helper must leave it
        // unchanged.
        int open = count(dbc, sessions);
        DBApplicationConfigProperties config = new DBApplicationConfigProperties();
        config.setDBConnection(dbc);
        config.ensureApplicationConfigPropertiesDefaultConfiguration();
        assertEquals(open, count(dbc, sessions));
        dbc.execute("create table CONN_T ( a int )");
        new SQLVendorUtils(dbc, LogManagerFactory.getPOAdminServerLogManager()).createIndex("CONN_T", "DXC_T",
                new String[] {"a"}, "[PRIMARY]");
        assertEquals(open, count(dbc, sessions));
        DBFlexibleStateModel fsm = new DBFlexibleStateModel();
        fsm.setDBConnection(dbc);
        fsm.ensureFlexibleStateModelDefaultConfiguration();
        assertEquals(open, count(dbc, sessions));
        dbc.close();
    }

    @Test
    void stampsLastTransferIntervalId() throws Exception {
        // No initialisation: only the two tables the migration reads are created by hand.
        DBConnectionAdmin dbc = open(1, "xfrint");
        dbc.execute("create table XFR_CURRENT_PID ( pid int )");
        dbc.execute("insert into XFR_CURRENT_PID values ( 7 )");
        dbc.execute("create table XFR_INTERVAL_ID ( xfr_start_id int, site_num int, xfr_insert_pid int, xfr_update_pid int,"
                + " trx_id nvarchar(64) )");
        dbc.execute("insert into XFR_INTERVAL_ID ( xfr_start_id ) values ( 1 ), ( 1000 )");
        Migrate81188200 migration = new Migrate81188200();
        migration.setDBConnection(dbc);
        migration.migrateXfrIntervalId();
        // Both rows, start ids 1 and 1000, are stamped with the migration's trx_id.
        assertEquals(2, count(dbc, "select count(*) from XFR_INTERVAL_ID where trx_id = 'migrate81188200'"));
        dbc.close();
    }

    @Test
    void convertsPurgedRows() throws Exception {
        initialize("historical", "convert");
        SiteInfo.main(new String[] {"historical", url("convert"), "5"});
        DBConnectionAdmin dbc = open(2, "convert");
        // Registers site 7 so the converter can be run for it.
        dbc.execute("insert into SITE_INFO ( site_num, site_id, db_type, db_role, site_guid ) values ( 7, 'plant7', 'Active', 'Producer', 'g7' )");
        dbc.execute("create table LOT ( lot_key bigint not null, site_num int not null, xfr_update_pid int not null )");
        // Only (1, 7) has a sent Lot candidate; (2, 7) has an unsent candidate and (1, 8) belongs
        // to another site, so both stay unpurged.
        dbc.execute("insert into LOT values ( 1, 7, 1 ), ( 2, 7, 1 ), ( 1, 8, 1 )");
        dbc.execute("create table MARKER_CANDIDATE_7 ( site_num int, sent int, candidate_key bigint, candidate_type nvarchar(64),"
                + " elimination_cycle int, table_name nvarchar(64) )");
        dbc.execute("create table AT_Recipe ( atr_key bigint not null, site_num int not null, xfr_update_pid int not null )");
        dbc.execute("insert into AT_Recipe values ( 1, 7, 1 )");
        // Candidate rows: sent Lot 1, unsent Lot 2, and a sent ParentATRow that names AT_Recipe
        // key 1.
        dbc.execute("insert into MARKER_CANDIDATE_7 values ( 7, 1, 1, 'Lot', 0, null ), ( 7, 0, 2, 'Lot', 0, null ),"
                + " ( 7, 1, 1, 'ParentATRow', 0, 'AT_Recipe' )");
        new PopulateConverter(new String[] {"historical", url("convert"), "7"}).process();
        // LOT was created without a purged column, so the tool must add the column these queries
        // read.
        assertEquals(1, count(dbc, "select count(*) from LOT where purged = -1 and lot_key = 1 and site_num = 7"));
        assertEquals(2, count(dbc, "select count(*) from LOT where purged is null"));
        assertEquals(1, count(dbc, "select count(*) from AT_Recipe where purged = -1"));
        assertEquals(1, count(dbc, "select count(*) from SITE_CONFIG where item_name = 'ODSConverterStatus-7' and item_value = 'Populated'"));
        dbc.close();
    }

    @Test
    void storesProgressWithLongExceptionText() throws Exception {
        DBConnectionAdmin dbc = open(1, "progress");
        DBProgressStatus status = new DBProgressStatus(dbc);
        // A 2000-character text is saved and read back; only its start is checked, so it may be
        // cut when stored.
        status.setExceptionText("x".repeat(2000));
        status.save();
        DBProgressStatus read = new DBProgressStatus(dbc);
        assertTrue(read.fetch());
        assertTrue(read.getExceptionText().startsWith("xxx"));
        dbc.close();
    }

    @Test
    void refusesRunAfterFailedOne() throws Exception {
        initialize("active", "refuse");
        DBConnectionAdmin dbc = open(1, "refuse");
        // Deleting LOCALE makes UpdateSystemMessages fail on its locale lookup, and a Failure row
        // is logged.
        dbc.execute("delete from LOCALE");
        Exception failed = null;
        try {
            new UpdateSystemMessages(new String[] {"active", url("refuse")}).process();
        } catch (Exception e) {
            failed = e;
        }
        assertTrue(failed.getMessage().contains("Unable to lookup Locale for en/US"), failed.getMessage());
        assertEquals("UpdateSystemMessages Failure", lastChange(dbc));
        ApplyStoredProcs apply = new ApplyStoredProcs(new String[] {"active", url("refuse")});
        String[] status = new String[1];
        // The listener keeps the last new value of each property change.
        apply.addPropertyChangeListener(e -> status[0] = (String) e.getNewValue());
        apply.process();
        assertEquals(DatabaseActivity.STATUS_RUN_FAILED, status[0]);
        // After a failed run ApplyStoredProcs reports STATUS_RUN_FAILED and logs nothing, so the
        // failure stays the newest entry.
        assertEquals("UpdateSystemMessages Failure", lastChange(dbc));
        dbc.close();
    }

    @Test
    void upperCaseFilterOnATableNamesTheColumnInsideUpper() throws Exception {
        DBConnectionAdmin dbc = open(1, "upper");
        dbc.execute("create table PART ( part_name nvarchar(20) )");
        dbc.execute("insert into PART values ( 'Bolt' ), ( 'Nut' )");
        DBFilter filter = new DBFilter(dbc, "PART");
        // The filter's string form is the where clause; upper-case comparison makes 'bolt' match
        // 'Bolt', and the set version matches both rows.
        filter.compareUpperCaseValue("part_name", "bolt");
        assertEquals(1, count(dbc, "select count(*) from PART where " + filter));
        DBFilter set = new DBFilter(dbc, "PART");
        set.compareUpperCaseValueSet("part_name", new String[] {"bolt", "nut"});
        assertEquals(2, count(dbc, "select count(*) from PART where " + set));
        dbc.close();
    }

    /**
     * Returns the first column of the first row, used here for counts and sums.
     */
    static int count(DBConnectionAdmin dbc, String sql) throws Exception {
        ResultSet rs = dbc.executeQuery(sql);
        rs.next();
        return rs.getInt(1);
    }

    private static Process siteInfo(String siteNum) throws Exception {
        // The child JVM uses this JVM's java.home and class path, and gets the same two
        // properties, so it opens the same database files; it always targets the active "site"
        // database.
        return new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Dstandin.sqlserver.dir=" + System.getProperty("standin.sqlserver.dir"),
                "-Drockwell_client_dir=" + home, "-cp", System.getProperty("java.class.path"),
                SiteInfo.class.getName(), "active", url("site"), siteNum).start();
    }
}
