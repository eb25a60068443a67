/*
 * Builds a new PlantOps schema by parsing a vendor- and usage-specific initialization XML file and
 * returning it as the activity document. Both ways of constructing set up logging, the resource
 * locator, the database connection and the changelog before any document is read, so
 * createActivityDocument can rely on dbUrl, dbUsageType and rl being set. The file name defaults
 * to initialize.xml and can be replaced only from the command line. Initialization is never
 * refused by changelog status, and its completion is written to the changelog before logging is
 * reset.
 */
package com.allevia.plantops.dbscripting;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBURL;

import java.io.InputStream;
import java.sql.SQLException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class InitializeDatabase extends PlantOpsDatabaseActivity {
    /**
     * Prefix of the optional argument that names the XML file; the text after the colon becomes
     * xmlActivityFilename.
     */
    private static final String XML_FILE_ARG = "--file:";
    private String xmlActivityFilename = "initialize.xml";

    /**
     * Accepts 2 to 4 arguments: usage type, DB URL, then an optional port and an optional --file:
     * argument. The third argument counts as a port only when it lacks the --file: prefix, so
     * ["active", url, "5000", "--file:x.xml"] gives port 5000 and file x.xml, while ["active",
     * url, "--file:x.xml"] gives no port and file x.xml.
     */
    public InitializeDatabase(String args[]) throws Exception, SQLException {
        this.rl = new ResourceLocator();
        setupLogging();
        if ((args.length >= 2) && (args.length <= 4)) {
            decodeDatabaseUsageType(args[0]);
            String portArg = null;
            if (args.length >= 3 && !args[2].startsWith(XML_FILE_ARG)) {
                portArg = args[2];
            }
            decodeDBURL(args[1], portArg);
            setupDBConnection();
            setupDatabaseChangelog(getBuildNumber());
            // The file name is only read later, when the activity document is built, so setting it
            // after the connection is opened is enough.
            if (args.length == 3 && args[2].startsWith(XML_FILE_ARG)) {
                this.xmlActivityFilename = args[2].substring(XML_FILE_ARG.length());
            }
            if (args.length == 4 && args[3].startsWith(XML_FILE_ARG)) {
                this.xmlActivityFilename = args[3].substring(XML_FILE_ARG.length());
            }
        } else {
            // Any other argument count prints usage and fails construction, which main turns into
            // exit status 1.
            usage();
            throw new Exception("improper argument count");
        }
    }

    /**
     * Shared by the two programmatic constructors; only DB_ACTIVE and DB_HISTORICAL are accepted,
     * and the default file name is kept.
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
            break;
        default:
            throw new Exception("unknown database usage type: "
                    + dbUsageType);
        }
    }

    public InitializeDatabase(Integer dbUsageType, DBURL dburl) throws Exception {
        doInit(dbUsageType.intValue(), dburl);
    }

    public InitializeDatabase(int dbUsageType, DBURL dburl) throws Exception {
        doInit(dbUsageType, dburl);
    }

    @Override
    public void usage() {
        System.out.println(
                "InitializeDatabase active|historical dbURL [port] [--file:xmlActivityFilename]");
        System.out.println("  where dbURL is one of the following:");
        System.out.println("    oracle:thin:host:SID:user:pwd");
        System.out.println("    oracle:oci8:TNSName:user:pwd");
        System.out.println("    sql:type4:host:db:user:pwd");
        System.out.println("    db2:type2:alias:user:pwd");
    }

    protected void changelogStatusMarkStartOfActivity() {
        logger.logInfo(StackTrace.make(this),
                "Begin initialization for " + dbUrl + ".");
    }

    protected void changelogStatusMarkSuccessfulCompletionOfActivity()
            throws SQLException, Exception {
        databaseChangelog.logCompleteInit();
        logger.logInfo(StackTrace.make(this),
                "Complete initialization for " + dbUrl
                + ". Schema version = " + dbc.getSchemaVersion() + ".");
        resetLogging();
    }

    /**
     * Initialization proceeds whatever the changelog state is.
     */
    protected boolean changelogStatusValidToStartActivity() throws Exception {
        return true;
    }

    protected Document createActivityDocument() throws Exception {
        Document doc = null;
        // The path is vendor/usage/initialization/file; for a vendor string of oracle, an active
        // database and the default name it becomes oracle/active/initialization/initialize.xml.
        // Any usage type other than DB_ACTIVE takes the historical folder.
        String xmlFilepath = dbUrl.getVendor() + "/";
        if (dbUsageType == IDBConfigConstants.DB_ACTIVE) {
            xmlFilepath += "active/";
        } else {
            xmlFilepath += "historical/";
        }
        xmlFilepath += "initialization/";
        xmlFilepath += this.xmlActivityFilename;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = null;
        InputStream inxml = rl.getInputStream(xmlFilepath);
        // A resource the locator cannot find comes back as null rather than an exception, so it is
        // turned into one that names the path.
        if (inxml == null) {
            throw new Exception("unable to open input stream for "
                    + xmlFilepath);
        }
        try {
            builder = factory.newDocumentBuilder();
            doc = builder.parse(inxml);
        } catch (Exception e) {
            // Parser failures are rethrown as a plain Exception that carries only the original
            // class and message.
            throw new Exception("exception parsing document: "
                    + e.getClass() + " : " + e.getMessage());
        }
        return (doc);
    }

    public static void main(String args[]) {
        try {
            InitializeDatabase opsInit =
                    new InitializeDatabase(args);
            opsInit.process();
        } catch (Exception e) {
            System.err.println("caught exception:"
                    + " " + e.getClass() + ": " + e.getMessage());
            System.exit(1);
        }
    }
}
