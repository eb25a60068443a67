package com.allevia.plantops.dbscripting;

import com.allevia.admin.common.dbscripting.DatabaseActivity;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.plantops.admin.dcfScripts.ODSUpdateConverterStatus;

import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Runs the converter on a historical database for one producer site whose number is given on the
 * command line.
 */
public class PopulateConverter extends DatabaseActivity
{
  private static final String XML_FILE_ARG = "--file:";
  private String xmlActivityFilename = "populateConverter.xml";
  public  PopulateConverter(String args[]) throws Exception, SQLException
  {
  	// setup logging early since exceptions caught here will get logged
  	rl = new ResourceLocator();
  	setupLogging();

	// validate argument list
	if (                             // if count is too small || too large...
	    (args.length < 3)            // at least the db usage type, dbURL and site num must be given
	    ||(args.length > 5)          // at most five arguments are acceptable
	    )
	{
	  usage();
	  throw new Exception("improper argument count");
	}
	  
	// decide what kind of database we are dealing with
	decodeDatabaseUsageType(args[0]);
	// convert is only for historical database
	checkDBType();
	// site num is for converter
    ODSUpdateConverterStatus.setSiteNum(args[2]);
	// decode db url
	String port = null;
	// The port is the fourth argument here because the site number takes the third position.
	if (                            // if...
	    (args.length >= 4)          // at least 4 args and
	    && !args[3].startsWith(XML_FILE_ARG)   // fourth arg is not a file arg
	    )
	  port = args[3];
	decodeDBURL(args[1], port);

	// setup connection to database
	setupDBConnection();

	// Must run after setupDBConnection, because it queries SITE_INFO through dbc.
	checkSiteNum(args[2]);

	// setup reference to database changelog
	setupDatabaseChangelog(getBuildNumber());
	
  } // constructor
    
  /**
   * check db type, convert is only for historical
   * @throws Exception If db is of active type.
   */
  private void checkDBType() throws Exception
  {
	// Rejected before the database URL is decoded and any connection is opened.
	if (dbUsageType == IDBConfigConstants.DB_ACTIVE) // active
      {
        usage(); 
        throw new Exception("Convert is only required for historical databases.");
      }
  }

  /**
   * check site num is valid producer, need in active db
   * @param siteNum from command line
   * @throws Exception If siteNum is invalid.
   */
  private void checkSiteNum(String siteNum) throws Exception
  {
	try{
		// Rejects non-numeric text, such as "12a", before it is placed into the query text below.
		new Integer(siteNum).intValue();
	}catch(NumberFormatException nfe){
		throw new Exception("Illeagle parameter type: siteNum.");
	}
      
	String querySql = "select * from SITE_INFO where db_role = 'Producer' and site_num = " + siteNum;
	ResultSet resultSet = dbc.executeQuery(querySql);
	boolean found=false;
	// One matching Producer row is enough. With no row, the converter is refused.
	if (resultSet.next())
	{
		found = true;
	}
	if(found == false){
        throw new Exception("Fialed to do converter with invalid siteNum: " + siteNum);
	}

  }

  
  /** 
   * overriden to log the start of the activity
  */
  protected void changelogStatusMarkStartOfActivity() throws Exception
	{
	  // begin converter
	  logger.logInfo(StackTrace.make(this), "Begin converter for " + dbUrl + ".");
	} // changelogStatusMarkStartOfActivity

  /** 
   * overriden to set status in the database
   */
  protected void changelogStatusMarkSuccessfulCompletionOfActivity() throws Exception
	{
	  // mark done
	  ODSUpdateConverterStatus.setStatus(dbc, "Populated");
	  // write status message
	  logger.logInfo(StackTrace.make(this), "Population of converter is complete.");
	} // changelogStatusMarkSuccessfulCompletionOfActivity
  
  
  /**
   * returns DOM representation of activity
   */
  protected Document createActivityDocument() throws Exception
  {
  	InputStream inputStream = null;
  	// Same resource layout as the other activities:
  	// "<vendor>/historical/initialization/populateConverter.xml".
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
    if (inputStream == null)
      throw new Exception("unable to open input stream for " + resourcePath);
    try
    {
      db = dbf.newDocumentBuilder();
      doc = db.parse(inputStream);
    }
    catch (Exception e)
    {
    	throw new Exception("exception parsing document: "
    	                              + e.getClass() + " : " + e.getMessage());
    }
    return doc;
  } // createActivityDocument
  
  
   
  public void usage()
  {
 	System.out.println("PopulateConverter historical dbURL sitenum [port]");
	System.out.println("  where dbURL is one of the following:");
	System.out.println("    oracle:thin:host:SID:user:pwd");
	System.out.println("    sql:type4:host:db:user:pwd");
	System.out.println("  where sitenum is from active db");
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
      PopulateConverter client = new PopulateConverter(args);
      client.process();
    } // try
    catch (Exception e)
    {
      System.err.println("caught exception: " + e.getClass()
                                            + ": " + e.getMessage());
      System.exit(1);
    } // catch
  } // main  

  /**
   * overridden to perform any validations on status prior
   * to running the activity, return true if
   * okay to run, false if not.
   * a missing status is initialized to unpopulated
   */
  protected boolean changelogStatusValidToStartActivity() throws Exception
  {
    boolean validToStart = false;
    String status = ODSUpdateConverterStatus.getStatus(dbc);
    // A status that has never been set is written as "UnPopulated" first, so the first run
    // proceeds and leaves a stored status.
    if(status == null){
      ODSUpdateConverterStatus.setStatus(dbc,"UnPopulated");
      status = "UnPopulated";
    }
    // Any status other than "UnPopulated" (case-insensitive) skips the run as already done.
    if (status.equalsIgnoreCase("UnPopulated"))
      validToStart = true;
    else
    {
      logger.logInfo(StackTrace.make(this), "Population of converter has already been completed.");
    }
    return validToStart;
  } // changelogStatusValidToStartActivity 
  
} // PopulateConverter
