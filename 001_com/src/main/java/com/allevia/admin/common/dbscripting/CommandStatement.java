package com.allevia.admin.common.dbscripting;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.admin.common.log.ILogManager;
import com.allevia.admin.common.log.LogManagerFactory;

import org.apache.regexp.RE;

/**
 * One statement's text with comments removed, plus the separator type that ended it; type stays -1
 * until a separator is seen.
 */
public class CommandStatement
{
	// types of CommandStatements to be detected
	public static final int SQL_TYPE = 0;
	public static final int HELPER_TYPE = 1;
	public static final int SQL_PROCEDURE_TYPE = 2;
	public static final int SQL_IGNORE_EXCEPTION_TYPE = 3;
	
	// this stringbuffer will contain the sql statement,
	private StringBuffer sb = null;
	// indication of whether this object contains a valid statement
	private boolean isEmpty = false;
	// flag on whether this stateent is a command to the engine
	// or whether it's a statement for the driver mgr
	private int type = -1;
	
	// RegExp objects to resolve SQL issues
	private static RE blankLineRE = null;
	private static RE slashStarCommentRE = null;
	private static RE dashDashCommentRE = null;
	private static RE singleTabRE = null;
	
	// the logger
	protected ILogManager logger = null;
	
	public CommandStatement()
	{
		try
		{
			logger = LogManagerFactory.getPOAdminServerLogManager();
			logger.setFileLoggerLevelAll();
			
			// create a default size string buffer
			sb = new StringBuffer(1024);
			isEmpty = true;
			
			// The patterns are shared, and creating them lazily is not synchronized.
			if (blankLineRE == null)
			{
				blankLineRE = new RE("^[:space:]*$");
			}
			if (slashStarCommentRE == null)
			{
				// remove /* ANY TEXT OR SPACES */
				slashStarCommentRE = new RE("[/][*].*[*][/]");
			}
			if (dashDashCommentRE == null)
			{
				// remove [:space:]* -- ANY Text [:space:]*
				dashDashCommentRE = new RE("([^!]|\\s|^)\\-\\-(([^>].*$)|$)");
			}
			if (singleTabRE == null)
			{
				singleTabRE = new RE("[\\t]");
			}			
		}
		catch (Exception e)
		{
			logger.logException(StackTrace.make(this), e);
		}
	}
	
	public void addLine(String line)
	{
		String tabbedLine = slashStarCommentRE.subst(line, "", RE.REPLACE_ALL);
		tabbedLine = dashDashCommentRE.subst(tabbedLine, "", RE.REPLACE_ALL);
		// make sure we don't have a blank line
		if (!blankLineRE.match(tabbedLine))
		{
			isEmpty = false;
			// ignore adding a tab char when line starts with a comma character.
			if (!tabbedLine.startsWith(",")) 
			{
				sb.append("\t");
			}
			sb.append(tabbedLine);
		}
	}
	
	public boolean isEmpty()
	{
		return isEmpty;
	}
	
	public String toString()
	{
		String retStr = null;
		// Drop tabs on helper and stored procedure statements
		if ((type == HELPER_TYPE)||(type == SQL_PROCEDURE_TYPE))
		{
			retStr = singleTabRE.subst(sb.toString(), "", RE.REPLACE_ALL);
		}
		else
		{
			retStr = sb.toString();
		}
		return retStr;
	}
	
	public void setCommandType(int type)
		throws Exception
	{
		switch(type)
		{
			case SQL_TYPE:
			case HELPER_TYPE:
			case SQL_PROCEDURE_TYPE:
			case SQL_IGNORE_EXCEPTION_TYPE:
			this.type = type;
			break;
			default:
			throw new Exception("unknown type: " + type);
		}
	}
	
	public boolean isSqlCommand()
	{
		return type == SQL_TYPE;
	}
	
	public boolean isSqlIgnoreExceptionCommand()
	{
		return type == SQL_IGNORE_EXCEPTION_TYPE;
	}
	

	public boolean isSqlProcedureCommand()
	{
		return type == SQL_PROCEDURE_TYPE;
	}
	
	public boolean isHelperCommand()
	{
		return type == HELPER_TYPE;
	}
}
