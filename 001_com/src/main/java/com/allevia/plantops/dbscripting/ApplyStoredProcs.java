package com.allevia.plantops.dbscripting;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBURL;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Utility program to manage applying the database stored procedures.
 */
public class ApplyStoredProcs extends PlantOpsDatabaseActivity
{
	/**
	 * additional dcf command file elements for the sql active case
	 */
	private static final String[] sqlActiveTrailingCommandFileElements =
	{
		"\t<CommandFile DCFName=\"sql/active/initialization/DBSP.dcf\" HelperClassName=\"\"/>\n" ,
		"\t<CommandFile DCFName=\"DBConst.dcf\" HelperClassName=\"DBConst\"/>\n" ,
		"\t<CommandFile DCFName=\"sql/active/initialization/DBTriggers.dcf\" HelperClassName=\"\"/>\n" ,
	};
	/**
	 * additional dcf command file elements for the sql historical case
	 */
	private static final String[] sqlHistoricalTrailingCommandFileElements =
	{
		"\t<CommandFile DCFName=\"sql/historical/initialization/DBSP.dcf\" HelperClassName=\"\"/>\n" ,
		"\t<CommandFile DCFName=\"DBConst.dcf\" HelperClassName=\"DBConst\"/>\n" ,
	};

	/**
	 * additional dcf command file elements for the oracle active case
	 */
	private static final String[] oracleActiveTrailingCommandFileElements =
	{
		"\t<CommandFile DCFName=\"oracle/active/initialization/DBSP.dcf\" HelperClassName=\"oracle.active.initialization.DBSP\"/>\n" ,
		"\t<CommandFile DCFName=\"DBConst.dcf\" HelperClassName=\"DBConst\"/>\n" ,
		"\t<CommandFile DCFName=\"oracle/active/initialization/DBTriggers.dcf\" HelperClassName=\"\"/>\n" ,
	};
	/**
	 * additional dcf command file elements for the oracle historical case
	 */
	private static final String[] oracleHistoricalTrailingCommandFileElements =
	{
		"\t<CommandFile DCFName=\"oracle/historical/initialization/DBSP.dcf\" HelperClassName=\"\"/>\n" ,
		"\t<CommandFile DCFName=\"DBConst.dcf\" HelperClassName=\"DBConst\"/>\n" ,
	};

