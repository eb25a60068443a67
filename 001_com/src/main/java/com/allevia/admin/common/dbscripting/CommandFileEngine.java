package com.allevia.admin.common.dbscripting;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.admin.common.log.ILogManager;
import com.allevia.admin.common.log.LogManagerFactory;
import com.allevia.common.db.agent.DBConnectionAdmin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.file.Path;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * This class is a front end for the CommandFile object.
 * Here this object can select the appropriate CommandFiles according to the
 * Driving Command File Document, which is an XML document that we will make
 * reference to it.
 *
 */
public class CommandFileEngine
{
	public static final String DBS_SITE_SPECIFIC_HOME = "DBS_SITE_SPECIFIC_HOME";
	// String constants to identify a site specific dcf as a pre or a post file
	public static final String SITE_SPECIFIC_PRE_PREFIX = "pre";
	public static final String SITE_SPECIFIC_POST_PREFIX = "post";
	
	// constant with what it says
	private final static String NOTSET = "NOTSET";
	/**
	 * Replaces the HelperClassName of a site-specific entry; the engine reads it as "no helper,
	 * read from the site folder".
	 */
	private final static String SITE_SPECIFIC_HELPER="siteSpecific";
	
	private CommandFileDocument drivingDocument = null;
	private DBConnectionAdmin dbc = null;
	// the logger
	private ILogManager logger = null;
	// this will have a reference to the ResourceLocator
	private IResourceLocator rl = null;
	// system environment path to site specific home
	private String siteSpecificHome = NOTSET;
			
	/**
	 * Creates the engine.
	 * <P>
	 * @param doc the Document of a DrivingDataBaseScript document
	 * @param dbc the connection to use to talk to the database
	 * @param rl the resource locater
	 */
	public CommandFileEngine(Document doc, DBConnectionAdmin dbc, IResourceLocator rl)
		throws Exception
	{
		logger = LogManagerFactory.getPOAdminServerLogManager();
		logger.setFileLoggerLevelAll();
		drivingDocument = new CommandFileDocument(doc);
		this.dbc = dbc;
		this.rl = rl;
	}
	
	/**
	 * Augment the list of supplied named node map objects (each representation
	 * of a CommandFile element) with references to site specific CommandFiles, namely
	 * tacked on before and aftwe the reference to the core scripts.
	 * 
	 * @param currentList the list to be augmented
	 * @return the augmented list
	 */
	private List addSiteSpecificCommandFiles(List currentList)
		throws Exception
	{
		List retList = new ArrayList();
		
		if (currentList != null && currentList.size() > 0)
		{
			for (int ii = 0; ii < currentList.size(); ii++)
			{
				Node nextNode = (Node)currentList.get(ii);
				
				if (!nextNode.getNodeName().equals("CommandFile"))
				{
					String msg = "CommandFileEngine: Node is not a CommandFile";
					throw new Exception(msg);
				}
				
				// we'll use a node as a single reference
				Node siteNode;
				
				// add a Node for the prefixed file
				if ((siteNode = getSiteSpecificNode(nextNode, SITE_SPECIFIC_PRE_PREFIX)) != null)
				{
					retList.add(siteNode);
				}

				// add the main file
				retList.add(nextNode);
				
				// add a Node for the postfixed file
				if ((siteNode = getSiteSpecificNode(nextNode, SITE_SPECIFIC_POST_PREFIX)) != null)
				{
					retList.add(siteNode);
				}
			}
		}
		return retList;
	}
	
	/**
	 * This function takes in a DCF name and add a prefix to that name, preserving the
	 * path that may be a part of the filespec.  So "pre" + "foo/bar/baz/blah.txt" would
	 * return "foo/bar/baz/preblah.txt"; however, "pre" + "blah.txt" would return
	 * "preblah.txt"
	 */
	private String addPrefixToDCFName(String dcfName, String prefix)
		throws Exception
	{
		// now the file system stuff
		Path filePath = new File(dcfName).toPath();
		int pathNameCountHack = 0;
		
		String refinedPathName = null;
		
		pathNameCountHack = filePath.getNameCount();
		
		if (pathNameCountHack > 1)
		{
			// there are multiple elemets to the path
			refinedPathName = (filePath.subpath(0,pathNameCountHack-1).resolve(prefix + filePath.getFileName().toString())).toString();
		}
		else
		{
			// we have a single file name
			refinedPathName = (new File(prefix + filePath.getFileName().toString()).toPath().toString());
		}
		// resolve issues with window file paths
		refinedPathName = refinedPathName.replace("\\", "/");
		return refinedPathName;
	}
	
