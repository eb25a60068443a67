/*
 * Central logging point for the stylesheet code. At class load a static block creates the
 * gstyleslog directory. It then points log4j's root logger at a rolling file in that directory,
 * and prints a console notice if that fails. log() passes each LoggingEvent either to every
 * registered LoggingListener or, when none are registered, to log4j at the event's priority. The
 * listener list is static, so listener registration is global to the process.
 */
package com.talvaria.stylesheet.logging;

import com.talvaria.stylesheet.logging.event.LoggingEvent;
import com.talvaria.stylesheet.logging.event.LoggingListener;

import java.io.File;
import java.io.IOException;
import java.util.EventListener;

import javax.swing.event.EventListenerList;

import org.apache.log4j.DailyRollingFileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.PropertyConfigurator;

public class LoggingUtility
{
	static
	{
		// Tracks whether both the directory and the file appender could be set up; the console
		// notice below depends on it.
		boolean ready = true;

		boolean logDirExist = new File("gstyleslog").exists();

		//try to create the log directory
		if ( logDirExist == false )
		{
			ready = ( new File("gstyleslog").mkdirs() );
		}
		
		if ( ready )
		{
			Logger rootLogger = Logger.getRootLogger();
		 
			// Existing root appenders are cleared first so the log file becomes the root logger's
			// only output.
			rootLogger.removeAllAppenders();
		 
			PatternLayout layout;
			DailyRollingFileAppender appender = null;
			try
			{
				layout = new PatternLayout("%-5p %d{HH:mm:ss,SSS} %C{1} - %m%n ");
				// The 'yyyy-ww' pattern rolls the file when the year-week changes, so each rolled
				// file gets a '.' plus a year and week suffix; the path is relative to the working
				// directory.
				appender = new DailyRollingFileAppender(layout, "gstyleslog/gstyles.log", "'.'yyyy-ww");
			
				rootLogger.addAppender(appender);
			}
			catch (IOException ex)
			{
				// The root appenders were already removed above, so on this path the root logger
				// is left with no appenders.
				ready = false;
			}
		}
		
		//Could not create the log directory or the log file
		if ( ready == false )
			System.err.println("GStyles:Could not create ../gstyleslog/gstyles.log.\r Logging will be redirected to the system console!");
	}
	   
	private static Logger logger = Logger.getLogger(LoggingUtility.class);
 
	private static EventListenerList listeners = new EventListenerList();

	public static void loadConfiguration(String log4jConfFile)
	{
		// Every root appender is removed, including the one set up at class load, and then the
		// configuration from the file is applied.
		Logger rootLogger = Logger.getRootLogger();
		rootLogger.removeAllAppenders();
		PropertyConfigurator.configure(log4jConfFile);
	}

	public static void log(LoggingEvent loggingEvent)
	{
		// Listeners replace log4j output entirely: with at least one registered, nothing is
		// written through defaultLogging.
		if ( listeners.getListenerCount() > 0 )
		{
			notifyListeners(loggingEvent);
		}
		else
		{
			defaultLogging(loggingEvent);
		}
	}

	public static void addLoggingListener(LoggingListener listener)
	{
		listeners.add(LoggingListener.class, listener);
	}

	public static void removeLoggingListener(LoggingListener listener)
	{
		listeners.remove(LoggingListener.class, listener);
	}

	public static void removeAllLoggingListeners()
	{
		// Swapping in an empty list makes log() fall back to defaultLogging on its next call.
		listeners = null;
		listeners = new EventListenerList();
		System.gc();
	}

	protected static synchronized void notifyListeners(LoggingEvent loggingEvent)
	{
		// getListeners returns an array copy, so listeners added or removed during the loop do not
		// affect this round.
		EventListener[] events = listeners.getListeners(LoggingListener.class);
    
		for (int i = 0; i < events.length; i++)
		{
			((LoggingListener) events[i]).proceedLogging(loggingEvent);
		}
	}

	private static void defaultLogging(LoggingEvent loggingEvent)
	{
		int level = loggingEvent.getPriority();
    
		String message = "";

		// The exception's message takes precedence over the event's own message; an event with
		// neither is dropped.
		if (loggingEvent.getException() != null)
		{
			message = loggingEvent.getException().getMessage();
		}
		else if (loggingEvent.getMessage() != null)
		{
			message = loggingEvent.getMessage();
		}
		else
		{ 
			return;
		}

		// The priority is matched against log4j's level integers; any value other than the five
		// handled constants is discarded without output.
		switch (level)
		{
			case Level.DEBUG_INT:
			{
				logger.debug(message);        	
				break;
			}
		   
			case Level.INFO_INT:
			{
				logger.info(message);         
				break;
			}
		   
			case Level.WARN_INT:
			{
				logger.warn(message);         
				break;
			}
		   
			case Level.ERROR_INT:
			{
				logger.error(message);         
				break;
			}
		   
			case Level.FATAL_INT:
			{
				logger.fatal(message);         
				break;
			}
		
			default:
			{
				break;
			}
		}
	}
 
}
