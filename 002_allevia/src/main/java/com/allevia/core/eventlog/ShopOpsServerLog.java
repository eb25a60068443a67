/*
 * Builds java.util.logging loggers for the ShopOps server that write XML files, and finds the
 * newest such file. A static block fixes the default folder at class load: the canonical logs
 * folder beside the common directory, or an advantage-home subfolder when that path lies inside a
 * development tree. logFolder and the cached logProps are static and can be replaced by
 * setLogFolder and setLogConfigProperties. Each logger call passes whatever values they hold at
 * that moment, so the setters must run first to take effect.
 */
package com.allevia.core.eventlog;

import com.allevia.common.logging.CommonLogConfigFileUtils;
import com.allevia.common.logging.CommonLogManager;
import com.allevia.common.logging.XMLFormatter;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * This class is used to get the logger for ShopOps server
 */

public class ShopOpsServerLog
{

  	// file name prefix
	// The log file name is FILE_NAME_PREFIX + unique number + generation number

	private static final String	FILE_NAME_PREFIX						= "ShopOpsServerLog";
	private static final String	DETAIL_LOGGER_FILE_NAME_PREFIX			= "ShopOpsServerDetailLog";
	private static final String	FILE_EXT								= "xml";
	private static final String	FILE_NAME								= FILE_NAME_PREFIX + "%u.%g." + FILE_EXT;
	private static final String	DETAIL_LOGGER_FILE_NAME					= DETAIL_LOGGER_FILE_NAME_PREFIX
																				+ "%u.%g." + FILE_EXT;
	
	private static final String DEV_PLANTOPS_SUBFOLDER ="PlantOperations" + File.separatorChar + "bldPlantOperations" + File.separatorChar + "code";
 
    private static Properties logProps;
    private static String shopOpsServerHome = CommonLogManager.getCommonDir();
    /**
     * A common directory of /opt/app/common gives /opt/app/common/../logs, which the static block
     * canonicalizes to /opt/app/logs.
     */
    private static String defaultLogFolder = shopOpsServerHome + File.separator + ".." +File.separatorChar+ "logs";
    /**
     * Neither canonicalized nor redirected for a development tree, unlike defaultLogFolder.
     */
    private static String defaultApplicationLogFolder = shopOpsServerHome + File.separator + ".." +File.separatorChar+ "applicationlogs";
    private static String logFolder;
    
    static{    	
    	try{
    		// Canonicalizing resolves the .. segment before the development-tree check; on
    		// IOException the uncanonicalized path is kept.
    		defaultLogFolder = new File(defaultLogFolder).getCanonicalPath();
    	}catch(IOException ex){
    		
    	}
    	// in a development tree the logs go to the default advantage home
    	if(defaultLogFolder.indexOf(DEV_PLANTOPS_SUBFOLDER)>0){    		
    		// Because the test is indexOf greater than zero, a path that begins with the
    		// development subfolder at index 0 is not redirected.
    		defaultLogFolder = CommonLogManager.DEFAULT_ADVANTAGE_HOME + File.separatorChar + 
    			CommonLogManager.DEFAULT_LOG_SUBDIR_FOR_SHOP_OPS_SERVER;
    	}			    	
    	// getDefaultLogFolder keeps returning this computed value even after setLogFolder changes
    	// logFolder.
    	logFolder = defaultLogFolder;
    }

	/**
	 * get the logger for ShopOps server
	 * 
	 * @return
	 * @throws Exception
	 */

	public static Logger getLogger() throws Exception
	{
		String logPath =  new StringBuffer (logFolder)
			.append(File.separator)
			.append(FILE_NAME)
			.toString();
		XMLFormatter formatter = new XMLFormatter();
		Logger logger = CommonLogManager.getDSTopInstance(
				"rockwell.shopops.server", logPath, getLogConfigProperties(), formatter);
		CommonLogManager.setThirdPartyLoggers();
		return logger;
	}

