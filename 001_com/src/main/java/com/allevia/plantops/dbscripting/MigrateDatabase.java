/*
 * Upgrades an existing PlantOps schema from its current version to a stop version by building an
 * activity document in memory: the patch command files for that version range, followed by a fixed
 * vendor- and usage-specific list of trailing command files. Construction sets up logging,
 * resources, connection and changelog and fixes stopAtSchemaVersion, defaulting it to the expected
 * PlantOps schema version. On an active database, audit triggers are dropped before the document
 * and afterwards triggers and object counts are reset and template BOM tables emptied. Migration
 * starts only when the changelog validates migration status, and both start and completion are
 * written to the changelog.
 */
package com.allevia.plantops.dbscripting;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.common.db.agent.DBURL;
import com.allevia.plantops.coreserver.version.ExpectedDBSchemaVersion;

import java.io.StringReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ListIterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class MigrateDatabase extends PlantOpsDatabaseActivity {
    /**
     * Prefix of the optional argument that sets the target schema version; --stopAt:61.10 sets it
     * to 61.10.
     */
    private static final String STOPAT_ARG = "--stopAt:";
    /**
     * Target schema version handed to MigrationSchemaMap; every constructor leaves it non-null
     * when it returns normally.
     */
    private String stopAtSchemaVersion;

    /**
     * Raw CommandFile elements appended verbatim, in array order, after the patch scripts of an
     * active SQL Server migration; entries with an empty HelperClassName name no helper class. The
     * strings are parsed as part of the document, so they must stay well-formed XML.
     */
    private static final String[] sqlActiveTrailingCommandFileElements =
    { "	<CommandFile DCFName=\"sql/active/initialization/DBView.dcf\" HelperClassName=\"sql.active.initialization.DBView\"/>\n",
        "	<CommandFile DCFName=\"sql/active/initialization/DBSP.dcf\" HelperClassName=\"\"/>\n",
        "	<CommandFile DCFName=\"DBConst.dcf\" HelperClassName=\"DBConst\"/>\n",
        "	<CommandFile DCFName=\"DBTSMap.dcf\" HelperClassName=\"DBTSMap\"/>\n",
        "	<CommandFile DCFName=\"sql/active/initialization/DBTriggers.dcf\" HelperClassName=\"\"/>\n",
        "	<CommandFile DCFName=\"DBFlexibleStateModel.dcf\" HelperClassName=\"DBFlexibleStateModel\"/>\n",
        "	<CommandFile DCFName=\"DBSemanticPropertySet.dcf\" HelperClassName=\"DBSemanticPropertySet\"/>\n",
        "	<CommandFile DCFName=\"DBVPVersionConfig.dcf\" HelperClassName=\"DBVPVersionConfig\"/>\n",
        "	<CommandFile DCFName=\"DBApplicationConfigProperties.dcf\" HelperClassName=\"DBApplicationConfigProperties\"/>\n",
        "	<CommandFile DCFName=\"sql/active/initialization/DBSublotContributorView.dcf\" HelperClassName=\"\"/>\n",
        "	<CommandFile DCFName=\"DBAccessControl.dcf\" HelperClassName=\"DBAccessControl\"/>\n",
        "	<CommandFile DCFName=\"SystemMessagePack.dcf\" HelperClassName=\"SystemMessagePack\"/>\n",
    };
    /**
     * Trailing elements for a historical SQL Server database; here the sublot contributor view
     * comes before DBConst and DBTSMap, unlike the active list.
     */
    private static final String[] sqlHistoricalTrailingCommandFileElements =
    { "	<CommandFile DCFName=\"sql/historical/initialization/DBView.dcf\" HelperClassName=\"sql.active.initialization.DBView\"/>\n",
        "	<CommandFile DCFName=\"sql/historical/initialization/DBSP.dcf\" HelperClassName=\"\"/>\n",
        "	<CommandFile DCFName=\"sql/historical/initialization/DBSublotContributorView.dcf\" HelperClassName=\"\"/>\n",
        "	<CommandFile DCFName=\"DBConst.dcf\" HelperClassName=\"DBConst\"/>\n",
        "	<CommandFile DCFName=\"DBTSMap.dcf\" HelperClassName=\"DBTSMap\"/>\n",
    };
    /**
     * Trailing elements for an active Oracle database: the same twelve files in the same order as
     * the SQL Server active list, with Oracle paths for the vendor-specific files.
     */
    private static final String[] oracleActiveTrailingCommandFileElements =
    { "	<CommandFile DCFName=\"oracle/active/initialization/DBView.dcf\" HelperClassName=\"oracle.active.initialization.DBView\"/>\n",
        "	<CommandFile DCFName=\"oracle/active/initialization/DBSP.dcf\" HelperClassName=\"oracle.active.initialization.DBSP\"/>\n",
        "	<CommandFile DCFName=\"DBConst.dcf\" HelperClassName=\"DBConst\"/>\n",
        "	<CommandFile DCFName=\"DBTSMap.dcf\" HelperClassName=\"DBTSMap\"/>\n",
        "	<CommandFile DCFName=\"oracle/active/initialization/DBTriggers.dcf\" HelperClassName=\"\"/>\n",
        "	<CommandFile DCFName=\"DBFlexibleStateModel.dcf\" HelperClassName=\"DBFlexibleStateModel\"/>\n",
        "	<CommandFile DCFName=\"DBSemanticPropertySet.dcf\" HelperClassName=\"DBSemanticPropertySet\"/>\n",
        "	<CommandFile DCFName=\"DBVPVersionConfig.dcf\" HelperClassName=\"DBVPVersionConfig\"/>\n",
        "	<CommandFile DCFName=\"DBApplicationConfigProperties.dcf\" HelperClassName=\"DBApplicationConfigProperties\"/>\n",
        "	<CommandFile DCFName=\"oracle/active/initialization/DBSublotContributorView.dcf\" HelperClassName=\"\"/>\n",
        "	<CommandFile DCFName=\"DBAccessControl.dcf\" HelperClassName=\"DBAccessControl\"/>\n",
        "	<CommandFile DCFName=\"SystemMessagePack.dcf\" HelperClassName=\"SystemMessagePack\"/>\n",
    };
    /**
     * Trailing elements for a historical Oracle database, five files in the same order as the SQL
     * Server historical list.
     */
    private static final String[] oracleHistoricalTrailingCommandFileElements =
    { "	<CommandFile DCFName=\"oracle/historical/initialization/DBView.dcf\" HelperClassName=\"oracle.historical.initialization.DBView\"/>\n",
        "	<CommandFile DCFName=\"oracle/historical/initialization/DBSP.dcf\" HelperClassName=\"\"/>\n",
        "	<CommandFile DCFName=\"oracle/historical/initialization/DBSublotContributorView.dcf\" HelperClassName=\"\"/>\n",
        "	<CommandFile DCFName=\"DBConst.dcf\" HelperClassName=\"DBConst\"/>\n",
        "	<CommandFile DCFName=\"DBTSMap.dcf\" HelperClassName=\"DBTSMap\"/>\n",
    };
    /**
     * The DB2 active list has only six entries: views, stored procedures, DBConst, DBTSMap,
     * triggers and SystemMessagePack.
     */
    private static final String[] db2ActiveTrailingCommandFileElements =
    { "	<CommandFile DCFName=\"db2/active/initialization/DBView.dcf\" HelperClassName=\"db2.active.initialization.DBView\"/>\n",
        "	<CommandFile DCFName=\"db2/active/initialization/DBSP.dcf\" HelperClassName=\"db2.active.initialization.DBSP\"/>\n",
        "	<CommandFile DCFName=\"DBConst.dcf\" HelperClassName=\"DBConst\"/>\n",
        "	<CommandFile DCFName=\"DBTSMap.dcf\" HelperClassName=\"DBTSMap\"/>\n",
        "	<CommandFile DCFName=\"db2/active/initialization/DBTriggers.dcf\" HelperClassName=\"db2.active.initialization.DBTriggers\"/>\n",
        "	<CommandFile DCFName=\"SystemMessagePack.dcf\" HelperClassName=\"SystemMessagePack\"/>\n",
    };
    /**
     * The DB2 historical list has four entries and no sublot contributor view.
     */
    private static final String[] db2HistoricalTrailingCommandFileElements =
    { "	<CommandFile DCFName=\"db2/historical/initialization/DBView.dcf\" HelperClassName=\"db2.historical.initialization.DBView\"/>\n",
        "	<CommandFile DCFName=\"db2/historical/initialization/DBSP.dcf\" HelperClassName=\"db2.historical.initialization.DBSP\"/>\n",
        "	<CommandFile DCFName=\"DBConst.dcf\" HelperClassName=\"DBConst\"/>\n",
        "	<CommandFile DCFName=\"DBTSMap.dcf\" HelperClassName=\"DBTSMap\"/>\n",
    };

    /**
     * Only DB_ACTIVE and DB_HISTORICAL are accepted; stopAtSchemaVersion is still null when the
     * programmatic constructors get here, so it always takes the expected version.
     */
    private void doInit(int dbUsageType, DBURL dburl) throws Exception {
        this.rl = new ResourceLocator();
        setupLogging();
        switch (dbUsageType) {
        case IDBConfigConstants.DB_ACTIVE:
        case IDBConfigConstants.DB_HISTORICAL:
            this.dbUsageType = dbUsageType;
            this.dbUrl = dburl;
            setupDBConnection();
            setupDatabaseChangelog(getBuildNumber());
            if (stopAtSchemaVersion == null)
                stopAtSchemaVersion = ExpectedDBSchemaVersion.getPlantOpsSchemaVersion();
            break;
        default:
            throw new Exception("unknown database usage type: "
                    + dbUsageType);
        }
    }

    public MigrateDatabase(int dbUsageType, DBURL dburl) throws Exception {
        doInit(dbUsageType, dburl);
    }

    public MigrateDatabase(Integer dbUsageType, DBURL dburl) throws Exception {
        doInit(dbUsageType.intValue(), dburl);
    }

    /**
     * Uses the same argument layout as initialization, with --stopAt: in place of --file:;
     * ["historical", url, "--stopAt:61.10"] gives no port and a stop version of 61.10, while
     * ["active", url, "5000"] uses port 5000 and migrates to the expected version.
     */
    public MigrateDatabase(String args[]) throws Exception {
        stopAtSchemaVersion = null;
        setupLogging();
        this.rl = new ResourceLocator();
        if ((args.length >= 2) && (args.length <= 4)) {
            decodeDatabaseUsageType(args[0]);
            String portArg = null;
            if (args.length >= 3 && !args[2].startsWith(STOPAT_ARG)) {
                portArg = args[2];
            }
            decodeDBURL(args[1], portArg);
            setupDBConnection();
            setupDatabaseChangelog(getBuildNumber());
            if (args.length == 3 && args[2].startsWith(STOPAT_ARG)) {
                this.stopAtSchemaVersion = args[2].substring(STOPAT_ARG.length());
            }
            if (args.length == 4 && args[3].startsWith(STOPAT_ARG)) {
                this.stopAtSchemaVersion = args[3].substring(STOPAT_ARG.length());
            }
            // Without an explicit stop version, the target is the schema version that the running
            // code expects.
            if (stopAtSchemaVersion == null)
                stopAtSchemaVersion = ExpectedDBSchemaVersion.getPlantOpsSchemaVersion();
        } else {
            usage();
            throw new Exception("improper argument count");
        }
    }

    protected Document createActivityDocument() throws Exception {
        Document doc = null;
        String startingSchemaVersion;
        // The schema version currently read through the connection is the migration's starting
        // point; without it no version range can be chosen.
        if ((startingSchemaVersion = dbc.getSchemaVersion()) == null) {
            throw new Exception(
                    "Unable to determine starting schema version.");
        }
        // A historical database whose vendor string is oracle gives oracle/historical/patches/,
        // which is the folder handed to MigrationSchemaMap.
        String xmlFilepath = dbUrl.getVendor() + "/";
        if (dbUsageType == IDBConfigConstants.DB_ACTIVE) {
            xmlFilepath += "active/";
        } else {
            xmlFilepath += "historical/";
        }
        xmlFilepath += "patches/";
        StringBuffer sb = new StringBuffer(1024);
        sb.append("<?xml version=\"1.0\"?>\n");
        sb.append("<CommandFileDocument>\n");
        // Receives the start and stop versions, the patch folder, the vendor code and the
        // connection's usage type; each item of its command file list is appended as raw XML text.
        MigrationSchemaMap migrationList =
                new MigrationSchemaMap(startingSchemaVersion,
                        stopAtSchemaVersion,
                        xmlFilepath,
                        dbUrl.getVendorCode(),
                        dbc.getDbUsageType());
        ListIterator migrationScripts = migrationList.getCommandFileList().listIterator();
        while (migrationScripts.hasNext()) {
            // The cast requires every list item to be a String, and each one is inserted unchanged
            // between the root tags.
            sb.append((String) migrationScripts.next());
        }
        // Trailing command files are always placed after all patch elements, just before the
        // closing root tag.
        addTrailingCommandFileElements(dbUrl.getVendorCode(), sb);
        sb.append("</CommandFileDocument>\n");
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = null;
        InputSource is = null;
        try {
            is = new InputSource(new StringReader(sb.toString()));
            builder = factory.newDocumentBuilder();
            doc = builder.parse(is);
        } catch (Exception e) {
            throw new Exception("exception parsing document: "
                    + e.getClass() + " : " + e.getMessage());
        }
        return (doc);
    }

    /**
     * Picks one of six arrays by vendor code and usage type; a vendor code outside the three cases
     * leaves trailersArray null and appends nothing, so the document holds patches only.
     */
    private void addTrailingCommandFileElements(int vendorCode, StringBuffer sb) {
        String[] trailersArray = null;
        switch (vendorCode) {
        case IDBConfigConstants.SQL_SERVER_DB_VENDOR:
            trailersArray = (dbUsageType == IDBConfigConstants.DB_ACTIVE) ? sqlActiveTrailingCommandFileElements : sqlHistoricalTrailingCommandFileElements;
            break;
        case IDBConfigConstants.ORACLE_DB_VENDOR:
            trailersArray = (dbUsageType == IDBConfigConstants.DB_ACTIVE) ? oracleActiveTrailingCommandFileElements : oracleHistoricalTrailingCommandFileElements;
            break;
        case IDBConfigConstants.DB2_DB_VENDOR:
            trailersArray = (dbUsageType == IDBConfigConstants.DB_ACTIVE) ? db2ActiveTrailingCommandFileElements : db2HistoricalTrailingCommandFileElements;
            break;
        }
        if (trailersArray == null) {
            return;
        }
        for (int i = 0; i < trailersArray.length; i++) {
            sb.append(trailersArray[i]);
        }
    }

    protected void changelogStatusMarkStartOfActivity() throws Exception {
        // Unlike initialization, migration writes its start to the changelog and logs the starting
        // version.
        databaseChangelog.logStartMigration();
        logger.logInfo(StackTrace.make(this),
                "Begin migration for " + dbUrl
                + ". Starting schema version = " + dbc.getSchemaVersion() + ".");
    }

    protected void changelogStatusMarkSuccessfulCompletionOfActivity()
            throws Exception {
        // The version logged here is read again after the run, so it shows the version the schema
        // actually ended at.
        databaseChangelog.logCompleteMigration();
        logger.logInfo(StackTrace.make(this),
                "Complete migration for " + dbUrl
                + ". Ending schema version = " + dbc.getSchemaVersion() + ".");
        resetLogging();
    }

    protected boolean changelogStatusValidToStartActivity() throws Exception {
        // A false result only logs a warning here, and the false value is returned to the caller.
        boolean activityOK = databaseChangelog.validateMigrationStatus();
        if (activityOK == false) {
            logger.logWarning(StackTrace.make(this),
                    "Migration for " + dbUrl
                    + " is not allowed.");
        }
        return (activityOK);
    }

    public void usage() {
        System.out.println(
                "MigrateDatabase active|historical dbURL [port] [--stopAt:XX.XX]");
        System.out.println("  where dbURL is one of the following:");
        System.out.println("    oracle:thin:host:SID:user:pwd");
        System.out.println("    oracle:oci8:TNSName:user:pwd");
        System.out.println("    sql:type4:host:db:user:pwd");
        System.out.println("    db2:type2:alias:user:pwd");
    }

    public static void main(String args[]) {
        try {
            MigrateDatabase activity = new MigrateDatabase(args);
            activity.process();
        } catch (Exception e) {
            System.err.println("caught exception:"
                    + " " + e.getClass() + ": " + e.getMessage());
            System.exit(1);
        }
    }

    @Override
    protected void performPostActivityDocumentProcessing() throws Exception {
        // Base post-processing (Oracle purge and period data extension) runs first; after that,
        // active databases get their audit triggers and object counts reset and their template BOM
        // tables emptied.
        super.performPostActivityDocumentProcessing();

        if (dbc.getDbUsageType() == IDBConfigConstants.DB_ACTIVE) {
            dbc.executeStoredProc("",
                    "dsResetAuditTriggers");
            dbc.executeStoredProc("",
                    "dsResetObjectCounts");
            clearTemplateBoms();
        }
    }

    @Override
    protected void performPreActivityDocumentProcessing() throws Exception {
        // Base pre-processing, which includes SQL Server statistics removal, runs before any audit
        // triggers are dropped.
        super.performPreActivityDocumentProcessing();

        if (dbc.getDbUsageType() == IDBConfigConstants.DB_ACTIVE) {
            // Oracle schemas older than 61.10 drop their audit triggers one by one
            if (!dbc.isOracleServer()
                    || (dbc.getSchemaMajorVersion() != 61)
                    || (dbc.getSchemaMinorVersion() >= 10)) {
                // Reached for every active schema except Oracle with major version 61 and minor
                // below 10: Oracle 61.10, Oracle 60.9 and any non-Oracle schema call
                // dsDropAllAuditTriggers, while Oracle 61.5 falls through.
                dbc.executeStoredProc("",
                        "dsDropAllAuditTriggers");
                return;
            }
            // Oracle schemas at 61.0 through 61.9 drop update triggers object by object instead.
            handleAppTableTriggerNameIssue();
        }
    }

    /*
     * Remove all template data from the template BOM tables.
     * Errors truncating the UDA tables are ignored.
     * Called only for the active database.
     */
    private void clearTemplateBoms() throws Exception {
        // The template tables are truncated without a guard, so a failure on any of them stops the
        // method and propagates to post-processing.
        dbc.execute("truncate table TMPL_ALTERNATE_BOM_ITEM");
        dbc.execute("truncate table TMPL_CONSUMPTION_PLAN");
        dbc.execute("truncate table TMPL_PRODUCTION_PLAN");
        dbc.execute("truncate table TMPL_TBOM_PART_LIST");
        dbc.execute("truncate table TMPL_TBOM");
        dbc.execute("truncate table TMPL_TBOM_SUBSET");
        dbc.execute("truncate table TMPL_PARAMETER");
        dbc.execute("truncate table TMPL_PARAMETER_ROUTE_STEP_REL");
        dbc.execute("truncate table TMPL_SPECIFICATION");

        // Each UDA truncation has its own try, so a failure on one table still lets the later ones
        // run.
        try {
            dbc.execute("truncate table UDA_TemplateProductionPlan");
        } catch (SQLException se) {
        }
        try {
            dbc.execute("truncate table UDA_TemplateConsumptionPlan");
        } catch (SQLException se) {
        }
        try {
            dbc.execute("truncate table UDA_TemplateAlternateBomItem");
        } catch (SQLException se) {
        }
        try {
            dbc.execute("truncate table UDA_TMPLBillOfMaterials");
        } catch (SQLException se) {
        }
        try {
            dbc.execute("truncate table UDA_TMPLBomItem");
        } catch (SQLException se) {
        }
    }

    /*
     * Drops the audit update trigger of each audited schema object and
     * UDA table, unless the object revision logging level is 0 or 3.
     */
    private void handleAppTableTriggerNameIssue()
            throws SQLException, Exception {
        // The logging level comes from the first matching SITE_CONFIG row; when there is no row, i
        // stays 0 and nothing is dropped.
        String siteConfigSQL = "select item_value from SITE_CONFIG where item_name = 'logObjRevisionLevel'";
        ResultSet jtv = null;
        int i = 0;
        jtv = dbc.executeQuery(siteConfigSQL);
        if (jtv.next()) {
            i = jtv.getInt(1);
        }
        DBExecute.closeResultSet(jtv);
        // A level of 1 or 2 goes on to the drops, while 0 and 3 leave the triggers in place.
        if ((i == 0) || (i == 3)) {
            return;
        }
        String sql = "SELECT object_name FROM XFR_SCHEMA_OBJECT WHERE audit_type <> 0";
        String sql2 = "SELECT DISTINCT object_type FROM UDA";
        jtv = dbc.executeQuery(sql);
        // Stored procedure calls go through a duplicate connection while jtv is still being read
        // from dbc, and each duplicate is closed after its loop.
        DBConnectionAdmin admin = dbc.dup();
        while (jtv.next()) {
            // Parameters are cleared for every row, so each call gets exactly one VARCHAR
            // argument, the object name.
            admin.clearParameters();
            admin.addParameter("VARCHAR", jtv.getString(1));
            admin.executeStoredProc("", "dsDropAuditUpdateTrigger");
        }
        DBExecute.closeResultSet(jtv);
        admin.close();
        // drop uda stuff, too
        jtv = dbc.executeQuery(sql2);
        admin = dbc.dup();
        while (jtv.next()) {
            admin.clearParameters();
            // UDA tables are named by prefixing each distinct UDA object type, so object type X
            // becomes UDA_X.
            admin.addParameter("VARCHAR", "UDA_" + jtv.getString(1));
            admin.executeStoredProc("", "dsDropAuditUpdateTrigger");
        }
        DBExecute.closeResultSet(jtv);
        admin.close();
    }
}
