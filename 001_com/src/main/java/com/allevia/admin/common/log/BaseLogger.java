/*
 * Implements every ILogger logging entry point by building a tagged message and handing it to the
 * subclass's log hook, after a level check through the subclass's isLoggable. Exception and
 * warning entries take the caller name and location from the exception's own stack-trace object.
 * The other entries take them from the StackTrace passed in. Subclasses set m_inited once their
 * output is ready, because the exception and warning paths return early while it is false.
 */
package com.allevia.admin.common.log;

import com.allevia.admin.common.exceptions.AdminServerException;
import com.allevia.admin.common.exceptions.StackTrace;

import java.util.Date;

import org.apache.log4j.Level;

abstract public class BaseLogger
    implements ILogger
{
	/**
	 * Checked only by logException and the two logWarning methods. logMsg, logObject and logSQL
	 * rely on the subclass's isLoggable alone.
	 */
	protected boolean m_inited = false;

	BaseLogger()
	{
	}

	/**
	 * The "real" implementation of the logging.
	 * Subclasses must implement this method
	 * @param location The location of the caller
	 * @param exTrace The exception's internal stack trace
	 */
	abstract protected void log(Level level,
								String callerName,
								String location,
								String message,
								Throwable t,
								String exTrace);
	/**	
	 * Whether or not we are to print out log entries of a given level
	 */
	abstract protected boolean isLoggable(Level level);

	protected long getTime()
	{
		return (new java.util.Date()).getTime();
	}

	/**
	 * The message and stack trace go to both standard output and standard error before the
	 * m_inited check, so these copies appear even when the logger never finished initializing.
	 */
	public void logException(AdminServerException ex)
	{
		System.out.println(ex.getMessage());
		ex.printStackTrace(System.out);
		System.err.println(ex.getMessage());
		ex.printStackTrace(System.err);
		if (!m_inited)
			return;
		// Passes when either ERROR or INFO is enabled. A logger whose threshold is OFF passes
		// neither, so only the console copies above are written.
		if (!isLoggable(Level.ERROR) && !isLoggable(Level.INFO))
			return;
		StringBuffer buf = new StringBuffer();
		buf.append("[EXCEPTION].[");
		buf.append(ex.getClass().getName());
		buf.append("]");
		buf.append(": ");
		buf.append(ex.getMessage());
		String msgStr = buf.toString();
		// The trimmed trace is passed as the exception-stack argument. The subclasses shown print
		// it in place of the location only when the base exception t is null.
		String exTrace = ex.getExceptionTrace().trim();
		Throwable t = ex.getBaseException();
		log(Level.ERROR,
			ex.getDsStackTrace().getCallerName(),
			ex.getDsStackTrace().getLocation(),
			msgStr,
			t,
			exTrace);
	}
	public void logWarning(AdminServerException ex)
	{
		if (!m_inited)
			return;
		if (!isLoggable(Level.WARN) && !isLoggable(Level.INFO))
			return;
		StringBuffer buf = new StringBuffer();
		buf.append("[WARNING].[");
		buf.append(ex.getClass().getName());
		buf.append("]");
		buf.append(": ");
		buf.append(ex.getMessage());
		String msgStr = buf.toString();
		String exTrace = ex.getExceptionTrace().trim();
		// Only the warning path appends the trace to the message body. An empty trace leaves the
		// one-line header as the whole message.
		if (exTrace.length() > 0)
			{
				msgStr += "\nStack Trace:\n" + exTrace;
			}
		Throwable t = ex.getBaseException();
		log(Level.WARN,
			ex.getDsStackTrace().getCallerName(),
			ex.getDsStackTrace().getLocation(),
			msgStr,
			t,
			exTrace);
	}

	public void logWarning(StackTrace st, String msg)
	{
		if (!m_inited)
			return;
		if (!isLoggable(Level.WARN) && !isLoggable(Level.INFO))
			return;
		String msgStr = "[WARNING]: " + msg;
		logMsg(Level.WARN, st, msgStr);
	}
	/**
	 * st must be non-null, since its caller name and location are read without a check.
	 */
	public void logMsg(Level level,  StackTrace st, String message)
	{
		if (!isLoggable(level))
			{
				return;
			}
		log(level, st.getCallerName(), st.getLocation(), message, null, null);
	}
	public void logObject(Level level, StackTrace st, Object object)
	{
		if (!isLoggable(level))
			{
				return;
			}
		// object must be non-null. Its class name and toString() form the message, as in
		// "[OBJECT].[java.lang.Integer]: 5".
		String msgStr = "[OBJECT].[" + object.getClass().getName() + "]: " + object.toString();
		log(level, st.getCallerName(), st.getLocation(), msgStr, null, null);
	}
	
	public void logSQL(StackTrace st, String message)
	{
		if (!isLoggable(Level.INFO))
			{
				return;
			}
		// Unlike the other tags, no space follows the colon here.
		String msgStr = "[SQL]:" + message;
		log(Level.INFO, st.getCallerName(), st.getLocation(), msgStr, null, null);
	}



}