	/**
	 * constructor.
	 * @param dbUsageType as type of database is involved. should be 1 (active) or 2 (historical).
	 * @param dbUrl identifying the database of interest.
	 * @throws Exception if unable to perform the setup.
	 */
	public ApplyStoredProcs( int dbUsageType, DBURL dbUrl ) throws Exception
	{
		// Usage type is checked inside doInit; anything other than 1 or 2 throws before
		// connecting.
		doInit( dbUsageType, dbUrl );
	}
	/**
	 * constructor.
	 * @param dbUsageType as type of database is involved. should be 1 (active) or 2 (historical).
	 * @param dbUrl identifying the database of interest.
	 * @throws Exception if unable to perform the setup.
	 */
	public ApplyStoredProcs( Integer dbUsageType, DBURL dbUrl ) throws Exception
	{
		doInit( dbUsageType.intValue(), dbUrl );
	}
	/**
	 * constructor for invocation via static main().
	 * @param args command line arguments
	 * @throws Exception if unable to perform the setup.
	 */
	public ApplyStoredProcs( String[] args ) throws Exception
	{
		// Logging is set up before argument checks so the failure paths below can log.
		setupLogging();

		rl = new ResourceLocator();

		// Expects usage type and dbURL, with an optional port as the third argument.
		if( args.length < 2 || args.length > 3 )
		{
			usage();
			throw new Exception( "improper argument count" );
		}

		// Sets dbUsageType, which later picks the active or historical command files.
		decodeDatabaseUsageType( args[0] );

		String port = null;
		if( args.length == 3 )
		{
			port = args[2];
		}

		// decode URL for database type from command line
		decodeDBURL( args[1], port );

		// connect to database
		setupDBConnection();

		// Change log setup needs the open connection made just above.
		setupDatabaseChangelog( getBuildNumber() );
	}
	/**
	 * perform common post constructor initialization processing.
	 * @param dbUsageType as type of database is involved. should be 1 (active) or 2 (historical).
	 * @param dbUrl identifying the database of interest.
	 * @throws Exception if unable to perform the setup.
	 */
	private void doInit( int dbUsageType, DBURL dbUrl ) throws Exception
	{
		// Resource locator and logging are set before the usage type check, so both exist even
		// when construction fails.
		rl = new ResourceLocator();

		setupLogging();

		switch( dbUsageType )
		{
			// 1 is active and 2 is historical; only these two are accepted.
			case IDBConfigConstants.DB_ACTIVE:
			case IDBConfigConstants.DB_HISTORICAL:
			{
				this.dbUsageType = dbUsageType;
				this.dbUrl = dbUrl;

				// connect to database
				setupDBConnection();
				// Depends on the connection made by setupDBConnection, so it must follow it.
				setupDatabaseChangelog( getBuildNumber() );
				break;
			} // end match
			default:
			{
				throw new Exception( "unknown database usage type: " + dbUsageType );
			} // end default
		} // end switch

	}
	/**
	 * create a document containing command file information for the command object.
	 * @return a document containing the command file information.
	 * @throws Exception if a failure occurs.
	 */
	protected Document createActivityDocument()
		throws Exception
	{
		// The document is built as XML text and parsed, so the element strings must stay well
		// formed.
		StringBuffer buffer = new StringBuffer( 1024 );
		buffer.append( "<?xml version=\"1.0\"?>\n" );
		buffer.append( "<CommandFileDocument>\n" );

		// allow for variations between database vendors
		addTrailingCommandFileElements( dbUrl.getVendorCode(), buffer );

		buffer.append( "</CommandFileDocument>\n" );

		// Parse failures are rethrown as a plain Exception carrying the cause class and message.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		Document doc = null;
		DocumentBuilder builder = null;
		try
		{
			builder = factory.newDocumentBuilder();
			doc = builder.parse( new InputSource(new StringReader( buffer.toString() ) ) );
		}
		catch( Exception e )
		{
			throw new Exception( "exception parsing document: " + e.getClass() + " : " + e.getMessage() );
		}

		return doc;
	}
	/**
	 * additional any database vendor specific XML command file elements to the argument buffer.
	 * @param vendorCode of database being processed (10 oracle, 11 sql).
	 * @param buffer in which to add the information.
	 */
	private void addTrailingCommandFileElements( int vendorCode, StringBuffer buffer )
	{
		String[] additionalElements = null;

		// 11 is sql and 10 is oracle; any other vendor code adds no elements, leaving an empty
		// CommandFileDocument.
		switch( vendorCode )
		{
			case IDBConfigConstants.SQL_SERVER_DB_VENDOR:
			{
				// Any usage type other than 1 is treated as historical, which adds no DBTriggers
				// command file.
				additionalElements = (dbUsageType==IDBConfigConstants.DB_ACTIVE) ? sqlActiveTrailingCommandFileElements : sqlHistoricalTrailingCommandFileElements;
				break;
			}
			case IDBConfigConstants.ORACLE_DB_VENDOR:
			{
				additionalElements = (dbUsageType==IDBConfigConstants.DB_ACTIVE) ? oracleActiveTrailingCommandFileElements : oracleHistoricalTrailingCommandFileElements;
				break;
			}
		} // end switch

		if( additionalElements == null )
		{ return; }

		for( int i = 0; i < additionalElements.length; ++i )
		{ buffer.append( additionalElements[i] ); }
	}
	/**
	 * mark database change log with a status reflecting activity start.
	 * @throws Exception if a failure occurs.
	 */
	protected void changelogStatusMarkStartOfActivity() throws Exception
	{
		databaseChangelog.logStartApplyStoredProcs();
		logger.logInfo( StackTrace.make( this ), "Begin apply stored procs for " + dbUrl + "." );
	}
	/**
	 * mark database change log with a status reflecting activity completion.
	 * @throws Exception if a failure occurs.
	 */
	protected void changelogStatusMarkSuccessfulCompletionOfActivity() throws Exception
	{
		databaseChangelog.logComplete();
		logger.logInfo( StackTrace.make( this ), "Complete apply stored procs for " + dbUrl + "." );
		// Logging is reset only on successful completion.
		resetLogging();
	}
	public void usage()
	{
		System.out.println( "ApplyStoredProcs active|historical dbURL [port]" );
		System.out.println( "  where dbURL is one of the following:" );
		System.out.println( "    oracle:thin:host:SID:user:pwd" );
		System.out.println( "    sql:type4:host:db:user:pwd" );
	}
	public static void main( String[] args )
	{
		try
		{
			ApplyStoredProcs apss = new ApplyStoredProcs( args );
			apss.process();
		} // end try block
		catch( Exception e )
		{
			System.err.println( "caught exception: " + e.getClass() + ": " + e.getMessage() );
			System.exit( 1 );
		}
	}
	/**
	 * identify the validity of proceeding to apply stored procedures.
	 * @return true if it is valid to proceed.
	 */
	protected boolean changelogStatusValidToStartActivity() throws Exception
	{
		// Starting is allowed only when the change log's update system messages status validates;
		// otherwise a warning is logged and false returned.
		boolean result = databaseChangelog.validateUpdateSystemMessagesStatus();
		if( !result )
		{
			logger.logWarning( StackTrace.make( this ), "Apply stored procs for " + dbUrl + " is not allowed." );
		}
		return result;
	}
	/**
	 * in addition to standard post activity document processing, perform additional work necessary.
	 */
	protected void performPostActivityDocumentProcessing() throws Exception
	{
		// Standard post processing runs first; the reset calls below follow it.
		super.performPostActivityDocumentProcessing();
		// only perform the following on the active part of the database
		if( dbc.getDbUsageType() == IDBConfigConstants.DB_ACTIVE )
		{
			// must reset the audit triggers after applying stored procedures.
			dbc.executeStoredProc( "", "dsResetAuditTriggers" );
			// Runs after dsResetAuditTriggers; a failure of either propagates as an exception.
			dbc.executeStoredProc( "", "dsResetObjectCounts" );
		}
	}
}
