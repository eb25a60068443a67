package com.allevia.plantops.dbscripting;

import com.allevia.common.constants.IDBConfigConstants;

import java.io.InputStream;
import java.sql.SQLException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Utility program to manage auditing information for the database.
 */
public class EnableAuditing extends PlantOpsDatabaseActivity
{
	/**
	 * retrieve a document that specifies the database activity to be performed.
	 * @return the database activity document.
	 * @throws Exception if a failure occurs.
	 */
	protected Document createActivityDocument()
		throws Exception
	{
		Document result = null;
		InputStream documentResourceStream = null;

		String resourceDocumentName = null;
		// Resource path is vendor/usage/initialization/enableAuditing.xml, e.g. a vendor of oracle
		// and usage 1 give "oracle/active/initialization/enableAuditing.xml".
		String vendorSubdirectory = dbUrl.getVendor() + "/";
		String usageSubdirectory;
		if( dbUsageType == IDBConfigConstants.DB_ACTIVE )
		{
			usageSubdirectory = vendorSubdirectory + "active/";
		}
		else
		{
			usageSubdirectory = vendorSubdirectory + "historical/";
		}

		resourceDocumentName = usageSubdirectory + "initialization/enableAuditing.xml";

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;

		// obtain the input stream to the top level resource document specifying the task to be performed.
		documentResourceStream = rl.getInputStream( resourceDocumentName );
		// A missing resource yields null here, so fail with the resource name rather than inside
		// the parser.
		if( documentResourceStream == null )
		{
			throw new Exception( "unable to open input stream for " + resourceDocumentName );
		}
		try
		{
			builder = factory.newDocumentBuilder();
			result = builder.parse( documentResourceStream );
		}
		catch( Exception e )
		{
			throw new Exception( "exception parsing document: " + e.getClass() + " : " + e.getMessage() );
		}
		return result;
	}
	/**
	 * identify whether an activity can start give the current change log contents.
	 * @return true if the activity can start.
	 * @throws Exception if a failure occurs.
	 */
	protected boolean changelogStatusValidToStartActivity() throws Exception
	{
		// Auditing can always start, whatever the change log holds; start and completion are also
		// not recorded.
		return true;
	}
	/**
	 * mark the database change log with status reflecting that the activity has started.
	 * @throws Exception if a failure occurs.
	 */
	protected void changelogStatusMarkStartOfActivity() throws Exception
	{ }
	/**
	 * mark the database change log with status reflecting that the activity has completed.
	 * @throws Exception if a failure occurs.
	 */
	protected void changelogStatusMarkSuccessfulCompletionOfActivity() throws Exception
	{ }
	public void usage()
	{
		System.out.println( "EnableAuditing active dbURL [port]" );
		System.out.println( "  where dbURL is one of the following:" );
		System.out.println( "    oracle:thin:host:SID:user:pwd" );
		System.out.println( "    sql:type4:host:db:user:pwd" );
	}
	public static void main( String[] args )
	{
		try
		{
			EnableAuditing ea = new EnableAuditing( args );
			ea.process();
		} // end try block
		catch( Exception e )
		{
			System.err.println( "caught exception: " + e.getClass() + ": " + e.getMessage() );
			System.exit( 1 );
		}
	}
	/**
	 * constructor for invocation via static main().
	 * @param args command line arguments
	 * @throws Exception if unable to perform the setup.
	 */
	public EnableAuditing( String[] args ) throws Exception, SQLException
	{
		rl = new ResourceLocator();

		setupLogging();

		// Accepts up to four arguments, but only the third is read as a port; a fourth is ignored.
		if( args.length < 2 ||
				args.length > 4)
		{
			usage();
			throw new Exception( "improper argument count" );
		}
		else
		{
			decodeDatabaseUsageType( args[0] );

			// Checked before any URL decoding or connection, so non-active runs fail without
			// touching the database.
			if( dbUsageType != IDBConfigConstants.DB_ACTIVE )
			{
				usage();
				throw new Exception( "auditing can only be enabled for active databases." );
			}

			String port = null;
			if( args.length == 3 )
			{
				port = args[2];
			}

			// decode URL for database type from command line
			decodeDBURL( args[1], port );

			// connect to database
			setupDBConnection();

			setupDatabaseChangelog( getBuildNumber() );
		}
	}
}