	// augments a command file reference from the driving script file by
	// adding a prefix to the last element in the file path and
	// replacing the previous helper class with the "site" switch
	private Node getSiteSpecificNode(Node fileCmdNode, String prefix)
		throws Exception
	{
		Node retNode = null;
		
		// here is the DCF stuff
		String currentDCF =
			fileCmdNode.getAttributes().getNamedItem("DCFName").getNodeValue();
		String refinedDCF = addPrefixToDCFName(currentDCF, prefix);
		
		if (siteSpecificFileExists(refinedDCF))
		{
			// we have a site specific file to work with
			retNode = fileCmdNode.cloneNode(true);
			// now make both changes
			retNode.getAttributes().getNamedItem("DCFName").setNodeValue(refinedDCF);
			retNode.getAttributes().getNamedItem("HelperClassName").setNodeValue(SITE_SPECIFIC_HELPER);
		}
		return retNode;
	}
	
	// grab the System env param
	private String getSiteSpecificDCFHome()
	{
		if (NOTSET.equals(siteSpecificHome))
		{
			Map m = System.getenv();
			siteSpecificHome = (String)m.get(DBS_SITE_SPECIFIC_HOME);
		}
		
		return siteSpecificHome;
	}
	
	// work with path and DCF to get a File object with a referece to the site specific file
	// or to a null if the site specific home isn't set
	private File calculateSiteSpecificFile(String refinedDCF)
	{
		File retFile = null;
		
		String siteSpecificHome;
		
		// With the variable unset there are never site-specific files, and the list stays as the
		// driving document gives it.
		if ((siteSpecificHome = getSiteSpecificDCFHome()) != null)
		{
			// here's where we'd put the file in the system
			retFile = new File(siteSpecificHome).toPath().resolve(refinedDCF).toFile();
		}
		
		return retFile;
	}
	
	private boolean siteSpecificFileExists(String refinedDCF)
	{
		boolean retVal = false;
		File theSSFile = calculateSiteSpecificFile(refinedDCF);

		if (theSSFile != null && theSSFile.exists())
		{
			retVal = true;
		}
		
		return retVal;
	}
	
	/**
	 * Engine processing method.
	 */
	public void process()
		throws Exception
	{
		List cmdFiles = drivingDocument.getCommandFileList();
		// a place to keep track of our status in the DB
		DBProgressStatus dbps = null;
		
		try
		{
			// augment the list with site specific references
			cmdFiles = addSiteSpecificCommandFiles(cmdFiles);
			dbps = new DBProgressStatus(dbc);
			// see if there's anything to process
			if (cmdFiles.size() == 0)
			{
				String msig = "There are no command files to be processed.";
				dbps.setProcessingFinished(true);
				dbps.setSuccessfulFinish(true);
				dbps.setExceptionText(msig);
				dbps.save();
				return;
			}
			
			// there is work to do, so let's calculate how much
			dbps.setTotalRecordCount(calculateStatementCount(cmdFiles));
			dbps.save();

			// we have a total record count, so make our commands happen
			processStatements(cmdFiles, dbps);
			dbps.setProcessingFinished(true);
			dbps.setSuccessfulFinish(true);
			dbps.save();
		}
		catch (Exception e)
		{
			// Both branches record the failure and rethrow a new Exception with only the message;
			// a failing save is logged so it does not hide the first error.
			if (e instanceof SQLException)
			{
				String msg = "Database Exception: " + e.getMessage();
				e = new Exception(msg);
				logger.logException(StackTrace.make(this), e);
				if (dbps != null)
				{
					dbps.setExceptionText(msg);
					dbps.setProcessingFinished(true);
					dbps.setSuccessfulFinish(false);
					try
					{
						dbps.save();
					}
					catch (SQLException sqle)
					{
						logger.logException(StackTrace.make(this), sqle);
					}
				}
				throw e;
			}
			else
			{
				String msg = "Processing Logic Exception: " + e.getMessage();
				e = new Exception(msg);
				logger.logException(StackTrace.make(this), e);
				if (dbps != null)
				{
					dbps.setExceptionText(msg);
					dbps.setProcessingFinished(true);
					dbps.setSuccessfulFinish(false);
					try
					{
						dbps.save();
					}
					catch (SQLException sqle)
					{
						logger.logException(StackTrace.make(this), sqle);
					}
				}
				throw e;
			}
		}
	}
	
