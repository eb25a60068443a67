/*
 * Writes log entries to a rolling HTML file through a named log4j Logger. init builds the appender
 * and sets the level, and it sets m_inited only on success. Until then isLoggable answers false
 * and log returns at once, so a logger whose file could not be opened drops every entry. Entries
 * hold the caller name, a timestamp, then either the exception trace or the caller location, then
 * the message.
 */
package com.allevia.admin.common.log;

import com.allevia.admin.common.exceptions.StackTrace;

import java.io.File;
import java.util.Date;
import java.util.Hashtable;

import org.apache.log4j.HTMLLayout;
import org.apache.log4j.Logger;
import org.apache.log4j.RollingFileAppender;

public class Log4jLogger extends BaseLogger
{
	// All logging is done through this org.apache.log4j.Logger
	Logger m_logger = null;

	// Maps java.util.logging levels to log4j levels
	protected static Hashtable LEVEL_MAP = null;
	/**
	 * FINE, FINER and FINEST all collapse to log4j ALL, and CONFIG maps to DEBUG. getLog4jLevel
	 * reads this table.
	 */
	static
	{
		LEVEL_MAP = new Hashtable();
		LEVEL_MAP.put(java.util.logging.Level.ALL, org.apache.log4j.Level.ALL);
		LEVEL_MAP.put(java.util.logging.Level.CONFIG, org.apache.log4j.Level.DEBUG);
		LEVEL_MAP.put(java.util.logging.Level.FINE, org.apache.log4j.Level.ALL);
		LEVEL_MAP.put(java.util.logging.Level.FINER, org.apache.log4j.Level.ALL);
		LEVEL_MAP.put(java.util.logging.Level.FINEST, org.apache.log4j.Level.ALL);
		LEVEL_MAP.put(java.util.logging.Level.INFO, org.apache.log4j.Level.INFO);
		LEVEL_MAP.put(java.util.logging.Level.OFF, org.apache.log4j.Level.OFF);
		LEVEL_MAP.put(java.util.logging.Level.SEVERE, org.apache.log4j.Level.ERROR);
		LEVEL_MAP.put(java.util.logging.Level.WARNING, org.apache.log4j.Level.WARN);
	}

	
	/**
	 * m_logger is null until init succeeds, so this must be called only after a successful init.
	 * setLevelAll and setLevelInfo guard on m_inited instead.
	 */
	public void setLogLevel(org.apache.log4j.Level aLevel)
	{
		m_logger.setLevel(aLevel);
	}
    public Log4jLogger()
	{
		super();
		m_inited = false;
	}
	/**
	 * The true argument opens the file in append mode, so earlier entries survive a restart.
	 * maxFileSize is the byte size at which the file rolls over. maxBackupFiles is how many rolled
	 * copies are kept.
	 */
	public void init(String loggerName, String logFileName, int maxFileSize, int maxBackupFiles, org.apache.log4j.Level level)
	{
        try
		{
			// If logging doesn't work, we don't want to completely shut down
			// Catch *all* exceptions
			File f = new File(logFileName);
			if (!f.exists())
			{
				f.createNewFile();
			}
			HTMLLayout layout = new HTMLLayout();
			// Only want one appender - a html based one
			RollingFileAppender appender = new RollingFileAppender(layout, logFileName, true);
			appender.setImmediateFlush(true);
			appender.setMaximumFileSize(maxFileSize);
			appender.setMaxBackupIndex(maxBackupFiles);
 			// log4j hands back the same Logger for the same name, so a second init with one
 			// loggerName adds a second appender to it.
 			m_logger = Logger.getLogger(loggerName);
			m_logger.setLevel(level);
			m_logger.addAppender(appender);
			m_inited = true;
        }
		catch(Exception e)
		{
			// Failure is reported on standard output and leaves m_inited false, disabling this
			// logger rather than throwing to the caller.
			System.out.println(StackTrace.make(this).getLocation() + ": Error initializing log4j logger: " + e);
			System.out.println(StackTrace.make(this).getLocation() + ": Logging through log4j will be disabled for log file: " + logFileName);
			m_inited = false;
		}
	}
	protected boolean isLoggable(org.apache.log4j.Level aLevel)
	{
		if (m_inited)
		{
			 return m_logger.isEnabledFor(aLevel);
		}
		return false;
	}
	protected void log(org.apache.log4j.Level aLevel, String callerName, String location, String message, Throwable a_t, String a_exStack)
	{
		if (!m_inited)
			return;
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		sb.append(callerName);
		sb.append("]");
		sb.append("@[");
		sb.append(LoggerUtils.formatDateForDisplay(new Date()));
		sb.append("]");
		// A non-empty trace replaces the location only when there is no Throwable. With a
		// Throwable, log4j receives it and renders its stack, and the location is shown instead.
		if ((a_exStack != null) && (a_t == null) && (a_exStack.length() > 0))
		{
			sb.append("@[");
			sb.append(a_exStack);
			sb.append("]");			
			sb.append(":");
		}
		else if ((location != null) && (location.length() > 0))
		{
			sb.append("@[");
			sb.append(location);
			sb.append("]");
			sb.append(": ");
		}
		sb.append(message);
		// callerName goes to log4j as the caller's fully qualified class name argument, separate
		// from the text it was also placed in.
		m_logger.log(callerName, aLevel, sb.toString(), a_t);
	}
	
	public void setLevelAll()
	{
		if (!m_inited)
			return;
		m_logger.setLevel(org.apache.log4j.Level.ALL);
	}
	public void setLevelInfo()
	{
		if (!m_inited)
			return;
		m_logger.setLevel(org.apache.log4j.Level.INFO);
	}
    /**
     * Returns null for any level absent from LEVEL_MAP.
     */
    protected org.apache.log4j.Level getLog4jLevel(java.util.logging.Level aLevel)
	{
		return (org.apache.log4j.Level)LEVEL_MAP.get(aLevel);
	}
}
