package com.allevia.admin.common.log;

import com.allevia.admin.common.exceptions.AdminServerException;
import com.allevia.admin.common.exceptions.StackTrace;

import org.apache.log4j.Level;

/**
 * Provides features for logging. The logging primitives exposed via
 * this interface do not provide the caller a way to log to a particular
 * file.
 *
 */
public interface ILogManager
{
	/**
	 * Set the Loggers to be used
	 */
	public void setLoggers(ILogger[] newLoggers);
	/**
	 * Appends to the current loggers rather than replacing them.
	 */
	public void addLogger(ILogger newLogger);
	
	/**
	 * Only file-backed loggers are affected; other loggers keep their level.
	 */
	public void setFileLoggerLevelAll();
	public void setFileLoggerLevelInfo();
	/**
	 * Logs information about an exception
	 * @param ex An exception to be logged
	 */
	public Throwable logException(AdminServerException ex);
    
	/**
	 * Logs information about an exception
	 * @param taskDesc Description of what we were doing when the exception was thrown
	 * @param ex An exception to be logged
	 */
	public Throwable logException(String taskDesc,
								  AdminServerException ex);
	/**
	 * Wraps a plain Throwable with the caller's stack trace before logging it as an exception.
	 */
	public Throwable logException(StackTrace st,
								  Throwable ex);
	public Throwable logException(StackTrace st,
								  String message,
								  Throwable ex);
	/**
	 * Logged at WARN through logMsg, so no exception trace is attached.
	 */
	public void logWarning(StackTrace st, String msgStr);
	public void logWarning(AdminServerException ex);
	public void logWarning(String taskDesc, AdminServerException ex);
	public void logWarning(StackTrace st,
						   Throwable ex);
	public void logWarning(StackTrace st,
						   String message,
						   Throwable ex);
	public void logMsg(Level level, StackTrace st, String message);
	public void logObject(Level level, StackTrace st, Object object);
	public void logInfo(StackTrace st, String message);
	public void logSQL(StackTrace st, String message);
	public void logDebug(StackTrace st, String message);
}
