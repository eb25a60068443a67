/*
 * Reuses all MigrateDatabase setup and processing, overriding only the changelog hooks and usage
 * text. All three constructors pass straight to the superclass. The start hook records an update
 * start and logs the schema version before work begins. The completion hook logs the version after
 * the work, so the two log lines show the version change. The start check defers entirely to the
 * changelog's update status.
 */
package com.allevia.plantops.dbscripting;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBURL;

public class UpdateDatabase extends MigrateDatabase
{

	/**
	 * alternative constructor when you already have database information in hand
	 */
	public UpdateDatabase(int dbUsageType, DBURL dbUrl) throws Exception
	{
		super(dbUsageType, dbUrl);
	}

	public UpdateDatabase(Integer dbUsageType, DBURL dbUrl) throws Exception
	{
		// Unboxing a null Integer throws NullPointerException before the superclass runs.
		super(dbUsageType.intValue(), dbUrl);
	}

	public UpdateDatabase(String args[]) throws Exception
	{
		super(args);
	}

	protected void changelogStatusMarkStartOfActivity() throws Exception
	{
		databaseChangelog.logStartUpdate();
		logger.logInfo(StackTrace.make(this), "Begin update for " + dbUrl + ". Starting schema version = " + dbc.getSchemaVersion() + ".");
	}
	
	protected void changelogStatusMarkSuccessfulCompletionOfActivity() throws Exception
	{
		databaseChangelog.logCompleteUpdate();
		logger.logInfo(StackTrace.make(this), "Complete update for " + dbUrl + ". Ending schema version = " + dbc.getSchemaVersion() + ".");
		// Logging is reset only after the completion status and message are written.
		resetLogging();
	}

	public void usage()
	{
		System.out.println("UpdateDatabase active|historical dbURL [port] [--stopAt:XX.XX]");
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
			UpdateDatabase client = new UpdateDatabase(args);
			client.process();
		} // try
		catch (Exception e)
		{
			System.err.println("caught exception: " + e.getClass() + ": "
					+ e.getMessage());
			// Any failure during construction or process ends the JVM with exit code 1.
			System.exit(1);
		} // catch
	} // main

	
	protected boolean changelogStatusValidToStartActivity() throws Exception
	{
		boolean statusValue = true;  

	    boolean validate = this.databaseChangelog.validateUpdateStatus();

		// A failed validation logs a warning and returns false; no exception is thrown.
		if(!validate)
		{
			statusValue = false;

			// create status message
			StringBuffer statusMessage = new StringBuffer();
			statusMessage.append("Update for " + dbUrl + " is not allowed.");
			// log it
			logger.logWarning(StackTrace.make(this), statusMessage.toString());
		}
		return statusValue;
	}

}
