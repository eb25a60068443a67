/*
 * Builds java.util.logging loggers for the plant ops client that write HTML files under
 * advantageHome plus logSubDir. It also finds the newest such file on disk. getLogger and
 * getLoggerForDetail each build a path pattern in that folder, read the client settings from
 * advantageHome, pass both to CommonLogManager and then call setThirdPartyLoggers. getLogFile and
 * getDetialLogFile scan that same folder, so they find files only after a logger has written them.
 * Two other methods return path strings built from system properties without touching the file
 * system.
 */
package com.allevia.core.eventlog;

import com.allevia.common.logging.CommonLogConfigFileUtils;
import com.allevia.common.logging.CommonLogManager;
import com.allevia.common.logging.HtmlFormatter;

import java.io.File;
import java.io.FileFilter;
import java.util.logging.Logger;

/**
 * This class is used to get the logger for plant ops client components. The log
 * folder is advantageHome + logSubDir.
 *   
 */

public class PlantOpsClientLog
{

	// file name prefix
	// The log file name is FILE_NAME_PREFIX + unique number + generation number

	private static final String	FILE_NAME_PREFIX						= "plantOpsClientLog";
	private static final String	DETAIL_LOGGER_FILE_NAME_PREFIX			= "plantOpsClientDetailLog";
	private static final String	FILE_EXT								= "html";

	/**
	 * The %u and %g tokens follow the java.util.logging FileHandler pattern syntax, so a first
	 * file would be named plantOpsClientLog0.0.html.
	 */
	private static final String	FILE_NAME								= FILE_NAME_PREFIX
																				+ "%u.%g." + FILE_EXT;
	private static final String	DETAIL_LOGGER_FILE_NAME					= DETAIL_LOGGER_FILE_NAME_PREFIX
																				+ "%u.%g." + FILE_EXT;
 
    public static final String advantageHome = CommonLogManager.DEFAULT_ADVANTAGE_HOME;
    
    public static final String logSubDir = CommonLogManager.DEFAULT_LOG_SUBDIR_FOR_PLANT_OPS_CLIENT;
    
    public static final String applicationLogSubDir = CommonLogManager.DEFAULT_LOG_SUBDIR_FOR_APPLICATION_LOG;
    
	/**
	 * get the logger for plant ops
	 * 
	 * @return
	 * @throws Exception
	 */

	public static Logger getLogger() throws Exception
	{		
	    	
	    String fileSeparator = System.getProperty("file.separator");				
		
		// Gives advantageHome, separator, logSubDir, separator, plantOpsClientLog%u.%g.html;
		// getLogFolder builds the same folder with File.separatorChar.
		String logPath = new StringBuffer(advantageHome).append(
				fileSeparator).append(logSubDir)
				.append(fileSeparator).append(FILE_NAME)
				.toString();
		HtmlFormatter formatter = new HtmlFormatter();
		// Both loggers read the same "allevia.plantops.client" config, so level and rotation
		// settings are shared between main and detail logs.
		Logger logger = CommonLogManager.getDSTopInstance(
				"allevia.plantops.client", 
				logPath,
				CommonLogConfigFileUtils.readLogConfigProperties(
				    advantageHome, "allevia.plantops.client"), 
				formatter);
        // Runs again on every logger request rather than once per process.
        CommonLogManager.setThirdPartyLoggers();
		return logger;
	}

	/**
	 * get the logger for plant ops deail log
	 * 
	 * @return
	 * @throws Exception
	 */
	public static Logger getLoggerForDetail() throws Exception
	{
	    String fileSeparator = System.getProperty("file.separator");				
		
		String logPath = new StringBuffer(advantageHome).append(
				fileSeparator).append(logSubDir)
				.append(fileSeparator).append(DETAIL_LOGGER_FILE_NAME)
				.toString();
		HtmlFormatter formatter = new HtmlFormatter();
		// Has its own logger name and file prefix, so detail records go to separate
		// plantOpsClientDetailLog files while reading the main log's settings.
		Logger logger = CommonLogManager.getDSTopInstance(
				"detail.allevia.plantops.client", 
				logPath,
				CommonLogConfigFileUtils.readLogConfigProperties(
				    advantageHome, "allevia.plantops.client"), 
				formatter);
        CommonLogManager.setThirdPartyLoggers();
		return logger;
	}
	
