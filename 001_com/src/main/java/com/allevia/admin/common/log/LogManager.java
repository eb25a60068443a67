/*
 * Fans every logging call out to each ILogger in m_loggers, in array order. The overloads taking a
 * task description, a StackTrace or a raw Throwable wrap their input in a new
 * AdminServerException. They then reroute through logException(AdminServerException) or
 * logWarning(AdminServerException), so each logger receives one exception shape. The class also
 * extends HandlerLogManager, and logMsg(Class, String) and logErr feed those handler-style calls
 * into the same loggers.
 */
package com.allevia.admin.common.log;

import com.allevia.admin.common.exceptions.AdminServerException;
import com.allevia.admin.common.exceptions.HandlerLogManager;
import com.allevia.admin.common.exceptions.StackTrace;

import org.apache.log4j.Level;

public class LogManager
	extends HandlerLogManager
	implements ILogManager
{
	/**
	 * Starts empty, so the fan-out loops do nothing until loggers are added. setLoggers keeps the
	 * caller's array itself, not a copy, and a null array would make every loop throw.
	 */
	private ILogger[] m_loggers = new ILogger[0];

	public LogManager()
	{
	}
	public void setLoggers(ILogger[] newLoggers)
	{
		m_loggers = newLoggers;
	}
	/**
	 * Only Log4jLogger instances change level; console loggers keep theirs.
	 */
	public void setFileLoggerLevelAll()
	{
		for(int i=0; i < m_loggers.length;i++)
		{
			if (m_loggers[i] instanceof Log4jLogger)
			{
				((Log4jLogger)m_loggers[i]).setLevelAll();
			}
		}
	}
	public void setFileLoggerLevelInfo()
	{
		for(int i=0; i < m_loggers.length;i++)
		{
			if (m_loggers[i] instanceof Log4jLogger)
			{
				((Log4jLogger)m_loggers[i]).setLevelInfo();
			}
		}
	}
	/**
	 * The wrapper keeps the original DsStackTrace and prefixes the message, so task "Saving" with
	 * message "timeout" logs "Saving: timeout". The original ex, not the wrapper, is returned so
	 * the caller can rethrow it.
	 */
	public Throwable logException(String taskDesc,
								  AdminServerException ex)
	{
		if (ex != null)
		{
			logException(new AdminServerException(ex.getDsStackTrace(), taskDesc + ": " + ex.getMessage()));
		}
		return ex;
	}
	public Throwable logException(AdminServerException ex)
	{
		if (ex != null)
		{
			for(int i=0; i < m_loggers.length;i++)
			{
				m_loggers[i].logException(ex);
			}
		}
		return ex;
	}
	/**
	 * When st or ex is null nothing is logged, but ex is still returned.
	 */
	public Throwable logException(StackTrace st,
								  Throwable ex)
	{
		if ((st != null) && (ex != null))
		{
			logException(new AdminServerException(st, ex));
		}
		return ex;
	}
	public Throwable logException(StackTrace st,
								  String message,
								  Throwable ex)
	{
		if ((st != null) && (ex != null))
		{
			logException(new AdminServerException(st, message, ex));
		}
		return ex;
	}
	/**
	 * Routes straight to logMsg at WARN, so no "[WARNING]: " prefix is added, unlike
	 * BaseLogger.logWarning(StackTrace, String).
	 */
	public void logWarning(StackTrace st,
						   String msg)
	{
		logMsg(Level.WARN, st, msg);
	}
	public void logWarning(String taskDesc, AdminServerException ex)
	{
		if (ex != null)
		{
			logWarning(new AdminServerException(ex.getDsStackTrace(), taskDesc + ": " + ex.getMessage()));
		}
	}
	public void logWarning(AdminServerException ex)
	{
		if (ex != null)
		{
			for(int i=0; i < m_loggers.length; i++)
			{
				m_loggers[i].logWarning(ex);
			}
		}
	}
	public void logWarning(StackTrace st,
						   Throwable ex)
	{
		if ((st != null) && (ex != null))
		{
			logWarning(new AdminServerException(st, ex));
		}
	}
	public void logWarning(StackTrace st,
						   String message,
						   Throwable ex)
	{
		if ((st != null) && (ex != null))
		{
			logWarning(new AdminServerException(st, message, ex));
		}
	}
	public void logMsg(Level level, StackTrace st, String message)
	{
		for(int i=0; i < m_loggers.length; i++)
		{
			m_loggers[i].logMsg(level, st, message);
		}
	}
	public void logObject(Level level, StackTrace st, Object object)
	{
		for(int i=0; i < m_loggers.length; i++)
		{
			m_loggers[i].logObject(level, st, object);
		}
	}
	public void logInfo(StackTrace st, String message)
	{
		for(int i=0; i < m_loggers.length; i++)
		{
			m_loggers[i].logMsg(Level.INFO, st, message);
		}
	}
	public void logSQL(StackTrace st, String message)
	{
		for(int i=0; i < m_loggers.length; i++)
		{
			m_loggers[i].logSQL(st, message);
		}
	}
	/**
	 * Copies the loggers into an array one longer and places the new logger last, so fan-out order
	 * is registration order. With two existing loggers the new one lands at index 2. Duplicates
	 * are not detected.
	 */
	public void addLogger(ILogger logger)
	{
		ILogger[] newLoggers = new ILogger[m_loggers.length + 1];
		int i = 0;
		for(i=0; i < m_loggers.length; i++)
		{
			newLoggers[i] = m_loggers[i];
		}
		newLoggers[i] = logger;
		m_loggers = newLoggers;
	}

	// HandlerLogManager methods, routed through this log manager
	public void logMsg(Class clazz, String message)
	{
		logMsg(Level.INFO, StackTrace.make(clazz), message);
	}

	/**
	 * t is wrapped twice: first with st alone, then inside logException(StackTrace, String,
	 * Throwable), which adds the message.
	 */
	public void logErr(Class clazz, String message, Throwable t)
	{
		StackTrace st = StackTrace.make(clazz);
		logException(st, message, new AdminServerException(st, t));
	}
	/**
	 * Sent through logMsg at DEBUG. Of the levels LoggerFactory accepts at creation, only ALL lets
	 * these entries through.
	 */
	public void logDebug(StackTrace st, String message)
	{
		for(int i=0; i < m_loggers.length; i++)
		{
			m_loggers[i].logMsg(Level.DEBUG, st, message);
		}
	}
}
