package com.allevia.admin.common.dbscripting;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.admin.common.log.ILogManager;
import com.allevia.admin.common.log.LogManagerFactory;
import com.allevia.common.db.agent.DBConnectionAdmin;

import java.io.BufferedReader;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * CommandFile is an engine that allows executions of a number of DataBase staements based on
 * XML encoded commands.
 *
 * The executions of these commands are managed with a DBProgressStatus.
 *
 */
public class CommandFile implements Enumeration
{
	// the Sql statement separator, used to separate SQL command in a command file
	public static final String SQL_SEPARATOR = "ds_stmnt_sep;";
	// the Helper Method separator, used to separate a Helper Method command in a command file
	public static final String HELPER_SEPARATOR = "ds_helper_stmnt_sep;";
	// the SqlProcedure statement separator
	public static final String SQL_PROCEDURE_SEPARATOR = "ds_sql_procedure_sep;";
	// the Sql Ignore Error statement separator
	public static final String SQL_IGNORE_EXCEPTION_SEPARATOR = "ds_stmnt_ignore_exception_sep;";	
	//Helper class to inject
	private Class helperClass = null;
	// the actual helper
	private CommandFileHelper helper = null;
	// the DBConnectionAdmin
	private DBConnectionAdmin dbc = null;
	// the file being used to drive this engine
	private String commandScriptName = null;
	// a pointer to the command script in memory
	private BufferedReader cmdScriptInBuf = null;
	// a document builder for XML processing
	private DocumentBuilder builder = null;
	// the logger
	private ILogManager logger = null;
	// a TablespaceMappingTable in use for resolving tablespace names
	private TablespaceMappingTable tmt = null;
	// variable indicating if the command file has been built properly
	private boolean validForProcessing = false;
	
	/**
	 * Creates the engine to manage the excution of the DB statments in the
	 * specified command file.
	 */
	protected CommandFile
	( Class helperClass
	, BufferedReader cmdScriptInBuf
	, String commandScriptName
	, DBConnectionAdmin dbc
	, DocumentBuilder builder
	, TablespaceMappingTable tmt
	)
	throws Exception, SQLException
	{
		// Each engine sets file logging to its fullest level, so the debug lines for every
		// statement below reach the log file.
		logger = LogManagerFactory.getPOAdminServerLogManager();
		logger.setFileLoggerLevelAll();
		this.helperClass = helperClass;
		this.dbc = dbc;
		this.commandScriptName = commandScriptName;
		this.cmdScriptInBuf = cmdScriptInBuf;
		this.builder = builder;
		this.tmt = tmt;

		// Any failure while building the helper, including the wrong-type check, comes out as a
		// plain Exception prefixed "CommandFile: ", and only the message is kept.
		try
		{
			// instansiate the specified helper class;
			// we don't check for recognized class, as long as it
			// extends CommandFileHelper, we will assume that it follows
			// the rules
			if (this.helperClass != null)
			{
				// we have the need to instansiate a helper class.
				Object newObj = this.helperClass.getConstructor((Class[])null).newInstance((Object[])null);
				// Any public no-argument class may be named, so the type is checked here rather
				// than trusted.
				if (newObj instanceof CommandFileHelper)
				{
					helper = (CommandFileHelper)newObj;
					// now provide this helper with a DBConnection
					helper.setDBConnection(dbc);
				}
				else
				{
					// the object that was instansiated was not of the proper type.
					String message = "helper class must extend CommandFileHelper.";
					throw new Exception(message);
				}
			}
		}
		catch (Exception e)
		{
			String msg = "CommandFile: " + e.getMessage();
			throw new Exception(msg);		
		}
	
		// Only this constructor marks the engine usable by process(); the counting constructor
		// leaves it false.
		validForProcessing = true;
	}
	
	/**
	 * Only creates a CommandFile with minimal help so that we can count the number
	 * of commandStatements in a script file.  CAUTION: this CommandFile cannot be
	 * used to process a commandScript
	 */
	protected CommandFile(BufferedReader rdr, String sFileName)
	{
		// No logger, builder, connection or mapping table is set here, so this instance may only
		// enumerate statements through getStatementCount().
		cmdScriptInBuf = rdr;
		commandScriptName = sFileName;
		validForProcessing = false;	
	}
	
	/**
	 * ready() only says a read will not block; for file and stream readers it is false once the
	 * data is used up, which ends both the counting loop and the processing loop.
	 */
	public boolean hasMoreElements()
	{
		try
		{
			return cmdScriptInBuf.ready();
		}
		catch (Exception e)
		{
			logger.logException(StackTrace.make(this), e);
		}
		return false;
	}
	