	private BufferedReader getReader(String fileName, String helperClassName)
		throws Exception
	{
		BufferedReader reader = null;
		
		// Site-specific files come from the file system under the site home; all others come
		// through the resource locator.
		if(helperClassName!=null && helperClassName.equals(SITE_SPECIFIC_HELPER)) 
		{
			reader = new BufferedReader(new FileReader(this.calculateSiteSpecificFile(fileName)));
		}
		else
		{
			reader = new BufferedReader(new InputStreamReader(this.rl.getInputStream(fileName)));
		}
			
		return reader;
	}
	
	
	private int calculateStatementCount(List cmdFiles)
		throws Exception
	{
		int retVal = 0;
		int indexHack = 0;
		for (indexHack = 0; indexHack < cmdFiles.size(); indexHack++)
		{
			Node nextNode = (Node)cmdFiles.get(indexHack);
			if (!nextNode.getNodeName().equals("CommandFile"))
			{
				String msg = "CommandFileEngine: Node is not a CommandFile";
				throw new Exception(msg);
			}
			
			// now that we have a node, let's pull out the attributes
			NamedNodeMap nnm = nextNode.getAttributes();
		
			// now get the file name
			String fileName = nnm.getNamedItem("DCFName").getNodeValue();
			BufferedReader reader = this.getReader(fileName, nnm.getNamedItem("HelperClassName").getNodeValue());
	
			// now we have everything we need to create the engine
			CommandFile nextCF = new CommandFile(reader, fileName);
			retVal += nextCF.getStatementCount();
			reader.close();
		}
		return retVal;
	}
	
	/**
	 * This function goes through the list of CommandFile and execute
	 * one by one, keep track of the progress
	 */
	private void processStatements(List cmdFiles, DBProgressStatus dbps)
		throws Exception, SQLException
	{
		DocumentBuilderFactory dbf = null;
		DocumentBuilder documentbuilder = null;
		
		//Get a documentbuilder from a DocumentBuilderFactory
		dbf = DocumentBuilderFactory.newInstance();
		try
		{
			documentbuilder = dbf.newDocumentBuilder();
			// never resolve external entities or DTDs referenced by the statements
			documentbuilder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}  

		// One mapping table is built and saved before any script and is shared by all files.
		TablespaceMappingTable tmt = new TablespaceMappingTable(this.dbc);
		tmt.save();

		for (int indexHack = 0; indexHack < cmdFiles.size(); indexHack++)
		{
			Node nextNode = (Node)cmdFiles.get(indexHack);
			if (!nextNode.getNodeName().equals("CommandFile"))
			{
				String msg = "CommandFileEngine: Node is not a CommandFile";
				throw new Exception(msg);
			}
			
			// now that we have a node, let's pull out the attributes
			NamedNodeMap nnm = nextNode.getAttributes();
			
			// now get extract the helper name
			String helperClassName =
				nnm.getNamedItem("HelperClassName").getNodeValue();
			
			// now get the file name
			String fileName = nnm.getNamedItem("DCFName").getNodeValue();

			logger.logInfo(StackTrace.make(this), "processing scriptfile: " + fileName);
			
			long startTime = System.currentTimeMillis();
			
			// the text file and engine with the proper injected helper
			BufferedReader reader = null;
			CommandFile nextCF = null;
			Class hClass = null;
			
			// test to see if we are dealing with a site specific file
			if(helperClassName!=null && helperClassName.equals(SITE_SPECIFIC_HELPER)) 
			{
				// no helper specified
			}
			else
			{
				// load the helper
				hClass = this.rl.loadHelperClass(helperClassName);
			}

			// get a reader for the file
			reader = this.getReader(fileName, helperClassName);

			// now we have everything we need to create the engine
			nextCF = new CommandFile(hClass, reader, fileName, dbc, documentbuilder, tmt);
			nextCF.process(dbps);

			long endTime = System.currentTimeMillis();
			logger.logInfo(StackTrace.make(this), "Execution time of scriptfile " + fileName
				+ " : " + (endTime - startTime) + " ms");			
			// The reader is not closed if processing throws.
			reader.close();			
		}
	}
}