	/**
	 * get application Logger Folder
	 * @return
	 * @throws Exception
	 */
	public static String getApplicationLogger() throws Exception
	{	    
	    String fileSeparator = System.getProperty("file.separator");			
		
		// Returns only the application log folder with no file name, unlike
		// ShopOpsServerLog.getApplicationLogger, which returns a file path.
		String logPath = new StringBuffer(advantageHome).append(
				fileSeparator).append(applicationLogSubDir)				
				.toString();	
		return logPath;
	}	
	
	/**
	 * Returns a list of two paths to the same jar file name, one under ProcessDesigner and one
	 * under ShopOperation, each followed by a semicolon; neither path is checked for existence.
	 */
	public static String getApplicationLogJarDirectory() throws Exception{
	    String rockwellClientDir = System.getProperty ("rockwell_client_dir");
	    String  applicationLogger = "";
	    
	    // A missing, empty or whitespace-only client directory property falls back to a fixed
	    // folder below user.home.
	    if (rockwellClientDir == null || rockwellClientDir.trim().equals(""))
	    {
	        String userAppDataPath = System.getProperty("user.home");
	        applicationLogger = userAppDataPath + System.getProperty ("file.separator") + "Application Data" + System.getProperty ("file.separator") +
	        "Rockwell Automation" + System.getProperty ("file.separator") + "FactoryTalk ProductionCentre";
	        
	    }
	    else
	    {
	        applicationLogger = rockwellClientDir + System.getProperty ("file.separator") + "ProductionCentre"; 
	    }
	    
	    String hsqldbJarName = "hsqldb-1.8.0-10.jar";
	    
	    // With the client directory property set to C:\X on Windows the result is
	    // C:\X\ProductionCentre\ProcessDesigner\<jar>;C:\X\ProductionCentre\ShopOperation\<jar>;
	    // with the trailing semicolon kept.
	    String sharedHsqldbJarName = applicationLogger +  System.getProperty ("file.separator") + "ProcessDesigner"
	    						  + System.getProperty ("file.separator") + hsqldbJarName + ";";
	    
	    sharedHsqldbJarName += applicationLogger +  System.getProperty ("file.separator") + "ShopOperation"
        					+  System.getProperty ("file.separator") +	hsqldbJarName + ";";
	    
	    return sharedHsqldbJarName;
	}
	
	/**
	 * Returns the most recently modified file in the log folder whose name starts with namePrefix
	 * and whose extension is html in any case. It returns null when the folder can't be listed or
	 * nothing matches. The two prefixes select disjoint files, since plantOpsClientDetailLog
	 * doesn't start with plantOpsClientLog.
	 */
	private static File getLogFileByNamePrefix(final String namePrefix){
		final String fileSeparator = System.getProperty("file.separator");
		String currentLogFolder = advantageHome + fileSeparator + logSubDir;
		File logFile = null;
		
		File file = new File(currentLogFolder);
		File[] logFiles = file.listFiles(new FileFilter(){
			public boolean accept(File pathname){
				if(pathname.getName().startsWith(namePrefix) && FILE_EXT.equalsIgnoreCase(getExtension(pathname)))
					return true;
				else
					return false;
			}			
			private String getExtension(File f){
				String s = f.getName();
				// A dot at index 0 or at the end gives null, which equalsIgnoreCase rejects, so
				// .html or a trailing dot never matches; a name like plantOpsClientLog0.0.html.lck
				// yields lck and is skipped.
				int i = s.lastIndexOf('.');
				if (i > 0 &&  i < s.length() - 1)
				    return s.substring(i+1);
				else
				    return null;
			}
		});
        
		if(logFiles != null && logFiles.length > 0){
			File latestLogFile = logFiles[0];			
			// Strict less-than keeps the earlier entry on a timestamp tie, and listFiles order
			// isn't guaranteed, so ties resolve by listing order.
			for(int i = 1; i < logFiles.length; i ++){
				if(latestLogFile.lastModified() < logFiles[i].lastModified())
					latestLogFile = logFiles[i];
			}
			logFile = latestLogFile;
		}
		
		return logFile;
	}

	public static File getLogFile(){
		return getLogFileByNamePrefix(FILE_NAME_PREFIX);
	}
	
	public static File getDetialLogFile(){
		return getLogFileByNamePrefix(DETAIL_LOGGER_FILE_NAME_PREFIX);
	}
	
	public static String getLogFolder(){
		return advantageHome + File.separatorChar +  logSubDir;
	}
}