	/**
	 * Reads lines up to and including the next separator line and returns them as one statement. A
	 * final block with no separator keeps type -1, so process() skips it, though it is still
	 * counted. Returns null if reading fails.
	 */
	public Object nextElement()
	{
		CommandStatement nextStmnt = new CommandStatement();
		boolean foundTerminator = false;
		
		try
		{
			while (cmdScriptInBuf.ready() && !foundTerminator)
			{
				// Get the next line
				String line = cmdScriptInBuf.readLine();
				// Check to see if its a SQL separator string.
				if (line.startsWith(SQL_SEPARATOR))
				{
					// The separator has to start the line; any text after it on that line is
					// dropped.
					nextStmnt.setCommandType(CommandStatement.SQL_TYPE);
					foundTerminator = true;
				}
				// If not, check to see if its a HELPER separator string
				else if (line.startsWith(HELPER_SEPARATOR))
				{
					nextStmnt.setCommandType(CommandStatement.HELPER_TYPE);
					foundTerminator = true;
				}
				// If not, check to see if its a SQLPROCEDURE separator string
				else if (line.startsWith(SQL_PROCEDURE_SEPARATOR))
				{
					nextStmnt.setCommandType(CommandStatement.SQL_PROCEDURE_TYPE);
					foundTerminator = true;
				}
				else if (line.startsWith(SQL_IGNORE_EXCEPTION_SEPARATOR))
				{
					nextStmnt.setCommandType(CommandStatement.SQL_IGNORE_EXCEPTION_TYPE);
					foundTerminator = true;
				}				
				else
				{
					// If not, add the text to the Statment
					nextStmnt.addLine(line);
				}

			}
			return nextStmnt;
		}
		catch (Exception e)
		{
			logger.logException(StackTrace.make(this), e);
		}
		
		// A null return makes the cast and isEmpty() call in process() throw.
		return null;
	}

	/**
	 * Engine processing method.
	 */
	public void process(DBProgressStatus status)
		throws Exception, SQLException
	{
		CommandStatement currStatement = null;

		if (validForProcessing)
		{
			// The hooks run once per script file, around the whole statement loop, and never for
			// site-specific files, which have no helper.
			if (helper != null)
			{
				helper.preCommandScript();
			}
			
			while (this.hasMoreElements())
			{
				currStatement = (CommandStatement)nextElement();
				
				//if the returned statement is valid, then execute it
				if (!currStatement.isEmpty())
				{
					if (currStatement.isSqlCommand())
					{
						// Tablespace names are mapped before both logging and running, so the log
						// shows the exact SQL sent.
						logger.logDebug(
							StackTrace.make(this),
							tmt.replace(currStatement.toString()));
						dbc.execute(tmt.replace(currStatement.toString()));
					}
					else if (currStatement.isSqlIgnoreExceptionCommand())
					{
						logger.logDebug(
							StackTrace.make(this),
							tmt.replace(currStatement.toString()));
						// Only SQLException is swallowed; any other failure still ends the run.
						try 
						{
						  dbc.execute(tmt.replace(currStatement.toString()));
						}
						catch (SQLException e) 
						{
						  logger.logDebug(
										StackTrace.make(this),
										"SQL Ignore Exception: Exception Occurred");
						}
					}	
					else if (currStatement.isHelperCommand())
					{
						execute(currStatement.toString());
					}
					else if (currStatement.isSqlProcedureCommand())
					{
						executeStoredProc(currStatement.toString());
					}
				}
				//done processing statement #n; increment the count and update the progress bar
				status.incrementCurrRecord();
				status.save();
			}
			
			if (helper != null)
			{
				helper.postCommandScript();
			}		
		}
		else
		{
			String msg = "processing attempted on a CommandFile created only for counting statements.";
			throw new Exception(msg);
		}
	}
	
