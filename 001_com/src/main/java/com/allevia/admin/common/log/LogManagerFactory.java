/*
 * Builds and caches one ILogManager per admin component: the Data Management and Plant Operations
 * admin servers, and the Enterprise admin server and client. The static block reads the log
 * configuration once, before any getter runs, so the size, count and level lookups see its values.
 * Each getter creates its manager on first call, pairing a console logger with a rolling HTML file
 * logger under the home directory. It then registers that manager with HandlerLogManager as a
 * server or client handler logger, and later calls return the cached instance.
 */
package com.allevia.admin.common.log;

import com.allevia.admin.common.exceptions.HandlerLogManager;
import com.allevia.admin.common.log.config.ILogConfigConstants;
import com.allevia.admin.common.log.config.LogConfigFileHandler;
import com.allevia.common.logging.CommonLogManager;

public class LogManagerFactory
	implements ILogConfigConstants 
{
	// Statics to prevent multiple ILogManagers from being created
	private	static ILogManager s_serverLogger = null;	
	private	static ILogManager s_clientLogger = null;
	private	static ILogManager s_dmLogger = null;
	private	static ILogManager s_poLogger = null;	
	
	static
	{
		LogConfigFileHandler.readLogConfig();
	}
	
	/**
	 * Adds the console logger first and the file logger second, so each entry reaches the console
	 * before the file. LoggerFactory returns one shared console logger, so the level of whichever
	 * manager is built first governs console output for all of them.
	 */
	private static ILogManager make(String loggerName,
									String logDir,
									String logFileName,
									int maxFileSize,
									int maxBackupFiles,
									String logLevel)
	{
		ILogManager logManager = new LogManager();
		logManager.addLogger(LoggerFactory.makeSystemOutLogger(logLevel));
		logManager.addLogger(LoggerFactory.makeLog4jLogger(loggerName,
														   logDir,
														   logFileName,
														   maxFileSize,
														   maxBackupFiles,
														   logLevel));
		return logManager;
	}
	public static ILogManager getDMAdminServerLogManager()
	{
		if (s_dmLogger == null)
		{
			// The home path already ends in a separator, so the component subdirectory constant is
			// appended directly. The config keys pick this component's file size, backup count and
			// level.
			s_dmLogger = make("DataManagement Admin Server",
							 LoggerUtils.getAdvantageHome() + CommonLogManager.DEFAULT_LOG_SUBDIR_FOR_DATA_MANAGEMENT_ADMIN_SERVER,
							 "DsDataManagementAdminServer.html",
							 LogConfigFileHandler.getFileSize("DataManagementAdminServerLogFileSize"),
							 LogConfigFileHandler.getFileCount("DataManagementAdminServerLogFileCount"),
							 LogConfigFileHandler.getLogLevel("DataManagementAdminServerLogLevel"));
			// The cast holds because make always returns a LogManager, which extends
			// HandlerLogManager.
			HandlerLogManager.registerServerHandlerLogger((HandlerLogManager) s_dmLogger);
		}
		return s_dmLogger;
	}
	public static ILogManager getPOAdminServerLogManager()
	{
		if (s_poLogger == null)
		{
			s_poLogger = make("PlantOperations Admin Server",
							 LoggerUtils.getAdvantageHome() + CommonLogManager.DEFAULT_LOG_SUBDIR_FOR_PLANT_OPS_ADMIN_SERVER,
							 "DsPlantOpsAdminServer.html",
							 LogConfigFileHandler.getFileSize("PlantOperationsAdminServerLogFileSize"),
							 LogConfigFileHandler.getFileCount("PlantOperationsAdminServerLogFileCount"),
							 LogConfigFileHandler.getLogLevel("PlantOperationsAdminServerLogLevel"));
			HandlerLogManager.registerServerHandlerLogger((HandlerLogManager) s_poLogger);
		}
		return s_poLogger;
	}
    
	/**
	 * Replaces the cached manager. Passing null makes the next getPOAdminServerLogManager call
	 * build and register a fresh one.
	 */
	protected static void setPOAdminServerLogManager(ILogManager logger)
	{
		s_poLogger = logger;
	}
	public static ILogManager getEAServerLogManager()
	{
		if (s_serverLogger == null)
		{
			s_serverLogger = make("EA Server",
								 LoggerUtils.getAdvantageHome() + CommonLogManager.DEFAULT_LOG_SUBDIR_FOR_ENT_ADMIN_SERVER,
								 "DsEnterpriseAdminServer.html",
								 LogConfigFileHandler.getFileSize("EnterpriseAdminServerLogFileSize"),
								 LogConfigFileHandler.getFileCount("EnterpriseAdminServerLogFileCount"),
								 LogConfigFileHandler.getLogLevel("EnterpriseAdminServerLogLevel"));
			HandlerLogManager.registerServerHandlerLogger((HandlerLogManager) s_serverLogger);
		}
		return s_serverLogger;
	}
	public static ILogManager getEAClientLogManager()
	{
		if (s_clientLogger == null)
		{
			s_clientLogger = make("EA Client",
							   LoggerUtils.getAdvantageHome() + CommonLogManager.DEFAULT_LOG_SUBDIR_FOR_ENT_ADMIN_CLIENT,
							   "DsEnterpriseAdminClient.html",
							   LogConfigFileHandler.getFileSize("EnterpriseAdminClientLogFileSize"),
							   LogConfigFileHandler.getFileCount("EnterpriseAdminClientLogFileCount"),
							   LogConfigFileHandler.getLogLevel("EnterpriseAdminClientLogLevel"));
			// Only the client manager uses the client registration; the three server getters each
			// call registerServerHandlerLogger.
			HandlerLogManager.registerClientHandlerLogger((HandlerLogManager) s_clientLogger);
		}
		return s_clientLogger;
	}
}
