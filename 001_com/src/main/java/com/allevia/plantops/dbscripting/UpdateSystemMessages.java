package com.allevia.plantops.dbscripting;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBURL;

import java.io.StringReader;
import java.sql.SQLException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Loads the system message pack. The activity is built in memory rather than read from a resource
 * file.
 */
public class UpdateSystemMessages extends PlantOpsDatabaseActivity
{


	public UpdateSystemMessages(String args[]) throws Exception, SQLException
	{
		// setup logging early since exceptions caught here will get logged
		rl = new ResourceLocator();
		setupLogging();

		// validate argument list
		if ( // if count is too small || too large...
				(args.length < 2) // at least the db usage type and dbURL must be given
						|| (args.length > 4) // at most four arguments are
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
		// The port is taken only when there are exactly three arguments.
		if (args.length == 3)
			port = args[2];
		decodeDBURL(args[1], port);

		// setup connection to database
		setupDBConnection();

		// setup reference to database changelog
		setupDatabaseChangelog(getBuildNumber());

	} // constructor


	/**
	 * Usage types 1 and 2 get the same setup; any other value throws before connecting.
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

	public UpdateSystemMessages(Integer dbUsageType, DBURL dbUrl) throws Exception
	{
		doInit(dbUsageType.intValue(), dbUrl);
	}

	/**
	 * alternative constructor when you already have database information in hand
	 */
	public UpdateSystemMessages(int dbUsageType, DBURL dbUrl) throws Exception
	{
		doInit(dbUsageType, dbUrl);
	}

	/**
	 * writes diagnostics on how client was used.
	 */
	public void usage()
	{
		System.out.println("InitializeDatabase active|historical dbURL [port] [--file:xmlActivityFilename]");
		System.out.println("  where dbURL is one of the following:");
		System.out.println("    oracle:thin:host:SID:user:pwd");
		System.out.println("    oracle:oci8:TNSName:user:pwd");
		System.out.println("    sql:type4:host:db:user:pwd");
		System.out.println("    db2:type2:alias:user:pwd");
	}

	/**
	 * overridden to set status message in changelog
	 */
	protected void changelogStatusMarkStartOfActivity() throws SQLException, Exception
	{
		databaseChangelog.logStartUpdateSystemMessages();
		logger.logInfo(StackTrace.make(this), "Begin Update of System Messages for " + dbUrl);
	} // changelogStatusMarkStartOfActivity


	/**
	 * overridden to set status message in changelog
	 */
	protected void changelogStatusMarkSuccessfulCompletionOfActivity() throws SQLException, Exception
	{
		databaseChangelog.logComplete();
		logger.logInfo(StackTrace.make(this), "Complete Update of System Messages for " + dbUrl);
		resetLogging();
	} // changelogStatusMarkSuccessfulCompletionOfActivity

	protected Document createActivityDocument() throws Exception
	{
		// A single-command document naming SystemMessagePack.dcf and its helper class.
		// ResourceLocator resolves the helper under the dcfScripts package.
		StringBuffer initSysMsgScript = new StringBuffer(1024);
		initSysMsgScript.append("<?xml version=\"1.0\"?>\n");
		initSysMsgScript.append("<CommandFileDocument>\n");
		initSysMsgScript.append("<CommandFile DCFName=\"SystemMessagePack.dcf\" HelperClassName=\"SystemMessagePack\"/>");
		initSysMsgScript.append("</CommandFileDocument>\n");
		
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		Document doc = null;
		try
		{   
			db = dbf.newDocumentBuilder();
			// The in-memory string is wrapped in an InputSource so it can be parsed without a
			// file.
			doc = db.parse(new InputSource(new StringReader(initSysMsgScript.toString())));
		}
		catch (Exception e)
		{
			throw new Exception("exception parsing document: "
					+ e.getClass() + " : " + e.getMessage());
		}
		return doc;
	}

	/**
	 * called if client is run as main method
	 * extracts arguments, creates the client and runs it
	 * it is best to invoke this outside of the threads which are running
	 * ...so you can catch/print exceptions
	 */
	public static void main(String[] args)
	{
		try
		{
			UpdateSystemMessages client = new UpdateSystemMessages(args);
			client.process();
		} // try
		catch (Exception e)
		{
			System.err.println("caught exception: " + e.getClass()
					+ ": " + e.getMessage());
			System.exit(1);
		} // catch
	} // main

	
	protected boolean changelogStatusValidToStartActivity() throws Exception
	{
		boolean statusValue = true;  

	    // Refused when the changelog does not allow a system message update.
	    boolean validate = this.databaseChangelog.validateUpdateSystemMessagesStatus();

		if(!validate)
		{
			statusValue = false;
			// create status message
			StringBuffer statusMessage = new StringBuffer();
			statusMessage.append("UpdateSystemMessages for " + dbUrl + " is not allowed.");
			// log it
			logger.logWarning(StackTrace.make(this), statusMessage.toString());
		}
		return statusValue;
	}

}