	/**
	 * This function processes the statement of the XML, executes the Helper
	 */
	private void execute(String commandStatement)
		throws Exception
	{
		try
		{
			Node headNode = null;
			Document doc =
				builder.parse(new InputSource(new StringReader(commandStatement)));
			headNode = doc.getFirstChild();
			// getFirstChild() is the root element only when the text has no leading comment or
			// processing instruction.
			if (!headNode.getNodeName().equals("HelperMethodCall"))
			{
				String msg = "document was not correct type: " + doc.getNodeName();
				throw new Exception(msg);
			}
			
			// now get the method name from the head node
			String methodName = headNode.getAttributes().getNamedItem("Method").getNodeValue();
			logger.logDebug(
				StackTrace.make(this),
				"CommandFile.execute(): " + this.helperClass.getName() + "." + methodName);
			long startTime = System.currentTimeMillis();
			
			// now we have to convert the stuff in the doc to a set of parameter types and Objects
			List parameterList = getParameterList(doc);
			Object[] methodParameters = new Object[parameterList.size()];
			Class[] parameterTypes = new Class[parameterList.size()];
			
			for (int ii = 0; ii < parameterList.size(); ii++)
			{
				Node paramNode = (Node)(parameterList.get(ii));
				NamedNodeMap nnm = paramNode.getAttributes();
				logger.logDebug(
					StackTrace.make(this),
					paramNode.getNodeName() +
					"--" + nnm.getNamedItem("Class").getNodeValue() +
					":" + nnm.getNamedItem("Value").getNodeValue());
				parameterTypes[ii] =
					Class.forName(nnm.getNamedItem("Class").getNodeValue());
				// Every value is passed as a String, so each Class attribute must name a type
				// String can be assigned to, or invoke fails.
				methodParameters[ii] = nnm.getNamedItem("Value").getNodeValue();
			}
			
			// Needs a public method whose parameter types match exactly; a missing or private
			// method fails here.
			Method theMethod = this.helperClass.getMethod(methodName, parameterTypes);
			
			theMethod.invoke(this.helper, methodParameters);
			
			long endTime = System.currentTimeMillis();
			logger.logDebug(
				StackTrace.make(this),
				"Execution time of " + this.helperClass.getName() + "." + methodName +
				" = " + (endTime - startTime) + " ms");			
		}
		catch (InvocationTargetException ite)
		{
			Throwable t = ite.getTargetException();
			logger.logException(StackTrace.make(this), t);
			throw new Exception(t.getMessage());
		}
	}

	// executes the stored procedure described by the XML statement,
	// passing along its Type/Value parameters
	private void executeStoredProc(String commandStatement)
		throws Exception
	{
		try
		{
			Node headNode = null;
			String storedProcName = null;
			String storedProcPackage = null;
			
			Document doc =
				builder.parse(new InputSource(new StringReader(commandStatement)));
			headNode = doc.getFirstChild();
			if (!headNode.getNodeName().equals("StoredProcedureCall"))
			{
				String msg = "document was not correct type: " + doc.getNodeName();
				throw new Exception(msg);
			}
			
			// now get the Package and Procedure name from the head node
			storedProcPackage = headNode.getAttributes().getNamedItem("Package").getNodeValue();
			storedProcName = headNode.getAttributes().getNamedItem("Procedure").getNodeValue();
			logger.logDebug(
				StackTrace.make(this),
				"CommandFile.executeStoredProc(): " + storedProcPackage + "." + storedProcName);
			
			// now we have to convert the stuff in the doc to a set of parameter types and Objects
			List parameterList = getParameterList(doc);

			// Clearing before and after keeps parameters from one call from leaking into the next
			// on the shared connection; on failure the second clear does not run.
			dbc.clearParameters();
			for (int ii = 0; ii < parameterList.size(); ii++)
			{
				Node paramNode = (Node)(parameterList.get(ii));
				NamedNodeMap nnm = paramNode.getAttributes();
				logger.logDebug(
					StackTrace.make(this),
					paramNode.getNodeName() +
					"--" + nnm.getNamedItem("Type").getNodeValue() +
					":" + nnm.getNamedItem("Value").getNodeValue());
				dbc.addParameter(nnm.getNamedItem("Type").getNodeValue(),
					nnm.getNamedItem("Value").getNodeValue());
			}
			dbc.executeStoredProc(storedProcPackage, storedProcName);
			dbc.clearParameters();
		}
		catch (Exception e)
		{
			// Every failure, SQLException included, becomes a plain Exception, so the engine
			// reports it as a logic error.
			String msg = "exception processing helper command: "
				+ e.getClass() + ": " + e.getMessage();
			throw new Exception(msg);		
		}
	}
	
	/**
	 * parse the Document object to get parameter information from the the
	 * corrent variation of the Helper command XML
	 * 
	 * @param doc the Document to parse
	 * @return a List of org.w3c.dom.Node objects representing the paramater spec.
	 */
	private List getParameterList(Document doc)
	{
		NodeList kids =
			doc.getFirstChild().getChildNodes();
		
		List finalNodeList = new ArrayList();
		Node rawNode = null;
		
		// now get the list of nodes as a non zero sized list
		for (int ii = 0; ii < kids.getLength(); ii++)
		{
			rawNode = kids.item(ii);
			
			if (!(rawNode.getNodeName().equals("#text")))
			{
				// Appending at size() keeps document order, which is the argument order.
				finalNodeList.add(finalNodeList.size(), rawNode);
			}
		}
		return finalNodeList;
	}
	
	// returns the number of statements in a command file
	// this method operates on the premise that a command file can be processed
	// and then reprocessed to do the actual work
	public int getStatementCount()
	{
		// could run sequentially through the file, looking for
		// the SEPARATOR, but we'll actually run through the file,
		// grabbing the statements one-by-one
		CommandStatement currStatement = null;
		int retVal = 0;
		
		while (this.hasMoreElements())
		{
			currStatement = (CommandStatement)nextElement();
			retVal++;
		}
		return retVal;
	}
}