	/**
	 * get the logger for ShopOps server detail log
	 * 
	 * @return
	 * @throws Exception
	 */
	public static Logger getLoggerForDetail() throws Exception
	{	
		String logPath = new StringBuffer (logFolder)
		    .append(File.separator)
			.append(DETAIL_LOGGER_FILE_NAME)
			.toString();
		XMLFormatter formatter = new XMLFormatter();
		Logger logger = CommonLogManager.getDSTopInstance(
				"detail.rockwell.shopops.server", logPath, getLogConfigProperties(), formatter);
		CommonLogManager.setThirdPartyLoggers();
		return logger;
	}

	/**
	 * get application Logger Folder
	 * 
	 * @return
	 * @throws Exception
	 */
	public static String getApplicationLogger() throws Exception
	{
		// Returns a file path, ApplicationLog.txt inside the application log folder, not just the
		// folder.
		String logPath = new StringBuffer (defaultApplicationLogFolder)
				   .append(File.separator)
				   .append("ApplicationLog.txt")
				   .toString();	
		return logPath;
	}

	/**
	 * Same search as the client version but in the current logFolder with xml as the extension;
	 * ShopOpsServerDetailLog doesn't start with ShopOpsServerLog, so the two prefixes select
	 * disjoint files.
	 */
	private static File getLogFileByNamePrefix(final String namePrefix){
		File logFile = null;

		File file = new File(logFolder);
		File[] logFiles = file.listFiles(new FileFilter(){
			public boolean accept(File pathname){
				if(pathname.getName().startsWith(namePrefix) && FILE_EXT.equalsIgnoreCase(getExtension(pathname)))
					return true;
				else
					return false;
			}			
			private String getExtension(File f){
				String s = f.getName();
				int i = s.lastIndexOf('.');
				if (i > 0 &&  i < s.length() - 1)
				    return s.substring(i+1);
				else
				    return null;
			}
		});

		if(logFiles != null && logFiles.length > 0){
			File latestLogFile = logFiles[0];			
			for(int i = 1; i < logFiles.length; i ++){
				if(latestLogFile.lastModified() < logFiles[i].lastModified())
					latestLogFile = logFiles[i];
			}
			logFile = latestLogFile;
		}

		return logFile;
	}

	/**
	 * Builds the name for unique number 0 and generation 0, for example
	 * logFolder/ShopOpsServerLog0.0.xml. It doesn't check that the file exists, unlike getLogFile,
	 * which scans the folder.
	 */
	public static String getCurrentLogFileName(){
		StringBuffer sb= new StringBuffer();
		sb.append(logFolder)
		  .append(File.separator)
		  .append(FILE_NAME_PREFIX)
		  .append("0.0.")
		  .append(FILE_EXT);	
		return sb.toString();
	}
	
	public static String getDefaultLogFolder(){
		return defaultLogFolder;		
	}
	
	public static String getLogFolder(){
		return logFolder;		
	}

	public static Properties getLogConfigProperties() throws Exception{
		// Defaults are filled in only on first use: level SEVERE, four files, size 2000000. The
		// same object is then handed to both loggers.
		if(logProps == null){
			logProps = new Properties();
			CommonLogConfigFileUtils.setDefaultValues(logProps, 
					"LogLevel", "SEVERE",	
					"LogFileCount", 4, 
					"LogFileSize", 2000000);			
		}
		return logProps;
	}
	
	public static void setLogConfigProperties(String logLevel, int logFileSize, int logFileCount){
		// Replaces the cached object rather than editing it, so only later logger calls receive
		// the new settings; the size and count parameters arrive in the opposite order to the
		// keys.
		logProps = new Properties();
		CommonLogConfigFileUtils.setDefaultValues(logProps, 
				"LogLevel", logLevel,	
				"LogFileCount", logFileCount, 
				"LogFileSize", logFileSize);			
	}

    public static void setLogFolder(String logFolder) {
        // A null argument leaves the previous folder in place; any other string, including an
        // empty one, is used as given.
        if (logFolder != null)
            ShopOpsServerLog.logFolder = logFolder;
    }
	
	public static File getLogFile(){
		return getLogFileByNamePrefix(FILE_NAME_PREFIX);
	}
	
	public static File getDetialLogFile(){
		return getLogFileByNamePrefix(DETAIL_LOGGER_FILE_NAME_PREFIX);
	}
}
