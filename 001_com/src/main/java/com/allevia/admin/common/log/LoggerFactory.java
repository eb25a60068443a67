/*
 * Creates the two ILogger kinds used by LogManagerFactory, first normalizing the configured level
 * name. Any name other than ALL, INFO, WARN, ERROR or OFF, ignoring case, becomes INFO, so a
 * misspelled "DEBG" yields INFO. levelName must be non-null because toUpperCase is called on it.
 */
package com.allevia.admin.common.log;

import java.io.File;

import org.apache.log4j.Level;

public class LoggerFactory
{
	/**
	 * Cached after the first call. Later calls ignore their levelName and return this same
	 * instance.
	 */
	private static SystemOutLogger m_sysOutLogger = null;
	public static ILogger makeLog4jLogger(String loggerName,
									   String logDir,
									   String logFileName,
									   int maxFileSize,
									   int maxBackupFiles,
									   String levelName)
	{
		ILogger ret = new Log4jLogger();
		File d = new File(logDir);
		// If the directory cannot be made, Log4jLogger.init catches the resulting file error and
		// leaves that logger disabled.
		if (!d.exists())
		{
			d.mkdirs();
		}
		String logFileFullName = logDir + File.separator + logFileName;
		String modLevelName = levelName.toUpperCase();
		if (!modLevelName.equalsIgnoreCase(Level.ALL.toString()) &&
			!modLevelName.equalsIgnoreCase(Level.INFO.toString()) &&
			!modLevelName.equalsIgnoreCase(Level.WARN.toString()) &&
			!modLevelName.equalsIgnoreCase(Level.ERROR.toString()) &&
			!modLevelName.equalsIgnoreCase(Level.OFF.toString()))
		{
			modLevelName = "INFO";
		}
		org.apache.log4j.Level logLevel = org.apache.log4j.Level.toLevel(modLevelName);
		((Log4jLogger)ret).init(loggerName, logFileFullName, maxFileSize, maxBackupFiles, logLevel);
		return ret;

	}
	public static ILogger makeSystemOutLogger(String levelName)
	{
		if (m_sysOutLogger == null)
		{
			String modLevelName = levelName.toUpperCase();
			if (!modLevelName.equalsIgnoreCase(Level.ALL.toString()) &&
				!modLevelName.equalsIgnoreCase(Level.INFO.toString()) &&
				!modLevelName.equalsIgnoreCase(Level.WARN.toString()) &&
				!modLevelName.equalsIgnoreCase(Level.ERROR.toString()) &&
				!modLevelName.equalsIgnoreCase(Level.OFF.toString()))
			{
				modLevelName = "INFO";
			}
			org.apache.log4j.Level logLevel = org.apache.log4j.Level.toLevel(modLevelName);
			m_sysOutLogger = new SystemOutLogger(logLevel);
		}
		return m_sysOutLogger;
	}
}
