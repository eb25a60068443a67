package com.allevia.plantops.dbscripting;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBURL;
import com.allevia.plantops.admin.dcfScripts.ODSPdXfrUpdatePidStatus;

import java.io.InputStream;
import java.sql.SQLException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Populates pd_xfr_update_pid on a historical database, running at most once while its stored
 * status reads "UnPopulated".
 */
public class PopluatePdXfrUpdatePid  extends PlantOpsDatabaseActivity
{
  /**
   * Prefix marking an argument as an activity file name rather than a port.
   */
  private static final String XML_FILE_ARG = "--file:";
  private String xmlActivityFilename = "populatePdXfrPid.xml";
  public  PopluatePdXfrUpdatePid(String args[]) throws Exception, SQLException
  {
  	// setup logging early since exceptions caught here will get logged
  	rl = new ResourceLocator();
  	// ResourceLocator must exist before logging is set up and before any failure below, so that
  	// exceptions can be logged.
  	setupLogging();

	// validate argument list
	if (                             // if count is too small || too large...
	    (args.length < 2)            // at least the db usage type and dbURL must be given
	    ||(args.length > 4)          // at most four arguments are acceptable
	    )
	{
	  usage();
	  throw new Exception("improper argument count");
	}
	  
	// decide what kind of database we are dealing with
	decodeDatabaseUsageType(args[0]);

	// decode db url
	String port = null;
	// A third argument starting with "--file:" is not taken as a port, so the port stays null and
	// decodeDBURL gets no port.
	if (                            // if...
	    (args.length >= 3)          // at least 3 args and
	    && !args[2].startsWith(XML_FILE_ARG)   // third arg is not a file arg
	    )
	  port = args[2];
	decodeDBURL(args[1], port);

	// setup connection to database
	setupDBConnection();

	// setup reference to database changelog
	setupDatabaseChangelog(getBuildNumber());
	
  } // constructor
  
 
  /**
   * Shared by both non-argument constructors. Usage type 1 is rejected after printing usage, 2
   * opens the connection and changelog, and any other value throws.
   */
  private void doInit(int dbUsageType, DBURL dbUrl) throws Exception
  {
  	// setup logging early since exceptions caught here will get logged
  	rl = new ResourceLocator();
  	setupLogging();
 	
    switch (dbUsageType)
    {
    	case IDBConfigConstants.DB_ACTIVE: // active
      {
        usage(); 
        throw new Exception("PopulatePdXfrUpdatePid is only required for historical databases.");
      }
      case IDBConfigConstants.DB_HISTORICAL: // historical
      {
        // The fields are set before the connection is opened, since setupDBConnection and the
        // changelog setup rely on them.
        this.dbUsageType = dbUsageType;
        this.dbUrl       = dbUrl;
        setupDBConnection();
        setupDatabaseChangelog(getBuildNumber());
        break;
      }
      default: 
        throw new Exception("unknown database usage type: " + dbUsageType);
    }		
  }
  
  public PopluatePdXfrUpdatePid (Integer dbUsageType, DBURL dbUrl) throws Exception
  {
    doInit(dbUsageType.intValue(), dbUrl);
  }
  
  
  /**
   * alternative constructor when you already have database information in hand
   */
  public PopluatePdXfrUpdatePid (int dbUsageType, DBURL dbUrl) throws Exception
  {
    doInit(dbUsageType, dbUrl);
  } // alternative constructor

  
  /**
   * writes diagnostics on how client was used.
  */
  public void usage()
  {
 	System.out.println("InitializeDatabase historical dbURL [port]");
	System.out.println("  where dbURL is one of the following:");
	System.out.println("    oracle:thin:host:SID:user:pwd");
	System.out.println("    sql:type4:host:db:user:pwd");
  }


  /** 
   * overriden to log the start of the activity
  */
  protected void changelogStatusMarkStartOfActivity()
	{
	  // begin population of pd_xfr_update_pid 
	  logger.logInfo(StackTrace.make(this), "Begin population of pd_xfr_update_pid for " + dbUrl + ".");
	} // changelogStatusMarkStartOfActivity


  /** 
	 * overriden to do no post processing
   */
  protected void performPostActivityDocumentProcessing() throws Exception
  {
  	return;
  } //performPostActivityDocumentProcessing


  /** 
   * overriden to set status in the database
   */
  protected void changelogStatusMarkSuccessfulCompletionOfActivity() throws SQLException, Exception
	{
	  // mark population of pd_xfr_update_pid
	  ODSPdXfrUpdatePidStatus.setStatus(dbc, "Populated");
	  // write status message
	  logger.logInfo(StackTrace.make(this), "Population of pd_xfr_update_pid is complete.");
	} // changelogStatusMarkSuccessfulCompletionOfActivity
  
  
  /**
   * returns DOM representation of activity
   */
  protected Document createActivityDocument() throws Exception
  {
  	InputStream inputStream = null;
  	// Resource path is vendor/usage/initialization/file, for example
  	// "<vendor>/historical/initialization/populatePdXfrPid.xml", and ResourceLocator then prefixes
  	// it with its package path.
  	String vendorPath = dbUrl.getVendor() + "/";
    String usagePath;
    if (dbUsageType == IDBConfigConstants.DB_ACTIVE)  usagePath = vendorPath +
                                                           "active/";
    else                                    usagePath = vendorPath +
                                                        "historical/";
    String initPath   = usagePath   + "initialization/";
    String resourcePath = initPath + xmlActivityFilename;
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    DocumentBuilder db = null;
    inputStream = rl.getInputStream(resourcePath);
    Document doc = null;
    // A missing resource is reported with the full relative path, so the operator can see which
    // vendor and usage folder was searched.
    if (inputStream == null)
      throw new Exception("unable to open input stream for " + resourcePath);
    try
    {
      db = dbf.newDocumentBuilder();
      doc = db.parse(inputStream);
    }
    catch (Exception e)
    {
    	// Parser failures are rethrown as a plain Exception carrying only the class and message
    	// text.
    	throw new Exception("exception parsing document: "
    	                              + e.getClass() + " : " + e.getMessage());
    }
    return doc;
  } // createActivityDocument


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
      PopluatePdXfrUpdatePid client = new PopluatePdXfrUpdatePid(args);
      client.process();
    } // try
    catch (Exception e)
    {
      System.err.println("caught exception: " + e.getClass()
                                            + ": " + e.getMessage());
      // Exits with status 1, so scripts can detect a failed run.
      System.exit(1);
    } // catch
  } // main

  
  /**
   * overridden to perform any validations on status prior
   * to running the activity, return true if
   * okay to run, false if not.
   * returns true only if pd_xfr_update_pid is not yet populated
   */
  protected boolean changelogStatusValidToStartActivity() throws Exception
  {
    boolean validToStart = false;
    // Only an exact, case-insensitive "UnPopulated" status allows a run. Any other value is logged
    // as already completed and the run is skipped.
    if (ODSPdXfrUpdatePidStatus.getStatus(dbc).equalsIgnoreCase("UnPopulated"))
      validToStart = true;
    else
    {
      logger.logInfo(StackTrace.make(this), "Population of pd_xfr_update_pid has already been completed.");
    }
    return validToStart;
  } // changelogStatusValidToStartActivity
} // PopluatePdXfrUpdatePid
