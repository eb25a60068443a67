package com.allevia.plantops.dbscripting;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBURL;
import com.allevia.plantops.coreserver.version.ExpectedDBSchemaVersion;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Runs the reorganize.xml activity on an active or historical database.
 */
public class ReorganizeDatabase extends PlantOpsDatabaseActivity
{

	/**
	 * alternative constructor when you already have database information in hand
	 */
	public ReorganizeDatabase(int dbUsageType, DBURL dbUrl) throws Exception
	{
		doInit(dbUsageType, dbUrl);
	}

	public ReorganizeDatabase(Integer dbUsageType, DBURL dbUrl) throws Exception
	{
		doInit(dbUsageType.intValue(), dbUrl);
	}

	/**
	 * Usage types 1 and 2 share the same setup; any other value throws before any connection is
	 * opened.
	 */
	private void doInit(int dbUsageType, DBURL dbUrl) throws Exception
	{
		// setup logging early since exceptions caught here will get logged
		rl = new ResourceLocator();
		setupLogging();

		switch (dbUsageType)
		{
		case IDBConfigConstants.DB_ACTIVE: // active
		case IDBConfigConstants.DB_HISTORICAL: // historical
			this.dbUsageType = dbUsageType;
			this.dbUrl = dbUrl;
			setupDBConnection();
			setupDatabaseChangelog(getBuildNumber());
			break;
		default:
			throw new Exception("unknown database usage type: " + dbUsageType);
		}
	}

	public ReorganizeDatabase(String args[]) throws Exception
	{
		// setup logging early since exceptions caught here will get logged
		rl = new ResourceLocator();
		setupLogging();

		// validate argument list
		if ( // if count is too small || too large...
				(args.length < 2) // at least the db usage type and dbURL must be given
						|| (args.length > 3) // at most three arguments are
												// acceptable
		)
		{
			usage();
			throw new Exception("improper argument count");
		}

		// decide what kind of database we are dealing with
		decodeDatabaseUsageType(args[0]);

		// decode db url
		String port = null;
		// The third argument is always the port here; no "--file:" form is recognised.
		if (args.length == 3)
			port = args[2];
		decodeDBURL(args[1], port);

		// setup connection to database
		setupDBConnection();

		// setup reference to database changelog
		setupDatabaseChangelog(getBuildNumber());

	} // constructor

	/**
	 * returns DOM representation of activity
	 */
	protected Document createActivityDocument() throws Exception
	{
		InputStream inputStream = null;
		// For example "<vendor>/active/initialization/reorganize.xml". Any usage type other than 1
		// maps to the historical folder.
		String vendorPath = dbUrl.getVendor() + "/";
		String usagePath;
		if (dbUsageType == IDBConfigConstants.DB_ACTIVE)
			usagePath = vendorPath + "active/";
		else
			usagePath = vendorPath + "historical/";
		String initPath = usagePath + "initialization/";
		String resourcePath = initPath + "reorganize.xml"; // assert reorganize
															// xml are stored
															// in initialization
															// directory
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		inputStream = rl.getInputStream(resourcePath);
		Document doc = null;
		if (inputStream == null)
			throw new Exception("unable to open input stream for "
					+ resourcePath);
		try
		{
			db = dbf.newDocumentBuilder();
			doc = db.parse(inputStream);
		}
		catch (Exception e)
		{
			throw new Exception("exception parsing document: " + e.getClass()
					+ " : " + e.getMessage());
		}
		return doc;
	}

	protected boolean changelogStatusValidToStartActivity() throws Exception
	{
		boolean validate = this.databaseChangelog.validateReorganizationStatus();
		// Reorganization also requires the live schema version to equal the version this build
		// expects. This blocks running on a database that has not been updated.
		boolean versionMatches = ExpectedDBSchemaVersion.getPlantOpsSchemaVersion().equals(dbc.getSchemaVersion());
		boolean statusValue = validate && versionMatches;

		// Both failing conditions are logged separately before the overall refusal, so the
		// operator sees each cause.
		if (!statusValue)
		{
			if (!validate)
			{
				logger.logWarning(StackTrace.make(this),
						"Previous database action was not successful.");
			}
			if (!versionMatches)
			{
				logger.logWarning(
						StackTrace.make(this),
						"Current schema version("
								+ dbc.getSchemaVersion()
								+ ") is not equal to expected schema version("
								+ ExpectedDBSchemaVersion
										.getPlantOpsSchemaVersion() + ").");
			}

			// create status message
			StringBuffer statusMessage = new StringBuffer();
			statusMessage.append("Reorganization for " + dbUrl
					+ " is not allowed.");
			// log it
			logger.logWarning(StackTrace.make(this),
					statusMessage.toString());
		}
		return statusValue;
	}

	protected void changelogStatusMarkStartOfActivity() throws Exception
	{
		// The changelog start mark is written before the info log line.
		databaseChangelog.logStartReorganization();
		logger.logInfo(StackTrace.make(this), "Begin reorganization for "
				+ dbUrl);
	}

	protected void changelogStatusMarkSuccessfulCompletionOfActivity()
			throws Exception
	{
		databaseChangelog.logComplete();
		logger.logInfo(StackTrace.make(this), "Complete reorganization for "
				+ dbUrl);
		// Logging is reset only after a successful completion.
		resetLogging();
	}

	public void usage()
	{
		System.out.println("ReorganizeDatabase active|historical dbURL [port]");
		System.out.println("  where dbURL is one of the following:");
		System.out.println("    oracle:thin:host:SID:user:pwd");
		System.out.println("    oracle:oci8:TNSName:user:pwd");
		System.out.println("    sql:type4:host:db:user:pwd");
		System.out.println("    db2:type2:alias:user:pwd");
	}

	public static void main(String[] args)
	{
		try
		{
			ReorganizeDatabase client = new ReorganizeDatabase(args);
			client.process();
		} // try
		catch (Exception e)
		{
			System.err.println("caught exception: " + e.getClass() + ": "
					+ e.getMessage());
			System.exit(1);
		} // catch
	} // main

}
