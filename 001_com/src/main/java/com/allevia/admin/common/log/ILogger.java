/*
 * Declares the per-destination logging operations that LogManager fans each call out to.
 * BaseLogger supplies all of them except setLogLevel, which Log4jLogger and SystemOutLogger each
 * implement to change their own threshold.
 */
package com.allevia.admin.common.log;

import com.allevia.admin.common.exceptions.AdminServerException;
import com.allevia.admin.common.exceptions.StackTrace;

import org.apache.log4j.Level;

/**
 * Implementations of the ILogger interface will have logging management capabilities
 */
public interface ILogger
{
	public void logException(AdminServerException ex);
	public void logWarning(AdminServerException ex);
	public void logWarning(StackTrace st, String message);
	public void logMsg(Level level, StackTrace st, String message);
	public void logObject(Level level, StackTrace st, Object object);
	public void logSQL(StackTrace st, String message);
	public void setLogLevel(Level aLevel);
	

}
